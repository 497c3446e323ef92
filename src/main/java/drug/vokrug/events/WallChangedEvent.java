/*
 * Bus event reporting a region code together with an enabled flag.
 */
package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

public class WallChangedEvent implements IEvent {

    public final String regionCode;
    public final boolean enabled;

    public WallChangedEvent(String regionCode, boolean enabled) {
        this.regionCode = regionCode;
        this.enabled = enabled;
    }
}
