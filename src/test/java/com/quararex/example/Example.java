/*
 * Robolectric-run sample app. Building ExampleActivity creates a SystemInfo, turns on error
 * reports, reports a start, and posts one custom event whose name and text come from the event and
 * content system properties. The test then waits for SystemInfo's own threads so the run does not
 * end before their posts finish.
 */
package com.quararex.example;

import android.app.Activity;
import android.os.Bundle;

import com.quararex.utils.SystemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An app that uses the library, run under Robolectric:
 * mvn -q test -Dtest=Example -Dstats.server=http://127.0.0.1:PORT -Devent=NAME -Dcontent=TEXT
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	public static class ExampleActivity extends Activity
	{
		@Override
		protected void onCreate( Bundle savedInstanceState )
		{
			super.onCreate( savedInstanceState );
			SystemInfo info = new SystemInfo( this );
			info.SetSendErrorReport( true );
			info.OnStart();
			info.SendCustomEvent( this, System.getProperty( "event", "example_event" ), System.getProperty( "content", "" ) );
		}
	}

	@Test
	public void run() throws InterruptedException
	{
		Robolectric.buildActivity( ExampleActivity.class ).setup();

		// SystemInfo posts on threads of its own, each done within its 5 s time-outs
		long lDeadline = System.currentTimeMillis() + 11000;
		for ( Thread thread : Thread.getAllStackTraces().keySet() )
		{
			// Threads are matched by their class being nested in SystemInfo. All of them share one
			// 11 s deadline, and join gets at least 1 ms because join(0) would wait forever.
			if ( SystemInfo.class.equals( thread.getClass().getEnclosingClass() ) )
			{
				thread.join( Math.max( 1, lDeadline - System.currentTimeMillis() ) );
			}
		}
	}
}
