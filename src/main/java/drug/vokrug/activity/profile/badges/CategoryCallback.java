package drug.vokrug.activity.profile.badges;

import drug.vokrug.system.component.badges.Badge;

/**
 * Told which badge of a category list was tapped.
 */
public interface CategoryCallback {
    /**
     * Gets the badge at the tapped adapter position. It is never called while the holder has
     * NO_POSITION.
     */
    void badgeClicked(Badge badge);
}
