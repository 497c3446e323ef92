/*
 * Messaging settings screen whose save-to-gallery option depends on the external storage write
 * permission. When that permission is missing, the option is unchecked on creation. A click either
 * stores the checked state or requests the permission. The permission result and preference-change
 * callbacks keep the stored flag and the checkbox in step, forcing false whenever access is
 * denied. An intent extra can reduce the screen to the sticker hint option alone.
 */
package drug.vokrug.activity.settings;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.views.LocalizedCheckBoxPreference;

public class MessagingPreferencesFragment extends PreferencesFragment implements Preference.OnPreferenceClickListener {
    private PermissionsManager pm;
    private String saveToGalleryKey;
    /**
     * Lets onRequestPermissionsResult react only to the request made by pm.
     */
    public static final int REQUEST_CODE = 31;
    public static final String SHOW_STICKER_PREFERENCE_ONLY = "showStickersPreferenceOnly";

    /**
     * Walks the top-level preferences from last to first and hides, rather than removes, every one
     * whose key differs from key.
     */
    private void hidePreferenceExceptOne(String key) {
        for (int i = getPreferenceScreen().getPreferenceCount() - 1; i >= 0; i--) {
            Preference preference = getPreferenceScreen().getPreference(i);
            if (!preference.getKey().equals(key)) {
                preference.setVisible(false);
            }
        }
    }

    private void setSaveToGalleryCheck(boolean checked) {
        LocalizedCheckBoxPreference saveToGallery = (LocalizedCheckBoxPreference) findPreference(getString(R.string.save_photo_message_to_gallery));
        saveToGallery.setChecked(checked);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        UnifyStatistics.clientScreenPreferences("messaging");
        addPreferencesFromResource(R.xml.messaging_preferences);

        saveToGalleryKey = getString(R.string.save_photo_message_to_gallery);
        LocalizedCheckBoxPreference saveToGallery = (LocalizedCheckBoxPreference) findPreference(saveToGalleryKey);

        // Built once here and reused by the click and preference-change handlers, which depend on
        // it being set.
        pm = PermissionsManager.build(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE).setRequestCode(REQUEST_CODE);
        if (!pm.accessGranted()) {
            setSaveToGalleryCheck(false);
        }
        saveToGallery.setOnPreferenceClickListener(this);

        boolean hideOtherPreference = getActivity().getIntent().getBooleanExtra(SHOW_STICKER_PREFERENCE_ONLY, false);
        if (hideOtherPreference) {
            hidePreferenceExceptOne(getString(R.string.show_stickers_hint));
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Consumes the click only for save-to-gallery; returning false lets other preferences get
        // default handling.
        if (getString(R.string.save_photo_message_to_gallery).equals(preference.getKey())) {
            UnifyStatistics.clientTapPreference("messaging_save_to_gallery");
            // With access granted, the checkbox state is stored as is. Without access, a
            // permission request starts, and the stored value is settled when the result arrives.
            if (pm.accessGranted()) {
                LocalizedCheckBoxPreference checkPref = (LocalizedCheckBoxPreference) preference;
                getPreferenceManager().getSharedPreferences().edit()
                        .putBoolean(checkPref.getKey(), checkPref.isChecked())
                        .apply();
            } else {
                pm.checkAndRequest();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as from a cancelled request, is ignored. The first denied
        // permission may show the permanent-block notice, unchecks the box and stops. Only when
        // every permission is granted are the flag stored as true and the box checked.
        if (requestCode == REQUEST_CODE && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    ICommonNavigator navigator = Components.getICommonNavigator();
                    FragmentActivity activity = getActivity();
                    if (navigator != null && activity != null) {
                        navigator.checkPermanentBlockNotification(activity,
                                "permission_caption_external_storage",
                                "permission_text_external_storage", permissions[i]);
                    }
                    setSaveToGalleryCheck(false);
                    return;
                }
            }

            getPreferenceScreen().getSharedPreferences().edit()
                    .putBoolean(saveToGalleryKey, true)
                    .apply();
            setSaveToGalleryCheck(true);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // Turning the flag on while checkAndRequest reports no access writes false back. That
        // write calls this listener again with false, and then nothing further happens.
        if (key.equals(saveToGalleryKey)) {
            boolean isChecked = sharedPreferences.getBoolean(key, false);
            if (isChecked && !pm.checkAndRequest()) {
                sharedPreferences.edit().putBoolean(key, false).apply();
                setSaveToGalleryCheck(false);
            }
        }
    }
}
