/*
 * Settings screen for an LED controller: it picks one of four device modes, saves the choice in
 * the private "MyPrefsFile" preferences and opens the matching control screen. onCreate loads the
 * preferences, checks Wi-Fi, binds views, restores the saved mode and checkboxes, wires the
 * listeners, installs the static handler mSetupHandle and registers a connectivity receiver.
 * onDestroy unregisters that receiver and releases the sound pool. State is shared with other
 * screens through StaticClass static fields (isAllow_Control, isWifi_Connect, isSocet_Connect,
 * modechoose, mode, send_device_num). Socket open and close requests go as message codes to
 * SendMSGThread's handler.
 */
package com.prirara.color;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.magiccolor.R;
import com.prirara.news.MyRadioGroup;
import com.prirara.staciClass.StaticClass;
import com.prirara.thread.SendMSGThread;
import com.prirara.wifi.ConnectionChangRecviver;
import com.prirara.wifi.WifiAdmin;

public class YBC_Setup extends Activity{

  private SharedPreferences YBV_preferences;/******我是共享参数********/
  private CheckBox YBV_Check_Simulation;
  /**
   * Created and registered in WifiListener and unregistered in onDestroy, so both calls must run
   * once each.
   */
  private ConnectionChangRecviver YBV_WifListener ;
  private CheckBox sound_selector;
  RelativeLayout simulayout;
  /**
   * Image shortcuts that open the multi-point setup and SPI setup screens.
   */
  ImageView  wf200_salve,wf300_spi;
  TextView ImageB_WF100,ImageB_WF200,ImageB_WF300;
  ImageButton ImageB_wifi;
  /**
   * Mode radios: Singe is mode 1, Muti mode 2, Spi mode 3 and 103 mode 4, matching
   * StaticClass.modechoose.
   */
  RadioButton Radio_Spi;  RadioButton Radio_Muti;  RadioButton Radio_Singe;
  RadioButton Radio_103;
  LinearLayout menu_cdm,menu_ctm,menu_dim,menu_setup;
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState){
  super.onCreate(savedInstanceState);
  requestWindowFeature(Window.FEATURE_NO_TITLE); 
  setContentView(R.layout.my_setup);
  System.out.println("chenbo");
  
  // Keys kept here are modechoose, rg, WF100_Mode, WF200_Mode and WF103_Mode.
  YBV_preferences	= getSharedPreferences("MyPrefsFile", MODE_PRIVATE);/**********我是共享参数**************/
  // Cleared again in onDestroy.
  StaticClass.isSetupActiviRun = true;
  // GetWifiInfo touches no views, only StaticClass, so it can run before FindID binds them.
  GetWifiInfo();/**********老子检查WIFI********************************/
 
  // FindID must come before InitWindows and SetListener, because both use the view fields it
  // assigns.
  FindID();/**********老子匹配ID********************************/
  InitWindows();/*********老子恢复就是干***************************/
  SetListener();/**************我是临听*********************************/
  // Sets the static handler that the connection code reports to.
  SetKey();
  WifiListener();
}

  private void FindID(){
    wf200_salve=(ImageView)findViewById(R.id.wf200_salve);
    wf300_spi	=(ImageView)findViewById(R.id.wf300_spi);
    YBV_Check_Simulation	= (CheckBox)findViewById(R.id.simulation);
	sound_selector		= (CheckBox)findViewById(R.id.sound);
    ImageB_wifi				= (ImageButton) findViewById(R.id.wifi);
    ImageB_WF300			= (TextView) findViewById(R.id.pi);
    ImageB_WF200			= (TextView) findViewById(R.id.ple);
    ImageB_WF100			= (TextView) findViewById(R.id.gle);
    Radio_Spi			= (RadioButton) findViewById(R.id.radio_spi);
    Radio_Muti			= (RadioButton) findViewById(R.id.Multiple);
    Radio_Singe			= (RadioButton) findViewById(R.id.Single);
    Radio_103			= (RadioButton) findViewById(R.id.radio_103);
    simulayout			= (RelativeLayout) findViewById(R.id.simulayout);
    menu_cdm            =(LinearLayout) findViewById(R.id.menu_cdm);
    menu_ctm            =(LinearLayout) findViewById(R.id.menu_ctm);
    menu_dim            =(LinearLayout) findViewById(R.id.menu_dim);
    menu_setup          =(LinearLayout) findViewById(R.id.menu_setup);
    this.rg = (MyRadioGroup) this.findViewById(R.id.radiogroups);
    
    // One stream on the music channel; hit is the sample id that the sound checkbox plays, and
    // spool is released in onDestroy.
    spool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
	hit = spool.load(this, R.raw.boom, 0);
  }
  
  /**
   * Both show112 and show3 make all four menu bars visible.
   */
  public void show112(){
	   
     menu_cdm.setVisibility(View.VISIBLE);
     menu_ctm.setVisibility(View.VISIBLE);
     menu_dim.setVisibility(View.VISIBLE);
     menu_setup.setVisibility(View.VISIBLE);
  }
  public void show3(){
	   
	     menu_cdm.setVisibility(View.VISIBLE);
	     menu_ctm.setVisibility(View.VISIBLE);
	     menu_dim.setVisibility(View.VISIBLE);
	     menu_setup.setVisibility(View.VISIBLE);
	  }
  
  boolean isconnectdialog=false;
  
  /***************************************************
   * 老子重新启动运行
   * 把老子所有的变量都加载进来。
   */
   private void InitWindows()
   {
	   // Defaults to mode 1 when the key is missing. A value outside 1–4 checks no radio and
	   // leaves the menu bars as the layout set them.
	   StaticClass.modechoose  = YBV_preferences.getInt("modechoose", 1);
	   switch (StaticClass.modechoose) {
		case 1:Radio_Singe.setChecked(true);show112();
		break;
		case 2:Radio_Muti.setChecked(true);show112();
		break;
		case 3:Radio_Spi.setChecked(true);show3();
		break;
		case 4:Radio_103.setChecked(true);show112();
		break;
		default:
			break;
	}
	 
	   GetWifiInfo(); /**检查wifi是否链接成功**/
       Log.i("YBC_Setup.java", "Control="+StaticClass.isAllow_Control+StaticClass.isWifi_Connect);
	    // Control stays on only if all three flags hold. For example, a true isAllow_Control with
	    // Wi-Fi now down is reset to false, and the simulation box is unchecked.
	    if(StaticClass.isAllow_Control &&StaticClass.isSocet_Connect &&StaticClass.isWifi_Connect )
	    StaticClass.isAllow_Control  = true;
	    else StaticClass.isAllow_Control  =false;
	    YBV_Check_Simulation.setChecked(StaticClass.isAllow_Control);   
	    sound_selector.setChecked(StaticClass.GetSound());
	    
  }
