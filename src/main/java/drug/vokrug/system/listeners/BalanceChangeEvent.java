/*
 * Event object carrying a balance value; newBalance is fixed when the event is constructed.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.events.IEvent;

public class BalanceChangeEvent implements IEvent {
    public final long newBalance;

    public BalanceChangeEvent(long newBalance) {
        this.newBalance = newBalance;
    }
}
