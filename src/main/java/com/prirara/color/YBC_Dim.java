/*
 * Lets the user pick a color by touching a circular color-wheel image, shows the picked color in a
 * small popup beside the finger, and hands the red, green and blue values to a sender thread
 * through its Handler whenever WiFi and socket flags in StaticClass are set. Shared state lives in
 * StaticClass: modechoose picks the layout and model label, switch_bool is the on/off state,
 * Key_Num tags which control caused a send, and bar_No holds the seekbar value. onCreate must run
 * findID before setListener, because the touch listener reads params and the scaled bitmap that
 * findID builds. The menu methods store the chosen mode in preferences and move to other
 * activities.
 */
package com.prirara.color;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.app.magiccolor.R;
import com.prirara.staciClass.StaticClass;
import com.prirara.thread.SendMSGThread;
import com.prirara.wifi.ConnectionChangRecviver;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class YBC_Dim extends Activity {
    int P_width;
    int P_height;

    /**
     * Start from the shared StaticClass color; touches overwrite these fields but never write back
     * to StaticClass.
     */
    int red = StaticClass.red, green = StaticClass.green, blue = StaticClass.blue;
    RelativeLayout number,color;
    TextView name;

    private PopupWindow popupWindow = null;
    private PopupWindow seekbarWindow = null;
    private LayoutInflater layoutInflater = null;
    private View view = null;
    private View view2 = null;
    private View mView = null;
    private Bitmap resBitmap = null;
    int x = 0;
    int y = 0;
    int radius = 0;
    int p_off_width; // 弹出宽度偏移量..
    int p_off_height; // 弹出高度偏移量..
    private ShapeDrawable drawable = null;
    ImageView img,tg1,liangdu,Switch;
    TextView Tred,Tgreen,Tblue,dim_black;
    TextView Bar_No;
    SeekBar bar;
    CheckBox Model;
    SoundPool spool;//聲音池
    int hit;//需要播放的聲音
    int stream;// the wheel's click while it plays
    TextView s1111,s2222,s3333,s4444;
    public Handler mThreadHandle;
    /**
     * One Bundle reused by every sendMsg call; its red, green and blue keys are overwritten each
     * time.
     */
    public Bundle data = new Bundle();
    private ConnectionChangRecviver YBV_WifListener;
    private SharedPreferences YBV_preferences;
    private int params=0;
    LinearLayout bg;
    int pixel;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //无标题
        Log.i("YBC_Dim", "Begin");
        // Modes 1, 3 and 4 share the plain layout; mode 2 uses the gallery layout and wires a
        // YBC_MutiGallery callback to four neighbour labels.
        if(StaticClass.modechoose == 1){
            setContentView(R.layout.my_runcd);

        }else if(StaticClass.modechoose == 4 || StaticClass.modechoose == 3){
            setContentView(R.layout.my_runcd);

        }else if(StaticClass.modechoose == 2){
            setContentView(R.layout.my_rungallery);
            YBC_MutiGallery grid = new YBC_MutiGallery(this);
            grid.SetView();

            s1111 =(TextView) findViewById(R.id.s1111);
            s2222 =(TextView) findViewById(R.id.s2222);
            s3333 =(TextView) findViewById(R.id.s3333);
            s4444 =(TextView) findViewById(R.id.s4444);

            grid.setYchange(new YBC_MutiGallery.YBC_change(){

                @Override
                public void YBC_changeL(int op, HashMap<Integer, String> map, int[] ss) {

                    if(op - 2 >= 0){
                        s1111.setText(map.get(ss[op-2]));
                        s2222.setText(map.get(ss[op-1]));
                        if(op+2 <= map.size() - 1){
                            s4444.setText(map.get(ss[op+2]));
                            s3333.setText(map.get(ss[op+1]));
                        }else{
                            s4444.setText("NAME");
                            if(op+1 <= map.size() - 1){
                                s3333.setText(map.get(ss[op+1]));
                                s4444.setText("NAME");
                            }else{
                                s3333.setText("NAME");
                            }

                        }
                    }else{
                        s1111.setText("NAME");
                        if(op+2 <= map.size() - 1){
                            s4444.setText(map.get(ss[op+2]));
                            s3333.setText(map.get(ss[op+1]));
                        }else{
                            if(op+1 <= map.size() - 1){
                                s3333.setText(map.get(ss[op+1]));
                                s4444.setText("NAME");
                            }else{
                                s3333.setText("NAME");
                            }
                        }


                        // For op below 2 the previous slot is decided here: op 1 shows ss[0] in
                        // s2222, op 0 shows "NAME", and the next two slots are set again by the
                        // same size checks.
                        if(op-1 >= 0){
                            s2222.setText(map.get(ss[op-1]));
                            s1111.setText("NAME");
                            if(op+2 <= map.size() - 1){
                                s4444.setText(map.get(ss[op+2]));
                                s3333.setText(map.get(ss[op+1]));
                            }else{
                                s4444.setText("NAME");
                                if(op+1 <= map.size() - 1){
                                    s3333.setText(map.get(ss[op+1]));
                                    s4444.setText("NAME");
                                }else{
                                    s3333.setText("NAME");
                                }
                            }
                        }else{
                            s2222.setText("NAME");
                            if(op+2 <= map.size() - 1){
                                s4444.setText(map.get(ss[op+2]));
                                s3333.setText(map.get(ss[op+1]));
                            }else{
                                if(op+1 <= map.size() - 1){
                                    s3333.setText(map.get(ss[op+1]));
                                    s4444.setText("NAME");
                                }else{
                                    s3333.setText("NAME");
                                }
                            }
                        }
                    }
                }
            });
        }

        bg = (LinearLayout) findViewById(R.id.bg);


        // The same preferences file is written by menu_cdm and menu_ctm to remember the mode per
        // model.
        YBV_preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // Order matters: findID sets params and resBitmap, which setListener needs for the wheel
        // radius and the pixel lookups.
        findID();
        setListener();
        WifiListener();

        // Sends the current color once at start if both connection flags are set; without WiFi a
        // toast is shown at the top instead.
        if (StaticClass.isWifi_Connect) {

            if (StaticClass.isSocet_Connect) {
                sendMsg(StaticClass.MSG_SOCET_SENDMSG);
            }

        } else {
            // 获取Toast实例...
            Toast tom = Toast.makeText(getApplication(), "No WiFi", 500);
            // 设置Toast出现在顶部...
            tom.setGravity(Gravity.TOP, 0, 0);
            // 显示....
            tom.show();
        }


    }


    /**
     * Decodes the sb3 wheel image and scales it uniformly so its width equals params, the
     * on-screen wheel size, so touch coordinates in the color view index the same pixel. Example:
     * params 384 and an image 256 wide give scale 1.5, and the height grows by the same factor.
     * params must be set before this is called.
     */
    public Bitmap getColorDeskBackground() {
        InputStream in = getResources().openRawResource(R.drawable.sb3);
        Bitmap innerBitmap = BitmapFactory.decodeStream(in);
        try {
            in.close();
        } catch (IOException e) {
        }
        int deskWidth = innerBitmap.getWidth();
        int deskHeight = innerBitmap.getHeight();

        // Float division; integer division would truncate the scale to 0 or 1.
        float scale = params / (float) deskWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resultBitmap = Bitmap.createBitmap(innerBitmap, 0, 0, deskWidth,
                deskHeight, matrix, true);
        return resultBitmap;
    }

    /**
     * Builds the 40×40 color-dot popup, which takes no touches, and the seekbar value popup, which
     * is created without a size and sized later in onProgressChanged.
     */
    private void setPopupWindows() {

        resBitmap = getColorDeskBackground();

        view = layoutInflater.inflate(R.layout.popupwindows_shape, null);
        popupWindow = new PopupWindow(view, 40, 40);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        popupWindow.setTouchable(false);


        view2 = layoutInflater.inflate(R.layout.seekbar_window, null);
        Bar_No = (TextView) view2.findViewById(R.id.bartv);
        seekbarWindow = new PopupWindow(view2);
        seekbarWindow.setAnimationStyle(android.R.style.Animation_Toast);

    }


    private void findID() {

        layoutInflater = getLayoutInflater();
        // A separately inflated copy of the layout, used as the parent passed to the popups and
        // invalidated after updates.
        mView = layoutInflater.inflate(R.layout.my_runcd, null);


        Tred =(TextView) findViewById(R.id.red);
        dim_black =(TextView) findViewById(R.id.dim_back);
        // Only dim_black stays visible and shows the red value; the green and blue labels are
        // hidden but still updated on touch.
        dim_black.setText(String.valueOf(red));
        dim_black.setVisibility(View.VISIBLE);
        Tred.setVisibility(View.INVISIBLE);
        Tgreen =(TextView) findViewById(R.id.green);
        Tgreen.setVisibility(View.INVISIBLE);
        Tblue =(TextView) findViewById(R.id.blue);
        Tblue.setVisibility(View.INVISIBLE);

        Switch =(ImageView) findViewById(R.id.kaiguan);
        Model =(CheckBox) findViewById(R.id.model);
        bar =(SeekBar) findViewById(R.id.seekbar);
        bar.setVisibility(View.INVISIBLE);
        // Restores the seekbar position kept in StaticClass.bar_No.
        bar.setProgress(StaticClass.bar_No);


        P_width = this.getWindowManager().getDefaultDisplay().getWidth();
        P_height = this.getWindowManager().getDefaultDisplay().getHeight();


        // The wheel is a square 80% of screen width; multiplying before dividing keeps precision,
        // e.g. 480 gives 3840/10 = 384.
        params = P_width * 8/10;
        RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(params, params);
        color = (RelativeLayout) findViewById(R.id.color);
        color.setLayoutParams(sp_params);
        color.setBackgroundResource(R.drawable.sb3);

        // Horizontal popup offset scaled from a 320-wide baseline, e.g. width 480 gives 8160/320 =
        // 25 after integer truncation.
        p_off_width = P_width * 17 / 320;
        img =(ImageView) findViewById(R.id.img);
        img.setBackgroundResource(R.drawable.s3);
        tg1 =(ImageView) findViewById(R.id.tg1);
        tg1.setVisibility(View.INVISIBLE);
        liangdu =(ImageView) findViewById(R.id.liangdu);
        liangdu.setVisibility(View.INVISIBLE);
        number =(RelativeLayout) findViewById(R.id.number);
        number.setVisibility(View.INVISIBLE);
        name =(TextView) findViewById(R.id.name);

        // Any modechoose other than 1, 2 or 3, including 4, is labelled WF103.
        if(StaticClass.modechoose == 1){
            name.setText("WF100");
        }else if(StaticClass.modechoose == 2){
            name.setText("WF200");
        }else if(StaticClass.modechoose == 3){
            name.setText("WF300");
        }else {
            name.setText("WF103");
        }

        // Vertical popup offsets scaled from a 480-high baseline; the screen sizes below override
        // the ratios.
        int MuntiTempHight = P_height * 150 / 480;
        int SingleTempHight = P_height * 120 / 480;

        if ((P_height == 320) && (P_width == 240)) {
            MuntiTempHight = P_height * 140 / 480;
            SingleTempHight = P_height * 130 / 480;
        } else if ((P_height == 400) && (P_width == 240)) {
            MuntiTempHight = P_height * 160 / 480;
            SingleTempHight = P_height * 140 / 480;
        } else if ((P_height == 432) && (P_width == 240)) {
            MuntiTempHight = P_height * 165 / 480;
            SingleTempHight = P_height * 145 / 480;
        } else if ((P_height == 800) && (P_width == 480)) {
            MuntiTempHight = P_height * 165 / 480;
            SingleTempHight = P_height * 130 / 480;
        } else if ((P_height == 854) && (P_width == 480)) {
            MuntiTempHight = P_height * 160 / 480;
            SingleTempHight = P_height * 110 / 480;
        }

        // Only mode 1 uses the single offset; every other mode, the gallery included, uses the
        // multi offset.
        if (StaticClass.modechoose == 1) {
            p_off_height = SingleTempHight;
        } else {
            p_off_height = MuntiTempHight;
        }
        // This paint holds the current lamp color; setRightColor and the touch handler set it.
        drawable = new ShapeDrawable(new OvalShape());
        // Must follow the params assignment, since the bitmap is scaled to params.
        setPopupWindows();
        // Applies the stored switch state without toggling; needs Switch, Model, color and bar
        // bound above.
        setRightColor(1);



        // A max stream count of 0 is passed as is; the wheel's click is stopped by the stream id
        // that play returns.
        spool =new SoundPool(0,AudioManager.STREAM_MUSIC,0);
        hit =spool.load(this,R.raw.boom,0);

    }

    private void setListener() {


        // Toggles power, then tags the send as 2 when the lamp is now on and 1 when off, since
        // setRightColor(0) has already flipped switch_bool.
        Switch.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setRightColor(0);
                if (StaticClass.switch_bool) {
                    StaticClass.Key_Num =2;
                } else {
                    StaticClass.Key_Num =1;
                }
                if(StaticClass.GetSound())
                    spool.play(hit, 0.3f, 0.3f, 0, 0, 1.0f);

                if (StaticClass.isWifi_Connect) {

                    if (StaticClass.isSocet_Connect) {
                        sendMsg(StaticClass.MSG_SOCET_SENDMSG);
                    }

                } else {
                    // 获取Toast实例...
                    Toast tom = Toast.makeText(getApplication(), "No WiFi", 500);
                    // 设置Toast出现在顶部...
                    tom.setGravity(Gravity.TOP, 0, 0);
                    // 显示....
                    tom.show();
                }

            }

        });
        // The mode checkbox only sends, tagged 3; it is enabled only while the switch is on.
        Model.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                StaticClass.Key_Num =3;
                if(StaticClass.GetSound())
                    spool.play(hit, 0.3f, 0.3f, 0, 0, 1.0f);
                if(StaticClass.isWifi_Connect){
                    if(StaticClass.isSocet_Connect)
                        sendMsg(StaticClass.MSG_SOCET_SENDMSG);
                }else{
                    // 获取Toast实例...
                    Toast tom = Toast.makeText(getApplication(), "No WiFi", 500);
                    // 设置Toast出现在顶部...
                    tom.setGravity(Gravity.TOP, 0, 0);
                    // 显示....
                    tom.show();
                }
            }
        });

        // Usable wheel radius is 98% of half the square, e.g. params 384 gives 188.
        radius = (int) (params * 0.98 / 2);
        final int maxwidth = resBitmap.getWidth();
        final int maxheight = resBitmap.getHeight();
        color.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                if ((action == MotionEvent.ACTION_DOWN)
                        || (action == MotionEvent.ACTION_MOVE)) {

                    x = (int) event.getX();
                    y = (int) event.getY();
                    // Wheel centre on both axes, since the view is square; params 384 gives 191.
                    int cirX = params / 2 -1;
                    // Coordinates are pulled back inside the bitmap so getPixel gets an index on
                    // the image; negative values become 0 and y at or past the bottom becomes
                    // maxheight - 1.
                    if (x > maxwidth) {
                        x = maxwidth -1;
                    }
                    if (x < 0) {
                        x = 0;
                    }
                    if (y < 0) {
                        y = 0;
                    }
                    if (y >= maxheight) {
                        y = maxheight -1;
                    }
                    // 触点在色盘圆外时不取色
                    if((x - cirX) * (x - cirX) + (y - cirX) * (y - cirX) -radius * radius >= 0)
                    {
                        mView.invalidate();
                        return true;
                    }

                    // Reads the ARGB value of the scaled wheel image under the finger and splits
                    // it into its channels.
                    pixel = resBitmap.getPixel(x,y);
                    red = Color.red(pixel);
                    green= Color.green(pixel);
                    blue = Color.blue(pixel);

                    // The dot's paint follows the finger only while the lamp is on.
                    if (StaticClass.switch_bool) {
                        drawable.getPaint().setARGB(255, red, green, blue);
                    }

                    dim_black.setText(String.valueOf(red));
                    Tgreen.setText(String.valueOf(green));
                    Tblue.setText(String.valueOf(blue));

                    // The first touch shows the popup; later moves only reposition it, with -1
                    // sizes keeping its current size.
                    if (!popupWindow.isShowing()) {
                        showCurPointColor.run();
                    }
                    popupWindow.update(x + p_off_width, y + p_off_height, -1, -1);

                    // The click plays only on finger down, and its stream id is kept so the
                    // finger-up branch can stop it.
                    if (action ==MotionEvent.ACTION_DOWN){
                        if(StaticClass.GetSound())
                            stream = spool.play(hit, 0.3f, 0.3f, 0, 0, 1.0f);
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    spool.stop(stream);
                }
                // Every event that passes the circle test, finger up included, is tagged 5 and
                // sent, so a drag sends one message per move.
                StaticClass.Key_Num =5;
                if(StaticClass.isWifi_Connect){

                    if(StaticClass.isSocet_Connect)
                        sendMsg(StaticClass.MSG_SOCET_SENDMSG);
                }else{
                    // 获取Toast实例...
                    Toast tom = Toast.makeText(getApplication(), "No WiFi", 500);
                    // 设置Toast出现在顶部...
                    tom.setGravity(Gravity.TOP, 0, 0);
                    // 显示....
                    tom.show();
                }
                return true;
            }
        });



        bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Only user drags update bar_No and the popup label; programmatic changes such as
                // setProgress in findID are ignored.
                if (fromUser) {
                    StaticClass.bar_No = progress;
                    Bar_No.setText(String.valueOf(progress));
                    // This two-argument update sets the popup's size, e.g. 105×75 on a 480×800
                    // screen.
                    seekbarWindow.update(P_width * 70/320, P_height*45/480);
                    mView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!seekbarWindow.isShowing()) {
                    showNo.run();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb hides the value popup and sends once, tagged 4.
                seekbarWindow.dismiss();

                StaticClass.Key_Num =4;
                if(StaticClass.isWifi_Connect){
                    if(StaticClass.isSocet_Connect)
                        sendMsg(StaticClass.MSG_SOCET_SENDMSG);
                }else{
                    // 获取Toast实例...
                    Toast tom = Toast.makeText(getApplication(), "No WiFi", 500);
                    // 设置Toast出现在顶部...
                    tom.setGravity(Gravity.TOP, 0, 0);
                    // 显示....
                    tom.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Records this activity in StaticClass as the current one, then re-applies the shared
        // switch_bool to the controls.
        StaticClass.CurRunContext = this;
        setRightColor(1);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The color-dot popup is dismissed so it does not stay on screen after the activity stops.
        popupWindow.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in WifiListener and frees the sound pool.
        unregisterReceiver(YBV_WifListener);
        spool.release();
        super.onDestroy();
    }

    /**
     *
     * @param i 0表示切换开关,1表示按当前开关状态刷新
     */
    private void setRightColor(int i) {
        // Case 0 toggles: turning on paints the picked color, turning off paints black. Case 1
        // refreshes: on paints white, off paints black. Any other value only updates which
        // controls are enabled.
        switch (i) {
            case 0:
                if (StaticClass.switch_bool) {
                    StaticClass.switch_bool = false;
                    drawable.getPaint().setARGB(0xff, 0, 0, 0);
                    Switch.setImageResource(R.drawable.off1);
                } else {
                    drawable.getPaint().setARGB(0xff, red, green, blue);
                    Switch.setImageResource(R.drawable.on1);
                    StaticClass.switch_bool = true;
                }
                break;
            case 1:
                if (!StaticClass.switch_bool) {
                    StaticClass.switch_bool = false;
                    drawable.getPaint().setARGB(0xff, 0, 0, 0);
                    Switch.setImageResource(R.drawable.off1);
                } else {
                    drawable.getPaint().setARGB(0xff, 255, 255, 255);
                    Switch.setImageResource(R.drawable.on1);
                    StaticClass.switch_bool = true;
                }
                break;
        }

        // Mode checkbox, wheel and seekbar accept input only while the lamp is on.
        Model.setEnabled(StaticClass.switch_bool);
        Model.setClickable(StaticClass.switch_bool);
        color.setEnabled(StaticClass.switch_bool);
        bar.setEnabled(StaticClass.switch_bool);

    }

    /**
     * Builds a new Message each call. For MSG_SOCET_SENDMSG it attaches the shared Bundle with the
     * current color and takes the handler from SendMSGThread; any other code is sent through
     * whatever handler the field already holds.
     */
    public void sendMsg(int m) {

        final Message msg = new Message();
        msg.what = m;
        switch (m) {
            case StaticClass.MSG_SOCET_SENDMSG:
                data.putInt("red", red);
                data.putInt("green", green);
                data.putInt("blue", blue);
                msg.setData(data);
                mThreadHandle = SendMSGThread.mThreadHandle;
                break;
        }
        mThreadHandle.sendMessage(msg);

    }

    // 添加广播接收器,检查无线网状态.
    public void WifiListener() {
        // Listens for connectivity broadcasts; the receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        YBV_WifListener = new ConnectionChangRecviver();
        registerReceiver(YBV_WifListener, filter);

    }

    /**
     * Called directly through run() rather than posted; centres the value popup on the anchor
     * view.
     */
    Runnable showNo = new Runnable() {

        @Override
        public void run() {
            seekbarWindow.showAtLocation(mView, Gravity.CENTER_HORIZONTAL
                    | Gravity.CENTER_VERTICAL, -1, -1);
        }
    };
    Runnable showCurPointColor = new Runnable() {

        @Override
        public void run() {
            // No gravity places the popup at absolute window coordinates offset from the touch
            // point.
            popupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, x + p_off_width, y + p_off_height);
        }
    };

    /** 菜单按钮点击事件*/

    public void menu_cdm(View v) {

        // Each model stores mode 1 under its own key, then opens YBC_CD; modechoose 3 matches no
        // branch and only finishes.
        if (StaticClass.modechoose == 1) {
            Editor editor1 = YBV_preferences.edit();
            StaticClass.mode = 1;
            editor1.putInt("WF100_Mode", StaticClass.mode);
            editor1.commit();// 提交修改.
            Intent intentRun1 = new Intent();
            intentRun1.setClass(this, YBC_CD.class);
            startActivity(intentRun1);

        } else if (StaticClass.modechoose == 2) {
            Editor editor2 = YBV_preferences.edit();
            StaticClass.mode = 1;
            editor2.putInt("WF200_Mode", StaticClass.mode);
            editor2.commit();// 提交修改.
            Intent intentRun2 = new Intent();
            intentRun2.setClass(this, YBC_CD.class);
            startActivity(intentRun2);

        }else if (StaticClass.modechoose == 4) {
            Editor editor2 = YBV_preferences.edit();
            StaticClass.mode = 1;
            editor2.putInt("WF103_Mode", StaticClass.mode);
            editor2.commit();// 提交修改.
            Intent intentRun2 = new Intent();
            intentRun2.setClass(this, YBC_CD.class);
            startActivity(intentRun2);

        }

        finish();

    }

    /**
     * Same pattern as menu_cdm with mode 2 and YBC_CT; modechoose 3 again only finishes.
     */
    public void menu_ctm(View v) {

        if (StaticClass.modechoose == 1) {
            Editor editor = YBV_preferences.edit();
            StaticClass.mode = 2;
            editor.putInt("WF100_Mode", StaticClass.mode);
            editor.commit();// 提交修改.
            Intent intentRun = new Intent();
            intentRun.setClass(this, YBC_CT.class);
            startActivity(intentRun);

        } else if (StaticClass.modechoose == 2) {

            Editor editor2 = YBV_preferences.edit();
            StaticClass.mode = 2;
            editor2.putInt("WF200_Mode", StaticClass.mode);
            editor2.commit();// 提交修改.
            Intent intentRun2 = new Intent();
            intentRun2.setClass(this, YBC_CT.class);
            startActivity(intentRun2);

        }else if (StaticClass.modechoose == 4) {

            Editor editor2 = YBV_preferences.edit();
            StaticClass.mode = 2;
            editor2.putInt("WF103_Mode", StaticClass.mode);
            editor2.commit();// 提交修改.
            Intent intentRun2 = new Intent();
            intentRun2.setClass(this, YBC_CT.class);
            startActivity(intentRun2);

        }

        finish();

    }

    /**
     * Left empty, so choosing this screen's own menu entry does nothing.
     */
    public void menu_dim(View v) {


    }

    /**
     * Does not finish, so leaving setup returns here.
     */
    public void menu_setup(View v) {

        Intent intent = new Intent();
        intent.setClass(this, YBC_Setup.class);
        startActivity(intent);

    }
}
