/*
 * Builds the live-chat wall settings with three checkboxes: the native wall (the user's region),
 * the general wall (region "0" when the user uses the common wall, otherwise a second selectable
 * wall), and a chosen wall. At creation the enabled-wall list is consumed in order: the user's
 * region first, then "0" if common, then one remaining code per selectable checkbox. Toggles go to
 * PreferencesComponent; checking a selectable box opens region selection, and its result under
 * request 4646 enables that region and ties it to the box.
 */
package drug.vokrug.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.views.LocalizedCheckBoxPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WallPreferencesFragment extends PreferencesFragment {

    private static final String SUMMARY_NOT_CHOSEN = L10n.localize("chosen_live_chat_no_region_text");
    // Список пунктов, в которых есть чекбоксы

    private final List<LocalizedCheckBoxPreference> checkBoxPreferencesList = new ArrayList<>();

    /**
     * Region code shown by each selectable checkbox, used on uncheck to know which wall to
     * disable.
     */
    private final Map<LocalizedCheckBoxPreference, String> preferenceToRegion = new HashMap<>();

    private String userRegion;
    private boolean useCommon;

    private RegionsComponent regionsComponent;

    /**
     * The selectable checkbox toggled last; onActivityResult writes the picked region to it.
     */
    private LocalizedCheckBoxPreference chosenWallPreference;

    @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.wall_preferences);

        CurrentUserInfo userStatus = Components.getCurrentUser();
        useCommon = userStatus.useCommonWall();
        userRegion = userStatus.getRegionId();

        // Разобрать список всех стен
        String[] enabledWallsArray = PreferencesComponent.get().getEnabledWalls();
        // Copied into an ArrayList because Arrays.asList is fixed-size and the remove calls below
        // would throw UnsupportedOperationException.
        List<String> enabledWalls = new ArrayList<>(Arrays.asList(enabledWallsArray));

        // Разобрать пункты настройки
        regionsComponent = Components.getRegionsComponent();

        // Добавить чекбокс 'Родная стена'
        boolean nativeEnabled = enabledWalls.remove(userRegion);

        // The remove call above both tells whether the native wall is enabled and takes it off the
        // list, so it cannot also fill a selectable checkbox.
        LocalizedCheckBoxPreference nativeWallPref = (LocalizedCheckBoxPreference) findPreference(getString(R.string.native_wall));
        nativeWallPref.setTitle(L10n.localize("native_live_chat"));
        nativeWallPref.setSummary(regionsComponent.getRegionName(userRegion, false));
        nativeWallPref.setChecked(nativeEnabled);

        checkBoxPreferencesList.add(nativeWallPref);

        // Добавить чекбокс 'Основная стена'
        LocalizedCheckBoxPreference generalWallPref = (LocalizedCheckBoxPreference) findPreference(getString(R.string.general_wall));
        checkBoxPreferencesList.add(generalWallPref);
        if (useCommon) {
            generalWallPref.setTitle(L10n.localize("general_live_chat"));
            generalWallPref.setSummary(regionsComponent.getRegionName("0", false));
            // As with the native wall, removing "0" reports its state and stops it from filling
            // the chosen checkbox.
            generalWallPref.setChecked(enabledWalls.remove("0"));
        } else {
            setupSelectableWallPref(enabledWalls, generalWallPref);
        }

        // Добавить чекбокс 'Выбранная страна'
        LocalizedCheckBoxPreference chosenWallPref = (LocalizedCheckBoxPreference) findPreference(getString(R.string.chosen_wall));
        checkBoxPreferencesList.add(chosenWallPref);
        setupSelectableWallPref(enabledWalls, chosenWallPref);
    }

    public void setupSelectableWallPref(List<String> enabledWalls, LocalizedCheckBoxPreference preference) {
        // Takes the first code still left. Example: enabled walls [R, A, B], user region R,
        // useCommon false: native is checked, the general box shows A, the chosen box shows B.
        // With an empty list the box is unchecked, shows the not-chosen text and gets no map
        // entry.
        String countryCode = enabledWalls.isEmpty() ? null : enabledWalls.remove(0);

        preference.setTitle(L10n.localize("chosen_live_chat"));
        preference.setSummary(countryCode == null ? SUMMARY_NOT_CHOSEN : RegionsComponent.get().getRegionName(countryCode, false));
        preference.setChecked(countryCode != null);

        if (countryCode != null) {
            preferenceToRegion.put(preference, countryCode);
        }
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        boolean checked;
        try {
            // getBoolean throws ClassCastException for non-boolean keys; changes to those keys are
            // ignored here.
            checked = sharedPreferences.getBoolean(key, false);
        } catch (ClassCastException e) {
            return;
        }

        PreferencesComponent preferencesComponent = PreferencesComponent.get();
        if (getString(R.string.native_wall).equals(key)) {
            // switchWall gets only the region code, not the new checked state.
            preferencesComponent.switchWall(userRegion);
        } else if (getString(R.string.general_wall).equals(key)) {
            if (useCommon) {
                preferencesComponent.switchWall("0");
            } else {
                onSelectableWallChanged(key, checked);
            }
        } else if (getString(R.string.chosen_wall).equals(key)) {
            onSelectableWallChanged(key, checked);
        }
    }

    public void onSelectableWallChanged(String key, boolean checked) {
        chosenWallPreference = (LocalizedCheckBoxPreference) findPreference(key);
        if (checked) {
            // Checking does not enable a wall yet; that happens only when the region picker
            // returns a result.
            RegionActivity.startWallSelection(this, userRegion);
        } else {
            String countryCode = preferenceToRegion.remove(chosenWallPreference);
            PreferencesComponent.get().disableWall(countryCode);
            chosenWallPreference.setSummary(SUMMARY_NOT_CHOSEN);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4646:
                if (data != null && data.hasExtra("result") && resultCode == Activity.RESULT_OK) {
                    String region = data.getStringExtra("result");
                    PreferencesComponent.get().enableWall(region);
                    if (chosenWallPreference != null) {
                        preferenceToRegion.put(chosenWallPreference, region);
                        chosenWallPreference.setSummary(regionsComponent.getRegionName(region, false));
                    }
                } else if (chosenWallPreference != null) {
                    // If the picker is cancelled or returns nothing, the box is unchecked again so
                    // it does not look checked without a wall behind it.
                    chosenWallPreference.setChecked(false);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
