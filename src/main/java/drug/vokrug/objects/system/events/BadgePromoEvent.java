package drug.vokrug.objects.system.events;

import drug.vokrug.activity.mian.events.cfg.BadgePromoItem;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.EventsStorage;

/**
 * Local promo of a badge, put into the events list by EventsStorage from the badge promo
 * experiment. The first time it is shown to the user, the storage counts one more view of the
 * promo, so it stops after the experiment's loginCount views.
 */
public class BadgePromoEvent extends Event implements IBadgeEvent {
    public final BadgePromoItem promo;
    private final EventsStorage storage;

    public BadgePromoEvent(Long userId, Long serverTime, BadgePromoItem promo, EventsStorage storage) {
        super(userId, serverTime);
        this.promo = promo;
        this.storage = storage;
    }

    public long getBadgeId() {
        return promo.id;
    }

    @Override
    public void setShownForUser(boolean shownForUser) {
        // Read before the super call changes it. Only a change from not shown to shown counts, so
        // repeated calls with true count one view.
        boolean firstShow = shownForUser && !isShownForUser();
        super.setShownForUser(shownForUser);
        if (firstShow) {
            storage.badgePromoShown(promo);
        }
    }

    @Override
    public void onEventHappens() {
        // Made on the device, not received from the server: nothing to apply.
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit badge id into an int the way Long.hashCode does, so promos of different
        // badges usually hash apart.
        return super.hashCode() * 31 + (int) (promo.id ^ (promo.id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        // Equal only when the base event matches and the badge is the same.
        return promo.id == ((BadgePromoEvent) o).promo.id;
    }
}
