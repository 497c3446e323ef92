package drug.vokrug.activity.moderation;

import drug.vokrug.bus.IEvent;

/**
 * Marker event with no data; subscribers react to its type alone.
 */
public class ModerationAgreementEvent implements IEvent {
	// intentionally empty class
}
