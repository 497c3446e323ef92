/*
 * Present-ID lists for positive and negative votes, split by male and female recipients. They are
 * loaded as JSON config, and validate checks that the lists fit their enabled flags.
 */
package drug.vokrug.messaging.chat.domain.config;

import drug.vokrug.config.IJsonConfig;

import java.util.List;

public class VoteConfig implements IJsonConfig {

    public boolean positive_enabled;
    public List<Long> presents_positive_for_male;
    public List<Long> presents_positive_for_female;

    public boolean negative_enabled;
    public List<Long> presents_negative_for_male;
    public List<Long> presents_negative_for_female;

    /**
     * Picks one of the four lists from the two flags. For example, positive=false and male=true
     * gives presents_negative_for_male. The list may be empty when its vote kind is disabled.
     */
    public List<Long> getList(boolean positive, boolean male) {
        if (positive) {
            if (male) {
                return presents_positive_for_male;
            } else {
                return presents_positive_for_female;
            }
        } else {
            if (male) {
                return presents_negative_for_male;
            } else {
                return presents_negative_for_female;
            }
        }
    }

    @Override
    public boolean validate() {
        boolean result = true;
        // A list must never be null. It may be empty only while its vote kind is disabled. For
        // example, positive_enabled=false with an empty positive male list passes, but
        // positive_enabled=true with the same list fails.
        result &= presents_positive_for_male != null && (presents_positive_for_male.size() > 0 || !positive_enabled);
        result &= presents_positive_for_female != null && (presents_positive_for_female.size() > 0 || !positive_enabled);
        result &= presents_negative_for_male != null && (presents_negative_for_male.size() > 0 || !negative_enabled);
        result &= presents_negative_for_female != null && (presents_negative_for_female.size() > 0 || !negative_enabled);
        return result;
    }
}
