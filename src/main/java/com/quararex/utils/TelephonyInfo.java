package com.quararex.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class TelephonyInfo 
{
    private String PhoneNumber;			// get phone number
    private String Imsi;				// get unique id  
    private String SimOperatorName;		// get SIM operator name
    private String NetworkOperatorName;	// get network operator
    private String NetworkOperatorCode;	// get network operator code, like "46002"
    private String Country;				// get country/vendor, like: "cn"
    private String NetworkType;			// get network type: CDMA: UMTS
    private String PhoneType;			// get phone type

    public TelephonyInfo() 
    {
        
    }
    
    public String getPhoneNumber() 
    {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) 
    {
        this.PhoneNumber = phoneNumber;
    }
    
    public String getImsi() 
    {
        return Imsi;
    }

    public void setImsi(String imsi) 
    {
        this.Imsi = imsi;
    }

    public String getSimOperatorName() 
    {
        return SimOperatorName;
    }

    public void setSimOperatorName(String simOperatorName) 
    {
        this.SimOperatorName = simOperatorName;
    }
    
    public String getNetworkOperatorName() 
    {
        return NetworkOperatorName;
    }

    public void setNetworkOperatorName(String networkOperatorName) 
    {
        this.NetworkOperatorName = networkOperatorName;
    }

    public String getNetworkOperatorCode() 
    {
        return NetworkOperatorCode;
    }

    public void setNetworkOperatorCode(String networkOperatorCode) 
    {
        this.NetworkOperatorCode = networkOperatorCode;
    }
    
    public String getCountry() 
    {
        return Country;
    }

    public void setCountry(String country) 
    {
        this.Country = country;
    }
    
    public String getNetworkType() 
    {
    	return NetworkType;
    }
    
    public void setNetworkType(String networkType) 
    {
    	this.NetworkType = networkType;
    }
    
    public String getPhoneType() 
    {
        return PhoneType;
    }

    public void setPhoneType(String phoneType) 
    {
        this.PhoneType = phoneType;
    }

    @Override
    public String toString() 
    {
        String ret = "";
        try
        {
            Class<?> cls = this.getClass();
            Field[] fs = cls.getDeclaredFields();
            Method mGet = null;
            for ( Field f : fs ) 
            {
                mGet = cls.getMethod("get" + f.getName());
                ret += f.getName() + ": " + mGet.invoke(this);
                ret += "\n";
            }
        }catch(Exception e){
        }
        return ret;
    }
    
    public JSONObject toJsonObj( JSONObject objJson  ) 
    {
    	if(objJson == null) 
    	{
    		objJson = new JSONObject();
    	}
        try
        {
            Class<?> cls = this.getClass();
            Field[] fs = cls.getDeclaredFields();
            Method mGet = null;
            for ( Field f : fs ) 
            {
                mGet = cls.getMethod("get" + f.getName());
                objJson.put(f.getName(), mGet.invoke(this));
            }
        }catch(Exception e){
        }
        return objJson;
    }
    
    public List<NameValuePair> toHttpList( List<NameValuePair> httpParamList  ) 
    {
    	if(httpParamList == null) 
    	{
    		httpParamList = new ArrayList<NameValuePair>();
    	}
        try
        {
            Class<?> cls = this.getClass();
            Field[] fs = cls.getDeclaredFields();
            Method mGet = null;
            for ( Field f : fs ) 
            {
                mGet = cls.getMethod("get" + f.getName());
                httpParamList.add( new BasicNameValuePair( f.getName(), (String)mGet.invoke(this) ) );
            }
        }catch(Exception e){
        }
        return httpParamList;
    }
}
