package com.quararex.utils;

public class WebServiceCmd
{
	static final String START_URL = "http://stats.example/stat/mobile.php?";
	static final String ERROR_URL = "http://stats.example/stat/error.php?";
	static final String CUSTOM_EVENT_URL = "http://stats.example/stat/event.php?";
	static final String BATCH_URL = "http://stats.example/stat/package.php?";
	
	public static String GetSysInfoUrl()
	{
		return START_URL;
	}
	
	public static String GetStartUrl()
	{
		return START_URL;
	}
	
	public static String GetCustomEventUrl()
	{
		return CUSTOM_EVENT_URL;
	}
	
	public static String GetErrorUrl()
	{
		return ERROR_URL;
	}
	
	public static String GetBatchUrl()
	{
		return BATCH_URL;
	}
}
