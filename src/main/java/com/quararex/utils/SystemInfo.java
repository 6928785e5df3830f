package com.quararex.utils;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfo 
{	
    Context mContext    = null;
	TelephonyInfo mTelephonyInfo = null;
	DeviceInfo mDeviceInfo = null;
	boolean bNeedSendErrorReport = false;
	
	public SystemInfo( Context context )
    {
	    mContext = context;
	    
	    // get telephony info
	    mTelephonyInfo = TelephonyUtils.getTelephonyInfo( mContext );
	    // get device info
	    mDeviceInfo = DeviceUtils.getDeviceInfo();
    }
	
	public void SetSendErrorReport( boolean bNeedSendErrorReport )
	{
		this.bNeedSendErrorReport = bNeedSendErrorReport;
	}
		
	public void OnStart()
	{
		// send the previous failed data
		SendDependedData();
		// send error report if any
		SendErrorReport();
		
		// then send onstart data		
		Thread thread = new Thread() {
			public void run() {
				JSONObject objJson = getAllInfo();
				if ( !SendData( "Service.OnStart", PackData( "Service.OnStart", objJson ) ) )
				{
					// save data to file when failed to upload
					SaveData2File( 0, objJson );
				}				
			}
        };

		thread.start();
		thread = null;             
	}
	
	public void SendCustomEvent( Context context, String strEventName, String strEventContent )
	{
		Thread thread = new Thread() {
			public void run() {
				JSONObject objJson = new JSONObject();
		        try
		        {
		        	// get application key in meta-data
		            objJson.put( "application_key", MetaDataUtils.getAPIKey( mContext ) );
		            // get android id
		        	objJson.put( "android_id", Settings.Secure.getString( mContext.getContentResolver(), Settings.Secure.ANDROID_ID ) );
		            // get mac
		            objJson.put( "mac", WifiUtils.GetMacAddress( mContext ) );

		            objJson.put( "event_name", strEventName );
		            objJson.put( "event_content", strEventContent );
		        }
		        catch (JSONException e1)
		        {
		            e1.printStackTrace();
		        }
		        if ( !SendData( "Service.CustomEvent", PackData( "Service.CustomEvent", objJson ) ) )
				{
					// save data to file when failed to upload
					SaveData2File( 1, objJson );
				}
			}
        };

		thread.start();
		thread = null;    
	}
	
	public void SendErrorReport() 
	{
		if ( !this.bNeedSendErrorReport )
		{
			return;
		}
		Thread thread = new Thread() {
			public void run() {
				String strErrorLog = LogcatUtils.GetErrorLogcat();
				if ( strErrorLog == null || strErrorLog.length() == 0 )
				{
					return;
				}
				JSONObject objJson = new JSONObject();
		        try
		        {		        	
		        	// get application key in meta-data
		            objJson.put( "application_key", MetaDataUtils.getAPIKey( mContext ) );
		            // get android id
		        	objJson.put( "android_id", Settings.Secure.getString( mContext.getContentResolver(), Settings.Secure.ANDROID_ID ) );
		            // get mac
		            objJson.put( "mac", WifiUtils.GetMacAddress( mContext ) );
		            // get os_version 
		            // get model
		            if (mDeviceInfo != null)
		            {
		            	objJson.put( "os_version", mDeviceInfo.getRoBuildVersionRelease() );
		            	objJson.put( "model", mDeviceInfo.getRoProductModel() );
		            }
		            // get version code
		            objJson.put( "version_code", String.valueOf( VersionUtil.getVersionCode( mContext ) ) );
		            // get application name
		    		objJson.put( "app", mContext.getPackageName() );
		    		// get error content
		    		objJson.put("error_content", strErrorLog);
		        }
		        catch (JSONException e1)
		        {
		            e1.printStackTrace();
		        }
		        
		        if ( !SendData( "Service.ErrorReport", PackData( "Service.ErrorReport", objJson ) ) )
				{
					// save data to file when failed to upload
					SaveData2File( 2, objJson );
				}
			}
        };

		thread.start();
		thread = null;      		
	}
	
	private List<NameValuePair> PackData( String strAPI, JSONObject objData )
	{		
		List<NameValuePair> httpParamList = new ArrayList<NameValuePair>();
		httpParamList.add( new BasicNameValuePair( "API", strAPI ) );
		httpParamList.add( new BasicNameValuePair( "Param", objData.toString() ) );
		
		return httpParamList;
	}
	
	// get all of the data of package, dependent on MetaDataUtils to get api_key.
	public JSONObject getAllInfo()
	{
		JSONObject objJson = new JSONObject();
        try
        {
        	GetDeviceInfo( objJson );
        	GetApplicationInfo( objJson );
        	GetTelephonyInfo( objJson );
        	GetAdditionalInfo( objJson );
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        
        return objJson;
	}
	
	public JSONObject GetDeviceInfo( JSONObject objJson ) throws JSONException
	{
        if (objJson == null)
    	{
    		return null;
    	}
        
        if (mDeviceInfo == null)
        {
        	mDeviceInfo = DeviceUtils.getDeviceInfo();
        }
        
        // get mac
        objJson.put( "mac", WifiUtils.GetMacAddress( mContext ) );
        // get os
        objJson.put( "os", "Android" );
        if (mDeviceInfo != null)
        {
        	// get os_version 
        	objJson.put( "os_version", mDeviceInfo.getRoBuildVersionRelease() );
        	// get model
        	objJson.put( "model", mDeviceInfo.getRoProductModel() );
        	// get manufacturer
		    objJson.put( "manufacturer", mDeviceInfo.getRoProductManufacturer() );
        }
        
		// get resolution
		objJson.put( "resolution", MetricsUtils.GetResolution( mContext ) );
		// get dpi
		objJson.put( "dpi", String.valueOf( MetricsUtils.GetDPI( mContext ) ) );

        return objJson;
	}
	
	public JSONObject GetApplicationInfo( JSONObject objJson ) throws JSONException
	{		
    	// get application key in meta-data
        objJson.put( "application_key", MetaDataUtils.getAPIKey( mContext ) );
        // get android id
    	objJson.put( "android_id", Settings.Secure.getString( mContext.getContentResolver(), Settings.Secure.ANDROID_ID ) );
		// get application name
		objJson.put( "app", mContext.getPackageName() );
		// get channel
		objJson.put( "channel", MetaDataUtils.GetChannel( mContext ) );
		// get version name
		objJson.put( "version_name", VersionUtil.getVersionNumber( mContext ) );
		// get version code
		objJson.put( "version_code", String.valueOf( VersionUtil.getVersionCode( mContext ) ) );
		
		return objJson;
	}
	
	public JSONObject GetTelephonyInfo( JSONObject objJson ) throws JSONException
	{			
		if (objJson == null)
		{
			return null;
		}

		if (mTelephonyInfo == null)
		{
			mTelephonyInfo = TelephonyUtils.getTelephonyInfo( mContext );
		}
		
		if( mTelephonyInfo != null )
	    {
		    objJson.put( "device_id", mTelephonyInfo.getImsi() );
		    objJson.put( "operator_name", mTelephonyInfo.getNetworkOperatorName() );
		    objJson.put( "operator", mTelephonyInfo.getNetworkOperatorCode() );
		    objJson.put( "sim_operator", mTelephonyInfo.getSimOperatorName() );
		    objJson.put( "network_type", mTelephonyInfo.getNetworkType() );
		    objJson.put( "phone_type", mTelephonyInfo.getPhoneType() );
		    objJson.put( "phone_number", mTelephonyInfo.getPhoneNumber() );
		    objJson.put( "sim_country", mTelephonyInfo.getCountry() );
	    }
		
		return objJson;
	}
	
	public JSONObject GetAdditionalInfo( JSONObject objJson ) throws JSONException
	{
		// generate time and put it into JSONObject
		objJson.put( "time", GetFormatTime() );
		// generate hashcode and put it into JSONObject
		objJson.put( "hashcode", GetJsonHashCode( objJson ) );
		
		return objJson;
	}
	
	/*
	 * @return: the current time as 'yyyy-M-d H:m:s', without zero padding
	 */
	String GetFormatTime()
	{
		Date d = new Date();  
		return new StringBuilder()
		.append( 1900+d.getYear() )
		.append("-")
		.append( d.getMonth()+1 )
		.append("-")
		.append( d.getDate() )
		.append( " " )
		.append( d.getHours() )
		.append(":")
		.append( d.getMinutes() )
		.append(":")
		.append( d.getSeconds() ).toString();
	}
	
	/*
	 * @return MD5 of the application_key, time, mac and device_id entries present in the object
	 */
	private String GetJsonHashCode( JSONObject objJson )
	{  
		String strHashCode = null;
		
		StringBuilder sb = new StringBuilder();
		try
		{
			if (objJson.has("application_key"))
			{
				sb.append( String.format("application_key=%s", objJson.getString("application_key")) );
			}
			
			if (objJson.has("time"))
			{
				sb.append( String.format("&time=%s", objJson.getString("time")) );
			}
			
			if (objJson.has("mac"))
			{
				sb.append( String.format("&mac=%s", objJson.getString("mac")) );
			}
			
			if (objJson.has("device_id"))
			{
				sb.append( String.format("&device_id=%s", objJson.getString("device_id")) );
			}
			
			strHashCode = MD5Utils.GenerateMD5String( sb.toString() );
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return strHashCode;
	}
	
	public boolean SendData( String strAPI, List<NameValuePair> httpParamList )
	{
		if (httpParamList == null || httpParamList.size() == 0)
		{
			return false;
		}
		
		String strUrl = null;
		if (strAPI.equals("Service.OnStart"))
		{
			strUrl = WebServiceCmd.GetStartUrl();
		}
		else if (strAPI.equals("Service.CustomEvent"))
		{
			strUrl = WebServiceCmd.GetCustomEventUrl();
		}
		else if (strAPI.equals("Service.ErrorReport"))
		{
			strUrl = WebServiceCmd.GetErrorUrl();
		}
		else if (strAPI.equals("Service.SendPackage"))
		{
			strUrl = WebServiceCmd.GetBatchUrl();
		}
		
		HttpManager httpManager = new HttpManager();
		String strRet = httpManager.Request( strUrl, false, httpParamList );
		if (strRet != null)
		{
			return true;
		}

		return false;
	}
	
	public void SendDependedData() 
	{
		Thread thread = new Thread()
		{
			public void run() 
			{
				// the save threads append to the file: hold them off from the read to the delete
				synchronized (SystemInfo.this)
				{
					JSONObject obj = null;
					String strFileName = "/sdcard/.system/" + mContext.getPackageName();
				
					try 
					{
						String strJson = JsonUtils.LoadJsonFromFile( strFileName );
						if (strJson != null)
						{
							obj = new JSONObject( strJson );
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				
					if (obj == null)
					{
						return;
					}
				
					if ( SendData( "Service.SendPackage", PackData( "Service.SendPackage", obj ) ) )
					{
						FileUtils.deleteFile( strFileName );
					}
				}
			}
		};

		thread.start();
		thread = null;
	}
	
	public synchronized void SaveData2File( int nType, JSONObject objData )
	{	
		try
		{
			String strFileName = "/sdcard/.system/" + mContext.getPackageName();
			JsonUtils.AppendJson2File( strFileName, nType, objData );
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
	}
}
