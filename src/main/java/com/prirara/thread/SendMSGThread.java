/*
 * Runs in the background, owns the TCP socket to the controller and sends the latest colour. run
 * schedules a 50 ms timer, tries to connect once, and then serves a Looper-backed Handler
 * published as mThreadHandle. Other threads post colour, close, reconnect and connect requests to
 * that handler. getDataFromUI stores the latest Bundle under the object lock. On the timer thread,
 * MyTimerTask checks StaticClass.isAllowSend and a non-empty cache, then calls SendSocketData,
 * which takes the cache, encodes it through Protocol for StaticClass.modechoose and writes it to
 * the socket. Status goes back to mMainHandle and to the setup screen's static handler.
 */
package com.prirara.thread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.prirara.color.Protocol;
import com.prirara.color.YBC_Setup;
import com.prirara.staciClass.StaticClass;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

public class SendMSGThread extends Thread 
{
	/**
	 * Static so that screens can post to it without a reference to the thread. It stays null until
	 * run has made its first connection attempt.
	 */
	public static Handler mThreadHandle = null;
	public Handler mMainHandle = null;
	public Handler mSetupHandle = null;
	
	/**
	 * Holds only the most recent colour. An empty bundle means nothing is waiting to be sent.
	 */
	public Bundle cacheData = null;

	private Socket socket = null;
	Protocol pt = new Protocol();
	/**
	 * Replaced on every successful connect. Both the handler thread and the timer thread use it.
	 */
	public static DataOutputStream mPrintWriter = null;

	private Timer timer;
	private TimerTask timerTask;



	public SendMSGThread(Handler MainHandle)
	{
		Log.e("YB_SendMSGThread.java", "构造函数");
		mMainHandle=MainHandle;
		cacheData = new Bundle();
	}


