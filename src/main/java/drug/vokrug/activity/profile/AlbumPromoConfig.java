/*
 * Holds a JSON-backed config for an album promo: an enabled flag and lists of present ids per
 * gender. Callers pick a list by gender and check enablement.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.config.IJsonConfig;

import java.util.List;

public class AlbumPromoConfig implements IJsonConfig {

    public List<Long> getList(boolean male) {
        return male ? presents_positive_for_male : presents_positive_for_female;
    }

    public boolean isEnabledFor(boolean male) {
        // The result is true only for a non-male user, and only when the config is enabled. A male
        // user always gets false.
        return enabled && !male;
    }

    private boolean enabled;
    public List<Long> presents_positive_for_male;
    public List<Long> presents_positive_for_female;
    public boolean specificPresent;

    /**
     * A disabled config is always valid. An enabled one needs both gender lists to be non-null and
     * non-empty.
     */
    @Override
    public boolean validate() {
        if(!enabled) {
            return true;
        } else {
            return (presents_positive_for_male != null && presents_positive_for_male.size() > 0 & presents_positive_for_female != null && presents_positive_for_female.size() > 0);
        }
    }
}
