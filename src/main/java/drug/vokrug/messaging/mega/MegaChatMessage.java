/*
 * Models one megachat message that can be built locally, from a server collection or from a
 * Parcel, and written back to a Parcel in the same field order. A locally built message takes a
 * negative id from a shared counter and a serverTime of 0, so isSending reports true until
 * updateFromServer overwrites id and serverTime with the server's values. Sorting with compareTo
 * puts the largest serverTime first, and equals and hashCode look at id alone.
 */
package drug.vokrug.messaging.mega;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import java.util.concurrent.atomic.AtomicInteger;

public class MegaChatMessage implements Parcelable, Comparable<MegaChatMessage> {

    private static final long NO_REPLY = -1;
    private static final int TYPE_PLAIN = 0;
    private static final int TYPE_REPLY = 1;
    /**
     * Shared by all instances; decrementAndGet makes the first local id -2, then -3 and so on, so
     * a local id never reaches zero or -1.
     */
    private static final AtomicInteger idGenerator = new AtomicInteger(-1);

    public final long userId;
    public final String text;

    long id;
    public long serverTime;
    long type;
    Long replyMessageId;
    MegaChatMessage reply;

    /**
     * Builds an outgoing message: type becomes TYPE_REPLY when replyMessage is non-null, and
     * replyMessageId copies that message's id as it is now, which is negative if the reply is
     * itself still sending.
     */
    MegaChatMessage(String text, MegaChatMessage replyMessage, long userId) {
        this.id = idGenerator.decrementAndGet();

        this.userId = userId;
        this.serverTime = 0;
        this.type = replyMessage != null ? TYPE_REPLY : TYPE_PLAIN;

        this.text = text;

        reply = replyMessage;
        replyMessageId = reply == null ? null : reply.id;
    }

    /**
     * Expects a collection whose first element is a Long[] header of id, userId, serverTime and
     * type, and whose second is a payload collection: text for a plain message, or reply id then
     * text for a reply; any other type leaves text null, and reply stays null on every path.
     */
    MegaChatMessage(Object message) {
        Iterator iterator;
        Long[] dataVector;

        iterator = ((ICollection) message).iterator();
        dataVector = (Long[]) iterator.next();
        iterator = ((ICollection) iterator.next()).iterator();

        id = dataVector[0];
        userId = dataVector[1];
        serverTime = dataVector[2];
        type = dataVector[3];
        if (type == TYPE_PLAIN) {
            text = (String) iterator.next();
        } else if (type == TYPE_REPLY) {
            replyMessageId = (Long) iterator.next();
            text = (String) iterator.next();
        } else {
            text = null;
        }
    }

    MegaChatMessage(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        serverTime = in.readLong();
        type = in.readLong();
        text = in.readString();
        long replyId = in.readLong();
        // Maps the -1 that writeToParcel writes for a missing reply back to null.
        replyMessageId = replyId != NO_REPLY ? replyId : null;
        // Reads must follow the exact order of writeToParcel, with the nested reply read last.
        reply = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<MegaChatMessage> CREATOR = new Creator<MegaChatMessage>() {
        @Override
        public MegaChatMessage createFromParcel(Parcel in) {
            return new MegaChatMessage(in);
        }

        @Override
        public MegaChatMessage[] newArray(int size) {
            return new MegaChatMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeLong(serverTime);
        dest.writeLong(type);
        dest.writeString(text);
        dest.writeLong(replyMessageId != null ? replyMessageId : NO_REPLY);
        dest.writeParcelable(reply, 0);
    }

    @Override
    public int compareTo(MegaChatMessage another) {
        if (this == another) {
            return 0;
        } else {
            // Arguments are swapped to sort newest first: serverTime 200 against 100 gives
            // Long.compare(100, 200) = -1, so the 200 message comes first, and unsent messages
            // with 0 sort last.
            return Long.compare(another.serverTime, serverTime);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    void updateFromServer(Object message) {

        // Only the header vector is read; its userId and type slots are ignored.
        message = ((ICollection)message).iterator().next();

        Long [] dataVector = (Long[]) message;
        this.id = dataVector[0];
        this.serverTime = dataVector[2];
    }

    public boolean isReplyAvailable() {
        return reply != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MegaChatMessage that = (MegaChatMessage) o;

        // Two messages are equal exactly when their ids match.
        return !(id != that.id);

    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
    /**
     * True while the id is negative, as every id from the local counter is.
     */
    public boolean isSending() {
        return id < 0;
    }

    public long getId() {
        return id;
    }
}
