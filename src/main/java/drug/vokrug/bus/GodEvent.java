/*
 * Empty marker event type that carries no data and adds no behavior.
 */
package drug.vokrug.bus;

@Deprecated
public class GodEvent implements IEvent {
}
