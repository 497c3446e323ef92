/*
 * Event with no data, posted when a multi-user selection changes.
 */
package drug.vokrug.activity.share;

import drug.vokrug.events.IEvent;

public class SelectorEvent implements IEvent {
    
}
