package com.prirara.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prirara.staciClass.StaticClass;

/**
 * Follows connectivity changes: losing Wi-Fi clears the flags, so sending stops.
 */
public class ConnectionChangRecviver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Runs on every connectivity broadcast, so the flag follows IsNetworkConnect each time.
		StaticClass.SetWifiConnect(StaticClass.IsNetworkConnect(context));
	}
}
