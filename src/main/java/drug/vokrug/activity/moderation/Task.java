/*
 * Holds one moderation item as an event-bus event: a subject with its type, definition, owner and
 * optional text, plus mutable flags. The data view sets those flags, ModerationDecisionCommand
 * reads positiveDecision, and ModerationFragment reads lastTaskInPortion.
 */
package drug.vokrug.activity.moderation;

import drug.vokrug.bus.IEvent;
import drug.vokrug.objects.business.UserInfo;

public class Task implements IEvent {

    public final Long subjectId;
    public final Long type;
    public final Long definition;
    public final UserInfo owner;
    public final CharSequence text;
    /**
     * These flags start false and are set after construction. lastTaskInPortion is what makes
     * ModerationFragment load the next portion.
     */
    public boolean positiveDecision = false;
    public boolean neutralDecision = false;
    public boolean lastTaskInPortion = false;

    public Task(long subjectId, long type, long definition, UserInfo owner, CharSequence text) {
        this.subjectId = subjectId;
        this.type = type;
        this.definition = definition;
        this.owner = owner;
        this.text = text;
    }

    /**
     * A task counts as text only when text is non-null.
     */
    public boolean isText() {
        return text != null;
    }
}
