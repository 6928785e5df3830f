/*
 * Fills TelephonyInfo's eight setters with the distinct values v1 to v8 and checks that toJsonObj,
 * toHttpList and toString each carry exactly those eight values under the matching names.
 */
package com.quararex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;

public class TelephonyInfoTest
{
	@Test
	public void listsEveryFieldUnderItsName()
	{
		TelephonyInfo ti = new TelephonyInfo();
		ti.setPhoneNumber( "v1" );
		ti.setImsi( "v2" );
		ti.setSimOperatorName( "v3" );
		ti.setNetworkOperatorName( "v4" );
		ti.setNetworkOperatorCode( "v5" );
		ti.setCountry( "v6" );
		ti.setNetworkType( "v7" );
		ti.setPhoneType( "v8" );
		String[] names = { "PhoneNumber", "Imsi", "SimOperatorName", "NetworkOperatorName",
				"NetworkOperatorCode", "Country", "NetworkType", "PhoneType" };

		JSONObject obj = ti.toJsonObj( null );
		List<NameValuePair> list = ti.toHttpList( null );
		String text = ti.toString();
		assertEquals( 8, obj.length() );
		assertEquals( 8, list.size() );
		// Distinct values catch swapped fields: names[i] must map to "v"+(i+1), so Imsi maps to
		// v2. toString must hold a "Name: value" line ending in '\n' for each field.
		for ( int i = 0; i < names.length; i++ )
		{
			String value = "v" + (i + 1);
			assertEquals( value, obj.optString( names[i] ) );
			assertTrue( list.contains( new BasicNameValuePair( names[i], value ) ) );
			assertTrue( text.contains( names[i] + ": " + value + "\n" ) );
		}
	}
}
