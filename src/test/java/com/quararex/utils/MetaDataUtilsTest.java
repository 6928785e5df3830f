/*
 * Checks that MetaDataUtils reads the API key and the channel from the manifest meta-data of the
 * app that Robolectric builds the activity for.
 */
package com.quararex.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetaDataUtilsTest
{
	@Test
	public void readsTheManifestMetaData()
	{
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		assertEquals( "sample-application-key", MetaDataUtils.getAPIKey( activity ) );
		assertEquals( "sample-channel", MetaDataUtils.GetChannel( activity ) );
	}
}