	// 重写Run方法
	public void run() 
	{
		Log.i("YB_SendMSGThread.java", "Run fun");
		// 启动定时发送任务
		timer = new Timer();
		timerTask = new MyTimerTask();
		// The first run is immediate and later runs come every 50 ms on the Timer's own thread, so
		// a colour goes out at most about 20 times a second (1000 / 50).
		timer.schedule(timerTask, 0, 50);

		// 相当于初始化一个handle
		Looper.prepare();


		try {
			// If the Socket constructor throws, LinkSocket skips its own failure report, so here
			// the failure is only logged.
			LinkSocket();
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		//创建 mHandler
		mThreadHandle = new Handler() 
		{
			@Override
			//处理消息
			public void handleMessage(Message msg) 
			{
				switch(msg.what) 
				{   
				// Caches the colour like MSG_SOCET_SENDMSG. On any exception it also tells the
				// main screen there is no connection, unless socket_dialog is nonzero.
				case StaticClass.MSG_CD:
				try
				{
					getDataFromUI(msg);
				}
				catch(Exception e)
				{
					if (StaticClass.socket_dialog == 0) 
					{
						SendMsg(StaticClass.MSG_NO_CONNET);
					}
				}
				break;

				case StaticClass.MSG_SOCKET_CLOSE:
					//关闭数据流                        
				try
				{
					// Closing goes through SetSocetConnect(false), which also clears
					// isAllow_Control, so the timer stops sending.
					if(socket != null && socket.isConnected())
					{
						// 断开socket流
						mPrintWriter.close();
						// 断开连接
						socket.close();
						// 更新连接的状态
						StaticClass.SetSocetConnect(false);
						Log.i("YBC_SendMSGTHread.java", ""+socket.isClosed()+"断开连接"+mPrintWriter.toString());
					}
				}
				catch(IOException e)
				{						  
					e.printStackTrace();
				}
				break;

				case StaticClass.MSG_AGAIN:
					try

				{
						// Does nothing when the socket is already flagged as connected.
						if (!StaticClass.isSocet_Connect)
						{

							// a socket closed by 13 or a failed write can't connect again: a new one is made
							if (socket == null || socket.isClosed()) 
							{
								socket = new Socket(
										InetAddress.getByName(StaticClass.IP),
										StaticClass.PORT);
							}
							Log.e("YB_SendMSGThread.java", "MSG_AGMIN");
							if (socket.isConnected()) 
							{
								Log.e("YB_SendMSGThread.java", "MSG_AGMIN connect isIP= true");
								SendMsg(StaticClass.MSG_BEGIN);
								// Once this flag is true, the timer may send as soon as the Wi-Fi
								// and control flags are also true.
								StaticClass.isSocet_Connect = true;
								mPrintWriter = new DataOutputStream(
										socket.getOutputStream());
								Log.i("YB_SendMSGThread.java", "MSG_AGMIN connect isIP= true1");
								socket.setSoTimeout(4000);

							} else {
							Log.e("YB_SendMSGThread.java", "MSG_AGMIN no_connect isIP=false");
							SendMsg(StaticClass.MSG_NO_CONNET);
						}
					}
				} catch (UnknownHostException e) 
				{
					StaticClass.isSocet_Connect = false;
					Log.i("YB_SendMSGThread.java", "MSG_AGMIN Unknow=" + e.toString());
					e.printStackTrace();
				} catch (Exception e) 
				{
					StaticClass.isSocet_Connect = false;
					Log.i("YB_SendMSGThread.java", "MSG_AGMIN Exception=" + e.toString());
					if (StaticClass.socket_dialog == 0) 
					{
						SendMsg(StaticClass.MSG_NO_CONNET);
					}
					e.printStackTrace();
				}
				break;
				
				case StaticClass.MSG_SOCET_CONNECT:
					// socket连接
					try {
						// 连接Socet; LinkSocket sets isSocet_Connect as it succeeds or fails
						LinkSocket();

					} catch (UnknownHostException e) 
					{
						Log.e("YB_SendMsgThread.java", "1连接出错"+e.toString());
						StaticClass.isSocet_Connect = false;
						e.printStackTrace();
					}
					catch(IOException e)
					{
						StaticClass.isSocet_Connect = false;
						Log.e("YB_SendMsgThread.java", "2连接出错1"+e.getMessage());
						// 连接失败后重新尝试连接
						mThreadHandle.sendEmptyMessage(StaticClass.MSG_SOCET_CONNECT);
						e.printStackTrace();
					}
					break;
					
				case StaticClass.MSG_SOCET_SENDMSG:
					// 获取要发送的数据
					getDataFromUI(msg);
					break;

				}
				super.handleMessage(msg);
			}

		};

		Looper.loop();
	}


	// 连接Socet的方法
	public void LinkSocket() throws UnknownHostException, IOException 
	{		
		// Tries to connect only when the Wi-Fi flag is set. The result is reported through
		// isSocet_Connect and a message to the setup screen, not through the return value.
		boolean isConnect=false;
		Log.i("YB_SendMSGThread.java", StaticClass.isWifi_Connect+" LinkSocket()_开始连接socket="+socket);

		System.out.println("开始连接 Socket !!!");
		if(StaticClass.isWifi_Connect)
		{
			socket = new Socket(InetAddress.getByName(StaticClass.IP),StaticClass.PORT);
			if(socket.isConnected())
			{
				mPrintWriter = new DataOutputStream(socket.getOutputStream());
				socket.setSoTimeout(1000);

				socket.setSendBufferSize(10);
				socket.getTcpNoDelay();
				socket.getOOBInline();
				socket.setTcpNoDelay(true);
				socket.setOOBInline(true);

				isConnect=true;
			}
		}
		if(!isConnect)
		{
			System.out.println("连接出现问题！");
			Log.i("YB_SendMSGThread.java", "LinkSocket()连接失败");
			StaticClass.isSocet_Connect = false;
			SendSetupMsg(StaticClass.MSG_CONNECT_FAIL);
		}
		else
		{	
			System.out.println("连接成功！！！！");
			Log.i("YB_SendMSGThread.java", "LinkSocket()连接成功");
			StaticClass.isSocet_Connect = true;
			SendSetupMsg(StaticClass.MSG_CONNECT_SUCCESS);	
		}	
	}

	public void SendSetupMsg(int m)
	{
		Message msg = new Message();
		msg.what = m;

		// Read from YBC_Setup on every call, and used only while isSetupActiviRun is true.
		mSetupHandle = YBC_Setup.mSetupHandle;
		Log.i("YB_SendMSGThread.java", "SendSetupMsg"+mSetupHandle);
		if(StaticClass.isSetupActiviRun)
		{
			mSetupHandle.sendMessage(msg);
		}
	}

	//发送handler消息
	public void SendMsg(int m)
	{
		Message msg = new Message();
		msg.what = m;
		// mMainHandle comes from the constructor, so the thread has to be built with a non-null
		// handler.
		mMainHandle.sendMessage(msg);
	}


	public synchronized void getDataFromUI(Message msg) 
	{
		// Replaces the cache wholesale, so only the most recent color waits to be sent; earlier
		// unsent colors are dropped. It is a copy: the screen keeps refilling its own bundle.
		cacheData = new Bundle(msg.getData());		
	}

	/**
	 * Runs on the timer thread: copies the cached color into StaticClass, clears the cache so it
	 * is sent once, builds the frame for the current mode and writes it. Reading and clearing the
	 * cache hold the lock of getDataFromUI, so a color posted meanwhile is not cleared unsent.
	 */
	public void SendSocketData() 
	{
		// Takes the same lock as getDataFromUI, so a colour posted in between is neither half-read
		// nor cleared before it is sent.
		synchronized (this)
		{
			//从缓存获得颜色数据
			StaticClass.red=cacheData.getInt("red");
			StaticClass.green=cacheData.getInt("green");
			StaticClass.blue=cacheData.getInt("blue");	

			//清空缓存
			cacheData.clear();
			if(!cacheData.isEmpty())
			{
				Log.i("YB_SendMsGThread.java","缓存不为空");
			}
		}

		pt.InitData(StaticClass.red,StaticClass.green,StaticClass.blue);

		byte[] bAll = null;

		// The mode is read at send time, so a mode change applies from the next frame on.
		switch(StaticClass.modechoose)
		{

		case 1:
			// 0.选择全部的发送数据		
			bAll =pt.getAll();
			break;

		case 2:			
			bAll =pt.mutile_getAll();
			break;

		case 3:
			bAll =pt.spi_getAll();
			break;

		case 4:
			bAll =pt.getAll();
			break;

		default:

			break;

		}

		try {		

			// 将数组发送数据流中
			mPrintWriter.write(bAll);
			mPrintWriter.flush();

		} catch (IOException e) {
			// After a failed write, the socket is closed and a reconnect is posted to the handler
			// thread. The colour was already cleared from the cache, so it is not sent again.
			Log.e("YB_SendMesThread", "发送错误1"+e.toString());
			try {
				socket.close();
			} catch (IOException e1) {
				Log.e("YBC_SendMSGThread.java", "关闭套按字错误");
				e1.printStackTrace();
			}
			mThreadHandle.sendEmptyMessage(StaticClass.MSG_SOCET_CONNECT);
			
			e.printStackTrace();
		}

	}

	public class MyTimerTask extends TimerTask
	{
		@Override
		public void run() 
		{		
			if(StaticClass.isAllowSend())
			{

				// Checks the cache without the lock. SendSocketData then reads it again under the
				// lock.
				if(!cacheData.isEmpty())
				{
					SendSocketData();		
				}
			}	
		}

	}

	/**
	 * Returns the host address of the first address that is not loopback, on whichever interface
	 * lists it first, so it may be IPv6. Returns null when there is no such address or the
	 * interfaces cannot be listed.
	 */
	public String getLocalIpAddress()
	{  
		try 
		{  
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) 
			{  
				NetworkInterface intf = en.nextElement();  
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) 
				{  
					InetAddress inetAddress = enumIpAddr.nextElement();  
					if (!inetAddress.isLoopbackAddress()) { // 跳过回环地址
						return inetAddress.getHostAddress();
					}  
				}  
			}  
		} 
		catch (SocketException ex) 
		{  
			Log.e("WifiPreference IpAddress", ex.toString());  
		}  
		return null;  
	}
}
