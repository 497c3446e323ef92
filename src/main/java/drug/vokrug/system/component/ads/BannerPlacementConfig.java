/*
 * Settings for one banner placement read from JSON config. The placement is enabled either for
 * every region or only for the regions listed.
 */
package drug.vokrug.system.component.ads;

import drug.vokrug.config.IJsonConfig;
import drug.vokrug.objects.business.CurrentUserInfo;

import java.util.Collections;
import java.util.List;

public class BannerPlacementConfig implements IJsonConfig {
    public long updatePeriod = 0;
    public long autoRefreshPeriod = 0;
    public boolean enabledAllRegions = false;
    public List<String> regions = Collections.emptyList();

    public boolean isEnabledForZone(CurrentUserInfo userInfo) {
        if (userInfo == null) {
            return false;
        }
        // When enabledAllRegions is true, the region list is not consulted. Otherwise the user's
        // region id must be equal to one of the entries in regions.
        return this.enabledAllRegions || regions.contains(userInfo.getRegionId());
    }

    @Override
    public boolean validate() {
        return regions != null;
    }
}
