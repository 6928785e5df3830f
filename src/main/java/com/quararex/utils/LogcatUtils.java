/*
 * Collects the AndroidRuntime error lines now in logcat as text and, when any remain, clears the
 * log so the same lines are not collected again.
 */
package com.quararex.utils;

import java.io.InputStream;

public class LogcatUtils {

	/***********************************************************
	 * 获取错误日志
	 */
	public static String GetErrorLogcat()
	{
		Process process;
		String strErrorString = null;
		// Every exception, including a null read reaching startsWith, is swallowed, and the string
		// held at that point is returned.
		try {
			// -d dumps and exits, -v time adds timestamps, and -s with AndroidRuntime:E keeps only
			// that tag at error level.
			process = Runtime.getRuntime().exec( "logcat -d -v time -s AndroidRuntime:E" );
	        InputStream in = process.getInputStream();
	        strErrorString = FileUtils.ReadFile2String(in, true);
	        process.destroy();
	        
	        //去除前面以"---"开头的行
	        while(strErrorString.startsWith("---"))
	        {
	        	// Leading header lines starting with "---" are dropped one at a time; a lone
	        	// header with no newline ends the loop.
	        	if(strErrorString.indexOf('\n') != -1)
	        		strErrorString = strErrorString.substring(strErrorString.indexOf('\n') + 1);
	        	else
	        		break;
	        }
	        
	        //清除现有日志
	        if(strErrorString != null && strErrorString.length() != 0)
	        {
				process = Runtime.getRuntime().exec("logcat -c");
				process.waitFor();
				process.destroy();
	        }
	        
		} catch ( Exception e ) {}		
		
		return strErrorString;
	}
}
