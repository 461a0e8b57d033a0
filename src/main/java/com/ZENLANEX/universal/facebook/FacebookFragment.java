/*
 * Loads a feed on a background thread and lists one text per post. onActivityCreated builds the
 * request address with getUrl, reads the whole answer, parses it with getRows(String) and hands
 * the adapter back to the main thread. Subclasses override those two methods for another service's
 * address and answer shape.
 */
package com.ZENLANEX.universal.facebook;

import android.app.Activity;
import android.app.ListFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;

import com.ZENLANEX.universal.MainActivity;
import com.ZENLANEX.universal.R;
import com.ZENLANEX.universal.SettingsFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists the posts of the page whose id is its argument; TweetsFragment lists a timeline alike.
 */
public class FacebookFragment extends ListFragment {
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		
		Activity activity= getActivity();
		String url= getUrl(PreferenceManager.getDefaultSharedPreferences(activity), getArguments().getString(MainActivity.DATA));
		new Thread(() -> {
			List<String> rows= new ArrayList<String>();
			try (InputStream in= new URL(url).openStream()){
				// With the \A delimiter, next() returns the whole stream as one token.
				rows= getRows(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			}catch(Exception e){
				// Unreachable server or bad answer: the empty text shows.
			}
			ArrayAdapter<String> adapter= new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows);
			activity.runOnUiThread(() -> {
				// The fragment may have been replaced or detached while loading; isAdded skips
				// touching it then.
				if (isAdded()){
					setEmptyText(getString(R.string.no_posts));
					setListAdapter(adapter);
				}
			});
		}).start();
	}
	
	protected String getUrl(SharedPreferences prefs, String pageId){
		// The stored address is joined as is, so it must end in a slash: a base ending in / and
		// page 123 give base/123/posts.
		return prefs.getString(SettingsFragment.FACEBOOK_API, null) + pageId + "/posts";
	}
	
	protected List<String> getRows(String body) throws JSONException{
		return getRows(new JSONObject(body).getJSONArray("data"), "message");
	}
	
	/**
	 * The given field of each post, in the answer's order.
	 */
	protected static List<String> getRows(JSONArray posts, String field) throws JSONException{
		List<String> rows= new ArrayList<String>();
		for (int i = 0; i < posts.length(); i++)
			rows.add(posts.getJSONObject(i).getString(field));
		return rows;
	}

}
