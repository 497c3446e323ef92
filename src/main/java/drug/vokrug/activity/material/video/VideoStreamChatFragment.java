/*
 * Shows a video stream's messages in a list that is anchored to the bottom, and limits how long
 * each message stays. Stream messages, a one-off rules notice and, in the viewer activity,
 * repeating share and subscribe prompts all become MessageEvent values. Each event then becomes
 * MessageAction steps: either an add now and a delete after a TTL from the streaming config, or an
 * edit. Those steps are applied to the adapter on the main thread. Every subscription goes into
 * one CompositeDisposable, which onDestroy disposes.
 */
package drug.vokrug.activity.material.video;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.StreamingConfig;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.VideoStream.MessageEvent;
import drug.vokrug.system.video.VideoStreamMessage;
import drug.vokrug.system.video.VideoStreamSystemMessage;
import drug.vokrug.widget.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoStreamChatFragment extends BaseFragment {

    /**
     * Wraps a plain list of messages into a MessageEvent; the rules notice and both system-message
     * transformers share it.
     */
    private final Function<List<VideoStreamMessage>, MessageEvent> mapAdding = MessageEvent::add;
    private RecyclerView recycler;
    private LinearLayoutManager layoutManager;
    private VideoStreamChatAdapter adapter;
    /**
     * Collects every chain started in onCreateView, so that disposing it in onDestroy also cancels
     * deletes still waiting on their delay.
     */
    private CompositeDisposable subscription = new CompositeDisposable();
    /**
     * Loaded in onCreateView before the observe calls, which read its TTL, delay, period and
     * repeat values.
     */
    private StreamingConfig config;

    public static VideoStreamChatFragment create() {
        Bundle args = new Bundle();
        VideoStreamChatFragment fragment = new VideoStreamChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_stream_list_fragment, container, false);

        recycler = (RecyclerView) view.findViewById(mvp.R.id.recycler);
        layoutManager = new LinearLayoutManager(getContext());
        // Reverse layout puts position 0 at the bottom edge, so the later scroll to position 0
        // shows the bottom end of the chat.
        layoutManager.setReverseLayout(true);
        recycler.setLayoutManager(layoutManager);
        adapter = new VideoStreamChatAdapter(getStream(), this.getActivity());
        recycler.setAdapter(adapter);
        // Must be set before the three observe calls below, because each of them reads it.
        config = Config.VIDEO_STREAM.objectFromJson(StreamingConfig.class);


        observeRulesMessage();
        observeMessages();
        observeHosterChanges();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    protected VideoStream getStream() {
        return ((BaseStreamActivity) getActivity()).getStream();
    }

    protected boolean isSpectatorMode() {
        CurrentUserInfo currentUser = Components.getCurrentUser();
        // A missing current user counts as a spectator, so the hoster-only texts appear only when
        // the ids match.
        return currentUser == null || getStream().getHosterId() != currentUser.getId();
    }

    protected void addMessageToAdapter(List<VideoStreamMessage> message) {
        // Auto-scroll is skipped while the user is dragging the list, so reading older messages is
        // not interrupted.
        boolean needScroll = recycler.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING;
        adapter.addAll(message);

        if (needScroll) {
            // Posted so the scroll runs after the adapter change has been laid out.
            recycler.post(() -> recycler.smoothScrollToPosition(0));
        }
    }

    private void observeRulesMessage() {
        // Spectators get the comment rules; the hoster gets the streaming rules plus the ban rule
        // as a second entry.
        VideoStreamMessage rulesMessage = VideoStreamSystemMessage
                .rules(L10n.localize(isSpectatorMode() ? "streaming_comment_rules" : "streaming_rules"));
        List<VideoStreamMessage> rules = new ArrayList<>();
        rules.add(rulesMessage);
        if (!isSpectatorMode()) {
            rules.add(VideoStreamSystemMessage.info(L10n.localize("streaming_ban_rule")));
        }
        // Emits the list once: it is added at once and deleted config.rulesTTL seconds later.
        subscription.add(Observable.just(rules).map(mapAdding)
                .flatMap(createMessageScheduler(config.rulesTTL))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMessageActionConsumer(), RxUtils.LOG_THROWABLE));
    }

    /**
     * Redraws every row whenever the hoster's user data reports a change.
     */
    private void observeHosterChanges() {
        subscription.add(getHoster().getChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(h -> adapter.notifyDataSetChanged(), RxUtils.LOG_THROWABLE));
    }

    private void observeMessages() {
        // Example: delay 60, period 300 and repeat count 2 give share prompts at 60 s and 360 s
        // after subscription, then stop.
        SystemMessageTransformer shareMessages =
                new SystemMessageTransformer(Observable
                        .interval(config.shareMessageDelay, config.shareMessagePeriod, TimeUnit.SECONDS)
                        .take((int) config.messageRepeatCount)
                        .map(i -> Collections.singletonList(VideoStreamSystemMessage.share())));

        // take runs before filter, so a tick skipped because the user is already subscribed still
        // uses up one of the repeat count.
        SystemMessageTransformer subscribeMessages =
                new SystemMessageTransformer(Observable
                        .interval(config.subscribeMessageDelay, config.subscribeMessagePeriod, TimeUnit.SECONDS)
                        .take((int) config.messageRepeatCount)
                        .filter(i -> getHoster().getSubscribeState() == UserInfo.SubscriptionType.UNSUBSCRIBED)
                        .map(i -> Collections.singletonList(VideoStreamSystemMessage.subscription())));

        // Scheduling moves to the computation scheduler; each resulting adapter step then switches
        // back to the main thread before the consumer runs.
        subscription.add(getStream().getMessageObservable()
                .compose(shareMessages)
                .compose(subscribeMessages)
                .observeOn(Schedulers.computation())
                .flatMap(createMessageScheduler(config.messageTTL))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMessageActionConsumer(), RxUtils.LOG_THROWABLE));
    }

    @NonNull
    private Function<MessageEvent, Observable<MessageAction>> createMessageScheduler(long ttl) {
        return event -> {
            // Action 0 becomes an add now and a delete after ttl seconds; any other value becomes
            // a single edit. Example: ttl 30 emits the add at once and the delete for the same
            // list 30 seconds later.
            if (event.action == 0) {
                return Observable.just(MessageAction.delete(event.list))
                        .delay(ttl, TimeUnit.SECONDS)
                        .startWith(MessageAction.add(event.list));
            } else {
                return Observable.just(MessageAction.edit(event.list));
            }
        };
    }

    @NonNull
    protected UserInfo getHoster() {
        return Components.getUserStorageComponent().getUser(getStream().getHosterId());
    }

    /**
     * Applies one step to the adapter and must run on the main thread, which each chain here
     * ensures with observeOn before subscribe; unknown action values do nothing.
     */
    private Consumer<MessageAction> getMessageActionConsumer() {
        return messageAction -> {
            switch (messageAction.action) {
                case MessageAction.ADD:
                    addMessageToAdapter(messageAction.list);
                    break;
                case MessageAction.EDIT:
                    adapter.notifyItemsChanged(messageAction.list);
                    break;
                case MessageAction.DELETE:
                    adapter.deleteAll(messageAction.list);
                    break;
            }
        };
    }

    /**
     * Merges an extra source of system messages into the chat stream only when the host activity
     * is StreamViewerActivity; otherwise upstream passes through unchanged. The activity is
     * checked when compose calls apply, which happens in onCreateView.
     */
    private class SystemMessageTransformer implements ObservableTransformer<MessageEvent, MessageEvent> {

        private Observable<MessageEvent> observable;

        private SystemMessageTransformer(Observable<List<VideoStreamMessage>> observable) {
            this.observable = observable.map(mapAdding);
        }

        @Override
        public ObservableSource<MessageEvent> apply(Observable<MessageEvent> upstream) {
            if (getActivity() instanceof StreamViewerActivity) {
                return upstream.mergeWith(observable);
            }
            return upstream;
        }


    }

    /**
     * One adapter step for a list of messages, either ADD, EDIT or DELETE, built only through the
     * three factory methods.
     */
    private static class MessageAction {

        @interface MessageListAction {
        }

        private final static int ADD = 0;
        private final static int EDIT = 1;
        private final static int DELETE = 2;

        private MessageAction(List<VideoStreamMessage> list, @MessageListAction int action) {
            this.list = list;
            this.action = action;
        }

        List<VideoStreamMessage> list;
        @MessageListAction
        int action;

        static MessageAction add(List<VideoStreamMessage> list) {
            return new MessageAction(list, ADD);
        }

        static MessageAction delete(List<VideoStreamMessage> list) {
            return new MessageAction(list, DELETE);
        }

        static MessageAction edit(List<VideoStreamMessage> list) {
            return new MessageAction(list, EDIT);
        }
    }
}
