package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

/**
 * Bus event with no data; subscribers react to its type alone.
 */
public class RatingEvent implements IEvent {}
