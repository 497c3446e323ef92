/*
 * Base for framework PreferenceActivity screens. In onCreate it registers a default shared
 * preferences listener that forwards every change to the abstract specActionOnSettingChange, and
 * it removes that listener in onDestroy. On each resume it localizes the whole preference tree and
 * records entry, and on pause it records exit.
 */
package drug.vokrug.activity.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;

import drug.vokrug.L10n;
import drug.vokrug.stats.Statistics;

import java.util.Stack;

public abstract class SavablePreferenceActivity extends PreferenceActivity {
	
	private SharedPreferences.OnSharedPreferenceChangeListener listener;
	
	public SavablePreferenceActivity() {
	}
	
	
	/**
	 * The current title and summary text are used as localization keys; a null title or summary is
	 * left unchanged.
	 */
	public void localizePreference (final Preference pref){
		if (pref.getTitle() != null){
			pref.setTitle(L10n.localize(pref.getTitle().toString()));
		}
		
		if (pref.getSummary()!=null){
			pref.setSummary(L10n.localize(pref.getSummary().toString()));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Kept in a field because unregistering needs this same instance; a fresh lambda would not
		// match.
		listener = this::specActionOnSettingChange;
		
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(listener);
	}
	
	@Override
	public void onDestroy() {
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(listener);
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		Statistics.trackExit(this);
		super.onPause();
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		// Walks the tree depth-first with a stack, pushing each group's children. This runs on
		// every resume, so text that is already localized is passed to L10n again.
		Stack<Preference> toLocalize = new Stack<Preference>();
		toLocalize.add(getPreferenceScreen());
		
		while (!toLocalize.isEmpty()){
			Preference pref = toLocalize.pop();
			localizePreference(pref);
			if (pref instanceof PreferenceGroup){
				for (int j = 0; j < ((PreferenceGroup)pref).getPreferenceCount(); j++){
					toLocalize.add((((PreferenceGroup)pref).getPreference(j)));
				}
			}
		}
		Statistics.trackEnter(this);

	}
	
	/**
	 * Called for a change to any key in the default shared preferences, not only keys shown on
	 * this screen.
	 */
	public abstract void specActionOnSettingChange (final SharedPreferences sharedPreferences, final String key);
}
