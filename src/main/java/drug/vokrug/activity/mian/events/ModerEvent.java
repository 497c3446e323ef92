/*
 * An IEvent with no fields, so only its type carries meaning.
 */
package drug.vokrug.activity.mian.events;

import drug.vokrug.bus.IEvent;

public class ModerEvent implements IEvent {
}
