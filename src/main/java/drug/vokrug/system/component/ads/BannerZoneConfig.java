/*
 * Holds JSON-loaded settings that decide whether a banner zone is shown to the current user,
 * either everywhere or only in the listed regions.
 */
package drug.vokrug.system.component.ads;

import drug.vokrug.config.IJsonConfig;
import drug.vokrug.objects.business.CurrentUserInfo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class BannerZoneConfig implements IJsonConfig {
    public boolean enabledAllRegions = false;

    public List<String> regions = Collections.emptyList();

    @Override
    public boolean validate() {
        return regions != null;
    }

    /**
     * A null user gives false. Otherwise enabledAllRegions is checked first, and only when it is
     * false is the user's region id looked up in the list.
     */
    public boolean isEnabled(CurrentUserInfo currentUserInfo) {
        if (currentUserInfo == null) {
            return false;
        }

        return (enabledAllRegions || regions.contains(currentUserInfo.getRegionId()));
    }
}
