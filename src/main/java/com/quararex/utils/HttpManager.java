/*
 * Sends a plain GET, or a POST with a UTF-8 form body, to a URL. It returns the response body only
 * when the server answers HTTP 200 with the exact text {"rsp":1}; every other outcome gives null.
 * Each call builds its own client with 5-second connect and read timeouts. It shuts that client
 * down in the finally block, so no connection state is kept between calls.
 */
package com.quararex.utils;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpManager {

	String TAG = "HttpManager===";
	WebServiceCmd mWebServiceCmd = null;
	
	public HttpManager()
	{
		mWebServiceCmd = new WebServiceCmd();		
	}
	
	/**
	 * For GET the parameter list is ignored; for POST it becomes the form body. An IOException,
	 * which includes an unsupported encoding, is printed and leaves the result null.
	 */
	public String Request(String strReqUrl, boolean bIsGet, List<NameValuePair> httpParamList)
	{		
		HttpClient httpClient = null;
        HttpUriRequest httpUriReq = null;
        String strRet = null;
        
        try{
            if (bIsGet) {
                httpUriReq = new HttpGet(strReqUrl);
            } else {
            	httpUriReq = new HttpPost(strReqUrl);
            	((HttpPost)httpUriReq).setEntity(new UrlEncodedFormEntity(httpParamList, "UTF-8"));
            }
        		  
            HttpParams httpParameters = new BasicHttpParams();  
            // Allows 5000 ms to connect and 5000 ms of silence while reading; a stalled server
            // ends in an IOException that is caught below.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);  
            HttpConnectionParams.setSoTimeout(httpParameters, 5000);
			HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);
			
			httpClient = new DefaultHttpClient(httpParameters);            			
			Log.i(TAG, "Begin execute...");
			HttpResponse httpResponse = httpClient.execute(httpUriReq);
			
			/*********************************************************************
			* 检查返回代码
			*/
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				Log.i(TAG, "statusCode != HttpStatus.SC_O");
				// Aborting the request releases the connection without reading the unwanted body.
				httpUriReq.abort();
				return null;
			}
			
			HttpEntity httpEntity = httpResponse.getEntity();
			strRet = EntityUtils.toString(httpEntity);

			// The body is logged in full, then kept only if it equals {"rsp":1} character for
			// character, so {"rsp": 1} with a space is also turned into null.
			Log.i(TAG, "Response:" + strRet);		
			
			/**************************************
			* 检测返回内容是否正确
			*/			
			if(strRet.compareTo("{\"rsp\":1}") != 0)
				strRet = null;
			
        }catch(IOException e){        	
			e.printStackTrace();
		}
        finally
        {
        	 // Runs on success, on the non-200 early return and after a caught exception, freeing
        	 // the connections of this call's client.
        	 httpClient.getConnectionManager().shutdown(); //Close the connection  
        }
		
		return strRet;
	}		
}
