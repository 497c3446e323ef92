/*
 * Gift change event that exposes only the present id through IPresentEvent; firing it takes no
 * action.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.objects.system.Event;

/** Изменение в подарке */
public class PresentPromoEvent extends Event implements IPresentEvent {

    private final long presentId;

    public PresentPromoEvent(Long userId, Long serverTime, long presentId, long newPrice) {
        super(userId, serverTime);
        this.presentId = presentId;
    }

    @Override
    public void onEventHappens() {

    }

    @Override
    public long getPresentId() {
        return presentId;
    }
}
