/*
 * Shows the address preferences from preferences.xml and keeps each one's summary equal to its
 * stored value, both when the screen opens and after each change.
 */
package com.ZENLANEX.universal;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
	
	// Keys in the default SharedPreferences of the addresses that the feed screens read.
	public static final String FACEBOOK_API = "facebook_api", TWITTER_API = "twitter_api";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		
		PreferenceScreen screen= getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++){
			Preference address= screen.getPreference(i);
			address.setOnPreferenceChangeListener(this);
			// Calling the listener by hand fills in the summaries at once, since it otherwise runs
			// only on later edits; a key that was never stored gives a null summary.
			onPreferenceChange(address, address.getSharedPreferences().getString(address.getKey(), null));
		}
	}
	
	/**
	 * Shows each address as its summary, the new one once it is changed.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object value){
		preference.setSummary((String) value);
		return true;
	}

}
