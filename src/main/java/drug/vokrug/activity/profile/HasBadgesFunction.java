/*
 * Wraps the badge check as an RxJava Function, so the store's badge stream can be mapped straight
 * to the preview decision.
 */
package drug.vokrug.activity.profile;

import java.util.Set;

import drug.vokrug.activity.profile.badges.BadgesStoreActivity;
import io.reactivex.functions.Function;

/**
 * Maps the first set of the user's badges to whether the badges store opens on the preview:
 * a user who has badges gets the preview (BadgesStoreActivity.hasBadges).
 * The store builds it with the number of badge sets it waits for and two flags of its load; it
 * keeps them as given.
 */
public final class HasBadgesFunction implements Function<Set, Boolean> {
    private final int count;
    private final boolean first;
    private final boolean second;

    public HasBadgesFunction(int count, boolean first, boolean second) {
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override
    public Boolean apply(Set badges) {
        // The raw Set is passed on unchecked; whatever hasBadges returns becomes the stream's
        // item.
        return BadgesStoreActivity.hasBadges(badges);
    }
}
