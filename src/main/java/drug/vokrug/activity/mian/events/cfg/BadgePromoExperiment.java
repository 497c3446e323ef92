/*
 * Holds the settings of a badge promo experiment as public fields. validate accepts it only with a
 * valid promo, one of the two version strings, a non-negative timeout and a positive loginCount.
 */
package drug.vokrug.activity.mian.events.cfg;

import drug.vokrug.system.IJsonConfig;

public class BadgePromoExperiment implements IJsonConfig {
    
    public static final String VERSION_ON_START = "onLogin";
    public static final String VERSION_TIMEOUT = "onLoginWithTimeout";
    
    public boolean enabled;
    public BadgePromoItem promo;
    public String version;
    public long timeout;
    public int loginCount;
    public boolean filterSystemBadgesEvents;

    @Override
    public boolean validate() {
        // enabled and filterSystemBadgesEvents are not checked, so any value of them passes.
        return promo != null && promo.validate()
                && version != null && (version.equals(VERSION_ON_START) || version.equals(VERSION_TIMEOUT))
                && timeout >= 0
                && loginCount > 0;
    }
}
