/*
 * Unit tests for JsonUtils. They check that entries added to a JSON list are keyed "1", "2", …
 * with a running "count", that an empty NameValuePair list converts to null, and that appended
 * JSON is grouped by type into arrays in one file.
 */
package com.quararex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;
import org.junit.Test;

public class JsonUtilsTest
{
	@Test
	public void numbersEntriesAndConvertsOnlyFilledLists() throws Exception
	{
		// A null parent starts a new object, and the second call adds to it, so count goes from 1
		// to 2 and the entries sit under keys "1" and "2".
		JSONObject parent = JsonUtils.AddJsonJsonList( null, new JSONObject().put( "a", 1 ) );
		parent = JsonUtils.AddJsonJsonList( parent, new JSONObject().put( "b", 2 ) );
		assertEquals( 2, parent.getInt( "count" ) );
		assertEquals( 1, parent.getJSONObject( "1" ).getInt( "a" ) );
		assertEquals( 2, parent.getJSONObject( "2" ).getInt( "b" ) );

		assertNull( JsonUtils.ConverListToJson( new ArrayList<NameValuePair>() ) );
	}

	@Test
	public void appendKeepsEachTypesArrayInOneFile() throws Exception
	{
		// A fresh folder per run under the temp directory; the test relies on AppendJson2File
		// creating it. Cleanup deletes the file first, since File.delete removes only empty
		// folders.
		File dir = new File( System.getProperty( "java.io.tmpdir" ), "jsonutils-" + System.nanoTime() );
		String strFile = new File( dir, "saved" ).getPath();
		try
		{
			// Types 0, 1 and 2 land in the arrays Onstarts, CustomEvents and Service.Errors. The
			// second type-0 append must extend the first array in order, not replace it.
			JsonUtils.AppendJson2File( strFile, 0, new JSONObject().put( "n", 1 ) );
			JsonUtils.AppendJson2File( strFile, 1, new JSONObject().put( "n", 2 ) );
			JsonUtils.AppendJson2File( strFile, 2, new JSONObject().put( "n", 3 ) );
			JsonUtils.AppendJson2File( strFile, 0, new JSONObject().put( "n", 4 ) );

			JSONObject saved = new JSONObject( JsonUtils.LoadJsonFromFile( strFile ) );
			assertEquals( "[{\"n\":1},{\"n\":4}]", saved.getJSONArray( "Onstarts" ).toString() );
			assertEquals( "[{\"n\":2}]", saved.getJSONArray( "CustomEvents" ).toString() );
			assertEquals( "[{\"n\":3}]", saved.getJSONArray( "Service.Errors" ).toString() );
		}
		finally
		{
			new File( strFile ).delete();
			dir.delete();
		}
	}
}
