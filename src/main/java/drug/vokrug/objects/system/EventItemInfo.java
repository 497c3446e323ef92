/*
 * A row for an event tied to a user. The main text is the event's own description, and the text
 * after the nick is the event date in parentheses. Equality also compares the event times.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.utils.StringUtils;

public class EventItemInfo extends ListItemInfo {

    private final Event event;

    public EventItemInfo(Event event) {
        super(event.getUserId());
        this.event = event;
    }

    @Override
    public CharSequence getMainText(Context context) {
        return event.getDescription(context);
    }

    @Override
    public CharSequence getAfterNickText(Context context) {
        // Returns null, not an empty string, when the event has no server time, so callers must
        // handle null.
        return event.getServerEventTime() != null ? "("+StringUtils.getDate(event.getServerEventTime(), true, context)+")" : null;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares event times; a missing time equals only another missing time.
        if (!super.equals(obj)) return false;
        Object otherTime = ((EventItemInfo)obj).event.getServerEventTime();
        Object ownTime = event.getServerEventTime();
        return otherTime == null ? ownTime == null : otherTime.equals(ownTime);
    }

    public Event getEvent() {
        return event;
    }
}
