/*
 * Models one live video stream: ids, viewer and like counters, vote and present totals, the last
 * paying users, the comment flag and the state. Listeners follow it through Rx streams: a
 * BehaviorProcessor of the stream itself, a BehaviorSubject of chat message events, a
 * PublishSubject of payment events and a PublishSubject of like-animation amounts.
 * updateFromServer is the main entry for server snapshots; it updates the counters and emits
 * milestone info messages when viewer or like thresholds are crossed. New server likes are spread
 * over 20 ms frames instead of being applied at once. Parcel round-trips keep only the scalar
 * fields, and every constructor creates fresh streams.
 */
package drug.vokrug.system.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import androidx.annotation.IntDef;

import drug.vokrug.L10n;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.RxUtilsKt;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class VideoStream implements Parcelable {

    @SuppressWarnings("unused")
    public static final Creator<VideoStream> CREATOR = new Creator<VideoStream>() {
        @Override
        public VideoStream createFromParcel(Parcel in) {
            return new VideoStream(in);
        }

        @Override
        public VideoStream[] newArray(int size) {
            return new VideoStream[size];
        }
    };
    /**
     * FINISHED and ERROR share their values with the error codes below; the IntDef annotations
     * keep the two groups apart.
     */
    public static final int FINISHED = 1;
    public static final int ERROR = 2;
    /**
     * Length of one like-animation frame in milliseconds.
     */
    private static final int LIKES_ANIMATION_PERIOD = 20;
    /**
     * Caps the amount sent to animation listeners per frame; the like counter itself still gets
     * the full amount.
     */
    private static final int MAX_ANIMATION_PER_PERIOD = 10;
    private static final int NO_ERROR = 0;
    public static final int RESTRICTION_ERROR = 1;
    public static final int NOT_FOUND_ERROR = 2;

    public static final int RUNNING = 0;

    /**
     * Thresholds in ascending order; crossing one posts a localized info message about likes.
     */
    private static final int[] LIKE_LIMITS = {5, 25, 100, 250, 500, 1000, 2000, 3000, 4000, 5000, 7500, 10000, 15000, 30000, 50000, 100000};
    /**
     * Thresholds in ascending order; entry 0 equals the initial markedViewersIndex, so it is never
     * announced.
     */
    private static final int[] VIEWERS_LIMITS = {0, 3, 5, 10, 15, 20, 30, 40, 50, 75, 100, 150, 200, 300, 400, 500, 750, 1000};
    private long id;
    private long hosterId;
    /**
     * Displayed like count; during an animation it lags behind serverLikesCount.
     */
    private long likes;
    /**
     * Last server total plus local likes; it is the base for computing how many new likes arrived.
     */
    private long serverLikesCount;
    private long viewers;
    /**
     * Index into VIEWERS_LIMITS of the highest milestone announced so far; it never goes down.
     */
    private int markedViewersIndex;
    private long uniqueViewersCount;
    private long lastPresentUserId;
    private long presentsCount;
    private long votesCount;

    private BehaviorProcessor<VideoStream> changesObservable;
    private BehaviorSubject<MessageEvent> messagesObservable;
    private PublishSubject<PaidEvent> paidsObservable;

    private Random random;
    private PublishSubject<Integer> likesAnimationObservable;
    /**
     * Uptime in milliseconds of the previous server like update; it stays null until the first
     * update.
     */
    private Long lastLikesUpdate;
    private boolean canComment;
    @StreamingState
    private int videoStreamState;
    private long lastVoteUserId;
    private int error;

    /**
     * The three constructors repeat the same setup, so a new field that needs initialising must be
     * added to each of them.
     */
    public VideoStream() {
        canComment = true;
        videoStreamState = RUNNING;
        error = NO_ERROR;
        changesObservable = BehaviorProcessor.createDefault(this);
        messagesObservable = BehaviorSubject.create();
        paidsObservable = PublishSubject.create();
        likesAnimationObservable = PublishSubject.create();
        random = new Random();
    }


    public VideoStream(long id) {
        canComment = true;
        videoStreamState = RUNNING;
        error = NO_ERROR;
        changesObservable = BehaviorProcessor.createDefault(this);
        messagesObservable = BehaviorSubject.create();
        paidsObservable = PublishSubject.create();
        likesAnimationObservable = PublishSubject.create();
        random = new Random();
        this.id = id;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one order without
     * the other corrupts every later field.
     */
    protected VideoStream(Parcel in) {
        canComment = true;
        videoStreamState = RUNNING;
        error = NO_ERROR;
        changesObservable = BehaviorProcessor.createDefault(this);
        messagesObservable = BehaviorSubject.create();
        paidsObservable = PublishSubject.create();
        likesAnimationObservable = PublishSubject.create();
        random = new Random();
        id = in.readLong();
        hosterId = in.readLong();
        likes = in.readLong();
        serverLikesCount = in.readLong();
        viewers = in.readLong();
        markedViewersIndex = in.readInt();
        uniqueViewersCount = in.readLong();
        // This overwrites the default set above with the parcelled value.
        canComment = in.readByte() != 0;
        videoStreamState = in.readInt();
        error = in.readInt();
        lastPresentUserId = in.readLong();
        lastVoteUserId = in.readLong();
        presentsCount = in.readLong();
        votesCount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor; the Rx streams and the animation state
        // are not written.
        dest.writeLong(id);
        dest.writeLong(hosterId);
        dest.writeLong(likes);
        dest.writeLong(serverLikesCount);
        dest.writeLong(viewers);
        dest.writeInt(markedViewersIndex);
        dest.writeLong(uniqueViewersCount);
        dest.writeByte((byte) (canComment ? 1 : 0));
        dest.writeInt(videoStreamState);
        dest.writeInt(error);
        dest.writeLong(lastPresentUserId);
        dest.writeLong(lastVoteUserId);
        dest.writeLong(presentsCount);
        dest.writeLong(votesCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Flowable<VideoStream> getChangesObservable() {
        // Slow subscribers drop older states and get only the newest; a new subscriber at once
        // receives the current instance.
        return changesObservable.onBackpressureLatest();
    }

    public long getHosterId() {
        return hosterId;
    }

    public long getLikes() {
        return likes;
    }

    public void addMessage(final VideoStreamMessage message) {
        // Each call emits its own ADD event with a one-item list.
        messagesObservable.onNext(MessageEvent.add(Collections.singletonList(message)));
    }

    public void addMessageList(List<VideoStreamMessage> messages) {
        // An empty list produces no event at all.
        if (!messages.isEmpty()) messagesObservable.onNext(MessageEvent.add(messages));
    }

    public void addInfoMessage(final VideoStreamMessage message) {
        // With no message event emitted yet, getValue is null and the message is simply added.
        MessageEvent messageData = messagesObservable.getValue();
        if (messageData == null) {
            addMessage(message);
            return;
        }
        // Only the most recent emitted event is searched, not every message sent before it.
        for (VideoStreamMessage oldMsg : messageData.list) {
            if (oldMsg instanceof VideoStreamUserInfoMessage) {
                ((VideoStreamUserInfoMessage) oldMsg).copyFrom((VideoStreamUserInfoMessage) message);
                // The same list object is emitted again as EDIT after being changed in place.
                messagesObservable.onNext(MessageEvent.edit(messageData.list));
                return;
            }
        }
        //такого сообщения ещё нет, добавляем его
        addMessage(message);
    }

    public Observable<MessageEvent> getMessageObservable() {
        return messagesObservable;
    }

    public long getId() {
        return id;
    }

    public long getViewers() {
        return viewers;
    }

    public VideoStream updateFromServer(Object[] data) {
        // data[0] holds, in order, stream id, current viewers, server like total, votes and
        // presents; data[1][0] is the hoster id.
        Long[] viewersIfo = (Long[]) data[0];
        Long[] hosterInfo = (Long[]) data[1];
        // The hoster id is always updated, even when the viewer array is too short for anything
        // else.
        hosterId = hosterInfo[0];
        // With fewer than three entries, the counters and milestones stay unchanged.
        if (viewersIfo.length >= 3) {
            id = viewersIfo[0];
            viewers = viewersIfo[1];
            // uniqueViewersCount keeps the highest viewer count seen; for example, 8 followed by 5
            // leaves it at 8.
            if (viewers > uniqueViewersCount) {
                uniqueViewersCount = viewers;
            }
            addViewersMessage(viewers);
            addLikes(viewersIfo[2].intValue());
        }
        // Votes and presents are updated only when the array has five or more entries.
        if (viewersIfo.length >= 5) {
            votesCount = viewersIfo[3];
            presentsCount = viewersIfo[4];
        }
        // Returns this for chaining; the immediate path emits no change, but notifyChanged can.
        return this;
    }

    private void addViewersMessage(long viewers) {
        int i;
        // Scans from the top threshold down to just above the marked index and announces only the
        // highest one reached. For example, with index 0 and 12 viewers, entry 3 (10) is announced
        // and becomes the mark; 14 viewers later announce nothing.
        for (i = VIEWERS_LIMITS.length - 1; i > markedViewersIndex; i--) {
            final int value = VIEWERS_LIMITS[i];
            if (viewers >= value) {
                markedViewersIndex = i;
                addMessage(VideoStreamSystemMessage.info(L10n.localizePlural("streaming_watchers_info", value)));
                break;
            }
        }
    }

    public void notifyChanged() {
        raiseChanges();
    }

    public void addCurrentUserLike() {
        // The milestone check runs before the increment, so it compares the old count with old
        // plus one.
        addLikesMessages(likes, 1);
        likes++;
        // The server baseline also goes up, so a later server total that includes this like adds
        // nothing extra.
        serverLikesCount++;
        raiseChanges();
    }

    private void addLikes(int newServerLikes) {
        // The difference from the previous server total is the number of new likes; a lower or
        // equal total never reduces likes.
        int likeCount = (int) (newServerLikes - serverLikesCount);
        serverLikesCount = newServerLikes;
        long updateNearTime = SystemClock.uptimeMillis();
        if (likeCount <= 0) {
            lastLikesUpdate = updateNearTime;
            return;
        }
        // On the first update, or when nobody listens for animations, the count jumps straight to
        // the server total with no milestone messages.
        if (lastLikesUpdate == null || !likesAnimationObservable.hasObservers()) {
            likes = serverLikesCount;
        } else {
            // The time since the last server update is split into 20 ms frames; 1000 ms gives 50
            // frames, and zero frames is raised to one.
            long countFrames = (updateNearTime - lastLikesUpdate) / LIKES_ANIMATION_PERIOD;
            countFrames = countFrames == 0 ? 1 : countFrames;
            final int[] framesLikes = new int[(int) countFrames];
            // Each new like lands in a random frame; for example, 7 likes over 50 frames leaves
            // most frames empty.
            for (int i = 0; i < likeCount; ++i) {
                int frame = random.nextInt(framesLikes.length);
                ++framesLikes[frame];
            }
            // One tick per frame on the computation scheduler; empty frames are filtered out, so
            // changes arrive from a background thread.
            Flowable.interval(0, LIKES_ANIMATION_PERIOD, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .take((int) countFrames)
                    .map(l -> framesLikes[l.intValue()])
                    .filter(l -> l > 0)
                    .subscribeOn(Schedulers.computation())
                    .onBackpressureBuffer()
                    .subscribe(likeCountInFrame -> {
                        // Milestones are checked against the count before this frame's likes are
                        // added.
                        addLikesMessages(likes, likeCountInFrame);
                        likes += likeCountInFrame;
                        raiseChanges();
                        // Listeners get at most 10 per frame, whatever the frame's real count.
                        likesAnimationObservable.onNext(Math.min(likeCountInFrame, MAX_ANIMATION_PER_PERIOD));
                    }, RxUtilsKt.LOG_THROWABLE);
        }
        // Recorded on the animated path as well, so the next update measures its frames from this
        // one.
        lastLikesUpdate = updateNearTime;
    }

    private void addLikesMessages(long oldValueLike, int countAdd) {
        long newValue = oldValueLike + countAdd;
        // Stops at the first threshold crossed, so one call posts at most one message; going from
        // 20 to 110 announces 25 but not 100.
        for (int value : LIKE_LIMITS) {
            if (checkLikesLimit(oldValueLike, newValue, value)) break;
        }
    }

    private boolean checkLikesLimit(long oldValueLike, long newValue, int limit) {
        // A limit counts as crossed when the old value is below it and the new value is at or
        // above it.
        if (oldValueLike < limit && newValue >= limit) {
            addMessage(VideoStreamSystemMessage.info(L10n.localizePlural("streaming_likes_info", limit)));
            return true;
        } else return false;
    }

    public void setHosterId(long hosterId) {
        this.hosterId = hosterId;
        raiseChanges();
    }

    /**
     * Emits this same instance, so subscribers read the current fields rather than a snapshot.
     */
    private void raiseChanges() {
        changesObservable.onNext(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Streams are equal when their ids match; objects of other types fall back to identity and
        // never match.
        if (obj == null) {
            return false;
        }
        if (obj instanceof VideoStream) {
            VideoStream another = (VideoStream) obj;
            return this.id == another.id;
        }
        return super.equals(obj);
    }

    public void addPaid(VideoStreamPaid paid) {
        // A null giftId marks a vote, and any gift id marks a present; each updates its own
        // last-user field.
        if (paid.giftId == null) {
            lastVoteUserId = paid.userId;
        } else {
            lastPresentUserId = paid.userId;
        }
        // Emits NEW with the payment, while the setters below emit INFO_CHANGE with no payment.
        paidsObservable.onNext(PaidEvent.newPaid(paid));
    }

    public Observable<PaidEvent> getPaids() {
        return paidsObservable;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public Observable<Integer> getLikesAnimationObservable() {
        return likesAnimationObservable;
    }

    public long getUniqueViewersCount() {
        return uniqueViewersCount;
    }

    public void setUniqueViewersCount(Long uniqueViewersCount) {
        this.uniqueViewersCount = uniqueViewersCount;
    }

    public int getStreamingState() {
        return videoStreamState;
    }

    public void setStreamingState(@StreamingState int videoStreamState) {
        this.videoStreamState = videoStreamState;
    }

    public int getError() {
        return error;
    }

    public void setError(@StreamError int streamError) {
        this.error = streamError;
        // Setting any error also switches the state to ERROR.
        setStreamingState(ERROR);
    }

    public boolean canComment() {
        return canComment;
    }

    public long getLastPresentUserId() {
        return lastPresentUserId;
    }

    public void setLastPresentUserId(long lastPresentUserId) {
        this.lastPresentUserId = lastPresentUserId;
        // Listeners receive INFO_CHANGE and must read the new id through the getters.
        paidsObservable.onNext(PaidEvent.infoChange());
    }

    public long getLastVoteUserId() {
        return lastVoteUserId;
    }

    public void setLastVoteUserId(long lastVoteUserId) {
        this.lastVoteUserId = lastVoteUserId;
        paidsObservable.onNext(PaidEvent.infoChange());
    }

    @IntDef({RUNNING, FINISHED, ERROR})
    public @interface StreamingState {
    }

    @IntDef({NOT_FOUND_ERROR, RESTRICTION_ERROR})
    public @interface StreamError {
    }

    /**
     * Chat update: ADD carries new messages, while EDIT carries an existing list whose items were
     * changed in place.
     */
    public static class MessageEvent {
        public static final int ADD = 0;
        public static final int EDIT = 1;
        @MessageEventAction
        public final int action;
        public final List<VideoStreamMessage> list;

        private MessageEvent(@MessageEventAction int action, List<VideoStreamMessage> list) {
            this.action = action;
            this.list = list;
        }

        public static MessageEvent add(List<VideoStreamMessage> list) {
            return new MessageEvent(ADD, list);
        }

        public static MessageEvent edit(List<VideoStreamMessage> list) {
            return new MessageEvent(EDIT, list);
        }

        @IntDef({ADD, EDIT})
        public @interface MessageEventAction {
        }
    }

    /**
     * Payment update: NEW holds the payment, while INFO_CHANGE only signals that the last vote or
     * present user changed.
     */
    public static class PaidEvent {
        public static final int NEW = 0;
        public static final int INFO_CHANGE = 1;
        @PaidEventAction
        public final int action;
        public final VideoStreamPaid paid;

        private PaidEvent(@PaidEventAction int action, VideoStreamPaid paid) {
            this.action = action;
            this.paid = paid;
        }

        public static PaidEvent newPaid(VideoStreamPaid paid) {
            return new PaidEvent(NEW, paid);
        }

        public static PaidEvent infoChange() {
            // The payment is null for INFO_CHANGE events.
            return new PaidEvent(INFO_CHANGE, null);
        }

        @IntDef({NEW, INFO_CHANGE})
        public @interface PaidEventAction {

        }
    }
}
