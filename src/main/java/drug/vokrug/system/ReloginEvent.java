/*
 * IEvent type with no fields; subscribers react to the event's arrival alone.
 */
package drug.vokrug.system;

import drug.vokrug.bus.IEvent;

public class ReloginEvent implements IEvent {
}
