/*
 * Reads the channel and API key declared as application meta-data in the manifest. The
 * ApplicationInfo is fetched once and cached in a static field; a failed fetch leaves it null, so
 * the next call tries again.
 */
package com.quararex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/******************************************************************
 * 读取AndroidManifest.xml里面的application下面的meta-data内容
 */
public class MetaDataUtils {
	private static ApplicationInfo mAppInfo = null;
	
	private static final String APP_CHANNEL = "APPLICATION_CHANNEL";
	private static final String APP_KEY = "APPLICATION_KEY";
	
	public static String GetChannel(Context context)
	{
		return GetMetaData(context, APP_CHANNEL);
	}
	
	public static String getAPIKey(Context context) {
		return GetMetaData(context, APP_KEY);
	}
	
	private static String GetMetaData(Context context, String strKey)
	{
		// Values come back through toString, so numeric meta-data returns its decimal text; a
		// missing bundle or key gives null.
		if(mAppInfo == null)
		{
			mAppInfo = GetAppInfo(context);
		}
		
		if(mAppInfo != null)
		{
			Bundle bundle = mAppInfo.metaData;
			if(bundle != null && bundle.containsKey(strKey))
				return bundle.get(strKey).toString();
		}
		
		return null;
	}
	
	private static ApplicationInfo GetAppInfo(Context context)
	{
		ApplicationInfo info = null;
		try {
			// The context must be an Activity; any other Context throws ClassCastException, which
			// the second catch prints, giving null.
			info = ((Activity)context).getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		return info;
	}
}