/*******************************************************
 * 老子临听
 */
  private void SetListener()
  {
	  
	  
	  //点击模拟的试验点击
	  simulayout.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Informational only; closing the dialog changes no state.
			new AlertDialog.Builder(YBC_Setup.this).setMessage("Simualation allows you to use this software without connect to the LED.If you want to connect to the LED,Please turn off this switch.") 	
			.setPositiveButton("OK", new DialogInterface.OnClickListener()
			{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{	        	  
			dialog.cancel();
			}
			}).show(); 			
		}
	  });
	  
  //老子看你点实谁了wf300
	ImageB_WF300.setOnClickListener(new View.OnClickListener()
    {
     public void onClick(View v)
     {
	   Intent intent=new Intent();
       intent.setClass(YBC_Setup.this,YBC_SpiSetup.class);
       startActivity(intent);
     }     	  
     });
		 
		  //老子看你点实谁了wf200
	ImageB_WF200.setOnClickListener(new View.OnClickListener()
    {
     public void onClick(View v)
     {	  
	   Intent intent=new Intent();
       intent.setClass(YBC_Setup.this,YBC_MutipleSetup.class);
       startActivity(intent);
     } 
    });
		  //老子看你点实谁了wf100
	
	ImageB_WF100.setOnClickListener(new View.OnClickListener()
    {
     // Tapping the WF100 label does nothing.
     public void onClick(View v)
     {	  
     }     	  
    });
	

	wf200_salve.setOnClickListener(new OnClickListener() {
		  @Override
		public void onClick(View v) {
			   
		     Intent i= new Intent(YBC_Setup.this,YBC_MutiMorePoit.class);
		     startActivity(i); 
		}
	  }
	);
	
	wf300_spi.setOnClickListener(new OnClickListener() {
		  @Override
		public void onClick(View v) {
			   
		     Intent i= new Intent(YBC_Setup.this,YBC_SpiSetup.class);
		     startActivity(i); 
		}
	  }
	);
	//老子擦，你点我模拟选框+老子检查wifi
    YBV_Check_Simulation.setOnClickListener(new OnClickListener() {
    @SuppressLint("ShowToast") @Override
    public void onClick(View v)
    {
     boolean isWifiConnect= StaticClass.IsNetworkConnect(getApplication());
     boolean isButtonChecked=YBV_Check_Simulation.isChecked();
     System.out.println("WiFi连接上"+isWifiConnect+" isCheck="+isButtonChecked);
     // The click has already toggled the box, so unchecked means the user turned control off:
     // clear the flag and ask the sender thread to close the socket.
     if(!isButtonChecked){ /****老子是要**去掉模拟*****/
      StaticClass.isAllow_Control = false;
      sendMsg(StaticClass.MSG_SOCKET_CLOSE);
      isconnectdialog=false;
     }
	 else if(isWifiConnect)/****老子是要**接上WIFI*****/
	 {

		  GetWifiInfo();/****老子要检测WIFI*****/
		   if (StaticClass.isWifi_Connect)
		    {		
		     // Both links are up, so control is enabled at once.
		     if (StaticClass.isSocet_Connect) {
		      StaticClass.isAllow_Control = true;
		     }
		     else{
		     // The socket is not yet open, so a connection is requested. isAllow_Control stays
		     // false, and the box unchecks at the end of this handler until MSG_CONNECT_SUCCESS
		     // reaches mSetupHandle and checks it.
		     sendMsg(StaticClass.MSG_SOCET_CONNECT);
		     Toast tom = Toast.makeText(getApplication(), "Begin Connect!Please Wait...", 500);
		     tom.setGravity(Gravity.TOP, 0, 0);
		     tom.show();
		     }

		   }
		  else  AlerDialog("Wifi device is not properly obtained, Please enter the wifi settings and select the correct wifi device?");
		 
      }
     else//老子开启WIFI了么？
     {
      AlerDialog("Can not connect to the correct WIFI! Please check your WIFI connection!");
     }
    // Resyncs the box with the flag after every branch. For example, with no network the dialog
    // shows, the flag is unchanged and the box reverts to its previous state.
    YBV_Check_Simulation.setChecked(StaticClass.isAllow_Control);/**老子设置模拟选框**/
    }
   });
   
    //老子点击wifi管理了
	ImageB_wifi.setOnClickListener(new OnClickListener(){
    @Override
    public void onClick(View v)
    {
      new AlertDialog.Builder(YBC_Setup.this).setMessage("Goto Settings->WIFI settings then chose the WIFI named like :LN0xx!\nMake sure to connect the device!") 	
      .setPositiveButton("OK", new DialogInterface.OnClickListener()
     {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {	        	  
          // Opens the system Wi-Fi settings screen only after OK is pressed.
          YBC_Setup.this.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)); //进入手机中的wifi设置界面 
      }
     }).show(); 
     Log.i("YBC_Setup.java", "已经进入了wifi设置");
    }        	 
   });
    
	sound_selector.setOnClickListener(new View.OnClickListener(){
	 @Override
	 public void onClick(View v) {				
		         // Stores the choice straight in StaticClass.sound and plays the feedback sound
		         // only when it is turned on: volume 0.3 on both sides, priority 0, no loop,
		         // normal rate.
		         StaticClass.sound=sound_selector.isChecked();
		         if(StaticClass.GetSound())
		        	 spool.play(hit,0.3f, 0.3f, 0, 0, 1.0f);
		         }

	});
	
  }
