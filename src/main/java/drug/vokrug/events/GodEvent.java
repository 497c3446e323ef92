/*
 * Empty marker event marked deprecated; it carries no data, only its type.
 */
package drug.vokrug.events;

@Deprecated
public class GodEvent implements IEvent {
}
