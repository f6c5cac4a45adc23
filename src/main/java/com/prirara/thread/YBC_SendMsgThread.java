/*
 * Starts a Looper on its own thread and publishes a Handler whose handleMessage only logs the
 * message code. GetThreadHandler returns null until run has created that handler, so callers have
 * to wait for the thread to start.
 */
package com.prirara.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class YBC_SendMsgThread extends Thread 
{
	private final String YBV_Flag = "YBC_SendMsgThread";
	private Handler YBV_HMainHandler ;
	/**
	 * Static, so each thread that runs replaces the handler left by the one before.
	 */
	public static Handler YBV_HMyHandler;
	
	public YBC_SendMsgThread(Handler hMainHander)
	{
		YBV_HMainHandler = hMainHander;
	}

	@Override
	public void run()
	{
		Log.i(YBV_Flag+".java","Run");
		setName("YBC_SendMsgThread");
		// 相当于初始化一个handle
		Looper.prepare();
		YBV_HMyHandler = new Handler() 
		{
			@Override
			public void handleMessage(Message msg) 
			{
				Log.i(YBV_Flag+".java",""+msg.what);
				switch(msg.what) 
				{   


				}
			}
		};
		
		Looper.loop();
	}

	public void setMainHandler(Handler SubHandler)
	{
		YBV_HMainHandler = SubHandler;
	}

	public Handler GetThreadHandler()
	{
		return YBV_HMyHandler;
	}
}
