/*
 * Hashes UTF-8 text to a 32-digit lower-case hex MD5. Each byte is masked to 0..255 and printed
 * with two digits, so 0x0a gives "0a". A null input throws a NullPointerException, which is not
 * caught.
 */
package com.quararex.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils 
{
	/**
	 * @return the lower-case hex MD5 of the UTF-8 text
	 */
	public static String GenerateMD5String( String strSrc )
	{
		try {
			byte[] digest = MessageDigest.getInstance( "MD5" ).digest( strSrc.getBytes( "UTF-8" ) );
			StringBuilder sb = new StringBuilder();
			for ( byte b : digest )
			{
				sb.append( String.format( "%02x", b & 0xff ) );
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// Reached only when the MD5 algorithm or the UTF-8 charset is unavailable, after the stack
		// trace is printed.
		return null;
	}
}
