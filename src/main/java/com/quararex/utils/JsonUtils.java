/*
 * Builds and stores JSON records: it turns name/value pairs into an object, numbers objects inside
 * a parent under a running "count", and appends an object to one of three arrays in a file read
 * and written through FileUtils. AppendJson2File reads the whole file, edits it in memory and
 * rewrites it, so each append costs one full read and one full write.
 */
package com.quararex.utils;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	/**** 将list转换成对应的json形式 *******/
	public static JSONObject ConverListToJson(List<NameValuePair> httpParamList) throws JSONException
	{
		// Null or empty input gives null rather than an empty object; a duplicate name keeps its
		// last value, because put replaces it.
		if(httpParamList == null || httpParamList.size() == 0)
			return null;
		JSONObject obj = new JSONObject();
		
		for (NameValuePair item : httpParamList) {
			obj.put(item.getName(), item.getValue());
		}
		
		return obj;
	}
	
	/**** 将obj作为value添加到objParent里 *******/
	public static JSONObject AddJsonJsonList(JSONObject objParent, JSONObject obj)
	{			
		try {
			// Entries are keyed "1", "2" and so on: a null parent starts at 1, and a parent with
			// count 2 gets the new object under "3" with count set to 3. A parent lacking "count"
			// throws JSONException, which is printed, and the parent is returned unchanged.
			int nIndex = 1;
			if(objParent != null)
			{
				nIndex += (Integer)objParent.get("count");
			}
			else
				objParent = new JSONObject();
			
			objParent.put("count", nIndex);
			objParent.put(String.valueOf(nIndex), obj);			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return objParent;
	}
	/**
	 * 添加一个对象到一个文件
	 * @param strFileName 存储的文件名
	 * @param nType 存储的对象类型 0 OnStart 1 CustomEvent 其他 Service.Errors
	 * @param objSrc 需要存储的对象
	 * */
	public static void AppendJson2File(String strFileName, int nType, JSONObject objSrc) throws IOException
	{
		JSONObject jsonObjectTotal = null;
		JSONArray jsonArray = null;
		// File content that does not parse throws JSONException, which is printed, and the file is
		// not rewritten.
		try{
			//读取strFileName文件
			String strTotalContent = FileUtils.ReadFile2String(strFileName);
			if(strTotalContent != null)
			{
				//文件内容存在，即将其Json化
				jsonObjectTotal = new JSONObject(strTotalContent);
				
				// nType 0 selects "Onstarts", 1 selects "CustomEvents" and any other value selects
				// "Service.Errors". A missing array is attached before objSrc is added, so the
				// later put on jsonArray shows up in the written text.
				if(nType == 0)//OnStart
				{					
					//通过getJSONArray得到Onstarts数据
					if(jsonObjectTotal.has("Onstarts"))
						jsonArray = jsonObjectTotal.getJSONArray("Onstarts");
					else
					{
						jsonArray = new JSONArray();
						jsonObjectTotal.put("Onstarts", jsonArray);					
					}
				}
				else if(nType == 1)//CustomEvent
				{
					if(jsonObjectTotal.has("CustomEvents"))
						jsonArray = jsonObjectTotal.getJSONArray("CustomEvents");
					else
					{
						jsonArray = new JSONArray();
						jsonObjectTotal.put("CustomEvents", jsonArray);						
					}
				}
				else//Service Errors
				{
					if(jsonObjectTotal.has("Service.Errors"))
						jsonArray = jsonObjectTotal.getJSONArray("Service.Errors");
					else
					{
						jsonArray = new JSONArray();
						jsonObjectTotal.put("Service.Errors", jsonArray);						
					}
				}								
			}
			else
			{
				// When the read returns null, a fresh object holding only the one chosen array is
				// built.
				jsonArray = new JSONArray();	
				jsonObjectTotal = new JSONObject();
			
				if(nType == 0)//OnStart
				{					
					jsonObjectTotal.put("Onstarts", jsonArray);
				}
				else if(nType == 1)//CustomEvent
				{
					jsonObjectTotal.put("CustomEvents", jsonArray);
				}
				else//Service Errors
				{
					jsonObjectTotal.put("Service.Errors", jsonArray);
				}
			}
				//添加内容
				jsonArray.put(objSrc);
			
			//将jsonObjectTotal的内容写入到strFileName文件
			FileUtils.createFileByPath(strFileName, jsonObjectTotal.toString());
		}catch(JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 读取一个文件内容为json
	 */
	public static String LoadJsonFromFile(String strFileName)
	{
		// Returns the raw file text, not parsed JSON; an IOException is printed and gives null.
		String strSrc = null;
		try {
			strSrc = FileUtils.ReadFile2String(strFileName);
		} catch (IOException e) {
			e.printStackTrace();
		}		
		return strSrc;
	}
	
}
