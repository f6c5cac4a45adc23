/*
 * Holds process-wide state in public static fields, shared by the screens, the sender thread and
 * its timer thread: connection settings, the last colour, the output mode, UI flags and message
 * codes. The connection flags depend on each other. Clearing Wi-Fi also clears the socket and
 * control flags, and clearing the socket clears control. isAllowSend needs all three flags, so a
 * single false stops the sends.
 */
package com.prirara.staciClass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.SocketAddress;

public class StaticClass 
{
	public static final String SetFileName = "MyPrefsFile";

	public static Context CurRunContext = null;
	/**
	 * The pixel count, limited to 16..1024, written by the SPI setup screen when it pauses.
	 */
	public static int SetupSpiEditValue = 0;
	/**
	 * Chooses the frame builder in SendMSGThread.SendSocketData: 1 and 4 use getAll, 2 uses
	 * mutile_getAll and 3 uses spi_getAll. Any other value builds no frame.
	 */
	public static int modechoose = 0;
	public static int SPIicType = 0;
	public static int SpiSequence = 0;
	public static int send_device_num = 0;


	public static int bar_No1 = 50;
	public static int Key_Num1 = 5;
	public static int bar_No = 50;
	public static int Key_Num = 4;
	public static int mode = 1;
	public static int socket_dialog = 0;
	
	public static SocketAddress sa;
	public static boolean socket_sec;
	public static boolean wifi_correct;
	
	// 定义是否正确输入IP以及Port，默认输入错误
	public static boolean isIP_Port_RIght = false;
	//定义IP地址
	public static String IP = "192.168.2.2";
	//定义端口号
	public static int PORT = 5000;
	/**
	 * The last colour taken from the sender's cache. SendSocketData builds each frame from these
	 * values.
	 */
	public static int red = 255;
	public static int green = 255;
	public static int blue = 255;
	// 定义Switch按钮的设置变处理
	public static boolean switch_bool = false;

	public static boolean sound = false;
	public static boolean isSocet_Connect = false;
	public static boolean isWifi_Connect = false;
	public static boolean isWifi_Dialog = true;
	public static boolean isAllow_Control = false;
	public static boolean Thread_Is_Set = false;
	public static boolean isSetupActiviRun = false;
	public static boolean cd_first = true;

	public static long time = 0;

	/**
	 * Codes handled on SendMSGThread's handler thread. MSG_NO_CONNET and MSG_BEGIN go to the main
	 * screen's handler, and MSG_CONNECT_FAIL and MSG_CONNECT_SUCCESS go to the setup screen's
	 * handler.
	 */
	public final static int MSG_SOCET_CONNECT = 101;
	public final static int MSG_SOCET_SENDMSG = 103;

	public final static int MSG_AG = 0;
	public final static int MSG_CD = 1;

	public final static int MSG_NO_CONNET = 10;
	public final static int MSG_BEGIN = 11;
	public final static int MSG_AGAIN = 14;
	public final static int MSG_SEND = 12;

	public final static int MSG_SOCKET_CLOSE = 13;

	public final static int MSG_CONNECT_FAIL = 104;
	public final static int MSG_CONNECT_SUCCESS = 105;
	public final static int MSG_CONNECT_ING = 106;



	public static boolean switch2 = false;
	public static boolean switch1 = false;

	//判断chekcbox的按钮
	public static boolean check1 = false;
	public static boolean check2 = false;
	public static boolean check3 = false;
	public static boolean check4 = false;
	public static boolean check5 = false;
	public static boolean check6 = false;
	public static boolean check7 = false;
	public static boolean check8 = false;
	public static boolean check9 = false;
	public static boolean check10 = false;
	public static boolean check11 = false;
	public static boolean check12 = false;
	public static boolean check13 = false;
	public static boolean check14 = false;
	public static boolean check15 = false;
	public static boolean check16 = false;


	//定义屏幕高度
	public static int myheight = 0;
	//定义屏幕宽度
	public static int mywidth = 0;

	// 判断WIFI是否已连接
	public static boolean IsNetworkConnect(Context con) 
	{ 
		ConnectivityManager cm = (ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE); 
		// Returns true only when the Wi-Fi network's state is CONNECTED. Any other state, such as
		// connecting, gives false.
		return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED; 
	} 

	/**
	 * When flag is false, the socket and control flags are cleared too, so isAllowSend turns false
	 * at once.
	 */
	public static void SetWifiConnect(boolean flag)
	{
		isWifi_Connect = flag;
		if(!flag)
		{
			isAllow_Control = false;
			isSocet_Connect = false;		
		}
	}

	public static void SetSocetConnect(boolean flag)
	{	
		isSocet_Connect = flag;
		if(!flag)
		{
			isAllow_Control = false;
		}
	}

	public static boolean isAllowSend()
	{

		// The sender's timer checks this every 50 ms before it sends.
		return isAllow_Control && isWifi_Connect && isSocet_Connect;
	}

	public static boolean GetSound() 
	{
		return sound;
	}

}