/**
 * Wraps a StaticClass message code for the sender thread. If SendMSGThread has no handler yet, the
 * message is dropped without notice.
 */
public  void sendMsg(int m)
{
 Message msg =new Message();
 msg.what = m;
 if(SendMSGThread.mThreadHandle!=null)
	 {
	 SendMSGThread.mThreadHandle.sendMessage(msg);/******发送数据到Socket中********/ 		 
	 System.out.println("程序去开启 Socket !");
	   }
}
/*********老子为模式选择而来的*****/

public void single(View v){
	 
	 SharedPreferences.Editor editor    = YBV_preferences.edit();
	 SharedPreferences.Editor editor1    = YBV_preferences.edit();
	 editor1.putInt("rg", 1);
	 editor1.commit();
	 
	 StaticClass.modechoose = 1 ;
	 // The target device number differs by mode: 0 for single and 103, 99 for multiple, 0x81 for
	 // SPI.
	 StaticClass.send_device_num = 0;
	 Log.e("YB_ModeSelect", "Single");
	 show112();
		   SharedPreferences.Editor editora    = YBV_preferences.edit();
		   // Mode 1 selects the YBC_CD screen; the same value is saved under the WF100 key so it
		   // is remembered.
		   StaticClass.mode=1;
		   editora.putInt("WF100_Mode", StaticClass.mode);
		   editora.commit();		
		    Intent	intentRun1=new Intent();
		    intentRun1.setClass(this, YBC_CD.class);
		    startActivity(intentRun1);   
		    // modechoose is saved last, through the first editor opened in this method.
		    editor.putInt("modechoose", StaticClass.modechoose);
		    editor.commit();
}

