/*
 * Holds one chat message in three forms: built locally before sending, decoded from a server
 * answer, or flattened into an Android Parcel. Locally built messages get negative ids from a
 * shared counter, which marks them as sending until updateFromServer puts in the server's id and
 * time. Equality and hashing use only the id, and ordering uses server time.
 */
package drug.vokrug.activity.mian.chats.mega;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.Utils;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public class MegaChatMessage implements Parcelable, Comparable<MegaChatMessage> {
    /**
     * Shared by all instances; decrementAndGet yields -2, -3, and so on, so local ids stay
     * negative and distinct.
     */
    private static final AtomicInteger idGenerator = new AtomicInteger(-1);
    private static final int TYPE_PLAIN = 0;
    private static final int TYPE_REPLY = 1;
    /**
     * Parcel sentinel for a null replyMessageId, since writeLong cannot carry null.
     */
    private static final long NO_REPLY = -1;
    long id;
    public final long userId;
    public long serverTime;
    long type;
    public final String text;
    Long replyMessageId;
    MegaChatMessage reply;

    MegaChatMessage(String text, MegaChatMessage reply, long userId) {
        this.id = idGenerator.decrementAndGet();
        this.userId = userId;
        this.serverTime = TimeUtils.getCurrentServerTime();
        this.type = reply == null ? TYPE_PLAIN :TYPE_REPLY;
        this.text = text;
        this.reply = reply;
        this.replyMessageId = reply == null ? null : reply.id;
    }

    /**
     * Expects two parts: a Long[] header of id, user id, server time and type, then a body whose
     * layout depends on type. A reply body holds the replied message id before the text. The reply
     * object is not filled in here, and an unknown type leaves text null.
     */
    MegaChatMessage(Object data) {
        ICollection splitData = (ICollection) data;
        Iterator it = splitData.iterator();
        Long[] header = (Long[]) it.next();
        ICollection body = (ICollection) it.next();
        it = body.iterator();

        id = header[0];
        userId = header[1];
        serverTime = header[2];
        type = header[3];
        if (type == TYPE_PLAIN) {
            text = (String) it.next();
        } else if (type == TYPE_REPLY) {
            replyMessageId = (Long) it.next();
            text = (String) it.next();
        } else {
            text = null;
        }
    }

    MegaChatMessage(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readLong();
        this.serverTime = in.readLong();
        this.type = in.readLong();
        this.text = in.readString();
        // Reads must follow the exact order of writeToParcel; the reply comes back as a nested
        // parcelable.
        long replyId = in.readLong();
        this.replyMessageId = replyId == NO_REPLY ? null : replyId;
        this.reply = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeLong(this.serverTime);
        dest.writeLong(this.type);
        dest.writeString(this.text);
        dest.writeLong(replyMessageId != null ? replyMessageId : NO_REPLY);
        dest.writeParcelable(this.reply, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MegaChatMessage> CREATOR = new Parcelable.Creator<MegaChatMessage>() {
        public MegaChatMessage createFromParcel(Parcel source) {
            return new MegaChatMessage(source);
        }

        public MegaChatMessage[] newArray(int size) {
            return new MegaChatMessage[size];
        }
    };

    @Override
    public int compareTo(@NotNull MegaChatMessage another) {
        if (this == another) {
            return 0;
        }

        // The other message's time is passed first, which reverses the order Utils.compare gives
        // for this-then-other.
        return Utils.compare(another.serverTime, this.serverTime);
    }

    void updateFromServer(Object data) {
        ICollection splitData = (ICollection) data;
        Iterator it = splitData.iterator();
        Long[] header = (Long[]) it.next();

        // Only id and server time are taken; user id and type keep their local values.
        id = header[0];
        serverTime = header[2];
    }

    public boolean isReplyAvailable() {
        return reply != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MegaChatMessage that = (MegaChatMessage) o;

        // Since updateFromServer replaces the id, equality and hash change once the server
        // confirms the message.
        return id == that.id;

    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public boolean isSending() {
        // True while the id still comes from the local counter, which hands out only negative
        // values.
        return id < 0;
    }

    public long getId() {
        return id;
    }
}
