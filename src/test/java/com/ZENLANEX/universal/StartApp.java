/*
 * Provides helpers that start a brand's activity and read what a drawer row shows, for AppTest.
 * select taps a row, waits for the fragment's list adapter and returns its rows, or its empty text
 * when there are none. The start test prints every entry with its rows, reading the brand and an
 * optional feed address from system properties.
 */
package com.ZENLANEX.universal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	
	@Test
	public void start() throws Exception{
		if (System.getProperty("feeds") != null)
			pointFeedsAt(System.getProperty("feeds"));
		Activity activity= start(System.getProperty("brand", "ZENLANEX"));
		ListView drawer= activity.findViewById(R.id.drawer);
		for (int row = 0; row < drawer.getCount(); row++){
			NavItem item= (NavItem) drawer.getItemAtPosition(row);
			System.out.println(item.text);
			for (String shown : item.type == NavItem.SECTION ? new ArrayList<String>() : select(activity, row))
				System.out.println("\t" + shown);
		}
	}
	
	static void pointFeedsAt(String address){
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
			.putString(SettingsFragment.FACEBOOK_API, address).putString(SettingsFragment.TWITTER_API, address).commit();
	}
	
	@SuppressWarnings("unchecked")
	static Activity start(String brand) throws Exception{
		// The brand becomes part of the package name, so ZENLANEX gives
		// com.ZENLANEX.universal.MainActivity; an unknown brand throws ClassNotFoundException.
		return Robolectric.setupActivity((Class<Activity>) Class.forName("com." + brand + ".universal.MainActivity"));
	}
	
	static void tap(ListView list, int row){
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	static List<String> select(Activity activity, int row) throws Exception{
		tap(activity.findViewById(R.id.drawer), row);
		ListView list= activity.getFragmentManager().findFragmentById(R.id.container).getView().findViewById(android.R.id.list);
		// Feeds load on another thread, so this polls up to 100 times at 50 ms, about 5 seconds,
		// idling the looper so that the posted adapter gets set.
		for (int wait = 0; wait < 100 && list.getAdapter() == null; wait++){
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<String> shown= new ArrayList<String>();
		ListAdapter adapter= list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
			shown.add(adapter.getItem(i).toString());
		// With no rows, the empty view's text is returned instead.
		if (shown.isEmpty())
			shown.add(((TextView) list.getEmptyView()).getText().toString());
		return shown;
	}

}
