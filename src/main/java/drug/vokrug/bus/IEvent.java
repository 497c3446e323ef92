/*
 * Marker interface that brings the events package IEvent into this bus package, adding nothing.
 */
package drug.vokrug.bus;

@Deprecated
public interface IEvent extends drug.vokrug.events.IEvent {
}
