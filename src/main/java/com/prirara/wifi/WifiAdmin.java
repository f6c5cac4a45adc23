package com.prirara.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Reads the phone's Wi-Fi card state and the SSID of the current Wi-Fi connection.
 */
public class WifiAdmin
{
	private WifiManager mWifiManager;
	private ConnectivityManager mConnectivity;

	public WifiAdmin(Context context)
	{
		// Taken from the application context so the manager does not hold on to the activity.
		mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	// 0 disabling, 1 disabled, 2 enabling, 3 enabled, 4 unknown
	public int checkNetCardState()
	{
		return mWifiManager.getWifiState();
	}

	// SSID of the current Wi-Fi connection, or null while Wi-Fi is not connected.
	public String getSSID()
	{
		NetworkInfo wifi = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		WifiInfo info = mWifiManager.getConnectionInfo();
		// Null when there is no Wi-Fi network info, it is not connected, or there is no connection
		// info.
		if (wifi == null || !wifi.isConnected() || info == null)
		{
			return null;
		}
		// The platform returns the SSID in double quotes when it can be read as UTF-8.
		return info.getSSID();
	}
}
