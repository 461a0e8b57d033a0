/*
 * Tests the app end to end under Robolectric: each brand's drawer, header rows, the Settings
 * screen and the feed fragments. startFeeds writes a tab-separated posts file and launches
 * FeedServer in a separate JVM once for the whole class. The first line the server prints gives
 * the base address that the feeds are pointed at, and stopFeeds kills the process. Activities are
 * started and driven through StartApp.
 */
package com.ZENLANEX.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	
	private static Process feeds;
	private static String address;
	
	@BeforeClass
	public static void startFeeds() throws Exception{
		// Two posts share an author so the newest-first order can be checked; rows from other
		// authors must never show.
		Path posts= Files.write(Files.createTempFile("posts", ".tsv"), Arrays.asList(
			"739388322827071\t2026-12-01\tOld post",
			"199342636908449\t2026-12-02\tAnother page's post",
			"739388322827071\t2026-12-03\tNew post",
			"BSEOUoK\t2026-12-04\tA tweet",
			"someone\t2026-12-05\tAnother user's tweet"));
		// Runs the single-file source with this test's own JVM; port 0 lets the server pick a free
		// port.
		feeds= new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/FeedServer.java", "0", posts.toString()).start();
		// The printed line ends in the address, so dropping everything up to the last space leaves
		// just the address, ending in a slash.
		address= new BufferedReader(new InputStreamReader(feeds.getInputStream())).readLine().replaceAll(".* ", "");
	}
	
	@AfterClass
	public static void stopFeeds(){
		feeds.destroy();
	}
	
	private static List<String> drawer(String brand) throws Exception{
		ListView drawer= StartApp.start(brand).findViewById(R.id.drawer);
		List<String> rows= new ArrayList<String>();
		for (int row = 0; row < drawer.getCount(); row++){
			TextView view= (TextView) drawer.getAdapter().getView(row, null, drawer);
			// A row is its text plus, after a space, the icon's resource id when a left drawable
			// is set, so headers show the text alone.
			rows.add(view.getText() + (view.getCompoundDrawables()[0] == null ? "" : " " + shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId()));
		}
		return rows;
	}
	
	@Test
	public void eachBrandsDrawerListsItsConfigInOrder() throws Exception{
		int details= R.drawable.ic_details, settings= R.drawable.ic_action_settings;
		assertEquals(Arrays.asList("Section", "BSEO UoK " + details, "BSEO UoK Twitter " + details, "Device", "Settings " + settings), drawer("ZENLANEX"));
		assertEquals(Arrays.asList("Section", "Shuma Zane? " + details, "Device", "Settings " + settings), drawer("brivorix"));
	}
	
	@Test
	public void aHeaderIsNotSelectable() throws Exception{
		Activity activity= StartApp.start("ZENLANEX");
		StartApp.tap(activity.findViewById(R.id.drawer), 0);
		// Row 0 is a SECTION, so no fragment is put in the container.
		assertNull(activity.getFragmentManager().findFragmentById(R.id.container));
	}
	
	@Test
	public void settingsShowsBothAddressesAndTheFeedsReadAChangedOne() throws Exception{
		Activity activity= StartApp.start("ZENLANEX");
		assertEquals(Arrays.asList("Facebook Graph API address https://graph.facebook.com/", "Twitter API address https://api.twitter.com/1.1/"),
			StartApp.select(activity, 4));
		
		PreferenceFragment settings= (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		// Tapping row 1 opens the edit dialog for the Twitter address; the positive button saves
		// the text and fires the change listener.
		StartApp.tap(settings.getView().findViewById(android.R.id.list), 1);
		((EditTextPreference) settings.findPreference(SettingsFragment.TWITTER_API)).getEditText().setText(address);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		
		assertEquals(Arrays.asList("Facebook Graph API address https://graph.facebook.com/", "Twitter API address " + address), StartApp.select(activity, 4));
		assertEquals(Arrays.asList("A tweet"), StartApp.select(activity, 2)); // BSEOUoK's only
	}
	
	@Test
	public void facebookListsThePagesPostsNewestFirst() throws Exception{
		StartApp.pointFeedsAt(address);
		assertEquals(Arrays.asList("New post", "Old post"), StartApp.select(StartApp.start("ZENLANEX"), 1));
	}
	
	@Test
	public void anUnreachableServerLeavesAShortText() throws Exception{
		// Binding port 0 and closing the socket at once leaves a port that is most likely unused,
		// so the connection is refused and the empty text shows.
		ServerSocket closed= new ServerSocket(0);
		closed.close();
		StartApp.pointFeedsAt("http://127.0.0.1:" + closed.getLocalPort() + "/");
		assertEquals(Arrays.asList("No posts could be loaded."), StartApp.select(StartApp.start("ZENLANEX"), 1));
	}

}
