package com.quararex.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyUtils
{
    private static TelephonyManager tm = null;

    /**
     * Factory method to get Object with all SIM information.
     *
     * @param context
     * @return Object with SIM information
     */
    public static TelephonyInfo getTelephonyInfo(final Context context)
    {
        TelephonyInfo ti = null;

        if ( tm == null )
        {
        	tm = (TelephonyManager) context.getSystemService( Context.TELEPHONY_SERVICE );
        }
        
        if( tm != null )
        {
	        ti = new TelephonyInfo();
	        ti.setPhoneNumber ( tm.getLine1Number() );
	        ti.setImsi( tm.getDeviceId() );
	        ti.setSimOperatorName( tm.getSimOperatorName() );
	        ti.setNetworkOperatorName( tm.getNetworkOperatorName() );
	        ti.setNetworkOperatorCode( tm.getNetworkOperator() );
	        ti.setCountry( tm.getSimCountryIso() );
	        ti.setNetworkType( networkTypeToString( tm.getNetworkType() ) );
	        ti.setPhoneType( phoneTypeToString( tm.getPhoneType() ) );
        }

        return ti;
    }
    
    /**
    * The network type.
    *  
    * @see     android.telephony.TelephonyManager#getNetworkType()
    */
    private static String networkTypeToString( int networkType )
    {
    	String ret = "unknown";
    	
    	switch( networkType )
    	{
	    	case TelephonyManager.NETWORK_TYPE_GPRS:
	    		ret = "GPRS";
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_EDGE:
	    		ret = "EDGE";
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_UMTS:
	    		ret = "UMTS";
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_HSDPA:
	    		ret = "HSDPA";
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_HSUPA:
	    		ret = "HSUPA";
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_HSPA:
	    		ret = "HSPA";
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_CDMA:
	    		ret = "CDMA";
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_EVDO_0:
	    		ret = "EVDO0";
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_EVDO_A:
	    		ret = "EVDOA";
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_1xRTT:
	    		ret = "1xRTT";
	    		break;

	    	default:
	    		break;
    	}
    	
    	return ret;
    }
    
    /**
    * The type of the device phone.
    *  
    * @see     android.telephony.TelephonyManager#getPhoneType()
    */
    private static String phoneTypeToString( int phoneType )
    {
    	String ret = "none";
    	
    	switch( phoneType )
    	{
	    	case TelephonyManager.PHONE_TYPE_GSM:
	    		ret = "GSM/WCDMA";
	    		break;
	    	case TelephonyManager.PHONE_TYPE_CDMA:
	    		ret = "CDMA";
	    		break;

	    	default:
	    		break;
    	}
    	
    	return ret;
    }
    
}
