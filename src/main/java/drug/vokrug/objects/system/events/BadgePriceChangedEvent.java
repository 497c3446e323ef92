/*
 * Carries a badge id and its new price from the event stream to the badges component. When the
 * event is handled, the component is looked up on the calling thread and the price change is
 * applied on the UI thread.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.component.badges.BadgesComponent;

/**
 * A badge's price changed (event code 8): the new price goes into the badges component when
 * handled.
 */
public class BadgePriceChangedEvent extends Event implements IBadgeEvent {
    private final long badgeId;
    private final long price;

    public BadgePriceChangedEvent(Long userId, Long time, long badgeId, long price) {
        super(userId, time);
        this.badgeId = badgeId;
        this.price = price;
    }

    public long getBadgeId() {
        return badgeId;
    }

    public long getPrice() {
        return price;
    }

    @Override
    public void onEventHappens() {
        BadgesComponent badges = Components.getBadgesComponent();
        // Only the price update is posted to the UI thread. The component lookup above runs on
        // whichever thread handles the event.
        ThreadingUtils.runOnUIThread(() ->
                badges.changePrice(badgeId, price)
        );
    }
}