/*********老子为模式选择而来的*****/
public void  r103(View v){
	
	 SharedPreferences.Editor editor    = YBV_preferences.edit();
	 SharedPreferences.Editor editor4    = YBV_preferences.edit();
	 editor4.putInt("rg", 4);
	 editor4.commit();
	 
	 StaticClass.modechoose = 4 ;
	 StaticClass.send_device_num = 0;
	 Log.e("YB_ModeSelect", "103");
	 show112();
		   SharedPreferences.Editor editora1    = YBV_preferences.edit();
		   StaticClass.mode=1;
		   // Mode 4 keeps its screen choice under its own WF103_Mode key.
		   editora1.putInt("WF103_Mode", StaticClass.mode);
		   editora1.commit();		
		    Intent	intentRun11=new Intent();
		    intentRun11.setClass(this, YBC_CD.class);
		    startActivity(intentRun11);  
		    editor.putInt("modechoose", StaticClass.modechoose);
		    editor.commit();
}



/*********老子为模式选择而来的*****/
public void r200(View v){
	
	 SharedPreferences.Editor editor    = YBV_preferences.edit();
	 SharedPreferences.Editor editor2    = YBV_preferences.edit();
	 editor2.putInt("rg", 2);
	 editor2.commit();
	 
	 StaticClass.modechoose = 2 ;
	 // Mode 2 uses device number 99 and stores its screen under WF200_Mode.
	 StaticClass.send_device_num = 99;
	 Log.e("YB_ModeSelect", "Mutiple");
	 show112();
	 SharedPreferences.Editor editorb    = YBV_preferences.edit();
	   StaticClass.mode=1;
	   editorb.putInt("WF200_Mode", StaticClass.mode);
	   editorb.commit();		
	    Intent	intentRun2=new Intent();
	    intentRun2.setClass(this, YBC_CD.class);
	    startActivity(intentRun2); 
	    editor.putInt("modechoose", StaticClass.modechoose);
	    editor.commit();

}
/*********老子为模式选择而来的*****/
public void spi(View v){ 
	SharedPreferences.Editor editor    = YBV_preferences.edit();
	 SharedPreferences.Editor editor3    = YBV_preferences.edit();
	 editor3.putInt("rg", 3);
	 editor3.commit();
	 
	 StaticClass.modechoose = 3 ;
	 // SPI mode saves no per-device screen key and opens YBC_RunSpi instead of YBC_CD.
	 StaticClass.send_device_num = 0x81;
	 Log.e("YB_ModeSelect", "Spi");
	 show3();	
	  Intent	intent=new Intent();
      intent.setClass(this, YBC_RunSpi.class);
      startActivity(intent);   
	 editor.putInt("modechoose", StaticClass.modechoose);
	 editor.commit();
}

  /************************************************
   * 老子检查手机是否连接上WIFI
   * 
   */
   public boolean GetWifiInfo() {
	boolean isWifiCon = false;
    WifiAdmin NetSystemState = new WifiAdmin(this);
    int NetCardState = NetSystemState.checkNetCardState();
    System.out.println("获取Wifi信息状态"+NetCardState);
    Log.i("YBC_Setup.java", "getWifiInfo   NetCardState=" + NetCardState);
    if ((NetCardState == 2) || (NetCardState == 3))// 老子有没有连上WIFI
    {
      String SSID = NetSystemState.getSSID();
      if(SSID!=null &&SSID.length()>2)
       {System.out.println("我想看一下 这里有没有执行"+SSID.substring(0, 2));
        isWifiCon = true;
       }
     Log.v("YBC_Setup.java_getWifiInfo", "SSID:" + SSID+ "isWifiCon=" + isWifiCon);
     // Reached only for card state 2 or 3. For any other state, StaticClass keeps its previous
     // Wi-Fi flag even though this method returns false.
     StaticClass.SetWifiConnect(isWifiCon);
    } 
    return isWifiCon;
	}
	   
  /**
   * Shows a message with a single OK button that dismisses it.
   */
  public void AlerDialog(String Title)
  {
	 //老子要使用的系统上下文为this
	 AlertDialog.Builder builder = new AlertDialog.Builder(this)  
      .setMessage(Title) 	
      .setPositiveButton("OK", new DialogInterface.OnClickListener()
     {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {	        	  
      dialog.dismiss();
      }
     });
     AlertDialog alert = builder.create();  
     alert.show();														          
  }
  
  /*************
   * 老子创建KEY 尝试下线程间的信息传递
   */
  static	public Handler mSetupHandle=null;
  public void SetKey() {
	mSetupHandle = new Handler() {/********老子接收消息是
                          为了选择模拟 如果连不上WIFI界面弹个框框*********************/
      @Override
      public void handleMessage(Message msg) {
        int message;
        message = msg.what;
        Log.i("YBC_Setup.java", "接收消息为" + message);
        // Only the connect-fail and connect-success codes act; any other code is just logged.
        switch (msg.what)
        {
        case StaticClass.MSG_CONNECT_FAIL:
         AlerDialog("Connect Failed!");
        break;
        case StaticClass.MSG_CONNECT_SUCCESS:/**老子把模拟选框变成了可用**/
         // Success turns control on without rechecking the Wi-Fi flag.
         StaticClass.isAllow_Control = true;
         YBV_Check_Simulation.setChecked(StaticClass.isAllow_Control);// 老子设置模拟选框
        break;
        }
       }
   };
  }

    
    
