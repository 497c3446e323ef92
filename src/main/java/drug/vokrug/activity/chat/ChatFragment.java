/*
 * Shows one chat (a dialog with a user, or a group chat) as a reversed, endlessly scrolling
 * message list with a message panel for text, stickers, photos, audio, gifts and compliments. A
 * storage watcher and a chat-event subscription are registered in onStart and released in onStop.
 * Each change they report rebuilds the adapter's rows through a throttled refresh that inserts
 * date, ghost-mode, read-mark and join/leave rows between messages. Older history is fetched in
 * portions when the list nears its last item. The downloading flag stops a second fetch while one
 * is running. Ghost-mode colours, panel visibility and the photo and audio actions are recomputed
 * from chat state on resume, on chat-info changes and on privacy events.
 */
package drug.vokrug.activity.chat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.squareup.otto.Subscribe;

import drug.vokrug.R;
import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.activity.chat.adapter.ChatAdapter;
import drug.vokrug.activity.chat.adapter.MessageViewHolder;
import drug.vokrug.activity.chat.adapter.StickerViewHolder;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.mian.chats.ComplimentsComponent;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.activity.vip.VipLauncher;
import drug.vokrug.app.Components;
import drug.vokrug.events.MediaMessageStateEvent;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.chat.MediaMessage;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.chat.command.GetChatInfoCommand;
import drug.vokrug.system.chat.command.MessagesHistoryCommand;
import drug.vokrug.system.command.OnlineStatusCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.utils.KeyboardUtils;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.PurchaseStickersCategoryDialog;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerChatAudio;
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerChatAudioNotAvailable;
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerChatCompliment;
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerChatGift;
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerChatPhotoNotAvailable;
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerChatSticker;
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerPhoto;
import drug.vokrug.utils.sticker.StickerHintsView;
import drug.vokrug.utils.sticker.StickerPackEvent;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.views.endless.EndlessListListener;
import drug.vokrug.views.endless.EndlessRecyclerView;
import drug.vokrug.views.messagePanel.IMessagePanel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class ChatFragment extends PageFragment {
	
	public static final String EXTRA_CHAT_ID = "chatId";
	public static final String SOURCE = "source";
	private static final String TAG = "ProfileChatFragment";
	private static final String REQUEST_DOWNLOAD = "message history";
	private static final String USER = "user";
	private static final String SYSTEM = "system";
	private static final String ATTACH_BTN_STAT_KEY = "attach.btn";
	/**
	 * Request code for the storage permission prompt; onRequestPermissionsResult uses it to tell
	 * this prompt apart from codes that belong to the message panel or the sender.
	 */
	private static final int REQUEST_READ_STORAGE = 11223;
	EndlessRecyclerView recycler;
	View emptyView;
	IMessagePanel messagePanel;
	StickerHintsView stickerHint;
	
	/**
	 * Created in onCreate and kept across view recreation; only its attachment to the recycler
	 * follows the view lifecycle.
	 */
	private ChatAdapter adapter;
	
	private Chat chat;
	/**
	 * True while a history request is in flight; requestNewPortionOfData refuses to start another
	 * while it is set.
	 */
	private boolean downloadingHistory;
	private Long userId;
	/**
	 * When set, the chat counts as visible even if it is not the current page, so messages get
	 * marked as read.
	 */
	private boolean splitMode;

	/**
	 * Created in onViewCreated; the keyboard-action setup, state saving and permission forwarding
	 * all go through it, so none of them can run before the view exists.
	 */
	private CommonMessageSender commonMessageSender;
	
	/**
	 * Gets storage callbacks for this chat only between onStart and onStop. Each callback rebuilds
	 * rows through the throttled refresh, except usersTyping, which only redraws the header row.
	 */
	private MessageStorageComponent.ChatWatcher watcher = new MessageStorageComponent.ChatWatcher() {
		@Override
		public void messageAdded(Message message) {
			if (isActive()) {
				chat.markAllAsRead();
			}
			adapter.updateHeadersFootersState();
			refreshDataInAdapter(false);
		}
		
		@Override
		public void messageListChanged() {
			// A changed message list is how a successful history download shows up, so the
			// in-flight flag is cleared here and the rows are rebuilt at once, without the 500 ms
			// throttle.
			setDownloadingHistory(false, true);
			adapter.updateHeadersFootersState();
			refreshDataInAdapter(true);
		}

		@Override
		public void messageChanged(Message message, MessageStorageComponent.MessageChangeEvent event) {			
			refreshDataInAdapter(false);
		}

		@Override
		public void usersTyping(Collection<Long> isTyping, Collection<Long> isStopTyping) {
			int itemsCount = adapter.getItemCount();
			adapter.notifyHeaderItemChanged(0);
		}

		@Override
		public void chatInfoChanged() {
			// Chat info carries privacy, ghost mode and participation, so the panel actions,
			// colours and visibility are rebuilt together with the rows.
			adapter.updateHeadersFootersState();
			refreshDataInAdapter(false);

			setupKeyboardActionPhoto();
			setupKeyboardActionAudio();
			updateMessagePanelVisibility();
			if (chat.isDialog()) {
				setupGhostModeForMessagePanel();
			}
			if (isActive()) {
				chat.markAllAsRead();
			}
		}
	};
	private MessageStorageComponent messageStorage = Components.getMessageStorageComponent();
	private ComplimentsComponent complimentsComponent = Components.getComplimentsComponent();
	private UserStorageComponent userStorage = Components.getUserStorageComponent();
	private Disposable onChatChangeSubscription = Disposables.disposed();
	
	/**
	 * Hands out -1, -2, -3 and so on. Synthetic rows such as date or read-mark separators
	 * therefore get negative ids, and each id is kept in one of the maps below.
	 */
	private AtomicLong stableIdsGenerator = new AtomicLong();
	/**
	 * Each map ties a row's natural key (day, user id, ghost-run key, read-mark key) to its stable
	 * id. The same separator keeps the same adapter id across rebuilds.
	 */
	private Map<Long, Long> stableIdsForReadMarks = new HashMap<>();
	private Map<Long, Long> stableIdsForNewUsers = new HashMap<>();
	private Map<Long, Long> stableIdsForLeaveUsers = new HashMap<>();
	private Map<Long, Long> stableIdsForDate = new HashMap<>();
	private Map<Long, Long> stableIdsForGhostMode = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without message storage the method returns early, so chat and adapter stay null.
		if (messageStorage == null)
			return;
		
		Bundle bundle = getArguments();
		// A "userId" argument opens the dialog with that user; otherwise the chat is looked up by
		// EXTRA_CHAT_ID.
		if (bundle.containsKey("userId")) {
			userId = bundle.getLong("userId");
			chat = messageStorage.getDialogWithUser(userId);
		} else {
			final long chatId = bundle.getLong(EXTRA_CHAT_ID);
			chat = messageStorage.getChat(chatId);
		}
		
		// A tapped sticker from a purchased pack opens the sticker keyboard on that sticker's
		// category; an unpurchased one opens the purchase dialog for its category.
		StickerViewHolder.OnStickerClick mOnStickerClick = sticker -> {
			if (StickersProvider.getInstance().isStickerPurchased(sticker)) {
				messagePanel.performKeyboardAction(new KeyboardActionHandlerChatSticker(messagePanel, commonMessageSender, StickersProvider.getInstance().getCategory(sticker.getCategoryId())));
			} else {
				PurchaseStickersCategoryDialog.show(getActivity(), sticker.getCategoryId(), "fromChat");
			}
		};
		adapter = new ChatAdapter(getActivity(), chat, mOnStickerClick, getVipBuyAction());
		refreshDataInAdapter(false);
		adapter.updateHeadersFootersState();
		
		splitMode = bundle.getBoolean("splitMode");

		// A fragment created while already visible gets the page-selected handling at once,
		// because no selection callback will come for it.
		if (isActive()) {
			onThisPageSelected();
		}
	}
	
	@NonNull
    private Action getVipBuyAction() {
		// Tells the VIP screen whether the adapter's offering is still in its INITIAL state when
		// the buy action fires.
		return () -> VipLauncher.getInstance().launchFromChat(getActivity(), adapter.getShowVipOffering() == ChatAdapter.ShowVipOfferingState.INITIAL);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.chat_fragment_layout, container, false);
		
		recycler = (EndlessRecyclerView) view.findViewById(android.R.id.list);
		emptyView = view.findViewById(R.id.empty);
		messagePanel = (IMessagePanel) view.findViewById(R.id.message_panel);
		stickerHint = (StickerHintsView) view.findViewById(R.id.sticker_hints);
		
		// A failed decode of the large chat background is only logged, and the chat still opens
		// without that background.
		try {
			view.setBackground(getContext().getResources().getDrawable(R.drawable.bg_chat));
		} catch (OutOfMemoryError oom_ex) {
			CrashCollector.logException(oom_ex);
		}

		recycler.setAdapter(adapter);
		LinearLayoutManager lm = new LinearLayoutManager(getContext());
		// With reverse layout, adapter index 0 is drawn at the bottom. This is why
		// internalRefreshDataInAdapter reverses its chronological list before handing it over.
		lm.setReverseLayout(true);
		recycler.setLayoutManager(lm);

		recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Any vertical scroll hides the soft keyboard; horizontal-only or zero-distance
				// callbacks leave it open.
				if (dy != 0) {
					KeyboardUtils.hideKeyboard(ChatFragment.this.recycler);
				}
			}
		});

		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The adapter outlives the view, so it is detached to keep the destroyed recycler from
		// holding it.
		recycler.setAdapter(null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Endless loading stays off until setDownloadingHistory below posts waitForLastItem for a
		// chat that is not downloading.
		recycler.doNotWaitForLastItem();
		recycler.setEndlessListListener(new EndlessListListener() {
			@Override
			public void lastItemIsGoingToShow() {
				if (!downloadedAllHistory()) {
					requestNewPortionOfData(true);
				}
			}
		});
		
		setDownloadingHistory(downloadingHistory, false);
		
		commonMessageSender = CommonMessageSender.attachCommonSender(messagePanel, chat, this, getArguments().getString(SOURCE));
		// Ghost-mode colours are not applied in the dialog with the system user;
		// setupKeyboardActionPhoto and setupKeyboardActionAudio also skip that dialog.
		if (chat.isDialog() && !chat.getDialogOpponent().equals(userStorage.getSystemUserId())) {
			setupGhostModeForMessagePanel();
		}

		stickerHint.setMessageSender(commonMessageSender);
		stickerHint.setOwnerActivity(getActivity());

		// The sticker action has no fixed category here; a tapped sticker in the list opens a
		// handler with its category instead.
		messagePanel.addKeyboardAction(new KeyboardActionHandlerChatSticker(messagePanel, commonMessageSender, null), R.drawable.btn_kb_sticker);
		setupKeyboardActionPhoto();
		setupKeyboardActionAudio();
		if (chat.isDialog()) {
			messagePanel.addKeyboardAction(new KeyboardActionHandlerChatGift(messagePanel, chat.getDialogOpponent(), this.getActivity()), R.drawable.btn_kb_gift);
		}
		if (complimentsComponent != null && complimentsComponent.isEnabledForChat(chat)) {
			messagePanel.addKeyboardAction(new KeyboardActionHandlerChatCompliment(messagePanel, getActivity(), chat), R.drawable.btn_kb_compliment);
		}
	}

	/**
	 * Swaps between the working photo action and the "not available" one, passing the class of the
	 * handler to switch from. Which one is installed depends on the sender's current privacy
	 * verdict. The dialog with the system user gets neither.
	 */
	private void setupKeyboardActionPhoto() {
		if (chat.isDialog()) {
			Long recipient = chat.getDialogOpponent();
			if (recipient.equals(userStorage.getSystemUserId())) {
				return;
			}
		}

		CommonMessageSender.PrivacyState privacyState = commonMessageSender.canSendPhoto();
		if (privacyState == CommonMessageSender.PrivacyState.AVAILABLE) {
			messagePanel.switchKeyboardAction(KeyboardActionHandlerChatPhotoNotAvailable.class, new KeyboardActionHandlerPhoto(messagePanel, commonMessageSender), R.drawable.btn_kb_photo);
		} else {
			messagePanel.switchKeyboardAction(KeyboardActionHandlerPhoto.class, new KeyboardActionHandlerChatPhotoNotAvailable(messagePanel, privacyState, chat.getDialogOpponent()), R.drawable.btn_kb_photo_closed);
		}
	}

	private void setupKeyboardActionAudio() {
		if (chat.isDialog()) {
			Long recipient = chat.getDialogOpponent();
			if (recipient.equals(userStorage.getSystemUserId())) {
				return;
			}
		}

		// The voice message feature is driven by a JSON config; when it is disabled, no audio
		// action of either kind is installed.
		AudioMessageConfig config = Config.VOICE_MESSAGE.objectFromJson(AudioMessageConfig.class);
		if (!config.enabled) {
			return;
		}

		CommonMessageSender.PrivacyState privacyState = commonMessageSender.canSendAudio();
		if (privacyState == CommonMessageSender.PrivacyState.AVAILABLE) {
			messagePanel.switchKeyboardAction(KeyboardActionHandlerChatAudioNotAvailable.class, new KeyboardActionHandlerChatAudio(messagePanel, config, commonMessageSender), R.drawable.btn_kb_audio);
		} else {
			messagePanel.switchKeyboardAction(KeyboardActionHandlerChatAudio.class, new KeyboardActionHandlerChatAudioNotAvailable(messagePanel, privacyState, chat.getDialogOpponent()), R.drawable.btn_kb_audio_closed);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		
		subscribeOnChatChangeEvents();
		
		// The watcher is registered before the first refresh, so a change that lands during this
		// method still reaches the adapter.
		messageStorage.addChatWatcher(chat.getChatId(), watcher);
		
		refreshDataInAdapter(false);
		adapter.setNewChatEvent(Chat.ChatEvents.NEW_HISTORY);
		adapter.updateHeadersFootersState();

		// With all history downloaded, the flag is cleared and endless loading re-armed. Otherwise
		// a first portion is fetched only if the list holds fewer items than one chunk: with a
		// chunk of 20 and 7 items, one request is sent.
		if (downloadedAllHistory()) {
			setDownloadingHistory(false, false);
		} else if ((adapter.getItemCount() < Config.MESSAGES_LIST_CHUNK_KEY.getInt()))
			requestNewPortionOfData(false);

		// In split mode or on the current page, the opened chat counts as read at once.
		if (splitMode || isCurrentPage()) {
			chat.markAllAsRead();
		}
		
		if (Config.SHOW_CHAT_KEYBOARD.getBoolean()) {
			messagePanel.getInput().requestFocus();
		}

		boolean messagePanelStickerHintEnabledConfig = Config.STICKER_HINT_ENABLED.getBoolean();
		// Sticker hints need both the remote config switch and the user's preference, and the
		// preference defaults to on. The listener added here is removed again in onStop.
		boolean messagePanelStickerHintEnabledPreference = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getContext().getString(R.string.show_stickers_hint), true);
		if (messagePanelStickerHintEnabledConfig && messagePanelStickerHintEnabledPreference) {
			messagePanel.getInput().addTextChangedListener(stickerHint);
			stickerHint.setAnchor(recycler);
		} else {
			stickerHint.setVisibility(View.GONE);
		}

		// Ads integration
		FrameLayout adsPlaceholder = (FrameLayout) getView().findViewById(R.id.banner_placeholder);
		AdsComponent _adsComponent = Components.getAdsComponent();
		if (_adsComponent != null) {
			_adsComponent.attachBanner((BaseFragmentActivity) getActivity(), adsPlaceholder, "chat");
		}
	}
	
	private void subscribeOnChatChangeEvents() {
		// Chat events are observed on the main thread because they go straight into the adapter;
		// errors are only logged and end the subscription.
		onChatChangeSubscription = chat.getChatEventsPublishSubject()
                .observeOn(AndroidSchedulers.mainThread())
				.subscribe(events -> adapter.setNewChatEvent(events),
						RxUtils.LOG_THROWABLE);
	}

	@Override
	public void onStop() {
		// The hint listener and anchor are dropped here so a stopped fragment does not react to
		// typing.
		messagePanel.getInput().removeTextChangedListener(stickerHint);
		stickerHint.setAnchor(null);

		super.onStop();
		messageStorage.removeChatWatcher(chat.getChatId(), watcher);
		
		// The subscription is replaced in each onStart, so disposing it here keeps each start/stop
		// cycle paired.
		if (!onChatChangeSubscription.isDisposed()) {
			onChatChangeSubscription.dispose();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		commonMessageSender.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		commonMessageSender.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Panel visibility, photo and audio actions and ghost colours are recomputed from the
		// chat's current state on every resume.
		updateMessagePanelVisibility();
		setupKeyboardActionPhoto();
		setupKeyboardActionAudio();
		if (chat.isDialog()) {
			setupGhostModeForMessagePanel();
		}
		if (isCurrentPage()) {
			chat.markAllAsRead();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		commonMessageSender.onActivityResult(requestCode, resultCode, data);
	}

	private void setupGhostModeForMessagePanel() {
		// Ghost mode recolours the send action, text and extra actions with one colour; otherwise
		// each gets its normal colour.
		if (chat.isGhostMode()) {
			messagePanel.setColorMainAction(R.color.ghost_mode);
			messagePanel.setColorText(R.color.ghost_mode);
			messagePanel.setColorAdditionalActions(R.color.ghost_mode);
		} else {
			messagePanel.setColorMainAction(R.color.dgvg_main);
			messagePanel.setColorText(R.color.black);
			messagePanel.setColorAdditionalActions(R.color.text_gray);
		}
	}
	
	/**
	 * Starts fetching one older portion of history unless a fetch is already running, in which
	 * case endless loading is paused. Nothing is sent when the chat's peer is not valid. On
	 * success the flag is cleared by the watcher's messageListChanged; timeout and server error
	 * clear it here instead.
	 */
	private void requestNewPortionOfData(boolean userAction) {
		if (isDownloadingHistory()) {
			recycler.doNotWaitForLastItem();
			return;
		}

		if (!Chat.isValidPeer(chat.getPeerParam())) { return; }
		
		// The statistics key becomes "message history.user" for scroll-triggered loads and
		// "message history.system" for the automatic first load.
		Statistics.trackAction("user.action", REQUEST_DOWNLOAD + "." + (userAction ? USER : SYSTEM));
		setDownloadingHistory(true, true);
		
		final OptionalOnCommandParseFinished listener = new OptionalOnCommandParseFinished() {
			@Override
			public void timeout() {
				// The command callbacks may not arrive on the main thread, so the flag reset is
				// posted to the recycler's thread.
				recycler.post(new Runnable() {
				    @Override
				    public void run() {
						setDownloadingHistory(false, false);
				    }
				});
			}
			@Override
			public void serverError(long errorCode) {
				recycler.post(new Runnable() {
					@Override
					public void run() {
						setDownloadingHistory(false, false);
					}
				});
			}
		};
		
		new MessagesHistoryCommand(chat).send(listener);
	}
	
	private boolean downloadedAllHistory() {
		return !chat.hasMoreHistoryToDownload();
	}
	
	/**
	 * Time of the last real rebuild, in milliseconds; refreshDataInAdapter uses it to throttle
	 * rebuilds to one per 500 ms.
	 */
	long refresh_time = 0;
	/**
	 * A call with now set to false within 500 ms of the last rebuild is deferred. It reschedules
	 * itself after a delay equal to the time elapsed since that rebuild: last rebuild at 1000 and
	 * call at 1300 gives a 300 ms delay. A call with now set to true always rebuilds at once.
	 * Nothing happens while detached from an activity.
	 */
	private void refreshDataInAdapter(boolean now) {
		if (getActivity() == null) return;
		
		final long current_time = System.currentTimeMillis();
		if (!now && current_time - refresh_time <= 500) {
			if (recycler == null) return;
			recycler.postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshDataInAdapter(false);
					
				}
			}, current_time - refresh_time);
			return;
		}
		refresh_time = current_time;
		
		internalRefreshDataInAdapter();
	}

	/**
	 * Walks the messages in the order chat.getMessages returns them and builds rows. A day row
	 * comes before the first message of each day, ghost-mode start and end rows wrap runs of ghost
	 * messages, and a read mark and join rows follow a message where they apply. Leave rows go in
	 * afterwards and the list is reversed for the reverse layout.
	 */
	private void internalRefreshDataInAdapter() {
		if (chat == null) return;
		final ArrayList<ChatItem> items = new ArrayList<>();
		final Set<Long> addedDates = new HashSet<>();
		final Collection<ChatParticipant> participants = chat.getParticipants();
		
		final Map<Long, Long> deletedParticipants = new HashMap<>();
		// complete deleted users
		deletedParticipants.putAll(chat.getRealtimeDeletedUsers());

		final List<ChatItem> newUsersItems = new ArrayList<>();
		// With partial data, join and leave rows are left out, since their anchor messages may not
		// be loaded.
		final boolean jPartialData = !chat.isFullData();

		final Set<Long> active_readers = new HashSet<>();
		final Set<Long> highlighted_readers = new HashSet<>();
		
		Message prevMessage = null;
		
		boolean jAddTopBlank;
		boolean jShowAva;
		boolean jIsNewDate;
		boolean jIsAfterTimeGap;
		int ghostModeIndex = 0;
		for (final Message m : chat.getMessages()) {
			final Long messageId = m.getMessageId();
			final long universalId = m.getUniversalId();
			
			jAddTopBlank = false;
			jShowAva = false;
			jIsNewDate = false;
			jIsAfterTimeGap = false;
			
			final Long toDate = TimeUtils.getDayStart(m.getServerTime(), true);
			// The set's add returns true only for the first message of a calendar day. That
			// message gets a date row, and the time-gap check is skipped for it.
			if (addedDates.add(toDate)) {
				jIsNewDate = true;
				final Long stableId = getStableId(stableIdsForDate, toDate);
				items.add(new DateChatItem(toDate, false, stableId));
			} else if (prevMessage != null) {
				// Within one day, a gap longer than the configured separator time counts as a
				// break. With a 10-minute setting, messages 15 minutes apart count as a gap and 5
				// minutes apart do not.
				jIsAfterTimeGap = Math.abs(prevMessage.getServerTime() - m.getServerTime()) > Config.CHAT_TIME_DIFF_SEPARATORS.getLong();
			}
			
			// Ghost-run n uses the key n*2 plus TYPE_START or TYPE_END, so its start and end rows
			// keep distinct stable ids. The index advances only after an end row is emitted.
			if (m.isGhostMessage() && (prevMessage == null || !prevMessage.isGhostMessage())) {
				Long stableId = getStableId(stableIdsForGhostMode, ghostModeIndex * 2 + GhostModeItem.TYPE_START);
				items.add(new GhostModeItem(stableId, true));
			}

			if (!m.isGhostMessage() && prevMessage != null && prevMessage.isGhostMessage()) {
				Long stableId = getStableId(stableIdsForGhostMode, ghostModeIndex * 2 + GhostModeItem.TYPE_END);
				items.add(new GhostModeItem(stableId, false));
				ghostModeIndex++;
			}

			jShowAva = getShowAva(m, prevMessage, jIsNewDate, jIsAfterTimeGap);
			
			final MessageChatItem mci = new MessageChatItem(m, jShowAva);
			
			jAddTopBlank = getAddAir(m, prevMessage, jIsNewDate, jIsAfterTimeGap, false);
			
			mci.addTopSpacing = jAddTopBlank;
			items.add(mci);
			
			highlighted_readers.clear();
			active_readers.clear();
			for (final ChatParticipant p : participants) {
				final Long who = p.getUserId();

				// The current user's own read position never produces a read mark or reader entry.
				if (userStorage.isCurrentUser(who)) continue; // skip myself
				
				final Long read_id = p.getReadMessageId();
				final boolean jHasReadMyMessage = read_id != null;
				final boolean jHasReadThisMessage = read_id != null && read_id.equals(messageId);  
				
				if (chat.isDialog()) {
					// In a dialog, a participant is highlighted only on the exact message they
					// read last.
					if (jHasReadThisMessage) {
						highlighted_readers.add(who);
					}
				} else { // group chats
					final Long sender = m.getSenderId();
					
					// A message whose sender is no longer active marks that sender as left after
					// it. The map keeps the last such message, and this participant's reader
					// checks are skipped for that message.
					if (!chat.isActiveParticipant(sender)) {
						deletedParticipants.put(sender, messageId);
						continue;
					}
					
					// The join row appears after the message the participant saw just before
					// joining, and only when full data is loaded.
					if (messageId != null && messageId.equals(p.getMessageIdBeforeJoin()) && !jPartialData) {
						final Long stableId = getStableId(stableIdsForNewUsers, who);
						newUsersItems.add(new UserChangeChatItem(who, stableId, false));
					}
					
					if (jHasReadThisMessage) {
						highlighted_readers.add(who);
					}
					
				}
					
				// Anyone whose last-read id is at or past this message has read it. With read_id
				// 50, messages 48 and 50 count as read and 51 does not.
				if (jHasReadMyMessage && messageId != null && read_id >= messageId) {
					active_readers.add(who);
				}
					
			}
			
			mci.readUsers.addAll(active_readers);
			
			if (highlighted_readers.size() > 0) {
				// Dialogs reuse key 0, so the single read mark keeps one stable id as it moves.
				// Group read marks are keyed per message by universal id.
				final long jReadMarkId = chat.isDialog() ? 0 : universalId;
				final Long stableId = getStableId(stableIdsForReadMarks, jReadMarkId);
				final ReadBookmarkChatItem rbci = new ReadBookmarkChatItem(m.isIncome(), stableId);
				rbci.userIds.addAll(highlighted_readers);
				items.add(rbci);
			}
			
			if (!newUsersItems.isEmpty()) {
				items.addAll(newUsersItems);
				newUsersItems.clear();
			}
			
			prevMessage = m;
		}
		
		// Trailing ghost rows use the next run index. A chat that is in ghost mode but ends with a
		// normal message gets an open start row. A chat that left ghost mode after a ghost message
		// gets a closing end row.
		final int lastGhostModeIndex = ghostModeIndex + 1;
		if (chat.isGhostMode()) {
			if (prevMessage == null || !prevMessage.isGhostMessage()) {
				Long stableId = getStableId(stableIdsForGhostMode, lastGhostModeIndex * 2 + GhostModeItem.TYPE_START);
				items.add(new GhostModeItem(stableId, true));
			}
		} else if (prevMessage != null && prevMessage.isGhostMessage()) {
			Long stableId = getStableId(stableIdsForGhostMode, lastGhostModeIndex * 2 + GhostModeItem.TYPE_END);
			items.add(new GhostModeItem(stableId, false));
		}
		
		if (!jPartialData) {
			// Each leaver's row goes right after the first row whose message id matches the stored
			// one. A leaver whose message is not in the list gets no row.
			for (final Long deletedUserId : deletedParticipants.keySet()) {
				
				final Long deletedAfterMesssage = deletedParticipants.get(deletedUserId);
				for (ChatItem chi : items) {
					if (chi instanceof MessageChatItem) {
						if (deletedAfterMesssage.equals(((MessageChatItem)chi).message.getMessageId())) {
							int idx = items.indexOf(chi) + 1; // after
							
							final Long stableId = getStableId(stableIdsForLeaveUsers, deletedUserId);
							items.add(idx, new UserChangeChatItem(deletedUserId, stableId, true));
							break;
						}
					}
				}
			}
		}
		
		if (items.size() > 0) {
			ChatItem chi = items.get(items.size() - 1);
			if (chi instanceof MessageChatItem) {
				MessageChatItem mci = (MessageChatItem) chi;
				// A final outgoing message that nobody has read yet is shown expanded.
				boolean my_message_read_state_unknown = mci.readUsers.size() == 0 && mci.message.isOutcome();
				mci.alwaysExpanded = my_message_read_state_unknown;
			}
		}
		
		Collections.reverse(items);
		adapter.setData(items);
	}

	/**
	 * Returns the id stored for the key in the given map, or takes the next negative id from the
	 * generator and stores it. Repeated rebuilds therefore give a row the same id.
	 */
	@NonNull
	private Long getStableId(Map<Long, Long> stableIdsForDate, Long date) {
		Long stableId = stableIdsForDate.get(date);
		if (stableId == null) {
			stableId = stableIdsGenerator.decrementAndGet();
			stableIdsForDate.put(date, stableId);
		}
		return stableId;
	}

	/**
	 * Space above a message is added after a time gap or when the sender changes. It is never
	 * added on a new day row, on the first message or in premium mode; the only caller passes
	 * false for premium mode.
	 */
	private boolean getAddAir(Message m, Message ref, boolean jIsNewDate, boolean jIsAfterTimeGap, boolean designPremiumMode) {
		if (jIsNewDate || designPremiumMode) return false;
		if (jIsAfterTimeGap) return true;

		if (ref == null) return false;
		return !m.getSenderId().equals(ref.getSenderId());
	}

	/**
	 * Photo messages always show the avatar, and other dialog messages never do. In groups the
	 * avatar starts each new day, gap or sender run, so three messages in a row from one sender
	 * show it only on the first.
	 */
	private boolean getShowAva(Message m, Message ref, boolean jIsNewDate, boolean jIsAfterTimeGap) {
		if (m instanceof PhotoMessage) return true;
		
		if (chat.isDialog()) return false;
		
		if (jIsNewDate || jIsAfterTimeGap) return true;
		if (ref == null) return true;
		
		return !m.getSenderId().equals(ref.getSenderId());
	}
	
	/**
	 * The flag is set at once, but the adapter refresh and re-arming of endless loading are posted
	 * so they run on the recycler's thread after pending layout work.
	 */
	private void setDownloadingHistory(boolean downloading, boolean reload) {
		downloadingHistory = downloading;
		recycler.post(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
				if (!isDownloadingHistory()) {
					recycler.waitForLastItem();
				}
			}
		});
	}
	
	private boolean isDownloadingHistory() {
		return downloadingHistory;
	}
	
	@Override
	public void onThisPageSelected() {
		if (chat != null) {
			chat.markAllAsRead();
		}
		// Only for a non-friend dialog opened by user id, and only when the bit with value 2 is
		// set in the online-status config.
		if (userId != null && !Components.getUserStorageComponent().isFriend(userId)
                && (Config.ONLINE_STATUS_COMMAND.getInt() & 2) != 0) {
			// пытаемся отправить команду о непрямом разглядывании 
			new OnlineStatusCommand(userId).send();
		}
		if (Config.SHOW_CHAT_KEYBOARD.getBoolean() && messagePanel != null) {
			messagePanel.getInput().requestFocus();
		}
	}

	/**
	 * Opens the photo picker when the sender's privacy check allows photos; otherwise opens the
	 * "not available" handler for the dialog opponent.
	 */
	public void showSelectAttachDialog() {
		CommonMessageSender.PrivacyState privacyState = commonMessageSender.canSendPhoto();
		if (privacyState == CommonMessageSender.PrivacyState.AVAILABLE) {
			messagePanel.performKeyboardAction(new KeyboardActionHandlerPhoto(messagePanel, commonMessageSender));
		} else {
			messagePanel.performKeyboardAction(new KeyboardActionHandlerChatPhotoNotAvailable(messagePanel, privacyState, chat.getDialogOpponent()));
		}
	}

	/**
	 * Photos are sent only once storage read permission is held. Otherwise the URIs wait in
	 * savedUris until the permission result arrives.
	 */
	public void sendPhotoMessage(List<Uri> result) {
		if (externalStorageGranted(result)) {
			commonMessageSender.sendPhotoMessage(result);
		}
	}

	public void sendMessage(String text) {
		commonMessageSender.send(text);
	}

    @SuppressWarnings("unused")
	@Subscribe
	public void privacyChanged(GetChatInfoCommand.ChatPrivacyEvent event) {
		// Privacy events for other chats are ignored. The two longs from the event become the
		// chat's privacy settings before the panel and the photo and audio actions are rebuilt.
		if (Arrays.equals(chat.getPeerParam(), event.peer)) {
			chat.setPrivacySettings(event.longs[0], event.longs[1]);
			updateMessagePanelVisibility();
			setupKeyboardActionPhoto();
			setupKeyboardActionAudio();
		}
	}

    @SuppressWarnings("unused")
	@Subscribe
	public void friendListChanged(UserStorageComponent.FriendListChangedEvent event) {
		if (chat.isDialog() && chat.getDialogOpponent().equals(event.userId)) {
			// A friendship change with the dialog partner can change privacy, so chat info is
			// requested again; its privacy event then lands in privacyChanged.
			new GetChatInfoCommand(chat.getPeerParam(), null).send();
		}
	}

    @SuppressWarnings("unused")
	@Subscribe
	public void updatePhotoMessageState(MediaMessageStateEvent event) {
		// Only attached child views are checked and rebound when their media message's unique id
		// matches the event; rows off screen show the new state when next bound.
		for (int i = 0; i < recycler.getChildCount(); i++) {
			View childAt = recycler.getChildAt(i);
			RecyclerView.ViewHolder viewHolder = recycler.getChildViewHolder(childAt);
			if (viewHolder instanceof MessageViewHolder) {
				MessageViewHolder holder = (MessageViewHolder) viewHolder;
				Message message = holder.getMessage();
				if (message instanceof MediaMessage) {
					Long unique = ((MediaMessage)message).getUnique();
					if (unique != null && event.unique == unique) {
						holder.rebind();
					}
				}
			}
		}
	}

	private void updateMessagePanelVisibility() {
		if (chat.isDialog()) {
			Long opponent = chat.getDialogOpponent();
			if (opponent == null) {
				// A dialog without an opponent is treated as fatal. The chat's stored exception is
				// attached as the cause.
				Exception ex = new RuntimeException("opponent==null npe: " + chat.getChatId(), chat.ex);
				throw (RuntimeException) ex;
			}
			if (userStorage.getUser(opponent).isDeleted()) {
				messagePanel.setVisibility(View.GONE);
			} else {
				messagePanel.setVisibility(View.VISIBLE);
			}
		} else {
			// Group chats keep the panel but show a snackbar: one for a chat not yet created on
			// the server (id zero or less), and one with a close-chat action when the user is no
			// longer a participant.
			if (chat.getChatId() <= 0) {
				messagePanel.showSnackBar("chat_snack_not_created", null, null);
			} else if (!chat.isParticipant()) {
				messagePanel.showSnackBar("chat_snack_not_participant", "chat_snack_not_participant_action", v -> {
					Statistics.userAction("chat.snackBar.close");
					UserActions.closeChat(chat, getActivity());
				});
			} else {
				messagePanel.hideSnackBar();
			}
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only this fragment's own storage request resends the saved photo URIs; all other codes
		// go to the panel and the sender.
		if (requestCode == REQUEST_READ_STORAGE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				sendPhotoMessage(savedUris);
			}
		} else {
			if (messagePanel != null) {
				messagePanel.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
			if (commonMessageSender != null) {
				commonMessageSender.onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
			}
		}
	}

	private List<Uri> savedUris;

	private boolean externalStorageGranted(List<Uri> result) {
		// From API 23 the URIs are saved first so the permission callback can resend them. If the
		// system says a rationale should be shown, no prompt is made and nothing is sent.
		// Otherwise the permission is requested and the send waits for the result. Below API 23 it
		// returns true at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			savedUris = result;
			if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
					return false;
				} else {
					ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
					return false;
				}
			}
		}
		return true;
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onPackPurchased(StickerPackEvent event) {
		stickerHint.onPackPurchased(event);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (messagePanel != null) {
			// Any open keyboard overlay, such as the sticker or photo panel, is closed when the
			// fragment pauses.
			messagePanel.dismissCurrentOverlay();
		}
	}
	
	public void setSplitMode(boolean splitMode) {
		this.splitMode = splitMode;
	}

	private boolean isActive() {
		// Group chats always count as active; dialogs count as active only in split mode or on the
		// current page. The watcher uses this to decide whether new messages are marked read at
		// once.
		return splitMode || isCurrentPage() || !chat.isDialog();
	}

}
