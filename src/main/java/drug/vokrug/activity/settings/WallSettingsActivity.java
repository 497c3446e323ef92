/*
 * Lets the user pick live-chat walls in three checkboxes: the native region, the general wall when
 * the user has one, and freely chosen regions in the remaining slots. onCreate copies the enabled
 * wall ids and removes each one as a checkbox claims it, so each chosen slot takes the next
 * leftover region. Checking a chosen slot opens region selection with request code 1234, and
 * pendingPreference remembers which slot is waiting, surviving recreation through the saved
 * instance state. onActivityResult then either enables the picked region or unchecks the slot.
 */
package drug.vokrug.activity.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.RegionActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WallSettingsActivity extends SavablePreferenceActivity implements Preference.OnPreferenceChangeListener {
	/**
	 * Resolved once when the class loads, so it keeps the text of whatever language was current at
	 * that time.
	 */
	private static final String noRegionText = L10n.localize("chosen_live_chat_no_region_text");

	private String nativeRegionId;
	private boolean hasGeneralWall;
	/**
	 * Region id held by each chosen slot; only chosen slots appear here, and only while they are
	 * checked.
	 */
	private final Map<CheckBoxPreference, String> wallRegions = new HashMap<CheckBoxPreference, String>();

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser2();
		hasGeneralWall = currentUser.hasGeneralWall();
		nativeRegionId = currentUser.getRegionId();
		List<String> enabledWalls = new ArrayList<String>(Arrays.asList(PreferencesComponent.get().getEnabledWalls()));
		addPreferencesFromResource(R.xml.wall_settings);

		// remove both reports whether the native id was in the list and drops it, so no chosen
		// slot can claim it again.
		boolean hasNativeWall = enabledWalls.remove(nativeRegionId);
		CheckBoxPreference nativeWall = (CheckBoxPreference) findPreference("firstWall");
		nativeWall.setTitle(L10n.localize("native_live_chat"));
		nativeWall.setSummary(RegionsComponent.get().getRegionName(nativeRegionId, false));
		nativeWall.setChecked(hasNativeWall);
		nativeWall.setOnPreferenceChangeListener(this);

		CheckBoxPreference generalWall = (CheckBoxPreference) findPreference("secondWall");
		// Without a general wall, this second checkbox becomes another chosen slot.
		if (hasGeneralWall) {
			generalWall.setTitle(L10n.localize("general_live_chat"));
			generalWall.setSummary(RegionsComponent.get().getRegionName("0", false));
			boolean hasGeneralWall = enabledWalls.remove("0");
			generalWall.setChecked(hasGeneralWall);
			generalWall.setOnPreferenceChangeListener(this);
		} else {
			setupChosenWall(enabledWalls, generalWall);
		}

		CheckBoxPreference chosenWall = (CheckBoxPreference) findPreference("thirdWall");
		setupChosenWall(enabledWalls, chosenWall);

		// Restored only after the XML is loaded, because findPreference needs the preference to
		// exist. This lets onActivityResult find the waiting slot after the activity is recreated.
		if (savedInstance != null) {
			String pendingKey = savedInstance.getString("pendingPreference");
			if (pendingKey != null) {
				pendingPreference = (CheckBoxPreference) findPreference(pendingKey);
			}
		}
	}

	/**
	 * Takes the first leftover region, if any, for this slot. The list is changed in place, so two
	 * calls give two different regions. With none left, the slot is unchecked and shows
	 * noRegionText.
	 */
	public void setupChosenWall(List<String> enabledWalls, CheckBoxPreference chosenWall) {
		String regionId;
		if (enabledWalls.size() == 0) {
			regionId = null;
		} else {
			regionId = enabledWalls.remove(0);
		}

		chosenWall.setTitle(L10n.localize("chosen_live_chat"));
		chosenWall.setSummary(regionId == null ? noRegionText : RegionsComponent.get().getRegionName(regionId, false));
		boolean enabled = regionId != null;
		chosenWall.setChecked(enabled);
		chosenWall.setOnPreferenceChangeListener(this);
		if (enabled) {
			wallRegions.put(chosenWall, regionId);
		}
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Native and general walls toggle through switchWall, while chosen slots go through
		// onWallToggled. Returning true lets the checkbox change at once, even while a region pick
		// is still pending.
		boolean enabled = (Boolean) newValue;
		PreferencesComponent preferences = PreferencesComponent.get();
		if ("firstWall".equals(preference.getKey())) {
			preferences.switchWall(nativeRegionId);
		} else if ("secondWall".equals(preference.getKey())) {
			if (hasGeneralWall) {
				preferences.switchWall("0");
			} else {
				onWallToggled(preference, enabled);
			}
		} else if ("thirdWall".equals(preference.getKey())) {
			onWallToggled(preference, enabled);
		}
		return true;
	}

	private CheckBoxPreference pendingPreference;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (pendingPreference != null) {
			outState.putString("pendingPreference", pendingPreference.getKey());
		}
	}

	public void onWallToggled(Preference preference, boolean enabled) {
		if (enabled) {
			pendingPreference = (CheckBoxPreference) preference;
			// Nothing is enabled yet; the picked region comes back in onActivityResult.
			RegionActivity.startWallSelection(this, 1234, null, nativeRegionId);
		} else {
			// Unchecking frees the slot's region in wallRegions and disables that wall in
			// PreferencesComponent.
			String regionId = wallRegions.remove(preference);
			PreferencesComponent.get().disableWall(regionId);
			preference.setSummary(noRegionText);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1234:
				// Only an OK result carrying result enables the region. Anything else unchecks the
				// pending slot, which onPreferenceChange had already let become checked.
				if (data != null && data.hasExtra("result") && resultCode == RESULT_OK) {
					String regionId = data.getStringExtra("result");
					PreferencesComponent.get().enableWall(regionId);
					wallRegions.put(pendingPreference, regionId);
					pendingPreference.setChecked(true);
					pendingPreference.setSummary(RegionsComponent.get().getRegionName(regionId, false));
				} else {
					pendingPreference.setChecked(false);
				}
				// Cleared in both cases, so a later onSaveInstanceState does not store a finished
				// pick.
				pendingPreference = null;
				break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
		}
	}

	/**
	 * Empty, because wall changes here are applied through PreferencesComponent in
	 * onPreferenceChange, onWallToggled and onActivityResult.
	 */
	@Override
	protected void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

	}
}
