/*
 * Hosts a drawer of NavItem entries taken from configuration() and shows the chosen entry's
 * fragment in the container. onCreate binds the drawer and sends taps to
 * onNavigationDrawerItemSelected. That method skips SECTION rows, instantiates the item's fragment
 * class, hands it the item's data under DATA and sets the item's text as the title. Subclasses
 * override configuration() to give another brand's entries.
 */
package com.ZENLANEX.universal;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class MainActivity extends Activity implements NavDrawerCallback {
	
	// The key of a fragment's argument string.
	public static final String DATA = "data";
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// With false, the XML defaults are written only on the first run, so addresses changed in
		// Settings survive later launches.
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
		
		ListView drawer= findViewById(R.id.drawer);
		drawer.setAdapter(new ArrayAdapter<NavItem>(this, android.R.layout.simple_list_item_1, configuration()){
			@Override
			public View getView(int position, View convertView, ViewGroup parent){
				TextView row= (TextView) super.getView(position, convertView, parent);
				NavItem item= getItem(position);
				row.setText(item.text);
				// A drawable of 0 gives no icon, as for entries made with the two-argument
				// constructor.
				row.setCompoundDrawablesWithIntrinsicBounds(item.drawable, 0, 0, 0);
				return row;
			}
		});
		drawer.setOnItemClickListener((parent, view, position, id) -> onNavigationDrawerItemSelected(position, (NavItem) parent.getItemAtPosition(position)));
	}
	
	/**
	 * The drawer's entries; a brand feeds its own Config here.
	 */
	protected List<NavItem> configuration(){
		return Config.configuration();
	}
	
	@Override
	public void onNavigationDrawerItemSelected(int position, NavItem selectedItem){
		if (selectedItem.type == NavItem.SECTION)
			return;
		
		Fragment fragment;
		try{
			// The item's class needs an accessible no-argument constructor; if it lacks one, the
			// tap ends in IllegalStateException.
			fragment= (Fragment) selectedItem.fragment.getDeclaredConstructor().newInstance();
		}catch(ReflectiveOperationException e){
			throw new IllegalStateException(e);
		}
		Bundle args= new Bundle();
		args.putString(DATA, selectedItem.data);
		fragment.setArguments(args);
		setTitle(selectedItem.text);
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}

}
