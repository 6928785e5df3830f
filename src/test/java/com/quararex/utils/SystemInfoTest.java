/*
 * Checks SystemInfo.getAllInfo against the test app's manifest and device: key, channel, version
 * name and code, "Android" as os, and a "WxH" resolution whose first side is positive and not
 * larger than the second.
 */
package com.quararex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest
{
	@Test
	public void allInfoHoldsTheManifestDeviceFactsAndHashcode() throws Exception
	{
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		JSONObject info = new SystemInfo( activity ).getAllInfo();

		assertEquals( "sample-application-key", info.getString( "application_key" ) );
		assertEquals( "sample-channel", info.getString( "channel" ) );
		assertEquals( "1.0", info.getString( "version_name" ) );
		assertEquals( "1", info.getString( "version_code" ) );
		assertEquals( "Android", info.getString( "os" ) );
		String[] sides = info.getString( "resolution" ).split( "x" );
		assertTrue( Integer.parseInt( sides[0] ) > 0 );
		assertTrue( Integer.parseInt( sides[0] ) <= Integer.parseInt( sides[1] ) );

		// The expected hashcode is rebuilt as the MD5 of "application_key=K" followed by
		// "&time=…", "&mac=…" and "&device_id=…" in that order, each only when present. %032x on
		// the positive BigInteger keeps leading zeros, giving 32 lower-case digits.
		StringBuilder sb = new StringBuilder( "application_key=" + info.getString( "application_key" ) );
		for ( String key : new String[] { "time", "mac", "device_id" } )
		{
			if ( info.has( key ) )
			{
				sb.append( "&" + key + "=" + info.getString( key ) );
			}
		}
		byte[] md5 = MessageDigest.getInstance( "MD5" ).digest( sb.toString().getBytes( "UTF-8" ) );
		assertEquals( String.format( "%032x", new BigInteger( 1, md5 ) ), info.getString( "hashcode" ) );
	}
}