@Override
    protected void onResume()
    {

     Log.i("YBC_Setup.java", "onResume");
     // Marks this screen as the current context each time it comes to the front.
     StaticClass.CurRunContext = YBC_Setup.this;
     
     super.onResume();
  }
    
@Override
protected void onRestart()
{
     Log.i("YBC_Setup.java", "onRestart");
     //老子刷新变量信息
     InitWindows();
     super.onRestart(); 		
}
	
@Override
 protected void onDestroy(){			
      StaticClass.isSetupActiviRun=false;
      Log.i("YBC_Setup.java", "WifiListener"+YBV_WifListener);
      // Matches the registerReceiver in WifiListener.
      unregisterReceiver(YBV_WifListener);
      spool.release();
      super.onDestroy();  		
  }
 
  // *****************************************************************************
  // 启动监听网络状态广播消息
  // *****************************************************************************
  public void WifiListener() {
      Log.i("YBC_CD.java", "WifiListener");
      IntentFilter filter = new IntentFilter(
              ConnectivityManager.CONNECTIVITY_ACTION);
      YBV_WifListener = new ConnectionChangRecviver();
      // 注册监听广播 ，当网络状态发生变化时，会发送广播的对此网络操作也进行监听
      registerReceiver(YBV_WifListener, filter);
      
  }  


  
  /**
   * Opens YBC_CD with screen mode 1, saved under the key for the current device. For SPI (mode 3)
   * or any other value it does nothing.
   */
  public void menu_cdm(View v){
	  switch (StaticClass.modechoose) {
			case 1:			
				    			   SharedPreferences.Editor editor1    = YBV_preferences.edit();
				    			   StaticClass.mode=1;
				    			   editor1.putInt("WF100_Mode", StaticClass.mode);
				    			   editor1.commit();		
				    			    Intent	intentRun1=new Intent();
				    			    intentRun1.setClass(this, YBC_CD.class);
				    			    startActivity(intentRun1); 
			break;
			case 2:
			     				   SharedPreferences.Editor editor2    = YBV_preferences.edit();
			     				   StaticClass.mode=1;
			     				   editor2.putInt("WF200_Mode", StaticClass.mode);
			     				   editor2.commit();		
			     				    Intent	intentRun2=new Intent();
			     				    intentRun2.setClass(this, YBC_CD.class);
			     				    startActivity(intentRun2); 
			break;
			case 4:
								   SharedPreferences.Editor editor11    = YBV_preferences.edit();
								   StaticClass.mode=1;
								   editor11.putInt("WF103_Mode", StaticClass.mode);
								   editor11.commit();		
								    Intent	intentRun11=new Intent();
								    intentRun11.setClass(this, YBC_CD.class);
								    startActivity(intentRun11);
			break;
			default:
				break;
		}
  }
  
  /**
   * Same as menu_cdm but with screen mode 2 and YBC_CT. For example, modechoose 4 saves
   * WF103_Mode=2 and opens YBC_CT.
   */
  public void menu_ctm(View v){
	  switch (StaticClass.modechoose) {
		case 1:
			     				   SharedPreferences.Editor editor    = YBV_preferences.edit();
								   StaticClass.mode=2;
								   editor.putInt("WF100_Mode", StaticClass.mode);
								   editor.commit();		
								   Intent	intentRun=new Intent();
								   intentRun.setClass(this, YBC_CT.class);
								   startActivity(intentRun); 
			break;
		case 2:
								   SharedPreferences.Editor editor2    = YBV_preferences.edit();
								   StaticClass.mode=2;
								   editor2.putInt("WF200_Mode", StaticClass.mode);
								   editor2.commit();		
								    Intent	intentRun2=new Intent();
								    intentRun2.setClass(this, YBC_CT.class);
								    startActivity(intentRun2); 
			break;
		case 4:
							   SharedPreferences.Editor editor1    = YBV_preferences.edit();
							   StaticClass.mode=2;
							   editor1.putInt("WF103_Mode", StaticClass.mode);
							   editor1.commit();		
							    Intent	intentRun1=new Intent();
							    intentRun1.setClass(this, YBC_CT.class);
							    startActivity(intentRun1);
			break;
		default:
			break;
		}
  }
  /**
   * Same pattern with screen mode 3 and YBC_Dim. For example, modechoose 2 saves WF200_Mode=3.
   */
  public void menu_dim(View v){
	  switch (StaticClass.modechoose) {
		case 1:
			     				   SharedPreferences.Editor editor    = YBV_preferences.edit();
								   StaticClass.mode=3;
								   editor.putInt("WF100_Mode", StaticClass.mode);
								   editor.commit();		
								   Intent	intentRun=new Intent();
								   intentRun.setClass(this, YBC_Dim.class);
								   startActivity(intentRun); 
			break;
		case 2:
								   SharedPreferences.Editor editor2    = YBV_preferences.edit();
								   StaticClass.mode=3;
								   editor2.putInt("WF200_Mode", StaticClass.mode);
								   editor2.commit();		
								    Intent	intentRun2=new Intent();
								    intentRun2.setClass(this, YBC_Dim.class);
								    startActivity(intentRun2); 
			break;
		case 4:
							   SharedPreferences.Editor editor1    = YBV_preferences.edit();
							   StaticClass.mode=3;
							   editor1.putInt("WF103_Mode", StaticClass.mode);
							   editor1.commit();		
							    Intent	intentRun1=new Intent();
							    intentRun1.setClass(this, YBC_Dim.class);
							    startActivity(intentRun1);
			break;
		default:
			break;
		}
   }
  /**
   * Does nothing.
   */
  public void menu_setup(View v){
	  
  }
  /**
   * Opens the help screen.
   */
  public void help(View v){
		  Intent it = new Intent();
		  it.setClass(this, YBC_Help.class);
		  startActivity(it);
  }

  
  //用于play声音 
  SoundPool spool;
  int hit;  
  MyRadioGroup rg;
  
  
}
