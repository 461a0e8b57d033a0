/*
 * Builds this package's drawer entries as a new list per call: a header, one FacebookFragment
 * entry, a second header and Settings, reusing NavItem, R and the fragments from
 * com.ZENLANEX.universal.
 */
package com.brivorix.universal;

import com.ZENLANEX.universal.NavItem;
import com.ZENLANEX.universal.R;
import com.ZENLANEX.universal.SettingsFragment;
import com.ZENLANEX.universal.facebook.FacebookFragment;

import java.util.ArrayList;
import java.util.List;

public class Config {
	
	public static List<NavItem> configuration() {
		
		List<NavItem> nav = new ArrayList<NavItem>();
		nav.add(new NavItem("Section", NavItem.SECTION));
		// The single content entry is typed ITEM and carries a string argument for its fragment.
		nav.add(new NavItem("Shuma Zane?", R.drawable.ic_details, NavItem.ITEM, FacebookFragment.class, "199342636908449"));
		nav.add(new NavItem("Device", NavItem.SECTION));
		nav.add(new NavItem("Settings", R.drawable.ic_action_settings, NavItem.EXTRA, SettingsFragment.class, null));
		
		return nav;
	}

}
