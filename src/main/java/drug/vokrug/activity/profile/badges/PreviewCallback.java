package drug.vokrug.activity.profile.badges;

import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgeCategory;

/**
 * Taps in the badge store's category preview: a badge, or a category's title.
 */
public interface PreviewCallback {
    void badgeClicked(Badge badge);

    /**
     * Taps on slots without a badge, or on holders with NO_POSITION, never reach this interface.
     */
    void titleClicked(BadgeCategory category);
}
