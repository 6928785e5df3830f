/*
 * Reads the Wi-Fi MAC address through the WIFI_SERVICE system service, giving null if there is no
 * WifiManager or no current connection info.
 */
package com.quararex.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils 
{
	/**
	 * @return the Wi-Fi MAC address, or null when Wi-Fi can't tell it
	 */
	public static String GetMacAddress( Context context )
	{
		WifiManager wifi = (WifiManager) context.getSystemService( Context.WIFI_SERVICE );
		if ( wifi == null )
		{
			return null;
		}
		
		WifiInfo info = wifi.getConnectionInfo();
		return info == null ? null : info.getMacAddress();
	}
}
