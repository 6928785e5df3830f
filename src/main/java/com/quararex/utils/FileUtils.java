/*
 * Small UTF-8 text helpers: read a whole file or stream into a String, write a String to a path
 * after creating its folders, and delete a path. The methods share no state; each file method
 * opens its own stream and closes it in a finally block.
 */
package com.quararex.utils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtils 
{
	/**
	 * @return the text of the file, or null when it does not exist
	 */
	public static String ReadFile2String( String strFileName ) throws IOException
	{
		File file = new File( strFileName );
		// A missing file gives null rather than an exception, which lets callers such as
		// TestStatsServer.awaitFile tell a deleted file from an empty one.
		if ( !file.exists() )
		{
			return null;
		}
		
		// The buffer is sized from file.length() and must be filled exactly by readFully, which
		// throws EOFException if fewer bytes can be read.
		byte[] data = new byte[(int) file.length()];
		DataInputStream in = new DataInputStream( new FileInputStream( file ) );
		try
		{
			in.readFully( data );
		}
		finally
		{
			in.close();
		}
		
		return new String( data, "UTF-8" );
	}
	
	/**
	 * @return the text of the stream; with bKeepLineBreak each line keeps its '\n'
	 */
	public static String ReadFile2String( InputStream in, boolean bKeepLineBreak ) throws IOException
	{
		BufferedReader reader = new BufferedReader( new InputStreamReader( in, "UTF-8" ) );
		StringBuilder sb = new StringBuilder();
		String strLine = null;
		// readLine strips '\n', '\r' or "\r\n", so "a\r\nb" gives "ab" without bKeepLineBreak and
		// "a\nb\n" with it; with the flag, any non-empty result ends in '\n'.
		while ( (strLine = reader.readLine()) != null )
		{
			sb.append( strLine );
			if ( bKeepLineBreak )
			{
				sb.append( '\n' );
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Writes strContent to strPath, creating the missing parent folders.
	 */
	public static void createFileByPath( String strPath, String strContent ) throws IOException
	{
		File file = new File( strPath );
		File parent = file.getParentFile();
		// mkdirs is only tried when the parent is missing, and a false result there is turned into
		// an IOException before the file is opened; a bare file name has a null parent and is
		// written relative to the working directory.
		if ( parent != null && !parent.exists() && !parent.mkdirs() )
		{
			throw new IOException( "Cannot create " + parent );
		}
		
		// FileOutputStream truncates an existing file, so the content replaces the old text rather
		// than appending to it.
		Writer writer = new OutputStreamWriter( new FileOutputStream( file ), "UTF-8" );
		try
		{
			writer.write( strContent );
		}
		finally
		{
			writer.close();
		}
	}
	
	public static boolean deleteFile( String strPath )
	{
		// Gives false both when the path does not exist and when it can't be removed; File.delete
		// removes a folder only when it is empty.
		return new File( strPath ).delete();
	}
}
