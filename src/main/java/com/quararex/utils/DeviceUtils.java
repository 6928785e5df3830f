/*
 * Builds a new DeviceInfo from the android.os.Build constants on every call; nothing is cached, so
 * each caller gets its own object.
 */
package com.quararex.utils;

import android.os.Build;

public class DeviceUtils 
{
	/**
	 * Factory method to get Object with the device's build facts.
	 *
	 * @return Object with device information
	 */
	public static DeviceInfo getDeviceInfo()
	{
		DeviceInfo di = new DeviceInfo();
		di.setRoBuildVersionRelease( Build.VERSION.RELEASE );
		di.setRoProductModel( Build.MODEL );
		di.setRoProductManufacturer( Build.MANUFACTURER );
		
		return di;
	}
}
