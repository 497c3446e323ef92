/*
 * Bus event carrying the long identifier, unique, of a media message.
 */
package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

public class MediaMessageStateEvent implements IEvent {

    public final long unique;

    public MediaMessageStateEvent(long unique) {
        this.unique = unique;
    }
}
