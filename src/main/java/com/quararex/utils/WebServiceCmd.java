package com.quararex.utils;

public class WebServiceCmd
{
	// base URL of the stats server, set with the system property stats.server
	static final String SERVER = System.getProperty("stats.server", "http://stats.example");
	static final String START_URL = SERVER + "/stat/mobile.php?";
	static final String ERROR_URL = SERVER + "/stat/error.php?";
	static final String CUSTOM_EVENT_URL = SERVER + "/stat/event.php?";
	static final String BATCH_URL = SERVER + "/stat/package.php?";
	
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
