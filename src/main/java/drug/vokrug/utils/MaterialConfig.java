/*
 * Holds the material design settings read from JSON config and decides, for the current user,
 * whether material design is on and whether its preference switch is shown. Both decisions require
 * the enabled flag. A low login count or a hard-forced region then turns material on and hides the
 * switch, and only otherwise do the stored preference or the default value count.
 */
package drug.vokrug.utils;

import android.content.Context;
import androidx.preference.PreferenceManager;

import drug.vokrug.BuildConfig;
import drug.vokrug.R;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.IJsonConfig;

import java.util.List;

public class MaterialConfig implements IJsonConfig {
    public boolean enabled;

    public boolean defaultSettingValue;
    // when visible, the user preference controls the value
    public boolean settingVisible;
    // users with login count up to this value always get material
    public int loginCount;
    public List<String> hardForcedRegions;
    // users from these regions get material by default
    public List<String> forcedRegions;

    public boolean collectChangeSettingFeedback;
    public boolean debugChange;

    /**
     * Every parsed config is accepted as valid.
     */
    @Override
    public boolean validate() {
        return true;
    }

    public static MaterialConfig get() {
        return Config.MATERIAL.objectFromJson(MaterialConfig.class);
    }

    private boolean isFromForcedRegion(CurrentUserInfo userInfo) {
        // Matches when either the user's region id or country is in the list; a null list matches
        // no one.
        return forcedRegions != null &&
                (forcedRegions.contains(userInfo.getRegionId()) ||
                        forcedRegions.contains(userInfo.getCountry()));
    }

    private boolean isFromHardForcedRegion(CurrentUserInfo userInfo) {
        return hardForcedRegions != null &&
                (hardForcedRegions.contains(userInfo.getRegionId()) ||
                        hardForcedRegions.contains(userInfo.getCountry()));
    }

    /**
     * A null user skips the login and region checks and just gets settingVisible.
     */
    public boolean isSettingVisible(CurrentUserInfo userInfo) {
            if (BuildConfig.FRIM) {
                return false;
            }
            if (!enabled) {
                return false;
            }
            if (userInfo == null) {
                return settingVisible;
            }
            if (isSmallLoginCount(userInfo)) {
                return false;
            }
            if (isFromHardForcedRegion(userInfo)) {
                return false;
            }
        return settingVisible;
    }

    private boolean isSmallLoginCount(CurrentUserInfo userInfo) {
        // With loginCount 3, a user at their third login counts as small, since the comparison
        // includes equality.
        return userInfo.getLoginCount() <= loginCount;
    }

    public boolean isMaterial(Context context, CurrentUserInfo userInfo) {
        if (! enabled) {
            return false;
        }
        // Order matters: a new user or one from a hard-forced region gets material even if the
        // saved preference is false.
        if (userInfo != null && isSmallLoginCount(userInfo)) {
            return true;
        }
        if (userInfo != null && isFromHardForcedRegion(userInfo)) {
            return true;
        }
        if (settingVisible) {
            // For forced-region users an unset preference defaults to true; others fall back to
            // defaultSettingValue. A saved choice wins over both.
            boolean useColorScheme = userInfo != null && isFromForcedRegion(userInfo);
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(context.getString(R.string.use_material_design), useColorScheme ? true : defaultSettingValue);
        }
        return defaultSettingValue;
    }

    public boolean hasPreferenceValue(Context context) {
        // Tells whether the user ever saved a choice, as opposed to relying on the defaults in
        // isMaterial.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .contains(context.getString(R.string.use_material_design));
    }

    public void setMaterialSetting(Context context) {
        // Stores true through apply, which writes asynchronously; when the switch is visible, this
        // value then overrides the defaults in isMaterial.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.use_material_design), true).apply();
    }
}
