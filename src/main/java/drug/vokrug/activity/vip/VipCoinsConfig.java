/*
 * Holds the settings that decide whether VIP-for-coins is offered: a region filter and a minimum
 * login count, read from the VIP_COINS JSON config. isEnabled checks both against the current
 * user.
 */
package drug.vokrug.activity.vip;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.config.RegionConfig;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;

public class VipCoinsConfig implements IJsonConfig {
    public RegionConfig regions;
    private int delayedLogins;

    public static VipCoinsConfig parse() {
        final VipCoinsConfig config = Config.VIP_COINS.objectFromJson(VipCoinsConfig.class);
        // When no config object is obtained, the fallback is an empty RegionConfig and a threshold
        // of 5 logins.
        if (config == null) {
            VipCoinsConfig out = new VipCoinsConfig();
            out.regions = new RegionConfig();
            out.delayedLogins = 5;
            return out;
        }
        return config;
    }

    public boolean isEnabled() {
        CurrentUserInfo user = Components.getCurrentUser();
        // The comparison is strict: with a threshold of 5, a user at 5 logins is excluded, while
        // one at 6 passes if their region is enabled.
        return user != null && delayedLogins < user.getLoginCount() && regions.isEnabled(user.getRegionId());
    }

    @Override
    public boolean validate() {
        return true;
    }
}
