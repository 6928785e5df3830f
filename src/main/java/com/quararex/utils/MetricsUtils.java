/*
 * Reports screen resolution and density from a DisplayMetrics read once from an Activity's default
 * display and cached in a static field shared by both getters.
 */
package com.quararex.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**************************************************************************************
 * 提供关于屏幕分辨率之类数据的获取函数
 */
public class MetricsUtils {
	private static DisplayMetrics mDisplayMetric = null;
		
	//分辨率类型
	public static String GetResolution(Context context)
	{
		if(mDisplayMetric == null)
		{
			InitInstance(context);
		}

		if(mDisplayMetric == null)
			return null;
	
		// Puts the smaller side first whatever the orientation: 1080 wide by 1920 high and 1920 by
		// 1080 both give "1080x1920".
		int nWidth = mDisplayMetric.widthPixels < mDisplayMetric.heightPixels ? mDisplayMetric.widthPixels : mDisplayMetric.heightPixels;
		int nHeight = mDisplayMetric.widthPixels > mDisplayMetric.heightPixels ? mDisplayMetric.widthPixels : mDisplayMetric.heightPixels;
		
		return String.format("%dx%d", nWidth, nHeight);
	}
	
	//屏幕的像素密度,用int的形式,返回结果为类似160
	public static int GetDPI(Context context)
	{
		if(mDisplayMetric == null)
		{
			InitInstance(context);
		}

		if(mDisplayMetric == null)
			return 0;

		return mDisplayMetric.densityDpi;
	}
	
	private static void InitInstance(Context context)
	{
		// The object is cached before the read, so if the cast or read fails, its unfilled fields
		// stay cached and later calls do not retry.
		mDisplayMetric = new DisplayMetrics();	
		try {
			((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetric);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
