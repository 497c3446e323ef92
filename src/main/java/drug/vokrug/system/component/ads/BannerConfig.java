/*
 * Maps banner zone names to per-zone placement settings read from JSON config. A zone that is
 * absent from the map reads as update period 0 and as disabled.
 */
package drug.vokrug.system.component.ads;

import drug.vokrug.ad.BannerZone;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.objects.business.CurrentUserInfo;

import java.util.Collections;
import java.util.Map;

public class BannerConfig implements IJsonConfig {
    public Map<String, BannerPlacementConfig> placementConfigs = Collections.emptyMap();

    public long getUpdatePeriod(@BannerZone String bannerZone) {
        if (!placementConfigs.containsKey(bannerZone)) {
            return 0;
        }
        return placementConfigs.get(bannerZone).updatePeriod;
    }


    public boolean isEnabled(CurrentUserInfo userInfo, @BannerZone String bannerZone) {
        // A null user or an unknown zone returns false before the lookup, so isEnabledForZone is
        // only reached for configured zones.
        if (userInfo == null || !placementConfigs.containsKey(bannerZone)) {
            return false;
        }

        return placementConfigs.get(bannerZone).isEnabledForZone(userInfo);
    }

    @Override
    public boolean validate() {
        // Validation fails when the map field is null, because both lookups above would otherwise
        // throw NullPointerException.
        return placementConfigs != null;
    }
}
