/*
 * Builds a new list of drawer entries on each call, in display order: a header, two content
 * entries, a second header, then Settings.
 */
package com.ZENLANEX.universal;

import com.ZENLANEX.universal.facebook.FacebookFragment;
import com.ZENLANEX.universal.twi.ui.TweetsFragment;

import java.util.ArrayList;
import java.util.List;

public class Config {
	
	public static List<NavItem> configuration() {
		
		List<NavItem> nav = new ArrayList<NavItem>();
		nav.add(new NavItem("Section", NavItem.SECTION));
		nav.add(new NavItem("BSEO UoK", R.drawable.ic_details, NavItem.ITEM, FacebookFragment.class, "739388322827071"));
		nav.add(new NavItem("BSEO UoK Twitter", R.drawable.ic_details, NavItem.ITEM, TweetsFragment.class, "BSEOUoK"));
		nav.add(new NavItem("Device", NavItem.SECTION));
		// Settings is the only entry typed EXTRA, and the only one whose last argument is null.
		nav.add(new NavItem("Settings", R.drawable.ic_action_settings, NavItem.EXTRA, SettingsFragment.class, null));
		
		return nav;
	}

}
