/*
 * Decides from config whether status notifications apply to a user: the user option must be on,
 * then either enabledForAll or a region match allows it.
 */
package drug.vokrug.system.component.notification;

import drug.vokrug.config.IJsonConfig;
import drug.vokrug.objects.business.UserInfo;

public class StatusNotification implements IJsonConfig {

    public String [] regions;
    public boolean enabledForAll;

    @Override
    public boolean validate() {
        // isEnabled loops over regions without a null check, so this guard keeps it from failing.
        return regions != null;
    }

    public boolean isEnabled(UserInfo userInfo) {
        if(!userInfo.isOptionEnabled(1L)) {
            return false;
        }
        if(enabledForAll) {
            return true;
        }
        // A user with no region id is refused unless enabledForAll is set; otherwise the first
        // region equal to the user's id allows it.
        if(userInfo.getRegionId() != null) {
            for(String region : regions) {
                if(region.equals(userInfo.getRegionId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
