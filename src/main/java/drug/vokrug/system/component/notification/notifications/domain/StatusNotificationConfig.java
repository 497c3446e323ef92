/*
 * Config object deciding whether status notifications apply to a user: user option 2 must be on,
 * then enabledForAll or a matching region grants it.
 */
package drug.vokrug.system.component.notification.notifications.domain;

import drug.vokrug.config.IJsonConfig;
import drug.vokrug.objects.business.UserInfo;

public class StatusNotificationConfig implements IJsonConfig {

    public boolean enabledForAll;
    public String[] regions;

    public boolean isEnabled(UserInfo userInfo) {
        if (!userInfo.isOptionEnabled(2L)) return false;
        if (enabledForAll) return true;
        if (userInfo.getRegionId() != null) {
            // Exact, case-sensitive String match: regions {"r1","r2"} accept region id "r2"; a
            // null region id skips the loop and returns false.
            for (String region : regions) {
                if (region.equals(userInfo.getRegionId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean validate() {
        if (regions == null)
            return false;
        return true;
    }
}
