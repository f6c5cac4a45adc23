/*
 * Runs a colour-picking screen with two channels, red and green. The user sets them either by
 * touching a round panel, whose colour is read from a scaled copy of the panel image, or by
 * dragging two vertical seek bars. Each change is stored in the red and green fields. When
 * StaticClass reports both WiFi and socket connected, sendMsg packs the channels into a Message
 * and posts it to the handler taken from SendMSGThread; otherwise a "No WiFi" toast appears.
 * StaticClass state is shared both ways: modechoose picks the layout and label, switch_bool gates
 * the controls, bar_No holds brightness, and Key_Num is set to a per-control number before each
 * send. The menu_ handlers store a mode number per model in preferences, then open another screen
 * and finish this one.
 */
package com.prirara.color;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.magiccolor.R;
import com.prirara.news.VerticalSeekBar;
import com.prirara.staciClass.StaticClass;
import com.prirara.thread.SendMSGThread;
import com.prirara.wifi.ConnectionChangRecviver;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class YBC_CT extends Activity {

    /**
     * Connectivity receiver created and registered in WifiListener, and unregistered in onDestroy.
     */
    private ConnectionChangRecviver YBV_WifListener;

    /**
     * Preferences file where the menu handlers save the chosen mode under a key per model.
     */
    private SharedPreferences YBV_preferences;

    private PopupWindow popupWindow = null;
    private PopupWindow seekbarWindow = null;
    private LayoutInflater layoutInflater = null; // 可以通过 LayoutInflater 动态设置布局
    private View view = null; // PopupWindow 指定显示的视图
    private View view2 = null; // PopupWindow 指定显示的视图
    /**
     * A second inflation of my_runcd that this class never sets as content; it serves only as the
     * anchor for both popup windows and as the target of invalidate.
     */
    private View mView = null;
    /**
     * Panel image scaled to params wide by getBitmap; the touch handler reads pixel colours from
     * it at the raw touch coordinates.
     */
    private Bitmap resBitmap = null;
    private Bitmap imgBitmap = null;
    /**
     * Last touch point in panel coordinates, clamped to at least 5 on each axis; showCurPointColor
     * also reads it to place the preview popup.
     */
    int x = 0;
    int y = 0;
    int radius = 0; // 记录调色板半径
    /**
     * Red and green start from the values held in StaticClass, so the channel labels show those
     * values when the screen opens; sendMsg sends both together with blue.
     */
    int red = StaticClass.red;
    int green = StaticClass.green;
    int blue = 0;

    /**
     * Preview oval whose paint colour follows the picked colour while the switch is on, and is set
     * to black when it is turned off.
     */
    private ShapeDrawable drawable = null;

    /**
     * One Bundle reused by every sendMsg call; each call overwrites its three channel entries.
     */
    public Bundle data = new Bundle();
    public Handler mThreadHandle = new Handler();

    /**
     * Hold the display size while findID runs, then are overwritten with the panel's measured size
     * each time the layout listener fires.
     */
    int P_height;
    int P_width;

    /**
     * Copies of the measured panel size, written only by the layout listener.
     */
    int newPicWidth = 0;
    int newPicHeight = 0;

    ImageView Switch;
    SeekBar bar;
    TextView brightnes;
    TextView Tred;
    TextView Tgreen;
    TextView Tblue;
    RelativeLayout color;
    ImageView color_img;
    TextView name;
    CheckBox Model;
    /**
     * Side length in pixels of the square colour panel, 80 percent of the display width; a 480
     * pixel wide display gives 480 * 8 / 10 = 384.
     */
    int params = 0;
    TextView ct_blue;
    TextView ct_yellow;
    ImageView ct2;

    /**
     * Label inside seekbarWindow that mirrors the brightness value while the bar is dragged.
     */
    TextView Bar_No;

    /**
     * Gallery labels for the two entries before and the two after the selected one; they are
     * assigned only in mode 2.
     */
    TextView s1111;
    TextView s2222;
    TextView s3333;
    TextView s4444;

    LinearLayout seetbar_linearLayout1;
    LinearLayout tu;
    ImageView tg1;

    SoundPool spool;
    int hit;
    int stream; // the panel's click while it plays

    /**
     * Last ARGB value read from resBitmap under the finger.
     */
    int pixel;

    /**
     * Offsets added to the touch point when placing the preview popup; they are derived from the
     * display size in findID.
     */
    int p_off_width;
    int p_off_height;

    ImageView img;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 不标题显示
        Log.i("YBC_CT", "Begin");


        // The Handler from the field initializer is replaced here, so every sendMsg posts to the
        // handler published by SendMSGThread.
        mThreadHandle =SendMSGThread.mThreadHandle;
        // Modes 1, 3 and 4 share one layout; mode 2 adds the gallery; any other mode sets no
        // content view and the findViewById calls below would find no views.
        if (StaticClass.modechoose == 1) {
            setContentView(R.layout.my_runcd);
        }

        else if(StaticClass.modechoose ==4 || StaticClass.modechoose == 3){
            setContentView(R.layout.my_runcd);

        }else if (StaticClass.modechoose == 2)
        {
            setContentView(R.layout.my_rungallery);
            YBC_MutiGallery grid = new YBC_MutiGallery(this);
            grid.SetView();

            s1111 = (TextView) this.findViewById(R.id.s1111);
            s2222 = (TextView) this.findViewById(R.id.s2222);
            s3333 = (TextView) this.findViewById(R.id.s3333);
            s4444 = (TextView) this.findViewById(R.id.s4444);

            // Gallery callback: op is the selected position and ss maps positions to keys in map.
            // It fills s1111 to s4444 with the labels at op-2, op-1, op+1 and op+2, and blanks any
            // position outside 0 to map.size()-1. With 5 entries and op = 4, s1111 and s2222 get
            // ss[2] and ss[3], while s3333 and s4444 are cleared. With op = 0, only s3333 and
            // s4444 are filled, from ss[1] and ss[2].
            grid.setYchange(new YBC_MutiGallery.YBC_change() {

                @Override
                public void YBC_changeL(int op, HashMap<Integer, String> map,
                                        int[] ss) {
                    // Both left neighbours exist; the right side then depends on how many entries
                    // follow op.
                    if (op - 2 >= 0) {

                        s1111.setText(map.get(ss[op - 2]));
                        s2222.setText(map.get(ss[op - 1]));

                        if (op + 2 <= map.size() - 1) {
                            s4444.setText(map.get(ss[op + 2]));
                            s3333.setText(map.get(ss[op + 1]));
                        } else {
                            s4444.setText("");
                            if (op + 1 <= map.size() - 1) {
                                s3333.setText(map.get(ss[op + 1]));
                                s4444.setText("");
                            } else {
                                s3333.setText("");
                            }
                        }

                    } else {

                        s1111.setText("");

                        if (op + 2 <= map.size() - 1) {
                            s4444.setText(map.get(ss[op + 2]));
                            s3333.setText(map.get(ss[op + 1]));
                        } else {
                            if (op + 1 <= map.size() - 1) {
                                s3333.setText(map.get(ss[op + 1]));
                                s4444.setText("");
                            } else {
                                s3333.setText("");
                            }
                        }

                        // Here op is 0 or 1. For op = 1 the left neighbour is ss[0]. The right
                        // side is worked out again with the same rules, so it ends with the same
                        // labels as just set.
                        if (op - 1 >= 0) {

                            s2222.setText(map.get(ss[op - 1]));
                            s1111.setText("");

                            if (op + 2 <= map.size() - 1) {
                                s4444.setText(map.get(ss[op + 2]));
                                s3333.setText(map.get(ss[op + 1]));
                            } else {
                                s4444.setText("");
                                if (op + 1 <= map.size() - 1) {
                                    s3333.setText(map.get(ss[op + 1]));
                                    s4444.setText("");
                                } else {
                                    s3333.setText("");
                                }
                            }

                        } else {

                            s2222.setText("");

                            if (op + 2 <= map.size() - 1) {
                                s4444.setText(map.get(ss[op + 2]));
                                s3333.setText(map.get(ss[op + 1]));
                            } else {
                                if (op + 1 <= map.size() - 1) {
                                    s3333.setText(map.get(ss[op + 1]));
                                    s4444.setText("");
                                } else {
                                    s3333.setText("");
                                }
                            }
                        }

                    }
                }
            });

        }
        YBV_preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        img = (ImageView) this.findViewById(R.id.img);
        img.setBackgroundResource(R.drawable.s2);

        findID();

        // Posts the stored channels once on open when both connection flags are set; without WiFi
        // only a toast at the top is shown.
        if (StaticClass.isWifi_Connect) {
            if (StaticClass.isSocet_Connect) {
                sendMsg(StaticClass.MSG_SOCET_SENDMSG);
            }
        } else {
            Toast tom = Toast.makeText(getApplication(), "No WiFi",
                    100);
            tom.setGravity(Gravity.TOP, 0, 0);
            tom.show();
        }


        // Must follow findID, because getBitmap scales to params, which findID sets; setListener
        // comes after so the touch handler has a bitmap to read.
        resBitmap = getBitmap();// 获取图片

        setListener();// 设置各控件监听事件
        // Each onCreate registers one receiver, and onDestroy unregisters it.
        WifiListener();

    }



    private void setPopupWindows() {

        // The cast requires the panel image view's background to be a BitmapDrawable, so color_img
        // must already be looked up when this runs.
        imgBitmap = ((BitmapDrawable)color_img.getBackground()).getBitmap();
        view = layoutInflater.inflate(R.layout.popupwindows_shape, null);
        // 创建PopupWindow对象，指定宽度和高度

        popupWindow = new PopupWindow(view, 40, 40);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);


        popupWindow.setTouchable(false);//设置PopupWindow不可触摸

        // The second window wraps its content and shows the brightness number, centred, while the
        // bar is dragged.
        view2 = layoutInflater.inflate(R.layout.seekbar_window, null);
        Bar_No = (TextView) view2.findViewById(R.id.bartv);

        seekbarWindow = new PopupWindow(view2, RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        seekbarWindow.setAnimationStyle(android.R.style.Animation_Toast);
    }

    /**
     * 获取各控件对象
     */
    private void findID() {
        // Looks up the views, fixes the panel size, derives the popup offsets, builds the popups,
        // refreshes the switch state and loads the click sound. setPopupWindows and setRightColor
        // use color_img, Model, Switch, bar and color, so those lookups must stay above their
        // calls.
        ct2 = (ImageView) this.findViewById(R.id.ct2);


        layoutInflater = this.getLayoutInflater();

        mView = layoutInflater.inflate(R.layout.my_runcd, null);

        ct_blue = (TextView) this.findViewById(R.id.ct_blue);
        // The labels named ct_blue and ct_yellow display the red and green values respectively.
        ct_blue.setText(String.valueOf(red));
        ct_yellow = (TextView) this.findViewById(R.id.ct_yellow);
        ct_yellow.setText(String.valueOf(green));

        ct_blue.setVisibility(View.VISIBLE);
        ct_yellow.setVisibility(View.VISIBLE);
        Tred = (TextView) this.findViewById(R.id.red);
        Tgreen = (TextView) this.findViewById(R.id.green);

        // The three RGB labels are hidden; this screen shows its two channels through ct_blue and
        // ct_yellow.
        Tgreen.setVisibility(View.INVISIBLE);
        Tred.setVisibility(View.INVISIBLE);
        Tblue = (TextView) this.findViewById(R.id.blue);
        Tblue.setVisibility(View.INVISIBLE);
        Switch = (ImageView) this.findViewById(R.id.kaiguan);
        Model = (CheckBox) this.findViewById(R.id.model);

        bar = (SeekBar) this.findViewById(R.id.seekbar);
        // Set before setListener attaches the bar listener, so restoring the saved brightness here
        // sends nothing.
        bar.setProgress(StaticClass.bar_No);

        brightnes = (TextView) this.findViewById(R.id.brightnes);
        brightnes.setText(String.valueOf(StaticClass.bar_No));

        // At this point these are display pixels; the layout listener replaces them with the panel
        // size later.
        P_width = getWindowManager().getDefaultDisplay().getWidth();
        P_height = getWindowManager().getDefaultDisplay().getHeight();
        System.out.println("当前的最大宽度为：" + P_width);

        seetbar_linearLayout1 = (LinearLayout) this.findViewById(R.id.seetbar_linearLayout1);
        tu = (LinearLayout) this.findViewById(R.id.tu);
        tg1 = (ImageView) this.findViewById(R.id.tg1);
        tg1.setImageResource(R.drawable.tmpchange);

        sbb1 = (VerticalSeekBar) this.findViewById(R.id.homochromy_sbb);
        sbb2 = (VerticalSeekBar) this.findViewById(R.id.homochromy_sbb1);
        // The vertical bars write red and green directly through sbbver1 and sbbver2.
        sbb1.setOnSeekBarChangeListener(sbbver1);
        sbb2.setOnSeekBarChangeListener(sbbver2);

        params = P_width * 8 / 10;
        RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                params, params);

        color = (RelativeLayout) this.findViewById(R.id.color);
        color.setLayoutParams(sp_params);

        color.setBackgroundResource(R.drawable.honglv);

        // The listener only fires after layout, so the offsets computed below still use the
        // display size.
        getColourDeskWidthAndHeight();// 获取色盘圆盘宽高

        color_img = (ImageView) this.findViewById(R.id.color_imgv);
        color_img.setLayoutParams(sp_params);
        color_img.setVisibility(View.VISIBLE);

        name = (TextView) this.findViewById(R.id.name);

        // Mode 4 and any value other than 1, 2 or 3 fall through to the last label.
        if (StaticClass.modechoose == 1) {
            name.setText("WF100");

        } else if (StaticClass.modechoose == 2) {
            name.setText("WF200");

        } else if (StaticClass.modechoose == 3) {
            name.setText("WF300");
        }

        else {
            name.setText("WF103");
        }

        // Vertical offset heights, per 480 pixels of screen height, tuned for a few exact display
        // sizes; any other size keeps these defaults.
        int MuntiTempHight = 150;
        int SingleTempHight = 120;
        // Example: 480 pixels wide gives 480 * 17 / 320 = 25 after integer division.
        p_off_width = (P_width * 17) / 320;
        if (P_height == 320 && P_width == 240) {
            MuntiTempHight = 140;
            SingleTempHight = 130;
        } else if (P_height == 400 && P_width == 240) {
            MuntiTempHight = 160;
            SingleTempHight = 140;
        } else if (P_height == 432 && P_width == 240) {
            MuntiTempHight = 165;
            SingleTempHight = 145;
        } else if (P_height == 800 && P_width == 480) {
            MuntiTempHight = 165;
            SingleTempHight = 130;
        } else if (P_height == 854 && P_width == 480) {
            MuntiTempHight = 160;
            SingleTempHight = 110;
        }

        // On an 800 by 480 display, mode 1 gives 800 * 130 / 480 = 216, and the other modes give
        // 800 * 165 / 480 = 275.
        if (StaticClass.modechoose == 1) {
            p_off_height = (P_height * SingleTempHight) / 480;
        } else {
            p_off_height = (P_height * MuntiTempHight) / 480;
        }

        drawable = new ShapeDrawable(new OvalShape());

        setPopupWindows();

        // Mode 1 refreshes from switch_bool without toggling. It needs drawable, Switch, Model,
        // color and bar, which are all assigned above.
        setRightColor(1);

        // The pool allows one stream at a time; hit is the sample id that every play call uses.
        spool = new SoundPool(1, AudioManager.STREAM_MUSIC, 10);
        hit = spool.load(this, R.raw.boom, 0);

    }

    /***
     * 布局完成后记录色盘的宽高
     */
    private void getColourDeskWidthAndHeight() {
        ViewTreeObserver vto2 = color.getViewTreeObserver();
        // The listener is never removed, so it runs on every layout pass and keeps overwriting
        // P_width and P_height with the panel size.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                P_width = color.getMeasuredWidth();
                P_height = color.getMeasuredHeight();

                newPicWidth = P_width;
                newPicHeight = P_height;
                System.out.println("色盘的宽度及高度为：" + P_width + " -->"
                        + P_height);
            }
        });
    }

    /**
     * 按色盘大小缩放色盘图片
     *
     * @return 缩放后的图片
     */
    public Bitmap getBitmap() {
        // The scale factor comes from the width alone and is applied to both axes, which keeps the
        // aspect ratio. For example, a 500 pixel wide source with params 384 gives 0.768, so a 500
        // by 500 image becomes 384 by 384. The height equals params only for a square source, and
        // params must already be set by findID.
        InputStream in = getResources().openRawResource(R.drawable.honglv);
        Bitmap innerBitmap = BitmapFactory.decodeStream(in);
        try {
            // A failure to close is ignored; the bitmap is already decoded at this point.
            in.close();
        } catch (IOException e) {
        }
        // 记录实际图片的宽度及高度
        int bmpWidth = innerBitmap.getWidth();
        int bmpHeight = innerBitmap.getHeight();
        System.out.println("实际图片的宽度为：" + bmpWidth);
        System.out.println("实际图片的高度为：" + bmpHeight);
        int newWidth = params;
        int newHeight = params;
        System.out.println("新图片的宽度为：" + newWidth);
        System.out.println("新图片的高度为：" + newHeight);

        // 按宽度计算缩放率
        float scaleWidth = (float) newWidth / bmpWidth;
        System.out.println("计算出来的宿放因子为：" + scaleWidth);

        Matrix matrix = new Matrix(); // 创建操作图片用的matrix对象
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleWidth);

        // 创建新的图片
        Bitmap newBitmap = Bitmap.createBitmap(innerBitmap, 0, 0, bmpWidth,
                bmpHeight, matrix, true);

        System.out
                .println("创建出来的屏幕宽度及高度为：" + newBitmap.getWidth()+"  H:"+newBitmap.getHeight());

        return newBitmap;
    }

    /**
     * 设置控制事件
     */
    private void setListener() {

        // tg1 hides the tu group, shows the vertical bars and dismisses the preview popup; ct2
        // switches back to the tu group.
        tg1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tu.setVisibility(View.GONE);
                seetbar_linearLayout1.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
            }
        });

        ct2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tu.setVisibility(View.VISIBLE);
                seetbar_linearLayout1.setVisibility(View.GONE);
            }
        });

        // Toggles the switch first, so Key_Num ends as 2 when it is now on and 1 when it is now
        // off, then posts the current channels.
        Switch.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                setRightColor(0);
                if (StaticClass.switch_bool) {
                    StaticClass.Key_Num = 2;
                } else {
                    StaticClass.Key_Num = 1;

                }

                if (StaticClass.GetSound()) {
                    spool.play(hit, 0.3f, 0.3f, 0, 0, 1f);
                }

                if (StaticClass.isWifi_Connect) {
                    if (StaticClass.isSocet_Connect) {
                        sendMsg(StaticClass.MSG_SOCET_SENDMSG);
                    }
                } else {
                    Toast tom = Toast.makeText(getApplication(), "No WiFi",
                            100);
                    tom.setGravity(Gravity.TOP, 0, 0);
                    tom.show();
                }

            }
        });

        // Sets Key_Num to 3 and posts the unchanged channels.
        Model.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                StaticClass.Key_Num = 3;
                if (StaticClass.GetSound()) {
                    spool.play(hit, 0.3f, 0.3f, 0, 0, 1f);
                }
                if (StaticClass.isWifi_Connect) {
                    if (StaticClass.isSocet_Connect) {
                        sendMsg(StaticClass.MSG_SOCET_SENDMSG);
                    }
                } else {
                    Toast tom = Toast.makeText(getApplication(), "No WiFi",
                            100);
                    tom.setGravity(Gravity.TOP, 0, 0);
                    tom.show();
                }

            }
        });

        color.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                // This first radius value is always overwritten just below by the width based
                // one; only the measured panel width decides the circle.
                radius = resBitmap.getWidth() / 2 - 5;
                int width = color.getMeasuredWidth();

                // Pick radius is 98 percent of half the measured width; a 384 wide panel gives
                // (int)(384 * 0.49) = 188.
                radius = (int) (width * 0.98 * 0.5);

                int maxwidth = color.getMeasuredWidth();
                int maxheight = color.getMeasuredHeight();
                System.out.println("实际色盘宽度为：" + maxwidth);
                System.out.println("实际色盘高度为：" + maxheight);

                // DOWN and MOVE share the picking path.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        x = (int) event.getX();
                        y = (int) event.getY();

                        // Coordinates below 5 are raised to 5; there is no upper clamp, so only
                        // the circle test below limits large values.
                        if (x <= 5) {
                            x = 5;
                        }
                        if (y <= 5) {
                            y = 5;
                        }
                        System.out.println("程序是不是进入到这里了");
                        // 触点在色盘圆外时不取色
                        if (!(((x - maxwidth / 2) * (x - maxwidth / 2))
                                + ((y - maxheight / 2) * (y - maxheight / 2)) - (radius * radius) < 0)) {
                            // Outside the circle the early return skips both the colour update and
                            // the send at the end. Example: panel 384, radius 188, centre 192; a
                            // touch at (10, 10) gives 182 * 182 * 2 = 66248, which is not below
                            // 188 * 188 = 35344, so nothing is picked.
                            mView.invalidate();
                            return true;
                        }

                        // Touch coordinates index the bitmap directly, which relies on the scaled
                        // bitmap and the measured panel having the same size.
                        pixel = resBitmap.getPixel(x, y);
                        red = Color.red(pixel);
                        green = Color.green(pixel);
                        Log.e("YBC_CT.java", red + ", " + green + ", " + blue);
                        // While the switch is off the oval keeps the black set by setRightColor;
                        // the labels still update.
                        if (StaticClass.switch_bool) {
                            drawable.getPaint().setARGB(-1, red, green, blue);
                        }
                        ct_blue.setText(String.valueOf(red));
                        ct_yellow.setText(String.valueOf(green));

                        // The first pick shows the popup, and later picks only move it; the -1
                        // sizes leave its width and height unchanged.
                        if (!popupWindow.isShowing()) {
                            showCurPointColor.run();
                        }

                        popupWindow.update(x + p_off_width, y + p_off_height,
                                -1, -1);

                        // The click sound plays once per touch, not on every move.
                        if (action == MotionEvent.ACTION_DOWN) {
                            if (StaticClass.GetSound()) {
                                // The stream id is kept so that ACTION_UP can stop this sound.
                                stream = spool.play(hit, 0.3f, 0.3f, 0, 0, 1f);
                            }
                        }
                        break;

                    // On release the sound stops and the oval takes the picked colour whatever the
                    // switch state.
                    case MotionEvent.ACTION_UP:
                        spool.stop(stream);
                        drawable.getPaint().setARGB(-1, red, green, blue);
                        Log.e("up", "up");
                        break;
                    default:
                        break;
                }

                // Reached for DOWN and MOVE inside the circle, for UP and for any other action, so
                // each of these events posts the channels with Key_Num 5.
                StaticClass.Key_Num = 5;
                if (StaticClass.isWifi_Connect) {
                    if (StaticClass.isSocet_Connect) {
                        sendMsg(StaticClass.MSG_SOCET_SENDMSG);
                    }
                } else {
                    Toast tom = Toast.makeText(getApplication(), "No WiFi",
                            100);
                    tom.setGravity(Gravity.TOP, 0, 0);
                    tom.show();
                }

                return true;
            }
        });

        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // Drags by the user are floored at 1 and update both labels; programmatic changes
                // skip this block.
                if (fromUser) {
                    if (progress < 1) {
                        progress = 1;
                    }
                    StaticClass.bar_No = progress;
                    Bar_No.setText(String.valueOf(progress));
                    brightnes.setText(String.valueOf(progress));
                    mView.invalidate();
                }
                // The send runs for every progress change, whether it comes from the user or not.
                StaticClass.Key_Num = 4;
                if (StaticClass.isWifi_Connect) {
                    if (StaticClass.isSocet_Connect) {
                        sendMsg(StaticClass.MSG_SOCET_SENDMSG);
                    }
                } else {
                    Toast tom = Toast.makeText(getApplication(), "No WiFi",
                            100);
                    tom.setGravity(Gravity.TOP, 0, 0);
                    tom.show();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The number window opens when a drag starts and closes when it stops.
                if (!seekbarWindow.isShowing()) {
                    showNo.run();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekbarWindow.dismiss();
            }
        });
    }

    /**
     * Called directly through run() from the listeners on the UI thread, not posted to a handler.
     */
    Runnable showNo = new Runnable() {

        @Override
        public void run() {
            seekbarWindow.showAtLocation(mView, Gravity.CENTER, -1,
                    -1);
        }
    };

    Runnable showCurPointColor = new Runnable() {

        @Override
        public void run() {
            popupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, x + p_off_width, y
                    + p_off_height);
        }
    };

    VerticalSeekBar sbb1;
    VerticalSeekBar sbb2;

    /**
     * Red bar: every progress change sets red, updates its label and posts with Key_Num 5, the
     * same number as a panel touch. The oval colour is updated only when the drag ends, whatever
     * the switch state.
     */
    SeekBar.OnSeekBarChangeListener sbbver1 = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            drawable.getPaint().setARGB(-1, red, green, blue);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            StaticClass.Key_Num = 5;
            red = progress;
            ct_blue.setText(String.valueOf(progress));
            if (StaticClass.isWifi_Connect) {
                if (StaticClass.isSocet_Connect) {
                    sendMsg(StaticClass.MSG_SOCET_SENDMSG);
                }
            } else {
                Toast tom = Toast.makeText(getApplication(), "No WiFi",
                        100);
                tom.setGravity(Gravity.TOP, 0, 0);
                tom.show();
            }
        }
    };

    /**
     * Green bar: same flow as sbbver1, but it writes green and the ct_yellow label.
     */
    SeekBar.OnSeekBarChangeListener sbbver2 = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            drawable.getPaint().setARGB(-1, red, green, blue);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            StaticClass.Key_Num = 5;
            green = progress;
            ct_yellow.setText(String.valueOf(progress));
            if (StaticClass.isWifi_Connect) {
                if (StaticClass.isSocet_Connect) {
                    sendMsg(StaticClass.MSG_SOCET_SENDMSG);
                }
            } else {
                Toast tom = Toast.makeText(getApplication(), "No WiFi",
                        100);
                tom.setGravity(Gravity.TOP, 0, 0);
                tom.show();
            }
        }
    };

    @Override
    protected void onResume() {
        // Marks this activity as current in StaticClass and re-applies the switch state every time
        // the screen returns to the front.
        StaticClass.CurRunContext = this;
        setRightColor(1);
        super.onResume();
    }

    @Override
    protected void onStop() {

        super.onStop();
        // Only the preview popup is dismissed here; seekbarWindow is closed by its own
        // stop-tracking callback.
        popupWindow.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in WifiListener; the sound pool is released here
        // too.
        unregisterReceiver(YBV_WifListener);
        spool.release();
        super.onDestroy();
    }

    /**
     * 设置开关图标及取色颜色
     *
     * @param mode 0-->切换开关状态 1-->按当前开关状态刷新
     */
    private void setRightColor(int mode) {

        // Mode 0 flips switch_bool and sets the oval to black or to the picked colour; mode 1
        // keeps switch_bool and only redraws the icon and colour to match it. Other values change
        // nothing but the enabled states below.
        switch (mode) {
            case 0:
                if (StaticClass.switch_bool) {
                    StaticClass.switch_bool = false;
                    drawable.getPaint().setARGB(-1, 0, 0, 0);
                    Switch.setImageResource(R.drawable.off1);
                } else {
                    drawable.getPaint().setARGB(-1, red, green, blue);
                    Switch.setImageResource(R.drawable.on1);
                    StaticClass.switch_bool = true;

                }

                break;
            case 1:
                if (!StaticClass.switch_bool) {
                    StaticClass.switch_bool = false;
                    drawable.getPaint().setARGB(-1, 0, 0, 0);

                    Switch.setImageResource(R.drawable.off1);
                } else {

                    drawable.getPaint().setARGB(-1, red, green, blue);
                    Log.e("color", red + "," + green + "," + blue);
                    Switch.setImageResource(R.drawable.on1);
                    StaticClass.switch_bool = true;

                }
                break;
            default:
                break;
        }

        // In every case the model box, panel and brightness bar are enabled exactly when the
        // switch is on; the vertical bars are not touched.
        Model.setEnabled(StaticClass.switch_bool);
        Model.setClickable(StaticClass.switch_bool);
        color.setEnabled(StaticClass.switch_bool);
        bar.setEnabled(StaticClass.switch_bool);
    }

    /**
     * 发送消息
     *
     * @param what 消息类型
     */
    public void sendMsg(int what) {
        // A new Message is built each call, but it carries the shared data Bundle.
        Message msg = new Message();
        msg.what = what;
        data.putInt("red", red);
        data.putInt("green", green);
        data.putInt("blue", blue);
        msg.setData(data);
        mThreadHandle.sendMessage(msg);

    }

    public void WifiListener() {
        // Listens for the platform connectivity-change broadcast.
        IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        YBV_WifListener = new ConnectionChangRecviver();
        this.registerReceiver(YBV_WifListener, filter);
    }



    public void menu_cdm(View v) {
        // Stores mode 1 under the key of the current model and opens YBC_CD. Only modechoose 1, 2
        // and 4 save and open a screen; finish runs in every case.
        if (StaticClass.modechoose == 1) {
            SharedPreferences.Editor editor1 = YBV_preferences.edit();
            StaticClass.mode = 1;
            editor1.putInt("WF100_Mode", StaticClass.mode);
            editor1.commit();
            Intent intentRun1 = new Intent();
            intentRun1.setClass(YBC_CT.this, YBC_CD.class);
            startActivity(intentRun1);
        } else if (StaticClass.modechoose == 2) {
            SharedPreferences.Editor editor2 = YBV_preferences.edit();
            StaticClass.mode = 1;
            editor2.putInt("WF200_Mode", StaticClass.mode);
            editor2.commit();
            Intent intentRun2 = new Intent();
            intentRun2.setClass(YBC_CT.this, YBC_CD.class);
            startActivity(intentRun2);
        }else if (StaticClass.modechoose == 4) {
            SharedPreferences.Editor editor2 = YBV_preferences.edit();
            StaticClass.mode = 1;
            editor2.putInt("WF103_Mode", StaticClass.mode);
            editor2.commit();
            Intent intentRun2 = new Intent();
            intentRun2.setClass(YBC_CT.this, YBC_CD.class);
            startActivity(intentRun2);
        }
        this.finish();
    }

    public void menu_ctm(View v) {

    }

    public void menu_dim(View v) {

        // Stores mode 3 under the current model's key and opens YBC_Dim; as in menu_cdm, only
        // modechoose 1, 2 and 4 save and open, and finish always runs.
        if (StaticClass.modechoose == 1) {
            SharedPreferences.Editor editor = YBV_preferences.edit();
            StaticClass.mode = 3;
            editor.putInt("WF100_Mode", StaticClass.mode);
            editor.commit();
            Intent intentRun = new Intent();
            intentRun.setClass(YBC_CT.this, YBC_Dim.class);
            startActivity(intentRun);
        } else if (StaticClass.modechoose == 2) {
            SharedPreferences.Editor editor2 = YBV_preferences.edit();
            StaticClass.mode = 3;
            editor2.putInt("WF200_Mode", StaticClass.mode);
            editor2.commit();
            Intent intentRun2 = new Intent();
            intentRun2.setClass(YBC_CT.this, YBC_Dim.class);
            startActivity(intentRun2);
        }
        else if (StaticClass.modechoose == 4) {
            SharedPreferences.Editor editor2 = YBV_preferences.edit();
            StaticClass.mode = 3;
            editor2.putInt("WF103_Mode", StaticClass.mode);
            editor2.commit();
            Intent intentRun2 = new Intent();
            intentRun2.setClass(YBC_CT.this, YBC_Dim.class);
            startActivity(intentRun2);
        }
        this.finish();
    }

    public void menu_setup(View v) {
        // Opens YBC_Setup without saving any mode, then finishes this screen.
        Intent intent = new Intent();
        intent.setClass(YBC_CT.this, YBC_Setup.class);
        startActivity(intent);
        this.finish();
    }




}
