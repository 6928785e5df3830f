/*
 * Looks up the app's own PackageInfo through PackageManager on every call, using the context's
 * package name, and returns its versionCode or versionName. A NameNotFoundException is printed and
 * turned into 0 or null, so neither getter throws for a missing package.
 */
package com.quararex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil 
{
	//versionCode of the manifest, 0 when it can't be read
	public static int getVersionCode( Context context )
	{
		PackageInfo info = GetPackageInfo( context );
		return info == null ? 0 : info.versionCode;
	}
	
	//versionName of the manifest, null when it can't be read
	public static String getVersionNumber( Context context )
	{
		PackageInfo info = GetPackageInfo( context );
		return info == null ? null : info.versionName;
	}
	
	private static PackageInfo GetPackageInfo( Context context )
	{
		try {
			// Flags 0 requests no extra sections such as activities or signatures; only the
			// version fields are read from the result.
			return context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
