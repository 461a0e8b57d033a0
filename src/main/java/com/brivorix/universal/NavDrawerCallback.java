/*
 * Drawer selection callback, typed with the com.ZENLANEX.universal NavItem class.
 */
package com.brivorix.universal;

import com.ZENLANEX.universal.NavItem;

public interface NavDrawerCallback {
	
	public void onNavigationDrawerItemSelected(int position, NavItem selectedItem);

}
