/*
 * Base for timestamped feed events of one user that carry server-side social counters: likes, the
 * viewer's own mark, comments and privacy settings. Each instance takes its local id from a shared
 * AtomicLong, so ids are unique within the process and grow in creation order, independent of
 * serverId. Events sort newest first by server time. getTime converts that server time to local
 * time for DateHolder day grouping, while setCount and setDay only store their values. changeMark
 * toggles the viewer's like, adjusts the counter locally and reports the new mark through
 * SendEventLikeCommand.
 */
package drug.vokrug.objects.system;

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.command.SendEventLikeCommand;
import drug.vokrug.utils.day.splitter.DateHolder;
import drug.vokrug.widget.Identifiable;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public abstract class Event implements Identifiable, Comparable<Event>, DateHolder {
    public static final Long UNKNOWN_INFO = -1L;
    /**
     * No like. changeMark switches only between this value and MARK_LIKE.
     */
    public static final Long MARK_IGNORED = 0L;
    public static final Long MARK_LIKE = 1L;
    
    /**
     * Shared by all subclasses and threads. incrementAndGet makes the first event's id 1.
     */
    private static final AtomicLong sCounter = new AtomicLong(0);
    
    
    private final Long userId;
    private Long serverEventTime;
    private boolean shownForUser = false;
    private final Long id = sCounter.incrementAndGet();
    /** Id event in server storage */
    private final Long serverId;
    private Long likesCounter;
    private Long userMark;
    private Long commentsCounter;
    @SuppressWarnings("unused")
	private Long commentatorsCounter;
    private ContentPostPrivacyType privacy;
    private ContentPostPrivacyType commentsPrivacy;
    private int count;
    private long dayId;

    public Event (Long userId, Long serverTime) {
        // Short form: no server id, zero likes and comments, no mark, privacy ALL and comments
        // privacy NOBODY.
        this (userId, serverTime, null, 0L, MARK_IGNORED, 0L, 0L, ContentPostPrivacyType.ALL, ContentPostPrivacyType.NOBODY);
    }

    public Event (Long userId, Long serverTime, Long serverId, Long likesCounter, Long mark, Long commentsCounter, Long commentatorsCounter, ContentPostPrivacyType privacy, ContentPostPrivacyType commentsPrivacy) {
        this.userId = userId;
        this.serverEventTime = serverTime;
        this.serverId = serverId;
        this.likesCounter = likesCounter;
        this.userMark = mark;
        this.commentsCounter = commentsCounter;
        this.commentatorsCounter = commentatorsCounter;
        this.privacy = privacy;
        this.commentsPrivacy = commentsPrivacy;
    }

    public Long getServerTime () {
        return serverEventTime;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void setDay(long timestamp) {
        this.dayId = timestamp;
    }

    @Override
    public long getTime() {
        // Converts on every call; nothing is cached.
        return Components.getIDateTimeUseCases().getLocalTime(serverEventTime);
    }

    public final void setServerTime (long serverTime) {
        serverEventTime = serverTime;
    }
    public abstract void onEventHappens ();

    public boolean isShownForUser () {
        return shownForUser;
    }

    public void setShownForUser (boolean shownForUser) {
        this.shownForUser = shownForUser;
    }

    @Override
    public Long getId () {
        return id;
    }

    @Override
    public boolean equals (Object o) {
        if (this == o) return true;
        if (o == null || o.getClass () != getClass ()) return false;
        Event event = (Event) o;
        // userId must be non-null here, matching the @NotNull getter.
        if (!userId.equals (event.userId)) return false;
        // Events are equal when their userIds match and either their serverIds match or their
        // server times do. Example: serverIds 5 and null with equal times are equal; serverIds 5
        // and 6 with different times are not.
        if ((serverId == null || !serverId.equals (event.serverId)) &&
                !serverEventTime.equals (event.serverEventTime)) return false;
        return true;
    }

    @Override
    public int hashCode () {
        int result = userId != null ? userId.hashCode () : 0;
        result = 31 * result + (serverEventTime != null ? serverEventTime.hashCode () : 0);
        result = 31 * result + (shownForUser ? 1 : 0);
        // privacy and commentsPrivacy must be non-null, since getId is called on both.
        result = 31 * result + (int)privacy.getId();
        result = 31 * (int)commentsPrivacy.getId() + result;
        return result;
    }

    /**
     * Сравнение событий по времени серверных событий
     *
     * @param other другое событие
     * @return для этого события {@code negative} если {@code other} меньше этого, {@code positive} если {@code other} больше этого,
     * {@code 0} если события одинаковы
     */
    @Override
    public int compareTo(Event other) {
        // This computes other minus this, so later events sort first. Example: this at 100 and
        // other at 200 gives signum(100) = 1, so this comes after other. Both server times must be
        // non-null.
        return Long.signum(other.getServerTime() - getServerTime());
    }

    @Override
    @NotNull
    public Long getUserId () {
        return userId;
    }

    public Long getServerId () {
        return serverId;
    }

    public Long getLikesCounter () {
        return likesCounter;
    }

    public Long getUserMark () {
        return userMark;
    }

    public ContentPostPrivacyType getPrivacy () {
        return privacy;
    }

    public ContentPostPrivacyType getCommentsPrivacy () {
        return commentsPrivacy;
    }

    public Long getCommentsCounter () {
        return commentsCounter;
    }

    public void incCommentsCounter () {
        // Unboxes and reboxes, so a counter set to null makes this throw NullPointerException.
        commentsCounter++;
    }

    public void decCommentsCounter () {
        // Never goes below zero; a decrement at 0 is ignored.
        if (commentsCounter > 0) commentsCounter--;
    }

    public void setCommentsCounter (Long counter) {
        this.commentsCounter = counter;
    }

    public void setPrivacy(ContentPostPrivacyType privacy) {
        this.privacy = privacy;
    }

    public void setCommentsPrivacy(ContentPostPrivacyType commentsPrivacy) {
        this.commentsPrivacy = commentsPrivacy;
    }

    public void incLikesCounter () {
        likesCounter++;
    }

    public void decLikesCounter () {
        if (likesCounter > 0) likesCounter--;
    }

    public void setLikesCounter (Long counter) {
        this.likesCounter = counter;
    }

    public void setUserMark (Long mark) {
        this.userMark = mark;
    }

    public void changeMark () {
        Long oldMark = getUserMark ();
        // Any mark other than MARK_IGNORED, UNKNOWN_INFO included, counts as liked and turns into
        // MARK_IGNORED, which lowers the like count.
        Long newMark = oldMark.equals (MARK_IGNORED) ? MARK_LIKE : MARK_IGNORED;
        setUserMark (newMark);
        // The counter changes locally before the command is sent.
        if (newMark.equals (MARK_IGNORED)) {
            decLikesCounter ();
        } else {
            incLikesCounter ();
        }
        SendEventLikeCommand sendEventLikeCommand = new SendEventLikeCommand (this, newMark);
        sendEventLikeCommand.send ();
    }

    @Override
    public String toString() {
        return "Event{" +
                "userId=" + userId +
                ", serverEventTime=" + serverEventTime +
                ", shownForUser=" + shownForUser +
                ", id=" + id +
                '}';
    }
}
