/*
 * Base moderation complaint keyed by user id. Two complaints are equal when they have the same
 * concrete class and equal or both-null userIds, and hashCode agrees with that. markAsConsidered
 * sets a one-way flag and posts a ModerEvent on the event bus each time it is called, even when
 * the flag is already set.
 */
package drug.vokrug.objects.system;

import drug.vokrug.activity.mian.events.ModerEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.widget.Identifiable;

public abstract class Complaint implements Identifiable {
    private final Long userId;
    private boolean considered = false;

    public Complaint (Long userId) {
        this.userId = userId;
    }

    @Override
    public Long getUserId () {
        return userId;
    }

    @Override
    public boolean equals (Object o) {
        if (o == null) return false;
        // The exact class check keeps a photo complaint and a live complaint from the same user
        // unequal.
        if (!getClass ().equals (o.getClass ())) return false;
        Complaint other = (Complaint) o;

        boolean result = false;
        result = userId == null ? other.userId == null : userId.equals (other.userId);

        return result;
    }

    @Override
    public int hashCode () {
        int result = userId != null ? userId.hashCode () : 0;
        return result;
    }

    public boolean isConsidered () {
        return considered;
    }

    public void markAsConsidered () {
        considered = true;
        EventBus.instance.post (new ModerEvent ());
    }
}
