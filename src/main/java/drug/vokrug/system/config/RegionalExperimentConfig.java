/*
 * JSON config that enables an experiment for every user or only for users in listed region ids or
 * countries.
 */
package drug.vokrug.system.config;

import drug.vokrug.config.IJsonConfig;
import drug.vokrug.objects.business.CurrentUserInfo;

import java.util.List;

public class RegionalExperimentConfig implements IJsonConfig {

    public List<String> regions;
    public List<String> countries;
    public boolean enabledForAll;

    /**
     * Checks run in order: the global flag first, then region, then country; a null region or
     * country simply skips that check.
     */
    public boolean isExperimentEnabledForUser(CurrentUserInfo user) {
        if (enabledForAll) {
            return true;
        }
        String region = user.getRegionId();
        if (region != null && regions.contains(region)) {
            return true;
        }
        String country = user.getCountry();
        if (country != null && countries.contains(country)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean validate() {
        // Both lists must be present, since the lookup calls contains on them without null checks.
        return regions != null && countries != null;
    }
}
