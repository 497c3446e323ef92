/*
 * Event announcing a new badge: when it happens, the badge id, category and price are added to the
 * badges component on the UI thread.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.component.badges.BadgesComponent;

public class BadgeAddedEvent extends Event implements IBadgeEvent {
    private final long badgeId;
    private final long price;
    private final long categoryId;

    public BadgeAddedEvent(Long userId, Long time, long badgeId, long price, long categoryId) {
        super(userId, time);
        this.badgeId = badgeId;
        this.price = price;
        this.categoryId = categoryId;
    }

    public long getBadgeId() {
        return badgeId;
    }

    @Override
    public void onEventHappens() {
        // The component is fetched on the calling thread, and only the addBadge call is posted to
        // the UI thread.
        BadgesComponent badges = Components.getBadgesComponent();
        ThreadingUtils.runOnUIThread(() ->
                badges.addBadge(badgeId, categoryId, price)
        );
    }
}
