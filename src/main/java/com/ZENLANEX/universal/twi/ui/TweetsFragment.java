/*
 * Reuses FacebookFragment's loading and listing, but asks for a Twitter user timeline and reads
 * each tweet's text from a top-level JSON array.
 */
package com.ZENLANEX.universal.twi.ui;

import android.content.SharedPreferences;
import android.net.Uri;

import com.ZENLANEX.universal.SettingsFragment;
import com.ZENLANEX.universal.facebook.FacebookFragment;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Lists the tweets of the user whose screen name is this fragment's argument.
 */
public class TweetsFragment extends FacebookFragment {
	
	@Override
	protected String getUrl(SharedPreferences prefs, String screenName){
		// Uri.encode escapes query characters in the screen name, so a name containing & is sent
		// as %26 and cannot add parameters.
		return prefs.getString(SettingsFragment.TWITTER_API, null) + "statuses/user_timeline.json?screen_name=" + Uri.encode(screenName);
	}
	
	@Override
	protected List<String> getRows(String body) throws JSONException{
		return getRows(new JSONArray(body), "text");
	}

}
