/*
 * Lets the user pick a colour by touching a round colour disc and sends red, green and blue
 * values, brightness, power and mode changes to a device through the handler owned by
 * SendMSGThread. onCreate chooses a layout from StaticClass.modechoose. findID then sizes the disc
 * to 80% of the screen width, builds the two popups and wires the listeners. The power, mode,
 * disc, brightness and channel listeners each set StaticClass.Key_Num before calling sendMsg,
 * which always packs the current red, green and blue into a Bundle and posts it. Other state is
 * shared through StaticClass fields (switch_bool, bar_No and the connection flags). The menu
 * handlers store the chosen mode in SharedPreferences, open another screen and finish this one.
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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.app.magiccolor.R;
import com.prirara.news.VerticalSeekBar;
import com.prirara.staciClass.StaticClass;
import com.prirara.thread.SendMSGThread;
import com.prirara.wifi.ConnectionChangRecviver;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class YBC_CD extends Activity {
	ImageView ct2;
	ImageView cd1,  ImageV_KaiGuan, tg1;
	TextView s1111,s2222,s3333,s4444;
	private PopupWindow popupWindow = null,seekbarWindow=null;
	
	private View view = null,view2=null;
	private View mView = null;
	/**
	 * The disc image scaled to params pixels wide; touch coordinates inside the disc index
	 * straight into it through getPixel, so its scale must match the disc view.
	 */
	private Bitmap resBitmap = null;
	/**
	 * Last touch point, clamped to 0..params-1; showCurPointColor also reads it to place the
	 * bubble.
	 */
	int x = 0, y = 0;
	/**
	 * Added to x and y to turn disc-relative touch points into the window positions the bubble
	 * popup is shown at.
	 */
	int p_off_width, p_off_height;//color坐标
	int radius = 0, P_width, P_height,params;//params：色盘边长
	/**
	 * Starts from the StaticClass values so the screen shows the last colour; these three fields
	 * are what sendMsg reports.
	 */
	int red = StaticClass.red, green = StaticClass.green, blue = StaticClass.blue;//red,green,blue值
	TextView TextV_red, TextV_green, TextV_blue, name, brightness,Bar_No;// brightness：底部亮度值
	private ShapeDrawable drawable = null;
	CheckBox Model;
	RelativeLayout color, out;//color：本身色盘
	private SharedPreferences YBV_preferences;
	private ConnectionChangRecviver YBV_WifListener;
	int pixel;
	/**
	 * One Bundle is reused for every message; each sendMsg overwrites the same three keys and
	 * attaches it again.
	 */
	public Bundle data = new Bundle();
	/**
	 * Replaced in onCreate by SendMSGThread.mThreadHandle, which is read once there.
	 */
	public Handler mThreadHandle = new Handler();
	HorizontalScrollView horizontalview;
	SeekBar bar;
	VerticalSeekBar sb1,sb2,sb3;
	SoundPool spool;
	int hit;//播放声音
	int stream;// the disc's click while it plays
	LinearLayout tu,seetbar_linearLayout;
	ArrayList<HashMap<String, String>> data1;
	/**
	 * Filled once, on the first global layout pass after the disc's size is set.
	 */
	int colorDiskWidth = 0;
	int colorDiskHeight = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.i("YBC_CD", "onCreate");
		mThreadHandle = SendMSGThread.mThreadHandle;
		// Modes 1, 3 and 4 share the disc layout; mode 2 uses the gallery layout and its four side
		// labels.
		if (StaticClass.modechoose==1) {//===========   WF100
			setContentView(R.layout.my_runcd);
		}else if (StaticClass.modechoose==4 || StaticClass.modechoose==3) {//===========   WF103, WF300
			setContentView(R.layout.my_runcd);
		}
		else if (StaticClass.modechoose==2) {//===========   WF200
			
			setContentView(R.layout.my_rungallery);
			YBC_MutiGallery ybV_muti = new YBC_MutiGallery(this);
			ybV_muti.SetView();  
			s1111 = (TextView) findViewById(R.id.s1111);
			s2222 = (TextView) findViewById(R.id.s2222);
			s3333 = (TextView) findViewById(R.id.s3333);
			s4444 = (TextView) findViewById(R.id.s4444);
			// op is the centred position and ss maps positions to keys of map; the labels show up
			// to two names on each side and are blanked where the index leaves 0..map.size()-1.
			// Example with size 3: op 0 gives s1111 and s2222 blank, s3333 = ss[1] and s4444 =
			// ss[2]; op 2 gives s1111 = ss[0], s2222 = ss[1], and both right labels blank.
			ybV_muti.setYchange(new YBC_MutiGallery.YBC_change() {
				@Override
				public void YBC_changeL(int op, HashMap<Integer, String> map,
						int[] ss) {
					// 按当前位置填充左右两侧的名称
					if (op - 2 >= 0) {
						s1111.setText(
								map.get(ss[op - 2]));
						s2222.setText(
								map.get(ss[op - 1]));
						if (op + 2 <= map.size() - 1) {
							s4444.setText(
									map.get(ss[op + 2]));
							s3333.setText(
									map.get(ss[op + 1]));
						} else {
							s4444.setText("");
							if (op + 1 <= map.size() - 1) {
								s3333.setText(
										map.get(ss[op + 1]));
								s4444.setText("");
							} else {
								s3333.setText("");
							}
						}
					} else {
						s1111.setText("");
						if (op + 2 <= map.size() - 1) {
							s4444.setText(
									map.get(ss[op + 2]));
							s3333.setText(
									map.get(ss[op + 1]));
						} else if (op + 1 <= map.size() - 1) {//右只一个
							s3333.setText(
									map.get(ss[op + 1]));
							s4444.setText("");
						} else {
							s3333.setText("");
						}
						// With op equal to 1, only the inner left label gets a name (ss[0]) and
						// the outer one stays blank.
						if (op - 1 >= 0) {
							s2222.setText(
									map.get(ss[op - 1]));
							s1111.setText("");
							if (op + 2 <= map.size() - 1) {
								s4444.setText(
										map.get(ss[op + 2]));
								s3333.setText(
										map.get(ss[op + 1]));

							} else {
								s4444.setText("");
								if (op + 1 <= map.size() - 1) {
									s3333.setText(
											map.get(ss[op + 1]));
									s4444.setText("");

								} else {
									s3333.setText("");
								}
							}
						} else {
							s2222.setText("");
							if (op + 2 <= map.size() - 1) {
								s4444.setText(
										map.get(ss[op + 2]));
								s3333.setText(
										map.get(ss[op + 1]));

							} else if (op + 1 <= map.size() - 1) {
								s3333.setText(
										map.get(ss[op + 1]));
								s4444.setText("");

							} else {
								s3333.setText("");
							}
						}
					}
				}
			});
		}
		// Menu handlers write the chosen mode into this file under a key per device label.
		YBV_preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		// findID looks up views, so it needs the content view set above; WifiListener registers
		// the receiver that onDestroy unregisters.
		findID();
		WifiListener();
	}

	/**
	 * Must run after params is computed, because getBitmap scales the disc image to params. mView
	 * is a separate inflation of the disc layout, used as the anchor for both popups and as the
	 * invalidate target.
	 */
	private void setPopupWindows() {
		Log.i("YBC_CD", "setPopupWindows");
		LayoutInflater layoutInflater = getLayoutInflater();
		mView = layoutInflater.inflate(R.layout.my_runcd, null);
		resBitmap = getBitmap();
		view = layoutInflater.inflate(R.layout.popupwindows_shape, null);
		// A 40 by 40 bubble that does not take touch events while it follows the finger over the
		// disc.
		popupWindow = new PopupWindow(view, 40, 40);
		popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
		popupWindow.setTouchable(false);
		/*---------亮度数值窗口-------*/
		view2 = layoutInflater.inflate(R.layout.seekbar_window, null);
		Bar_No = (TextView) view2.findViewById(R.id.bartv);
		seekbarWindow = new PopupWindow(view2, RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		seekbarWindow.setAnimationStyle(android.R.style.Animation_Toast);
	}

	public Bitmap getBitmap() {
		// Decodes the raw disc image; a failure while closing the stream is ignored because the
		// bitmap has already been read.
		InputStream in = getResources().openRawResource(R.drawable.cai);
		Bitmap bmp = BitmapFactory.decodeStream(in);
		try {
			in.close();
		} catch (IOException e) {
		}
		int bmpWidth = bmp.getWidth();
		int bmpHeight = bmp.getHeight();
		// One factor is applied to both axes. Example: a 500-pixel-wide source with params 864
		// gives sc 1.728, so a square source becomes 864 by 864.
		float sc = params / (float) bmpWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(sc, sc);
		// Filtering is on, so the scaled colours blend smoothly rather than blocking.
		Bitmap newBitmap = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight,
				matrix, true);
		return newBitmap;
	}

	/* 获取色盘的宽度和高度 */
	private void getComponentWidthAndHeight() {
		// Measured sizes are only known after layout; isFirst keeps the first pass only, and later
		// layout passes reach the listener but change nothing.
		color.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					boolean isFirst = true;

					@Override
					@SuppressWarnings("deprecation")
					public void onGlobalLayout() {
						if (isFirst) {
							isFirst = false;
							colorDiskWidth = color.getMeasuredWidth();
							colorDiskHeight = color.getMeasuredHeight();
						}
					}
				});
	}

	private void findID() {
		Log.i("YBC_CD", "findID");
		/* 获取屏幕的宽度和高度 */
		P_width = getWindowManager().getDefaultDisplay().getWidth();
		// P_width and P_height are the full display size in pixels; the disc and offset math below
		// is derived from them.
		P_height = getWindowManager().getDefaultDisplay().getHeight();
		System.out.println("当前的宽度为：" + P_width + " 高度为" + P_height);
/*--------获取红绿蓝值--------------*/
		TextV_red = (TextView) findViewById(R.id.red);
		TextV_red.setText(red + "");
		TextV_green = (TextView) findViewById(R.id.green);
		TextV_green.setText(green + "");
		TextV_blue = (TextView) findViewById(R.id.blue);
		TextV_blue.setText(blue + "");
		brightness = (TextView) findViewById(R.id.brightnes);
		ImageV_KaiGuan = (ImageView) findViewById(R.id.kaiguan);
		tg1 = (ImageView) findViewById(R.id.tg1);//底部标签（调光图标 亮度等）
		Model = (CheckBox) findViewById(R.id.model);
		bar = (SeekBar) findViewById(R.id.seekbar);//亮度水平条
		// Restores the last brightness; the change listener is attached later, so this call sends
		// nothing.
		bar.setProgress(StaticClass.bar_No);
		brightness.setText(StaticClass.bar_No + "");
		seetbar_linearLayout=(LinearLayout) findViewById(R.id.seetbar_linearLayout);//紫色亮度条
		tu=(LinearLayout) findViewById(R.id.tu);//底部水平条
		sb1 = (VerticalSeekBar) findViewById(R.id.homochromy_sb);//紫色条恒加（红）
		sb2 = (VerticalSeekBar) findViewById(R.id.homochromy_sb1);//紫色条恒加（绿）
		sb3 = (VerticalSeekBar) findViewById(R.id.homochromy_sb2);//紫色条恒加（蓝）
		// Each vertical bar drives one channel of the colour independently.
		sb1.setOnSeekBarChangeListener(sbver1);
		sb2.setOnSeekBarChangeListener(sbver2);
		sb3.setOnSeekBarChangeListener(sbver3);
		cd1 = (ImageView) findViewById(R.id.cd1);
		
		/*------调色盘相关---------*/
		params = P_width * 8 / 10;// 设置调色盘大小为宽的十分之八
		// Example: a 1080-pixel-wide screen gives params 864 for both width and height.
		RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(params, params);
		color = (RelativeLayout) findViewById(R.id.color);
		color.setLayoutParams(sp_params);
		/* 获取色盘的宽度和高度 */
		getComponentWidthAndHeight();
		
		out = (RelativeLayout) findViewById(R.id.colorlayout);
		// The disc is 8/10 of the width and centred, so its left edge sits at 1/10 of the width:
		// 108 for 1080.
		p_off_width = P_width / 10;
		if (StaticClass.modechoose==1) {
			// Mode 1 centres the disc in a band from 1/5 to 4/5 of the height. Example for 1920
			// high and params 864: 384 + (1152 - 864) / 2 = 528.
			p_off_height=P_height/5+(P_height/5*3-params)/2;//色盘y坐标
		}else {
			// The other modes centre it in a band 27/50 of the height that starts at 1/10 + 9/50
			// of it. Example for 1920: (1036 - 864) / 2 + 192 + 345 = 623.
			p_off_height =( P_height*27/50-params)/2+P_height/10+P_height*9/50;
		}
		Log.i("px,py,x,y", P_width + " " + P_height + " " + p_off_width + " "
				+ p_off_height);
		// Its paint colour follows the power state and the chosen channels in setRightColor and
		// the vertical bar listeners.
		drawable = new ShapeDrawable(new OvalShape());//调色盘气泡
		setPopupWindows();
		// Needs drawable, Model, color, bar and the power image to exist already, so it comes
		// after their lookups.
		setRightColor(1);
		// A single stream, so starting a click sound stops any one still playing.
		spool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
		hit = spool.load(this, R.raw.boom, 0);  
		name = (TextView) findViewById(R.id.name);
		if (StaticClass.modechoose == 1) {
			name.setText("WF100");
		} else if (StaticClass.modechoose == 2) {
			name.setText("WF200");
		} else if (StaticClass.modechoose == 3) {
			name.setText("WF300");
		}else if (StaticClass.modechoose == 4) {
			name.setText("WF103");
		}
		/*----------显示底部标签，隐藏亮度条--------*/
		cd1.setOnClickListener(new OnClickListener() {
			// cd1 and tg1 swap between the brightness panel and the bottom bar, and both hide the
			// colour bubble.
			@Override
			public void onClick(View v) {
				seetbar_linearLayout.setVisibility(View.GONE);//隐藏亮度条
				tu.setVisibility(View.VISIBLE);
				popupWindow.dismiss();//隐藏取色气泡
			}
		});
		/*----------显示亮度条，隐藏底部标签--------*/
		tg1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				seetbar_linearLayout.setVisibility(View.VISIBLE);//显示亮度条
				tu.setVisibility(View.GONE);
				popupWindow.dismiss();//隐藏取色气泡
			}
		});
		/*----------开关按钮--------*/
		ImageV_KaiGuan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles switch_bool first, so Key_Num below reflects the new state: 2 after
				// turning on, 1 after turning off.
				setRightColor(0);
				Log.i("YBC_CD.java", "开关值="+StaticClass.switch_bool);
				if (StaticClass.switch_bool) { // 开
					StaticClass.Key_Num = 2;          // open
				} else {
					StaticClass.Key_Num = 1;          // close
				}
				if(StaticClass.GetSound())
				spool.play(hit, 0.3f, 0.3f, 0, 0, 1f);
				if (StaticClass.isWifi_Connect) {
					if (StaticClass.isSocet_Connect) {
						sendMsg(StaticClass.MSG_SOCET_SENDMSG);
					}
				} else {
					// Shown only when Wi-Fi is down; with Wi-Fi up but no socket, nothing is sent
					// and nothing is shown.
					Toast tom = Toast.makeText(getApplication(), "No WiFI",100);
					tom.setGravity(Gravity.TOP, 0, 0);
					tom.show();
				}
			}
		});
		/*----------点击model(模式)--------*/ 
		Model.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 3 asks the receiver to change mode; the colour values still travel with it.
				StaticClass.Key_Num = 3;              // Change  mode

				Log.i("YBC_CD.java", "Mode");
				if(StaticClass.GetSound())
				spool.play(hit, 0.3f, 0.3f, 0, 0, 1f);
				if (StaticClass.isWifi_Connect) {
					if (StaticClass.isSocet_Connect) {
						sendMsg(StaticClass.MSG_SOCET_SENDMSG);
					}
				} else {
					Toast tom = Toast.makeText(getApplication(), "No WiFi",100);
					tom.setGravity(Gravity.TOP, 0, 0);
					tom.show();
				}
			}
		});
		/*------色盘取颜色值计算方法-------*/
		
	  //半径=色盘宽度*0.98/2	
	
		 radius=(int) ((params*0.98)/2);
		// The radius above is 98% of half the disc side; example params 864 gives 423 after
		// truncation.
		int maxwidth = params;//色盘宽度
		int maxheight = params;
		Log.i("ResBitmapWidHight", maxwidth + " " + maxheight);
		color.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN
						|| action == MotionEvent.ACTION_MOVE) {
					x = (int) event.getX();
					y = (int) event.getY();
					// Clamping keeps getPixel inside the bitmap even when the finger slides off
					// the disc.
					if (x >= maxwidth) {
						x = maxwidth - 1;
					}
					if (x < 0) {
						x = 0;
					}
					if (y < 0) {
						y = 0;
					}
					if (y >= maxheight) {
						y = maxheight - 1;
					}
					// Example for an 864 view: the centre is 431. Corner (0,0) gives 2 * 431² -
					// 423² = 192593, which is not negative, so it counts as outside.
					int cirX = color.getWidth() / 2 - 1;//color色盘的尺寸
					int cirY = color.getHeight() / 2 - 1;
					if (((x - cirX) * (x - cirX) + (y - cirY) * (y - cirY)
							- radius * radius) >= 0) {
						// Points outside the circle return at once, so no colour is read and no
						// message is sent for the disc's corners.
						mView.invalidate();
						return true;
					}
					// Only the colour channels of the pixel are kept; alpha is dropped.
					pixel = resBitmap.getPixel(x, y);

					red = Color.red(pixel);
					green = Color.green(pixel);
					blue = Color.blue(pixel);
					TextV_red.setText(red + "");
					TextV_green.setText(green + "");
					TextV_blue.setText(blue + "");
					// The bubble is shown once at the touch point, then moved by update; the -20
					// and -35 shifts place it up and to the left of the finger, and -1 leaves its
					// size unchanged.
					if (!popupWindow.isShowing()) {
						showCurPointColor.run();
					}
					Log.i("YBC_CD.java", "Mode "+radius+" x"+x+" y"+y);
					popupWindow.update(x + p_off_width-20,y + p_off_height - 35, -1, -1);
					if (action == MotionEvent.ACTION_DOWN) {
						if(StaticClass.GetSound())
						stream = spool.play(hit, 0.3f, 0.3f, 0, 0, 1f);
					}
				} else if (action == MotionEvent.ACTION_UP) {
					// Stops the click sound started on ACTION_DOWN.
					spool.stop(stream);
				}
				// Reached for UP and any other action too, so lifting the finger sends the last
				// colour again.
				StaticClass.Key_Num = 5;       // RGB Value change
				if (StaticClass.isWifi_Connect) {
					if (StaticClass.isSocet_Connect) {
						sendMsg(StaticClass.MSG_SOCET_SENDMSG);
					}
				} else {
					Toast tom = Toast.makeText(getApplication(), "No WiFi",100);
					tom.setGravity(Gravity.TOP, 0, 0);
					tom.show();
				}
				return true;
			}
		});
		/*------亮度条取值计算方法-------*/
		bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The minimum of 1 applies only to user moves. Key_Num and sending below run
				// whatever fromUser is.
				if (fromUser) {//表示是否是用户手动输入
					if (progress < 1) {
						progress = 1;
					}
					StaticClass.bar_No = progress;
					Bar_No.setText(progress+"");
					brightness.setText(progress + "");
					mView.invalidate();
				}
				StaticClass.Key_Num = 4;           // Brightness change
				if (StaticClass.isWifi_Connect) {
					if (StaticClass.isSocet_Connect) {
						sendMsg(StaticClass.MSG_SOCET_SENDMSG);
					}
				} else {
					Toast tom = Toast.makeText(getApplication(), "No WiFi",100);
					tom.setGravity(Gravity.TOP, 0, 0);
					tom.show();
				}
			}
			/*-----------显示亮度数值窗口------------*/
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Shows the value popup only once per drag; onStopTrackingTouch closes it.
				if(!seekbarWindow.isShowing()){
					showNo.run();
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				seekbarWindow.dismiss();
			}
		});
	}
	/*------------初始化窗口-------------------*/
	Runnable showNo = new Runnable() {
		@Override
		public void run() {
			// Centres the brightness value popup over the window of the anchor view.
			seekbarWindow.showAtLocation(mView, Gravity.CENTER, -1, -1);
		}
	};
	Runnable showCurPointColor = new Runnable() {
		@Override
		public void run() {
			// First placement uses the same offsets as the disc math; later moves go through
			// update in the touch listener.
			popupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, x
					+ p_off_width, y + p_off_height);
		}
	};
	
	@Override
	protected void onResume() {
		// Lets other code reach the current screen; setRightColor(1) reapplies
		// StaticClass.switch_bool, which can change while this screen is away.
		StaticClass.CurRunContext = this;		
		setRightColor(1);//初始化开关状态
		super.onResume();
	}

	@Override
	protected void onStop() {
		Log.i("YBC_CD.java", "WifiListener" + YBV_WifListener);
		super.onStop();
		// Closes the bubble so it does not stay shown after the screen is hidden.
		popupWindow.dismiss();
		
	}

	@Override
	protected void onDestroy() {
		// Pairs with WifiListener's registration in onCreate; the sound pool is released here too.
		unregisterReceiver(YBV_WifListener);
		spool.release();
		super.onDestroy();
	}
	/*----------开关按钮状态 打开箭头是否被按下------------*/
	private void setRightColor(int i) {
		// i of 0 toggles the power state and sets the paint to black or the current colour; i of 1
		// keeps the state and sets the paint to white or black. Both then enable or disable the
		// controls.
		Log.i("YBC_CD", "setRightColor = " + i);
		switch (i) {
		case 0:
			if (StaticClass.switch_bool) {//在打开的情况下，点击关闭
				StaticClass.switch_bool = false;
				drawable.getPaint().setARGB(-1, 0, 0, 0);
				ImageV_KaiGuan.setImageResource(R.drawable.off1);
			} else {//在关闭的情况下，点击打开
				drawable.getPaint().setARGB(-1, red, green, blue);
				ImageV_KaiGuan.setImageResource(R.drawable.on1);
				StaticClass.switch_bool = true;
			}
			break;
		case 1:
			if (StaticClass.switch_bool) {
				drawable.getPaint().setARGB(-1, 255, 255, 255);
				ImageV_KaiGuan.setImageResource(R.drawable.on1);
				StaticClass.switch_bool = true;
			} else {
				StaticClass.switch_bool = false;
				drawable.getPaint().setARGB(-1, 0, 0, 0);
				ImageV_KaiGuan.setImageResource(R.drawable.off1);
			}
			break;
		}
		// While off, the mode box, disc and brightness bar are disabled; the power button stays
		// usable.
		Model.setEnabled(StaticClass.switch_bool);
		Model.setClickable(StaticClass.switch_bool);
		color.setEnabled(StaticClass.switch_bool);
		bar.setEnabled(StaticClass.switch_bool);
	}

	/**
	 * Every message carries red, green and blue whatever Key_Num says, so the receiver must read
	 * Key_Num to learn what changed.
	 */
	public void sendMsg(int m) {
		Message msg = new Message();
		msg.what = m;
		data.putInt("red", red);
		data.putInt("green", green);
		data.putInt("blue", blue);
		msg.setData(data);
		mThreadHandle.sendMessage(msg);
	}

	/**
	 * Listens for connectivity broadcasts with ConnectionChangRecviver; the receiver stays
	 * registered until onDestroy.
	 */
	public void WifiListener() {
		Log.i("YBC_CD.java", "WifiListener");
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		YBV_WifListener = new ConnectionChangRecviver();
		registerReceiver(YBV_WifListener, filter);
	}
