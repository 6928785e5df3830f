/*
 * Robolectric tests of SystemInfo's posts to the stats server. They cover start and custom-event
 * posts, saving failed posts to a file and resending them as one package at the next start, error
 * reports cut from a log buffer, and which answers HttpManager.Request accepts. Each test begins
 * and ends with a reset TestStatsServer and no saved file. Results are awaited because SystemInfo
 * posts on its own threads.
 */
package com.quararex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportTest
{
	String strServer;
	String strFileName;
	Activity activity;

	@Before
	public void setUp() throws Exception
	{
		// start() launches the shared server only once and resets its status, answer and kept
		// posts. It must run before SystemInfo sends anything so that stats.server points at it.
		strServer = TestStatsServer.start();
		strFileName = TestStatsServer.clearSavedFile();
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
	}

	@After
	public void tearDown()
	{
		TestStatsServer.clearSavedFile();
	}

	@Test
	public void postsStartReportAndCustomEvent() throws Exception
	{
		SystemInfo info = new SystemInfo( activity );
		info.OnStart();
		info.SendCustomEvent( activity, "level_done", "level 3" );

		// await polls up to 100 times at 100 ms, about 10 s. In the result, index 0 is the path, 1
		// the API name and 2 the decoded Param JSON.
		String[] start = TestStatsServer.await( "Service.OnStart", 100 );
		assertEquals( "/stat/mobile.php", start[0] );
		assertEquals( "sample-application-key", new JSONObject( start[2] ).getString( "application_key" ) );
		String[] event = TestStatsServer.await( "Service.CustomEvent", 100 );
		assertEquals( "/stat/event.php", event[0] );
		JSONObject param = new JSONObject( event[2] );
		assertEquals( "level_done", param.getString( "event_name" ) );
		assertEquals( "level 3", param.getString( "event_content" ) );
	}

	@Test
	public void keepsFailedPostsAndResendsThemAtTheNextStart() throws Exception
	{
		// An rsp 0 answer makes each post count as failed, so SystemInfo keeps it in the saved
		// file: first under Onstarts, then also under CustomEvents once the event fails.
		TestStatsServer.strAnswer = "{\"rsp\":0}";
		SystemInfo info = new SystemInfo( activity );
		info.OnStart();
		assertNotNull( TestStatsServer.awaitFile( strFileName, text -> text != null && text.contains( "Onstarts" ) ) );
		info.SendCustomEvent( activity, "level_done", "level 3" );
		String strSaved = TestStatsServer.awaitFile( strFileName, text -> text != null && text.contains( "CustomEvents" ) );
		assertTrue( strSaved, strSaved.contains( "Onstarts" ) && strSaved.contains( "level_done" ) );

		// With rsp 1 restored, the next OnStart sends the whole saved text as the single
		// Service.SendPackage Param, unchanged, and the file is deleted once the post is accepted.
		TestStatsServer.strAnswer = "{\"rsp\":1}";
		info.OnStart();
		String[] batch = TestStatsServer.await( "Service.SendPackage", 100 );
		assertEquals( "/stat/package.php", batch[0] );
		assertEquals( strSaved, batch[2] );
		assertNull( TestStatsServer.awaitFile( strFileName, text -> text == null ) );
	}

	@Test
	public void errorReportPostsOnlyTheAndroidRuntimeErrorsAndClearsTheLog() throws Exception
	{
		// The LOGCAT_BUFFER file acts as the log source. The first round holds only an
		// I/AndroidRuntime line and another tag, so no report may be posted and the buffer must
		// stay as written.
		String strBuffer = System.getenv( "LOGCAT_BUFFER" );
		String strOther = "12-16 07:00:00.000 I/AndroidRuntime( 123): VM exiting\n"
				+ "12-16 07:00:00.000 E/OtherTag( 99): not ours\n";
		FileUtils.createFileByPath( strBuffer, strOther );
		SystemInfo info = new SystemInfo( activity );
		info.SetSendErrorReport( true );
		info.SendErrorReport();
		// A fixed 2 s wait followed by a one-try await, because the absence of a post can't be
		// polled for.
		Thread.sleep( 2000 );
		assertNull( TestStatsServer.await( "Service.ErrorReport", 1 ) );
		assertEquals( strOther, FileUtils.ReadFile2String( strBuffer ) );

		String strErrors = "12-16 07:00:01.000 E/AndroidRuntime( 123): FATAL EXCEPTION: main\n"
				+ "12-16 07:00:01.001 E/AndroidRuntime( 123): java.lang.NullPointerException\n";
		// Only the two E/AndroidRuntime lines go into error_content; after the post, the buffer is
		// emptied to "" rather than deleted.
		FileUtils.createFileByPath( strBuffer, strOther + strErrors );
		info.OnStart();
		String[] report = TestStatsServer.await( "Service.ErrorReport", 100 );
		assertEquals( "/stat/error.php", report[0] );
		assertEquals( strErrors, new JSONObject( report[2] ).getString( "error_content" ) );
		assertEquals( "", TestStatsServer.awaitFile( strBuffer, String::isEmpty ) );
	}

	@Test
	public void requestGivesTheBodyOnlyForAcceptedAnswers() throws Exception
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add( new BasicNameValuePair( "API", "Service.OnStart" ) );
		String strUrl = strServer + "/stat/mobile.php?";
		// The body comes back as text only with status 200 and rsp 1, including when the parameter
		// list is null. An rsp 0 answer, a 500 status or a refused connection all give null.
		assertEquals( "{\"rsp\":1}", new HttpManager().Request( strUrl, false, params ) );
		assertEquals( "{\"rsp\":1}", new HttpManager().Request( strUrl, true, null ) );

		TestStatsServer.strAnswer = "{\"rsp\":0}";
		assertNull( new HttpManager().Request( strUrl, false, params ) );
		TestStatsServer.strAnswer = "{\"rsp\":1}";
		TestStatsServer.nStatus = 500;
		assertNull( new HttpManager().Request( strUrl, false, params ) );

		// Binding port 0 and then closing the socket gives a local port with no listener, so the
		// request fails to connect without any outside network.
		ServerSocket closed = new ServerSocket( 0 );
		closed.close();
		assertNull( new HttpManager().Request( "http://127.0.0.1:" + closed.getLocalPort() + "/", false, params ) );
	}
}
