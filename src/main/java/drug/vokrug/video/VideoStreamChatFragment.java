/*
 * Hosts the stream chat list and feeds it from RxJava streams. On view creation it builds a
 * reversed LinearLayoutManager and the adapter, loads the streaming config, and then starts three
 * subscriptions: a one-off rules notice, the stream's message events merged with timed share and
 * subscribe prompts, and hoster changes. createMessageScheduler turns each message event into
 * actions: an add followed by a delete after a TTL, or an edit. getMessageActionConsumer applies
 * these actions to the adapter on the main thread. All subscriptions live in one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package drug.vokrug.video;

import android.os.Bundle;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.StreamingConfig;
import drug.vokrug.video.presentation.VideoStreamViewModel;
import drug.vokrug.videostreams.VideoStreamMessage;
import drug.vokrug.videostreams.VideoStreamSystemMessage;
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

	public static final String ARGUMENT_IS_STREAMER = "isStreamer";

	private RecyclerView recycler;
	private LinearLayoutManager layoutManager;
	private VideoStreamChatAdapter adapter;
	private CompositeDisposable subscription = new CompositeDisposable();
	private StreamingConfig config;

	/**
	 * isStreamer is unboxed when stored, so a null argument throws a NullPointerException.
	 */
	public static VideoStreamChatFragment create(Boolean isStreamer) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(ARGUMENT_IS_STREAMER, isStreamer);
		VideoStreamChatFragment fragment = new VideoStreamChatFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private boolean isForStreamer() {
		Bundle bundle = getArguments();
		// With no arguments, or no flag set, the fragment behaves as the viewer chat.
		return bundle != null ? bundle.getBoolean(ARGUMENT_IS_STREAMER, false) : false;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(drug.vokrug.R.layout.video_stream_list_fragment, container, false);
		recycler = (RecyclerView) root.findViewById(R.id.recycler);
		layoutManager = new LinearLayoutManager(getContext());
		// Reverse layout draws adapter position 0 at the bottom. Messages inserted at index 0
		// therefore appear at the bottom, and scrolling to 0 brings them into view.
		layoutManager.setReverseLayout(true);
		recycler.setLayoutManager(layoutManager);
		adapter = new VideoStreamChatAdapter(getStream(), getActivity(), isForStreamer());
		recycler.setAdapter(adapter);
		// Must load before the observe calls below, since they read TTLs, delays, periods and the
		// repeat count from config.
		config = Config.VIDEO_STREAM.objectFromJson(StreamingConfig.class);
		observeRulesMessage();
		observeMessages();
		observeHosterChanges();
		return root;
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
		// Spectator means either no current user or a current user who is not the hoster.
		return currentUser == null || getStream().getHosterId() != currentUser.getId();
	}

	protected void addMessageToAdapter(List<VideoStreamMessage> newData) {
		// Despite its name, this flag only checks drag state. The list auto-scrolls unless the
		// user is dragging at this moment.
		boolean isScrolledToBottom = recycler.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING;
		adapter.addAll(newData);
		if (isScrolledToBottom) {
			// The scroll is posted so it runs after the insertion has been processed.
			recycler.post((() -> recycler.smoothScrollToPosition(0)));
		}
	}

	/**
	 * Wraps a list into an add-type MessageEvent. It is shared by the rules notice and the prompt
	 * streams.
	 */
	private final Function<List<VideoStreamMessage>, VideoStream.MessageEvent> mapAdding = list -> VideoStream.MessageEvent.add(list);

	/**
	 * Merges a prompt stream into the chat event stream only when the host activity is a
	 * StreamViewerActivity. Otherwise the upstream passes through unchanged.
	 */
	private class SystemMessageTransformer implements ObservableTransformer<VideoStream.MessageEvent, VideoStream.MessageEvent> {

		private Observable<VideoStream.MessageEvent> observable;

		private SystemMessageTransformer(Observable<List<VideoStreamMessage>> observable) {
			this.observable = observable.map(mapAdding);
		}

		@Override
		public ObservableSource<VideoStream.MessageEvent> apply(Observable<VideoStream.MessageEvent> upstream) {
			return getActivity() instanceof StreamViewerActivity ? upstream.mergeWith(observable) : upstream;
		}
	}

	/**
	 * An adapter operation: the affected messages plus an ADD, EDIT or DELETE code, dispatched by
	 * getMessageActionConsumer.
	 */
	private static class MessageAction {

		private static final int ADD = 0;
		private static final int EDIT = 1;
		private static final int DELETE = 2;

		List<VideoStreamMessage> list;
		@MessageListAction
		int action;

		@IntDef({ ADD, EDIT, DELETE })
		@interface MessageListAction {}

		private MessageAction(List<VideoStreamMessage> list, @MessageListAction int action) {
			this.list = list;
			this.action = action;
		}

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

	/**
	 * The rules text depends on the mode, and the hoster also gets a ban-rule notice. Both travel
	 * in one add event, so they are inserted together and removed together after rulesTTL.
	 */
	private void observeRulesMessage() {
		VideoStreamSystemMessage rules = VideoStreamViewModel.createRules(
				L10n.localize(isSpectatorMode() ? "streaming_comment_rules" : "streaming_rules"));
		List<VideoStreamMessage> messages = new ArrayList<>();
		messages.add(rules);

		if (!isSpectatorMode()) {
			messages.add(VideoStreamViewModel.createSystemInfo(L10n.localize("streaming_ban_rule")));
		}

		subscription.add(Observable.just(messages)
				.map(mapAdding)
				.flatMap(createMessageScheduler(config.rulesTTL))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(getMessageActionConsumer(), RxUtilsKt.LOG_THROWABLE));
	}

	private void observeHosterChanges() {
		// Any hoster change rebinds every row, so subscription prompts reflect the current state.
		subscription.add(getHoster().getChanges().observeOn(AndroidSchedulers.mainThread()).subscribe((e) -> adapter.notifyDataSetChanged(), RxUtilsKt.LOG_THROWABLE));
	}

	private void observeMessages() {
		// The first prompt comes after shareMessageDelay seconds, then one every
		// shareMessagePeriod seconds, up to messageRepeatCount times. For example, a delay of 60,
		// a period of 300 and a count of 3 give prompts at 60, 360 and 660 s.
		ObservableTransformer<VideoStream.MessageEvent, VideoStream.MessageEvent> shareMessageTransformer =
				new SystemMessageTransformer(
						Observable.interval(config.shareMessageDelay, config.shareMessagePeriod, TimeUnit.SECONDS)
								.take((int) config.messageRepeatCount)
								.map(notInteresting -> Collections.singletonList(VideoStreamViewModel.createShareInfo())));

		ObservableTransformer<VideoStream.MessageEvent, VideoStream.MessageEvent> subscriptionMessageTransformer =
				new SystemMessageTransformer(
						Observable.interval(config.subscribeMessageDelay, config.subscribeMessagePeriod, TimeUnit.SECONDS)
								.take((int) config.messageRepeatCount)
								.filter(notInteresting -> getHoster().getSubscribeState() == UserInfo.SubscriptionType.UNSUBSCRIBED)
								.map(notInteresting -> Collections.singletonList(VideoStreamViewModel.createSubscriptionInfo())));

		subscription.add(getStream().getMessageObservable()
				.compose(shareMessageTransformer)
				.compose(subscriptionMessageTransformer)
				.observeOn(Schedulers.computation())
				.flatMap(createMessageScheduler(config.messageTTL))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(getMessageActionConsumer(), RxUtilsKt.LOG_THROWABLE));
	}

	@NonNull
	private Function<VideoStream.MessageEvent, Observable<MessageAction>> createMessageScheduler(long ttl) {
		return messageEvent -> {
			// Action 0 is treated as an add. Any other action value becomes an edit. Example with
			// a ttl of 30: the add is emitted immediately and the matching delete 30 s later.
			if (messageEvent.action == 0) {
				return Observable.just(MessageAction.delete(messageEvent.list)).delay(ttl, TimeUnit.SECONDS).startWith(MessageAction.add(messageEvent.list));
			} else {
				return Observable.just(MessageAction.edit(messageEvent.list));
			}
		};
	}

	@NonNull
	protected UserInfo getHoster() {
		// Looked up from the user store on every call rather than cached.
		return Components.getUserStorageComponent().getUser(getStream().getHosterId());
	}

	private Consumer<MessageAction> getMessageActionConsumer() {
		return action -> {
			// Action codes outside the three cases are ignored.
			switch (action.action) {
				case MessageAction.ADD:
					addMessageToAdapter(action.list);
					break;
				case MessageAction.EDIT:
					adapter.notifyItemsChanged(action.list);
					break;
				case MessageAction.DELETE:
					adapter.deleteAll(action.list);
					break;
			}
		};
	}
}
