/*
 * Settings for the vote reply actions: two enable flags and four present id lists, split by
 * positive or negative and by male or female. validate requires every list to be non-null, and
 * non-empty when its direction is enabled; getList picks one of the four lists.
 */
package drug.vokrug.activity.chat;

import drug.vokrug.system.IJsonConfig;

import java.util.List;

public class VoteConfig implements IJsonConfig {

    public boolean positive_enabled;
    public List<Long> presents_positive_for_male;
    public List<Long> presents_positive_for_female;
    public boolean negative_enabled;
    public List<Long> presents_negative_for_male;
    public List<Long> presents_negative_for_female;

    @Override
    public boolean validate() {
        // The non-short-circuit & evaluates every clause, but the result is the same as with &&.
        // For example, with positive_enabled false, an empty positive list still passes.
        return
            (presents_positive_for_male != null && (presents_positive_for_male.size() > 0 || !positive_enabled)) &
            (presents_positive_for_female != null && (presents_positive_for_female.size() > 0 || !positive_enabled)) &
            (presents_negative_for_male != null && (presents_negative_for_male.size() > 0 || !negative_enabled)) &
            (presents_negative_for_female != null && (presents_negative_for_female.size() > 0 || !negative_enabled));
    }

    public List<Long> getList(boolean isPositive, boolean isMale) {
        if (isPositive && isMale)
            return presents_positive_for_male;
        if (isPositive)
            return presents_positive_for_female;
        if (isMale)
            return presents_negative_for_male;
        return presents_negative_for_female;
    }
}
