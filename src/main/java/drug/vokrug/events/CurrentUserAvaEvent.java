/*
 * Empty marker event; it carries no data, only its type.
 */
package drug.vokrug.events;

public class CurrentUserAvaEvent implements IEvent {
}
