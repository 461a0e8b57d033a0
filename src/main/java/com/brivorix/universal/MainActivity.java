/*
 * Runs the shared activity with the drawer entries from the brivorix package's own Config.
 */
package com.brivorix.universal;

import com.ZENLANEX.universal.NavItem;

import java.util.List;

/**
 * The same activity, fed by this brand's Config.
 */
public class MainActivity extends com.ZENLANEX.universal.MainActivity {
	
	@Override
	protected List<NavItem> configuration(){
		return Config.configuration();
	}

}
