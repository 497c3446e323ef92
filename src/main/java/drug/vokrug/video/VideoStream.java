/*
 * Holds the client-side state of one video stream: viewer, like, vote and present counters, the
 * hoster, comment permission, the running or error state and the join credentials. Server
 * snapshots arrive through updateFromServer or updateFromStreamInfo. They update the counters and
 * post system info messages when viewer or like milestones are crossed. Newly arrived likes can
 * also be spread over a short timed animation. Changes made through raiseChanges go to a
 * BehaviorProcessor and are mirrored to the video stream use cases as a StreamInfo, while chat
 * messages and purchases flow out through separate subjects.
 */
package drug.vokrug.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import drug.vokrug.L10n;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.video.presentation.VideoStreamViewModel;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.videostreams.StreamInfo;
import drug.vokrug.videostreams.StreamType;
import drug.vokrug.videostreams.VideoStreamMessage;
import drug.vokrug.videostreams.VideoStreamPaid;
import drug.vokrug.videostreams.VideoStreamUserInfoMessage;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class VideoStream implements Parcelable {
    /**
     * Values for setError, which also forces the streaming state to ERROR.
     */
    public static final int RESTRICTION_ERROR = 1;
    public static final int NOT_FOUND_ERROR = 2;
    private static final int NO_ERROR = 0;
    /**
     * Values of videoStreamState; raiseChanges passes a finished flag that is true only for
     * FINISHED.
     */
    public static final int RUNNING = 0;
    public static final int FINISHED = 1;
    public static final int ERROR = 2;
    private static final int REFRESH_LIKES_TIME_MILLISECONDS = 5000;
    /**
     * Tick length in milliseconds for the like animation; with the 5000 ms duration in addLikes
     * this gives 250 ticks.
     */
    private static final int LIKES_ANIMATION_PERIOD = 20;
    /**
     * Caps the number emitted per tick to likesAnimationObservable; the likes counter itself still
     * receives the full share of the tick.
     */
    private static final int MAX_ANIMATION_PER_PERIOD = 10;

    /**
     * Ascending like milestones; crossing one posts a localized info message, at most one message
     * per call of addLikesMessages.
     */
    private static final int[] LIKE_LIMITS = {5, 25, 100, 250, 500, 1000, 2000, 3000, 4000, 5000, 7500, 10000, 15000, 30000, 50000, 100000};
    /**
     * Ascending viewer thresholds; markedViewersIndex remembers the highest one announced, so each
     * is announced at most once.
     */
    private static final int[] VIEWERS_LIMITS = {0, 3, 5, 10, 15, 20, 30, 40, 50, 75, 100, 150, 200, 300, 400, 500, 750, 1000};

    private Long id = 0L;
    private Long hosterId = 0L;
    /**
     * Displayed like count, which trails serverLikesCount while an animation is still adding
     * likes.
     */
    private Long likes = 0L;
    /**
     * Last total received from the server, plus likes the current user added locally.
     */
    private Long serverLikesCount = 0L;
    private Long viewers = 0L;
    /**
     * Index into VIEWERS_LIMITS of the last announced threshold; starting at 0 means the 0
     * threshold is never announced.
     */
    private Long markedViewersIndex = 0L;
    private Long uniqueViewersCount = 0L;
    private boolean canComment = true;
    private int videoStreamState = RUNNING;
    private int error = NO_ERROR;
    private long lastPresentUserId;
    private long lastVoteUserId;
    private long presentsCount;
    private long votesCount;
    private String token = "";
    private String streamId = "";
    private StreamType videoState = StreamType.LIVE;

    /**
     * Created with this as its default, so a new subscriber receives the stream object
     * immediately.
     */
    private BehaviorProcessor<VideoStream> changesObservable = BehaviorProcessor.createDefault(this);
    /**
     * Keeps the latest MessageEvent, so late subscribers get it and addInfoMessage can search its
     * list.
     */
    private BehaviorSubject<MessageEvent> messagesObservable = BehaviorSubject.create();
    /**
     * Only subscribers present at emission time receive purchase events.
     */
    private PublishSubject<PaidEvent> paidsObservable = PublishSubject.create();

    private PublishSubject<Integer> likesAnimationObservable = PublishSubject.create();

    /**
     * Holds running like animation subscriptions so updateFromStreamInfo can cancel them.
     */
    private CompositeDisposable calcDisposables = new CompositeDisposable();
    private Random random = new Random();

    public VideoStream() {
    }

    public VideoStream(long id) {
        this.id = id;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other corrupts every later field. valueOf throws if the stored type name is unknown.
     */
    protected VideoStream(Parcel in) {
        id = in.readLong();
        hosterId = in.readLong();
        likes = in.readLong();
        serverLikesCount = in.readLong();
        viewers = in.readLong();
        markedViewersIndex = in.readLong();
        uniqueViewersCount = in.readLong();
        canComment = in.readByte() != 0;
        videoStreamState = in.readInt();
        error = in.readInt();
        lastPresentUserId = in.readLong();
        presentsCount = in.readLong();
        votesCount = in.readLong();
        token = in.readString();
        streamId = in.readString();
        videoState = StreamType.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(hosterId);
        dest.writeLong(likes);
        dest.writeLong(serverLikesCount);
        dest.writeLong(viewers);
        dest.writeLong(markedViewersIndex);
        dest.writeLong(uniqueViewersCount);
        // The boolean travels as one byte, read back as true for any non-zero value.
        dest.writeByte((byte) (canComment ? 1 : 0));
        dest.writeInt(videoStreamState);
        dest.writeInt(error);
        dest.writeLong(lastPresentUserId);
        dest.writeLong(presentsCount);
        dest.writeLong(votesCount);
        dest.writeString(token);
        dest.writeString(streamId);
        dest.writeString(videoState.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public Flowable<VideoStream> getChangesObservable() {
        // Slow consumers get only the newest emission; since the object itself is emitted, the
        // newest one always reflects current fields.
        return changesObservable.onBackpressureLatest();
    }

    public long getHosterId() {
        return hosterId;
    }

    public long getLikes() {
        return likes;
    }

    public void addMessage(VideoStreamMessage message) {
        messagesObservable.onNext(MessageEvent.add(Collections.singletonList(message)));
    }

    /**
     * Добавляет список сообщений в VideoStream и вызывает событие об
     * обновлении списка
     * @param messageList Список сообщений для добавления
     */
    public void addMessageList(List<VideoStreamMessage> messageList) {
        // An empty list is dropped so subscribers never receive an ADD event with nothing in it.
        if (!messageList.isEmpty()) {
            messagesObservable.onNext(MessageEvent.add(messageList));
        }
    }

    /**
     * Searches only the list of the latest event for the first user info message. If one is found,
     * the new content is copied into it in place and an EDIT event is emitted with that same list.
     * Otherwise the message is added as a new ADD event. The cast assumes the argument is a
     * VideoStreamUserInfoMessage whenever such an entry exists.
     */
    public void addInfoMessage(VideoStreamMessage infoMessage) {
        MessageEvent messageEvent = messagesObservable.getValue();
        if (messageEvent != null) {
            for (VideoStreamMessage vsm : messageEvent.list) {
                if (vsm instanceof VideoStreamUserInfoMessage) {
                    ((VideoStreamUserInfoMessage) vsm).copyFrom((VideoStreamUserInfoMessage) infoMessage);
                    messagesObservable.onNext(MessageEvent.edit(messageEvent.list));
                    return;
                }
            }
        }
        addMessage(infoMessage);
    }

    /**
     * Возвращает Observable, который выдаст список сообщений
     * @return Возвращает BehaviorSubject, который позволит обрабатывать приходящие сообщения
     */
    public Observable<MessageEvent> getMessageObservable() {
        return messagesObservable;
    }

    public long getId() {
        return id;
    }

    public long getViewers() {
        return viewers;
    }

    /**
     * response[0] holds the counters and response[1] holds the hoster id first. Shorter counter
     * arrays skip groups: with 3 entries only id, viewers and likes are set, 5 adds votes and
     * presents, and 6 adds the stream type code. Example: counters {7, 12, 30} set id 7 and
     * viewers 12, raise unique viewers to 12 if lower, announce 10 viewers if not yet done, and
     * pass 30 likes on.
     */
    public VideoStream updateFromServer(Object[] response) {
        Long[] info = (Long[]) response[0];
        hosterId = ((Long[]) response[1])[0];
        if (info.length >= 3) {
            id = info[0];
            viewers = info[1];
            // The unique viewer count only grows here, so a drop in current viewers keeps the
            // peak.
            if (viewers > uniqueViewersCount) {
                uniqueViewersCount = viewers;
            }
            addViewersMessage(viewers);
            // The server total is narrowed to int before the new likes are computed against
            // serverLikesCount.
            addLikes((int) (info[2] & 0xffffffff));
        }
        if (info.length >= 5) {
            votesCount = info[3];
            presentsCount = info[4];
        }
        if (info.length >= 6) {
            Long state = info[5];
            Log.d("STREAM", "stateLong: " + state);
            // If no StreamType has a matching code, videoState stays unchanged.
            StreamType[] values = StreamType.values();
            for (StreamType s : values) {
                if (state == s.getType()) {
                    Log.d("STREAM", "state: " + s);
                    videoState = s;
                }
            }
        }
        return this;
    }

    /**
     * Walks thresholds from the highest down to just above markedViewersIndex and announces the
     * first one reached. For example, a jump from 0 to 35 viewers posts only the 30 message and
     * sets the index to 6, so 3 through 20 are never announced. Falling viewer counts never lower
     * the index.
     */
    private void addViewersMessage(long viewers) {
        for (long i = VIEWERS_LIMITS.length - 1; i > markedViewersIndex; --i) {
            int limit = VIEWERS_LIMITS[(int) i];
            if (viewers >= limit) {
                markedViewersIndex = i;
                String localizedCount = L10n.localizePlural("streaming_watchers_info", limit);
                addMessage(VideoStreamViewModel.createSystemInfo(localizedCount));
                return;
            }
        }
    }

    public void notifyChanged() {
        raiseChanges();
    }

    /**
     * Checks milestones for one extra like, then bumps both counters so the next server total does
     * not count this like again as new.
     */
    public void addCurrentUserLike() {
        addLikesMessages(likes, 1);
        likes++;
        serverLikesCount++;
        raiseChanges();
    }

    /**
     * New likes are the difference from the last server total, which is stored first. A
     * non-positive difference changes nothing else. With no animation observer the display jumps
     * straight to the total. Example: 20 stored and 30 received gives 10 likes, scattered randomly
     * over 250 slots of 20 ms. After about 5 seconds the display reaches 30.
     */
    private void addLikes(int newLikesCount) {
        int newLikes = (int) (newLikesCount - serverLikesCount);
        serverLikesCount = (long) newLikesCount;
        if (newLikes <= 0) {
            return;
        }
        if (!likesAnimationObservable.hasObservers()) {
            likes = serverLikesCount;
            return;
        }

        int LIKES_ANIMATION_DURATION = 5000;
        // 5000 / 20 = 250 slots, one per animation tick.
        final int size = LIKES_ANIMATION_DURATION / LIKES_ANIMATION_PERIOD;

        // spread the new likes randomly over the animation ticks
        final int[] random = new int[size];
        for (int i = 0; i < newLikes; i++) {
            random[this.random.nextInt(random.length)]++;
        }

        // The interval starts at once and take ends it after 250 ticks; filter skips empty slots.
        // Updates, change events and animation values are therefore emitted on a computation
        // thread.
        final Disposable disposable = Flowable.interval(0, LIKES_ANIMATION_PERIOD, TimeUnit.MILLISECONDS, Schedulers.computation())
                .take(size)
                .map(e -> random[e.intValue()])
                .filter(e -> e > 0)
                .subscribeOn(Schedulers.computation())
                .onBackpressureBuffer()
                .subscribe(likes -> {
                    // Milestones are checked against the displayed count before it grows, so each
                    // crossing is announced during the animation.
                    addLikesMessages(this.likes, likes);
                    this.likes += likes;
                    raiseChanges();
                    likesAnimationObservable.onNext(Math.min(likes, MAX_ANIMATION_PER_PERIOD));
                }, RxUtilsKt.LOG_THROWABLE);
        this.calcDisposables.add(disposable);
    }

    /**
     * Only the lowest milestone crossed is announced. For example, going from 20 to 130 likes
     * crosses 25 and 100, but only 25 is posted.
     */
    private void addLikesMessages(long previousLikes, int addedLikes) {
        long currentLikes = previousLikes + addedLikes;
        for (int milestone : LIKE_LIMITS) {
            if (checkLikesLimit(previousLikes, currentLikes, milestone)) {
                return;
            }
        }
    }

    private boolean checkLikesLimit(long previousLikes, long currentLikes, int milestone) {
        // A milestone counts as crossed when the previous count is below it and the new count is
        // at or above it.
        boolean result = previousLikes < milestone && currentLikes >= milestone;
        if (result) {
            String localizedCount = L10n.localizePlural("streaming_likes_info", milestone);
            addMessage(VideoStreamViewModel.createSystemInfo(localizedCount));
        }
        return result;
    }

    public void setHosterId(long hosterId) {
        this.hosterId = hosterId;
        raiseChanges();
    }

    /**
     * Emits this to changesObservable, then pushes a StreamInfo snapshot to the use cases when the
     * component is available.
     */
    private void raiseChanges() {
        changesObservable.onNext(this);
        IVideoStreamUseCases useCases = Components.getVideoStreamsUseCases();
        if (useCases != null) {
            useCases.updateStreamInfoLegacy(toStreamInfo(), videoStreamState == FINISHED);
        }
    }

    /**
     * Проверяет равенство двух объектов
     *
     * @param obj объект для сравнения
     * @return true - если переданный объект является VideoStream и имеет одинаковый с текущим ID, в остальных случаях false
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof VideoStream) {
            VideoStream videoStream = (VideoStream) obj;
            // Equality depends only on id, so two objects for the same stream compare equal
            // whatever their counters.
            return id.equals(videoStream.id);
        }

        // Falls back to Object identity for other types.
        return super.equals(obj);
    }

    /**
     * Добавляет покупку ("Подарок" или "Голос"). А также вызывает событие
     * добавления покупки в поток покупок. Если покупка является голосом, то
     * сохраняет id пользователя, который проголосывал в lastVoteUserId, если
     * покупка является подарком, то сохраняет id пользователя, который отправил
     * подарок в lastPresentUserId
     *
     * @param paid Покупка, которая пришла с сервера
     */
    public void addPaid(VideoStreamPaid paid) {
        // A purchase without a gift id is treated as a vote.
        if (paid.getGiftId() == null) {
            lastVoteUserId = paid.getUserId();
        } else {
            lastPresentUserId = paid.getUserId();
        }
        // The last user ids are stored before emitting, so subscribers reading the getters see the
        // new id.
        paidsObservable.onNext(PaidEvent.newPaid(paid));
    }

    /**
     * Возвращает Observable, который позволит обрабатывать покупки,
     * которые пришли от сервера
     *
     * @return Observable для обработки покупок
     */
    public Observable<PaidEvent> getPaids() {
        return paidsObservable;
    }

    /**
     * Устанавливает значение canComment.
     *
     * @param canComment true - комментирование разрешено, false - запрещено
     */
    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public Observable<Integer> getLikesAnimationObservable() {
        return likesAnimationObservable;
    }

    /**
     * Возвращает число уникальных зрителей стрима
     *
     * @return число зрителей (0 - если нет зрителей)
     */
    public long getUniqueViewersCount() {
        return uniqueViewersCount;
    }

    /**
     * Replaces the value outright, unlike updateFromServer, which only raises it; no change event
     * is emitted.
     */
    public void setUniqueViewersCount(Long uniqueViewersCount) {
        this.uniqueViewersCount = uniqueViewersCount;
    }

    public @interface StreamingState {
    }

    public int getStreamingState() {
        return videoStreamState;
    }

    /**
     * No change event is emitted; the next raiseChanges carries the new state to the use cases.
     */
    public void setStreamingState(@StreamingState int videoStreamState) {
        this.videoStreamState = videoStreamState;
    }

    public @interface StreamError {
    }

    public int getError() {
        return error;
    }

    public void setError(@StreamError int error) {
        // An error always moves the stream into the ERROR state.
        this.error = error;
        setStreamingState(ERROR);
    }

    /**
     * Возвращает значение canComment
     *
     * @return true - комментирование разрешено, false - запрещено
     */
    public boolean canComment() {
        return canComment;
    }

    /**
     * Возвращает id пользователя, который отправил последний подарок
     *
     * @return id пользователя, который отправил последний подарок
     */
    public long getLastPresentUserId() {
        return lastPresentUserId;
    }

    /**
     * Сохраняет id пользователя, который отправил последний подарок
     *
     * @param uid Id пользователя, который отправил последний подарок
     */
    public void setLastPresentUserId(long uid) {
        lastPresentUserId = uid;
        // INFO_CHANGE events carry a null purchase, so subscribers read the ids through the
        // getters.
        paidsObservable.onNext(PaidEvent.infoChange());
    }

    /**
     * Возвращает id пользователя, который проголосовал последним
     *
     * @return id пользователя, который проголосовал последним
     */
    public long getLastVoteUserId() {
        return lastVoteUserId;
    }

    /**
     * Сохраняет id пользователя, который проголосовал последним
     *
     * @param uid Id пользователя, который проголосовал последним
     */
    public void setLastVoteUserId(long uid) {
        lastVoteUserId = uid;
        paidsObservable.onNext(PaidEvent.infoChange());
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setVideoState(StreamType videoState) {
        this.videoState = videoState;
    }

    public StreamType getVideoState() {
        return videoState;
    }

    /**
     * Проверяет готов ли стрим к соеденению
     * @return true - готов, false - нет
     */
    public boolean isReadyToJoin() {
        // Both token and stream id must be non-empty; TextUtils.isEmpty also treats null as empty.
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(streamId);
    }

    /**
     * Likes, votes and presents never decrease here, while id and viewers are overwritten. Running
     * like animations are cancelled and the display snaps to the server count. The hoster becomes
     * the first id from the streamers collection, and stays unchanged if it is empty. The change
     * goes to changesObservable directly, without raiseChanges, so the use cases are not updated
     * from here.
     */
    public void updateFromStreamInfo(StreamInfo info) {
        this.id = info.getId();
        this.viewers = info.getViewersCount();
        this.serverLikesCount = Math.max(serverLikesCount, info.getLikesCount());
        calcDisposables.clear();
        this.likes = serverLikesCount;
        this.votesCount = Math.max(votesCount, info.getSuperLikesCount());
        this.presentsCount = Math.max(presentsCount, info.getPresentsCount());

        Iterator<Long> streamersIds = info.getStreamersIds().iterator();
        if (streamersIds.hasNext()) {
            hosterId = streamersIds.next();
        }
        changesObservable.onNext(this);
    }

    /**
     * Uses the displayed likes, which may be mid-animation, and a set holding only the hoster id;
     * the remaining numeric fields are zero.
     */
    StreamInfo toStreamInfo() {
        HashSet<Long> streamerIds = new HashSet<>();
        streamerIds.add(hosterId);
        // Votes and presents are always sent as 0.
        // The token and stream id have no counterpart in StreamInfo; the stream kind goes in as its type code.
        return new StreamInfo(id, viewers, likes, 0, 0, 0, videoState.getType(), 0, 0, 0, 0, 0, 0, streamerIds, 0, drug.vokrug.videostreams.StreamFeature.NONE);
    }

    /**
     * ADD carries new messages; EDIT signals that entries of an already emitted list were changed
     * in place, and carries that same list.
     */
    public static class MessageEvent {
        public static final int ADD = 0;
        static final int EDIT = 1;

        @interface MessageEventAction{}

        public final @MessageEventAction
        int action;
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
    }

    /**
     * NEW carries the purchase that arrived; INFO_CHANGE carries null and only signals that a
     * last-user id changed.
     */
    public static class PaidEvent {
        public static final int NEW = 0;
        static final int INFO_CHANGE = 1;

        @interface PaidEventAction {}

        public final @PaidEventAction
        int action;
        public final VideoStreamPaid paid;

        private PaidEvent(@PaidEventAction int action, VideoStreamPaid paid) {
            this.action = action;
            this.paid = paid;
        }

        static PaidEvent newPaid(VideoStreamPaid paid) {
            return new PaidEvent(NEW, paid);
        }

        static PaidEvent infoChange() {
            return new PaidEvent(INFO_CHANGE, null);
        }
    }
}