/*----------紫色水平条恒加（红）------------*/
	OnSeekBarChangeListener sbver1 = new OnSeekBarChangeListener() {
		// The paint takes the new colour only when the drag ends, while each progress step already
		// updates red and sends it.
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			drawable.getPaint().setARGB(-1, red, green ,blue);
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			StaticClass.Key_Num = 5;
			red = progress;
			TextV_red.setText(red + "");

			if (StaticClass.isWifi_Connect) {
				if (StaticClass.isSocet_Connect) {
					sendMsg(StaticClass.MSG_SOCET_SENDMSG);
				}
			} else {
				Toast tom = Toast.makeText(getApplication(), "No WiFi",100);
				tom.setGravity(Gravity.TOP, 0, 0);
				tom.show();
			}
		}
	};
	/*----------紫色水平条恒加（绿）------------*/
	OnSeekBarChangeListener sbver2 = new OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			drawable.getPaint().setARGB(-1, red, green ,blue);
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			StaticClass.Key_Num = 5;
			green = progress;
			TextV_green.setText(green + "");

			if (StaticClass.isWifi_Connect) {
				if (StaticClass.isSocet_Connect) {
					sendMsg(StaticClass.MSG_SOCET_SENDMSG);
				}
			} else {
				Toast tom = Toast.makeText(getApplication(), "No WiFi",100);
				tom.setGravity(Gravity.TOP, 0, 0);
				tom.show();
			}
		}

	};
	/*----------紫色水平条恒加（蓝）------------*/
	OnSeekBarChangeListener sbver3 = new OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			drawable.getPaint().setARGB(-1, red, green ,blue);
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Unlike the red and green bars, this one shows no toast when Wi-Fi is down.
			StaticClass.Key_Num = 5;
			blue = progress;
			TextV_blue.setText(blue + "");
			if (StaticClass.isWifi_Connect) {
				if (StaticClass.isSocet_Connect) {
					sendMsg(StaticClass.MSG_SOCET_SENDMSG);
				}
			}
		}

	};

	/*-----------点击CD菜单键所经过的方法----------*/
	public void menu_cdm(View v) {
	}
	/*------------点击CT菜单键的方法------------*/ 
	public void menu_ctm(View v) {
		// Modes 1, 2 and 4 store mode 2 under their own key and open YBC_CT; for mode 3, nothing
		// is stored or opened, but finish below still closes the screen.
		if (StaticClass.modechoose == 1) {
			SharedPreferences.Editor editor = YBV_preferences.edit();
			StaticClass.mode = 2;
			editor.putInt("WF100_Mode", StaticClass.mode);
			// commit writes synchronously, so the mode is saved before the next screen reads it.
			editor.commit();
			Intent intentRun = new Intent();
			intentRun.setClass(YBC_CD.this, YBC_CT.class);
			startActivity(intentRun);
		} else if (StaticClass.modechoose == 2) {
			SharedPreferences.Editor editor2 = YBV_preferences.edit();
			StaticClass.mode = 2;
			editor2.putInt("WF200_Mode", StaticClass.mode);
			editor2.commit();
			Intent intentRun2 = new Intent();
			intentRun2.setClass(YBC_CD.this, YBC_CT.class);
			startActivity(intentRun2);
		}else if (StaticClass.modechoose == 4) {
			SharedPreferences.Editor editor2 = YBV_preferences.edit();
			StaticClass.mode = 2;
			editor2.putInt("WF103_Mode", StaticClass.mode);
			editor2.commit();
			Intent intentRun2 = new Intent();
			intentRun2.setClass(YBC_CD.this, YBC_CT.class);
			startActivity(intentRun2);
		}
		// This screen is finished, so Back does not return to it.
		finish();
	}
	/*------点击Dim键菜单监听器+判断界面是WF100、WF200还是WF103-----------*/
	public void menu_dim(View v) {
		// Same pattern as menu_ctm with mode 3 and YBC_Dim as the target.
		if (StaticClass.modechoose == 1) {
			SharedPreferences.Editor editor = YBV_preferences.edit();
			StaticClass.mode = 3;
			editor.putInt("WF100_Mode", StaticClass.mode);
			editor.commit();
			Intent intentRun = new Intent();
			intentRun.setClass(YBC_CD.this, YBC_Dim.class);
			startActivity(intentRun);
		} else if (StaticClass.modechoose == 2) {
			SharedPreferences.Editor editor2 = YBV_preferences.edit();
			StaticClass.mode = 3;
			editor2.putInt("WF200_Mode", StaticClass.mode);
			editor2.commit();
			Intent intentRun2 = new Intent();
			intentRun2.setClass(YBC_CD.this, YBC_Dim.class);
			startActivity(intentRun2);
		}else if (StaticClass.modechoose == 4) {
			SharedPreferences.Editor editor2 = YBV_preferences.edit();
			StaticClass.mode = 3;
			editor2.putInt("WF103_Mode", StaticClass.mode);
			editor2.commit();
			Intent intentRun2 = new Intent();
			intentRun2.setClass(YBC_CD.this, YBC_Dim.class);
			startActivity(intentRun2);
		}
		finish();
	}
	/*--------点击SETUP菜单键+跳转界面-------*/
	public void menu_setup(View v) {
		// Opens setup without saving a mode, then finishes this screen.
		Intent intent = new Intent();
		intent.setClass(this, YBC_Setup.class);
		this.startActivity(intent);
		this.finish();
	}
}
