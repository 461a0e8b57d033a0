/*
 * Holds one drawer entry: its label, icon resource, kind (SECTION, ITEM or EXTRA), the fragment
 * class to show and that fragment's argument string.
 */
package com.ZENLANEX.universal;

public class NavItem {
	
	public static final int SECTION = 0, ITEM = 1, EXTRA = 2;
	
	public String text, data;
	public int drawable, type;
	public Class<?> fragment;
	
	public NavItem(String _text, int _type){
		this(_text, 0, _type, null, null);
	}
	
	public NavItem(String _text, int _drawable, int _type, Class<?> _fragment, String _data){
		text= _text;
		drawable= _drawable;
		type= _type;
		fragment= _fragment;
		data= _data;
	}

}
