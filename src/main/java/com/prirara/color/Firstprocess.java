/*
 * Shows a fullscreen logo, then after a two-second delay starts the data-sending thread and opens
 * the screen for the device type saved in preferences. onCreate records the Wi-Fi state in
 * StaticClass and posts message 0 to splashHandler. The handler hides the logo, starts
 * SendMSGThread with itself as that thread's handler and rechecks Wi-Fi. It then reads the saved
 * "rg" choice, sets StaticClass.modechoose and send_device_num, starts the next activity and
 * finishes this one.
 */
package com.prirara.color;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.app.magiccolor.R;
import com.prirara.staciClass.StaticClass;
import com.prirara.thread.SendMSGThread;
import com.prirara.wifi.WifiAdmin;

public class Firstprocess extends ActivityGroup{

	public Handler mMainHandle;
	/**
	 * Delay in milliseconds before splashHandler receives message 0.
	 */
	private static final long SLEEPTIME = 2000;
	private ImageView logo ;
	private SharedPreferences YBV_preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_main);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Log.i("YB_FirstProcess.java", " onCreate()");		
		 logo = (ImageView) findViewById(R.id.logo);							
			isWifiInfo();		
		 Message msg = new Message();
		 msg.what = 0;
		 // YBV_preferences is assigned on the next line, after posting; the handler still sees it,
		 // because the message arrives only after the delay, on the thread running onCreate.
		 splashHandler.sendMessageDelayed(msg, SLEEPTIME);
		 YBV_preferences =  getSharedPreferences("MyPrefsFile", MODE_PRIVATE);		
	}		  


  	 SendMSGThread sendMsg;
     /**
      * Created while the activity is built, so it handles messages on the activity's thread; it is
      * also passed to SendMSGThread, and any message other than 0 skips the switch.
      */
     private Handler splashHandler = new Handler()
     {
     	@Override
 		public void handleMessage(Message msg) 
     	{
     		Log.i("YB_Fistprocess", "splashHandler_handleMessage msg=" + msg.what);
         	switch (msg.what) 
         	{
         		case 0: // 启动延时
         				logo.setVisibility(View.GONE);
         				// 创建发送数据线程        		
         				sendMsg = new SendMSGThread(splashHandler);
         				// 启动发送数据线程
         				sendMsg.start();		
         				StaticClass.Thread_Is_Set = true;
         				isWifiInfo();
 			
         				SharedPreferences rdSgSetting = getSharedPreferences("MyPrefsFile",
         						MODE_PRIVATE);
         				// rg picks the device type: 0, also the default when nothing is saved,
         				// opens YBC_Setup; 1, 2 and 4 open YBC_CD, and 3 opens YBC_RunSpi. Any
         				// other value starts no activity, but finish() still runs.
         				int rg = rdSgSetting.getInt("rg", 0);
         				if (rg == 0) {
         					startActivity(new Intent(getBaseContext(), YBC_Setup.class));
         				} else if (rg == 1) {
         					// 跳转WF100 模式选择
         					SharedPreferences.Editor editor = YBV_preferences.edit();
         					StaticClass.mode = 1;
         					editor.putInt("WF100_Mode", StaticClass.mode);
         					editor.commit();
         					StaticClass.modechoose = 1;
         					// Protocol.mutile_getAll writes send_device_num into frame byte 2 and
         					// adds it to the check sum; it is 0x00 here, 0x63 for rg 2 and 0x81
         					// for rg 3.
         					StaticClass.send_device_num = 0x00;
         					
         					Intent intentRun = new Intent();
         					intentRun.setClass(Firstprocess.this, YBC_CD.class);										
         					startActivity(intentRun);
         					Log.e("WF100_Mode", "WF100_Mode");
         				}
         				else if (rg == 2) {
         					// 跳转WF200 模式选择
         					SharedPreferences.Editor editor = YBV_preferences.edit();
         					StaticClass.mode = 1;
         					editor.putInt("WF200_Mode", StaticClass.mode);
         					editor.commit();
         					StaticClass.modechoose = 2;
         					StaticClass.send_device_num = 0x63;
         			
         					Intent intentRun = new Intent();
         					intentRun.setClass(Firstprocess.this, YBC_CD.class);  									
         					startActivity(intentRun);																		
      				
         					Log.e("WF200_Mode", "WF200_Mode");
         				}// 跳转WF300
         				else if (rg == 3) {
         					StaticClass.modechoose = 3;
         					StaticClass.send_device_num = 0x81;							
         					
         					Intent intent = new Intent();
							intent.setClass(Firstprocess.this, YBC_RunSpi.class);
         					startActivity(intent);										
         					Log.e("WF300_Mode", "WF300_Mode");
         				}else if (rg == 4) {//WF103
         					// 跳转WF103 模式选择
         					SharedPreferences.Editor editor = YBV_preferences.edit();
         					StaticClass.mode = 1;
         					editor.putInt("WF103_Mode", StaticClass.mode);
         					editor.commit();
         					StaticClass.modechoose = 4;
         					StaticClass.send_device_num = 0x00;
         					Intent intentRun = new Intent();
         					intentRun.setClass(Firstprocess.this, YBC_CD.class);										
         					startActivity(intentRun);
         					Log.e("WF103_Mode", "WF103_Mode");
         				}
         					finish();
         				break;
         	}
         	super.handleMessage(msg);
     	}
     };
    /**
     * Shows Title as the message of a dialog whose only button, OK, just dismisses it.
     */
    protected void AlerDialog(String Title)
	{
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		
		ab.setMessage(Title);
		ab.setPositiveButton("OK",
				new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
					}
				});
		AlertDialog ad = ab.create();
		
		ad.show();			
	}
	/**
	 * Sets StaticClass.isWifi_Connect to true only when WifiAdmin reports card state 2 or 3 and
	 * the SSID is non-null and longer than two characters; an SSID of length 2 gives false. It
	 * runs in onCreate and again in the handler, so the flag is fresh when the next screen starts.
	 */
	protected void isWifiInfo() 
	{	
		Log.i("YB_isinfo","run");

		WifiAdmin wifiad =new WifiAdmin(Firstprocess.this);
		int NetCardState = wifiad.checkNetCardState();
		if (NetCardState == 2|| NetCardState == 3)
		{
			String ssid = wifiad.getSSID();
			if (null != ssid && ssid.length() > 2) {
				
			   StaticClass.isWifi_Connect = true;			
			   
			} else {
				
				StaticClass.isWifi_Connect = false;
				
			}
		}else {
			
			StaticClass.isWifi_Connect = false;
	
		}
		
		Log.e("isWifi_Connect", StaticClass.isWifi_Connect+"");

	}
}
