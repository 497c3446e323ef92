/*
 * Event with no fields or methods of its own; its type alone is posted.
 */
package drug.vokrug.events;

public class WallEnabledEvent implements IEvent {
}
