/*
 * Notification settings screen. On Android O and later, show() opens the system's per-app
 * notification settings instead; on older versions it launches PreferenceFragmentActivity with
 * title and layout extras to host this fragment. The fragment builds its screen in code from the
 * setting groups: one category per group with one clickable row per item, then an "other" category
 * holding the quiet-time row. Tapping a group row opens NotificationChannelPreferencesFragment for
 * that row's key, and tapping quiet time opens the quiet-time layout. onResume refreshes the
 * quiet-time summary so that edits made there show up on return.
 */
package drug.vokrug.activity.settings.notifications.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.activity.settings.PreferencesFragment;
import drug.vokrug.activity.settings.notifications.entities.NotificationSettingGroup;
import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase;
import drug.vokrug.stats.UnifyStatistics;

import java.util.Collection;

public class AdvancedNotificationPreferencesFragment extends PreferencesFragment {

    /**
     * Kept as a field so onResume can update its summary. It is assigned in onCreate, which runs
     * before onResume.
     */
    private Preference pushQuietTimePreference;

    public static void show(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, PreferenceFragmentActivity.class);
            // The host activity receives the screen title and the layout resource as intent
            // extras.
            intent.putExtra("title", L10n.localize("preference_screen_push"));
            intent.putExtra("layout", R.layout.advanced_notification_preferenses_layout);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UnifyStatistics.clientScreenPreferences("notification");

        // The screen is built here in code, which is why onCreatePreferences is left empty.
        setPreferenceScreen(createPreferences());
    }

    private PreferenceScreen createPreferences(){
        Context context = getPreferenceManager().getContext();
        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(context);
        Collection<NotificationSettingGroup> settings = NotificationPreferencesUseCase.getSettingList();
        for (NotificationSettingGroup item : settings) {
            PreferenceCategory category = new PreferenceCategory(context);
            category.setTitle(L10n.localize(item.getGroupName()));
            preferenceScreen.addPreference(category);
            for (String stringId : item.getItems()) {
                // A nested PreferenceScreen is used only as a clickable row. Its key, the group
                // item id, is also its localization key and is passed on as the channel key when
                // the row is clicked.
                Preference mw = getPreferenceManager().createPreferenceScreen(context);
                mw.setKey(stringId);
                mw.setTitle(L10n.localize(stringId));
                preferenceScreen.addPreference(mw);
            }
        }
        final PreferenceCategory other = new PreferenceCategory(context);
        other.setTitle(L10n.localize("preference_other"));
        preferenceScreen.addPreference(other);

        pushQuietTimePreference = new Preference(context);
        // The same resource string is read as the quiet-time boolean in onResume and isQuietTime
        // and is matched in onPreferenceTreeClick.
        pushQuietTimePreference.setKey(getString(R.string.push_quiet_time));
        pushQuietTimePreference.setTitle(L10n.localize("preference_push_quiet_time"));
        preferenceScreen.addPreference(pushQuietTimePreference);

        return preferenceScreen;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        boolean quiteTime = prefs.getBoolean(getString(R.string.push_quiet_time), false);
        if (quiteTime) {
            // Both times come from the stored or default values, formatted in the locale time
            // format, and are passed as the two summary arguments.
            String startQuitTime = NotificationPreferencesUseCase.getQuietTimeString(getActivity(),
                    getString(R.string.push_quiet_time_start));
            String endQuitTime = NotificationPreferencesUseCase.getQuietTimeString(getActivity(),
                    getString(R.string.push_quiet_time_end));
            String summary = L10n.localize("preference_push_quiet_time_summary_on", startQuitTime, endQuitTime);
            pushQuietTimePreference.setSummary(summary);
        } else {
            pushQuietTimePreference.setSummary(L10n.localize("preference_push_quiet_time_summary_off"));
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        if (getString(R.string.push_quiet_time).equals(key)) {
            Intent intent = new Intent(getActivity(), PreferenceFragmentActivity.class);
            intent.putExtra("title", L10n.localize("preference_push_quiet_time"));
            intent.putExtra("layout", R.layout.quiet_time_preference_layout);
            startActivity(intent);
        } else {
            // Any key other than quiet time is treated as a group row, and its title becomes the
            // next screen's title.
            String title = preference.getTitle().toString();
            NotificationChannelPreferencesFragment.show(getActivity(), key, title);
        }
        // Returning true marks the click as handled.
        return true;
    }

}
