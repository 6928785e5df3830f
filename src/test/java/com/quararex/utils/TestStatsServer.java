package com.quararex.utils;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The tests' stats server on a loopback port. start() points stats.server at it before
 * WebServiceCmd first loads; each post is kept as { path, API, Param }.
 */
class TestStatsServer
{
	static final List<String[]> posts = new ArrayList<String[]>();
	static volatile int nStatus = 200;
	static volatile String strAnswer = "{\"rsp\":1}";
	static HttpServer server;

	static synchronized String start() throws Exception
	{
		if ( server == null )
		{
			// Port 0 lets the system pick a free loopback port, which is read back below to build
			// the stats.server property.
			server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
			server.createContext( "/", exchange -> {
				String[] post = { exchange.getRequestURI().getPath(), null, null };
				for ( String strPair : new String( exchange.getRequestBody().readAllBytes(), "UTF-8" ).split( "&" ) )
				{
					String[] kv = strPair.split( "=", 2 );
					// Only the API and Param fields are kept, URL-decoded, and pairs without '='
					// are ignored. For example, "API=Service.OnStart&Param=%7B%7D" gives { path,
					// "Service.OnStart", "{}" }.
					int nIndex = kv[0].equals( "API" ) ? 1 : kv[0].equals( "Param" ) ? 2 : 0;
					if ( nIndex != 0 && kv.length == 2 )
						post[nIndex] = URLDecoder.decode( kv[1], "UTF-8" );
				}
				synchronized ( posts )
				{
					posts.add( post );
				}
				byte[] body = strAnswer.getBytes( "UTF-8" );
				exchange.sendResponseHeaders( nStatus, body.length );
				try ( OutputStream out = exchange.getResponseBody() )
				{
					out.write( body );
				}
			} );
			server.start();
			System.setProperty( "stats.server", "http://127.0.0.1:" + server.getAddress().getPort() );
		}
		// Reset on every call so that a status or answer set by one test does not carry into the
		// next.
		nStatus = 200;
		strAnswer = "{\"rsp\":1}";
		synchronized ( posts )
		{
			posts.clear();
		}
		return System.getProperty( "stats.server" );
	}

	/** @return the first post of that API, waiting up to nTries tenths of a second for it, or null */
	static String[] await( String strAPI, int nTries ) throws InterruptedException
	{
		// The sleep sits in the loop's update part, so it runs after each failed check: nTries 1
		// checks once, and 100 tries wait about 10 s.
		for ( int i = 0; i < nTries; i++, Thread.sleep( 100 ) )
		{
			synchronized ( posts )
			{
				for ( String[] post : posts )
					if ( strAPI.equals( post[1] ) )
						return post;
			}
		}
		return null;
	}

	/** @return the file's text (null when gone), waiting up to 10 s until it meets the condition */
	static String awaitFile( String strFileName, Predicate<String> condition ) throws Exception
	{
		String strContent = null;
		for ( int i = 0; i < 100; i++, Thread.sleep( 100 ) )
		{
			// A missing file reads as null, and the condition sees that too. On time-out, the last
			// text read is returned whether or not it meets the condition.
			strContent = FileUtils.ReadFile2String( strFileName );
			if ( condition.test( strContent ) )
				break;
		}
		return strContent;
	}

	static String clearSavedFile()
	{
		// This is the file in which SystemInfo keeps failed posts, as ReportTest checks. Deleting
		// it when it is already absent just returns false.
		String strFileName = "/sdcard/.system/com.quararex.utils";
		new File( strFileName ).delete();
		return strFileName;
	}
}
