/*
 * Complaint about one live chat message, holding its id and text; getId and getMessageId both
 * return the message id. Equality builds on the base check, so two live complaints are equal only
 * with the same user and the same message id, whatever their text.
 */
package drug.vokrug.objects.system;

public class LiveComplaint extends Complaint {
    private final Long liveMessageId;
    private final String liveMessageText;

    public LiveComplaint (Long userId, Long liveMessageId, String liveMessageText) {
        super (userId);
        this.liveMessageId = liveMessageId;
        this.liveMessageText = liveMessageText;
    }

    public String getLiveMessageText () {
        return liveMessageText;
    }

    @Override
    public Long getId () {
        return liveMessageId;
    }

    @Override
    public boolean equals (Object o) {
        if (!super.equals (o)) return false;
        // The cast cannot fail here, because super.equals has already required the exact same
        // class.
        LiveComplaint other = (LiveComplaint) o;
        boolean result = false;
        result = liveMessageId == null ? other.liveMessageId == null : liveMessageId.equals (other.liveMessageId);
        return result;
    }

    @Override
    public int hashCode () {
        int result = liveMessageId != null ? liveMessageId.hashCode () : 0;
        result = 31 * result + (liveMessageText != null ? liveMessageText.hashCode () : 0);
        return result;
    }

    public Long getMessageId () {
        return liveMessageId;
    }
}
