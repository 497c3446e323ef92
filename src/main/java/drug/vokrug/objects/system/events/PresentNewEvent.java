/*
 * Event for a new gift: when it happens, it registers the gift and its price under its category
 * through the gifts use cases.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.dagger.Components;
import drug.vokrug.gift.Gift;
import drug.vokrug.objects.system.Event;

/** Отдельное событие подарка */
public class PresentNewEvent extends Event implements IPresentEvent {

    private final long presentId;
    private final long presentCategory;
    private final long presentPrice;

    public PresentNewEvent(Long userId, Long serverTime, long presentId, long presentCategory, long presentPrice) {
        super(userId, serverTime);
        this.presentId = presentId;
        this.presentCategory = presentCategory;
        this.presentPrice = presentPrice;
    }

    @Override
    public void onEventHappens() {
        // The long price is narrowed to int for Gift, so values above Integer.MAX_VALUE wrap
        // around.
        Components.getGiftsUseCases().addNewGift(new Gift(presentId, (int) presentPrice), presentCategory);
    }

    @Override
    public long getPresentId() {
        return presentId;
    }
}
