package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

/**
 * Carries no data, so receivers can act only on its type.
 */
public class WallBlockedEvent implements IEvent {}
