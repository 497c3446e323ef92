/*
 * Gift event for a friend that carries only the present id and whether resending is allowed.
 * Nothing is done when it happens, so consumers read both values through the getters.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.objects.system.Event;

/** Отдельное событие подарка для друга */
public class PresentFriendEvent extends Event implements IPresentEvent {
    private final long presentId;
    private final boolean allowResend;

    public PresentFriendEvent(Long userId, Long serverTime, long presentId, boolean allowResend) {
        super(userId, serverTime);
        this.presentId = presentId;
        this.allowResend = allowResend;
    }

    @Override
    public void onEventHappens() {
    }

    @Override
    public long getPresentId() {
        return presentId;
    }

    public boolean isAllowResend() {
        return allowResend;
    }
}
