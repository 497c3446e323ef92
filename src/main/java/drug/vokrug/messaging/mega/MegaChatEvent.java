/*
 * An empty bus event type, marked deprecated, that carries no data.
 */
package drug.vokrug.messaging.mega;

import drug.vokrug.bus.IEvent;

@Deprecated
public class MegaChatEvent implements IEvent {
}
