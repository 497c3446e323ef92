/*
 * Shows the chat with one user inside a profile page as an endless list, fronted by header views
 * for an optional no-history prompt and a download indicator. Between onStart and onStop a storage
 * watcher keyed by userId gets message changes and refreshes the adapter from the conversation's
 * message list. Older history is requested by MessagesHistoryCommand when the list reaches its
 * end, or on start when history is still enabled and fewer items than one chunk are shown. New
 * messages animate in. While that runs, further additions and deletes are queued in
 * pendingMessages and pendingDelete and replayed from the animator listener. Photo message state
 * events from the Otto bus update visible photo rows in place.
 */
package drug.vokrug.activity.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Views;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.squareup.otto.Subscribe;

import drug.vokrug.R;
import drug.vokrug.events.PhotoMessageStateEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.message.Conversation;
import drug.vokrug.objects.business.message.Message;
import drug.vokrug.objects.business.message.MessageType;
import drug.vokrug.objects.business.message.PhotoMessage;
import drug.vokrug.objects.business.message.PhotoMessage$State;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.MessagesHistoryCommand;
import drug.vokrug.system.command.OnlineStatusCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.MessageStorageComponent$ConversationWatcher;
import drug.vokrug.system.component.MessageStorageComponent$MessageChangeEvent;
import drug.vokrug.utils.KeyboardUtils;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;
import drug.vokrug.utils.emptyness.OptionalOnScrollListener;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.DownloadingView;
import drug.vokrug.views.endless.EndlessListListener;
import drug.vokrug.views.endless.EndlessListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProfileChatFragment extends ProfileFragment {
    EndlessListView listView;
    View emptyView;

    NoHistoryStartAction noHistoryStartAction;

    ProfileChatFragment$StartWithPresentHolder startWithPresentHolder;
    DownloadingView downloadingView;

    /**
     * Reused buffers that addMessages refills on each pre-draw pass.
     */
    List<View> oldMessageViews = Lists.newArrayList();
    List<View> newMessageViews = Lists.newArrayList();

    /**
     * Messages that arrive while an animation runs; they are drained by addMessages once the
     * animator listener fires.
     */
    final List<Message> pendingMessages = Lists.newArrayList();

    private CurrentUserInfo currentUser;
    private Conversation conversation;
    private boolean loading;

    ChatAdapter chatAdapter;

    /**
     * Keeps the chat list in sync with the stored messages of this conversation.
     */
    private MessageStorageComponent$ConversationWatcher conversationWatcher = new MessageStorageComponent$ConversationWatcher() {
        @Override
        public void onMessageAdded(Message message) {
            // Messages are marked read only when the chat is visible, either in split mode or as
            // the selected page.
            updateNoHistoryView();
            if (splitMode || isPageSelected()) {
                message.markRead();
            }
            // During an animation the list is not refreshed; the message waits in pendingMessages
            // so the running animation is not disturbed.
            if (animating) {
                pendingMessages.add(message);
            } else {
                updateAdapter();
                // An outgoing message jumps the list to the last adapter item so the sender sees
                // it.
                if (message.isOutgoing()) {
                    listView.setSelection(chatAdapter.getCount() - 1);
                }
                addMessages(Collections.singletonList(message));
            }
        }

        @Override
        public void onMessagesLoaded(List<Message> messages) {
            updateNoHistoryView();
            setLoading(false, true);
            // Anchors scrolling to the first visible message. For example, if that message sat at
            // index 5 and ten older messages were loaded before it, indexOfMessage returns 15 and
            // the selection moves there, keeping the same message on screen.
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            if (chatAdapter.getCount() <= firstVisiblePosition) {
                updateAdapter();
            } else {
                Message message = chatAdapter.getMessage(firstVisiblePosition);
                updateAdapter();
                listView.setSelection(chatAdapter.indexOfMessage(message));
            }
        }

        @Override
        public void onMessageChanged(Message message, MessageStorageComponent$MessageChangeEvent event) {
            // A delete during an animation only sets pendingDelete; the adapter is refreshed once
            // the animator listener runs.
            if (event == MessageStorageComponent$MessageChangeEvent.DELETE) {
                Log.d(ProfileChatFragment.class.getSimpleName(), "deleted message");
                if (animating) {
                    pendingDelete = true;
                } else {
                    updateAdapter();
                }
            } else if (event == MessageStorageComponent$MessageChangeEvent.UPDATE_ID) {
                // A message whose id changed gets its send time animated on the next draw.
                animateNewMessage(message);
            }
        }
    };
    /**
     * Set from the "splitMode" argument; when true the chat counts as visible whether or not its
     * page is selected.
     */
    boolean splitMode;
    private boolean rtl;
    /**
     * True from the start of a new-message animation until the animator listener runs.
     */
    boolean animating;
    boolean pendingDelete = false;

    private MessageStorageComponent storage = MessageStorageComponent.get();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rtl = Utils.isRtl();
        currentUser = UserInfoStorage.getCurrentUser();
        // Fails fast because later code relies on a current user.
        if (currentUser == null) {
            throw new IllegalStateException("no current user");
        }
        // The conversation must be assigned before updateAdapter and onPageSelected, which both
        // read it.
        conversation = storage.getConversation(userId);
        chatAdapter = new ChatAdapter(getActivity());
        updateAdapter();
        splitMode = getArguments().getBoolean("splitMode");
        if (splitMode || isPageSelected()) {
            onPageSelected();
        }
        // The configured key picks the prompt shown for a chat without history; the rest of the
        // class switches on this value.
        noHistoryStartAction = NoHistoryStartAction.fromKey(Config.NO_MESSAGE_HISTORY_ACTION.getString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Header order is fixed: the page header, then the optional start prompt, then the
        // download indicator, with a padding footer at the end.
        View view = inflater.inflate(R.layout.profile_tab_chat, container, false);
        Views.inject(this, view);

        // add pages header
        View header = inflater.inflate(R.layout.page_no_interests, listView, false);
        listView.addHeaderView(header, null, false);

        // The start prompt header is added only for actions other than EMPTY and NONE; for those
        // two startWithPresentHolder stays null.
        if (noHistoryStartAction != NoHistoryStartAction.EMPTY && noHistoryStartAction != NoHistoryStartAction.NONE) {
            View noPageView = inflater.inflate(R.layout.empty_chat, listView, false);
            startWithPresentHolder = new ProfileChatFragment$StartWithPresentHolder(noPageView);
            listView.addHeaderView(noPageView, null, false);
        }

        downloadingView = (DownloadingView) inflater.inflate(R.layout.page_downloading, listView, false);
        listView.addHeaderView(downloadingView, null, false);
        View qmbPadding = inflater.inflate(R.layout.quick_message_bubbles_padding, listView, false);
        listView.addFooterView(qmbPadding, null, false);
        listView.setOnScrollListener(new OptionalOnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Touch scrolling hides the soft keyboard.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    KeyboardUtils.hideKeyboard(listView);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Null when the action needs no start prompt, so nothing is bound.
        if (startWithPresentHolder != null) {
            bindStartHolder(startWithPresentHolder);
        }

        if (emptyView != null) {
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty view focuses the message panel input by opening the
                    // keyboard on it.
                    KeyboardUtils.showKeyboard(getProfileActivity().getMessagePanel().getInput());
                    Statistics.trackEvent("user.action", "profile.chat.no_history_action.empty");
                }
            });
        }

        listView.setAdapter(chatAdapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Message item = (Message) listView.getItemAtPosition(position);
                // Only TEXT and PRESENT items open the message menu; other types are ignored, but
                // the long click is still consumed by returning true.
                switch (item.getType()) {
                    case TEXT:
                        Utils.showMessageMenu(getHostActivity(), item, userId);
                        break;
                    case PRESENT:
                        Utils.showMessageMenu(getHostActivity(), item, userId);
                        break;
                }
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message item = (Message) parent.getItemAtPosition(position);
                // Only photo messages react to a tap; the result depends on the upload state.
                if (item instanceof PhotoMessage) {
                    PhotoMessage photoMessage = (PhotoMessage) item;
                    switch (photoMessage.getState()) {
                        case INIT:
                        case PROCEED:
                        case UPLOADING:
                            new InfoDialog().setText("photo_message_uploading").show(getActivity());
                            break;
                        case CASUAL:
                            // Collects the preview ids of every photo message in the adapter, in
                            // adapter order and skipping null ids, so the gallery can page through
                            // all photos of the chat.
                            Adapter adapter = parent.getAdapter();
                            List<Long> photoIds = new ArrayList<Long>();
                            for (int i = 0; i < adapter.getCount(); i++) {
                                Object photo = adapter.getItem(i);
                                if (photo instanceof PhotoMessage) {
                                    Long previewId = ((PhotoMessage) photo).getPreviewId();
                                    if (previewId != null) {
                                        photoIds.add(previewId);
                                    }
                                }
                            }
                            // The boxed list is unboxed into a long array for
                            // PhotoGalleryActivity.start, which also gets the tapped photo's
                            // preview id as the starting item.
                            long[] ids = new long[photoIds.size()];
                            int idPosition = 0;
                            for (long id1 : photoIds) {
                                ids[idPosition++] = id1;
                            }
                            PhotoGalleryActivity.start(getActivity(), ids, photoMessage.getPreviewId(), userId);
                            break;
                        case NO_PHOTO:
                            new InfoDialog().setText("photo_message_unavailable").show(getActivity());
                            break;
                    }
                }
            }
        });

        // Resets the endless list's loading state before the load-more listener is attached.
        listView.finishLoading();
        listView.setEndlessListListener(new EndlessListListener() {
            @Override
            public void onLoadMore() {
                loadHistory(true);
            }
        });

        // Reapplies the stored loading flag to the freshly inflated download indicator without
        // animation.
        setLoading(loading, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The watcher is registered only while started and is removed in onStop.
        storage.addWatcher(userId, conversationWatcher);
        updateAdapter();
        // request history while more is available and less than one chunk is shown
        if (!hasMessages() && chatAdapter.getCount() < Config.MESSAGES_LIST_CHUNK_KEY.getInt()) {
            // loadHistory(false) is logged as a system request rather than a user one.
            loadHistory(false);
        } else if (hasMessages()) {
            // History is no longer enabled, so the download indicator finishes without animation.
            setLoading(false, false);
        }
        // Visible chats mark every message read on each start.
        if (splitMode || isPageSelected()) {
            conversation.markAllRead();
        }
        updateNoHistoryView();
    }

    @Override
    public void onStop() {
        super.onStop();
        storage.removeWatcher(userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the download indicator and cancels send-time animations on the rows still
        // attached to the list.
        downloadingView.release();
        resetBubbles();
    }

    /**
     * Requests the next history chunk from the conversation's current offset; fromUser only
     * changes the statistics label.
     */
    private void loadHistory(boolean fromUser) {
        // A request already in flight is not repeated; only the list's own loading state is ended.
        if (isLoading()) {
            listView.finishLoading();
        } else {
            Statistics.trackEvent("user.action", "message history." + (fromUser ? "user" : "system"));
            setLoading(true, true);
            final int offset = conversation.getHistoryOffset();
            new MessagesHistoryCommand(offset, userId, storage, true).sendWithListener(new OptionalOnCommandParseFinished() {
                @Override
                public void onCommandFinished() {
                    // Both callbacks post to the list so the loading flag is reset on the thread
                    // that owns the view, whether the command succeeds or fails.
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            setLoading(false, false);
                        }
                    });
                }

                @Override
                public void onCommandFailed(long errorCode) {
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            setLoading(false, false);
                        }
                    });
                }
            });
        }
    }

    /**
     * Stops the indicator once history is no longer enabled; otherwise lets the list resume
     * loading, unless a request is already running.
     */
    private void updateDownloadState() {
        // The indicator exists only after onCreateView.
        if (downloadingView != null) {
            if (hasMessages()) {
                downloadingView.stop();
                listView.invalidate();
            } else {
                if (!isLoading()) {
                    listView.resumeLoading();
                }
            }
        }
    }

    /**
     * True when the conversation reports that history is not enabled; the rest of the class relies
     * on this to decide that no more history needs loading.
     */
    private boolean hasMessages() {
        return !conversation.isHistoryEnabled();
    }

    /**
     * Replaces the adapter's contents with the conversation's current message list; every refresh
     * path in the class goes through here.
     */
    final void updateAdapter() {
        chatAdapter.setMessages(conversation.getMessageList());
    }

    /**
     * The button text comes from the action's hintKey; a click dispatches on the action, and
     * actions other than PRESENT and VOTE do nothing.
     */
    private void bindStartHolder(ProfileChatFragment$StartWithPresentHolder holder) {
        holder.startButton.setText(noHistoryStartAction.hintKey);
        holder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (noHistoryStartAction) {
                    case PRESENT:
                        sendPresent();
                        break;
                    case VOTE:
                        voteUp();
                        break;
                }
            }
        });
    }

    final void voteUp() {
        UserActions.vote(userId, true, getActivity());
        Statistics.trackEvent("user.action", "profile.chat.no_history_action.vote.up");
    }

    final void sendPresent() {
        UserActions.openPresents(userId, getActivity());
        Statistics.trackEvent("user.action", "profile.chat.no_history_action.present");
    }

    private void setLoading(boolean loading, boolean playAnimation) {
        this.loading = loading;
        updateDownloadState();
        // The indicator finishes only when loading has ended and history is no longer enabled.
        if (!loading && hasMessages()) {
            downloadingView.finish(playAnimation);
        }
    }

    private boolean isLoading() {
        return loading;
    }

    @Override
    public void onPageSelected() {
        // Guards against calls made before onCreate has assigned the conversation.
        if (conversation != null) {
            conversation.markAllRead();
            conversation.flushIfNeeded();
        }

        // Online status is requested only when none is stored for this user and the configured
        // value has bit 2 set.
        if (!UserInfoStorage.hasOnlineStatus(userId) && (Config.ONLINE_STATUS_COMMAND.getInt() & 2) != 0) {
            new OnlineStatusCommand(userId).send();
        }
    }

    /**
     * VOTE and PRESENT show the start prompt until the conversation has an incoming message. EMPTY
     * attaches the empty view when the conversation is empty. Both only act once history is no
     * longer enabled; other actions do nothing.
     */
    final void updateNoHistoryView() {
        switch (noHistoryStartAction) {
            case VOTE:
            case PRESENT:
                if (hasMessages() && startWithPresentHolder != null) {
                    if (conversation.hasIncomingMessage()) {
                        startWithPresentHolder.hideStartView();
                    } else {
                        startWithPresentHolder.showStartView();
                    }
                }
                break;
            case EMPTY:
                if (hasMessages() && conversation.isEmpty()) {
                    listView.setEmptyView(emptyView);
                }
                break;
        }
    }

    private void addMessages(final List<Message> messages) {
        // The copy matters because pendingMessages, which can be the argument, is cleared below
        // before the pre-draw listener runs.
        final ArrayList<Message> copy = new ArrayList<Message>(messages);
        // Waits for the next draw, when the rows for the new messages exist, to sort visible rows
        // into new and old by their message tag.
        MyAnimationUtils.addOnPreDrawListener(getView(), new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                oldMessageViews.clear();
                newMessageViews.clear();

                for (int i = 0; i < listView.getChildCount(); i++) {
                    View v = listView.getChildAt(i);
                    Assert.notNull(v);
                    Message message = (Message) v.getTag(R.id.message);
                    // Matching uses indexOf, so rows are compared to the copied messages by
                    // equals.
                    if (copy.indexOf(message) != -1) {
                        newMessageViews.add(v);
                    } else {
                        oldMessageViews.add(v);
                    }
                }

                animateMessages(newMessageViews, oldMessageViews);
                // Removes itself so the split and animation happen once per call.
                MyAnimationUtils.removeOnPreDrawListener(getView(), (ViewTreeObserver.OnPreDrawListener) this);
                return true;
            }
        });
        pendingMessages.clear();
    }

    /**
     * Does nothing when no visible row belongs to a new message, so animating stays false.
     */
    private void animateMessages(List<View> newViews, List<View> oldViews) {
        if (!newViews.isEmpty()) {
            animating = true;
            // dy is the summed height of the new rows; rows of 80 and 120 pixels give 200, which
            // is applied to each old row before it is animated back with a decelerate
            // interpolator.
            int dy = 0;
            for (View view : newViews) {
                dy += view.getHeight();
            }
            Log.d(ProfileChatFragment.class.getSimpleName(), "animate");

            for (View view: oldViews) {
                ViewHelper.f(view, dy);
                ViewPropertyAnimator.animate(view).e(0).a(400).setInterpolator(new DecelerateInterpolator());
            }

            for (View view : newViews) {
                Message message = (Message) view.getTag(R.id.message);
                Assert.notNull(message);
                // dx is a quarter of the row width, negative for incoming messages and flipped
                // again when rtl is set; a 400-pixel row gives -100 for an incoming message in
                // left-to-right layout.
                int dx = view.getWidth() / 4 * (message.isIncoming() ? -1 : 1);
                ViewHelper.e(view, dx * (rtl ? -1 : 1));
                ViewHelper.a(view, 0);

                // Each new row gets its own listener, so with several new rows the callback runs
                // once per row.
                ViewPropertyAnimator.animate(view).d(0).f(1)
                        .a(400).setInterpolator(new DecelerateInterpolator()).setListener(new OptionalAnimatorListener() {
                    @Override
                    public void a(Animator animation) {
                        // Ends the animating state, then replays queued messages; a refresh from
                        // pendingMessages also covers any pending delete, so pendingDelete is
                        // cleared either way.
                        animating = false;
                        listView.invalidate();
                        if (!pendingMessages.isEmpty()) {
                            updateAdapter();
                            addMessages(pendingMessages);
                        } else {
                            if (pendingDelete) {
                                updateAdapter();
                            }
                        }
                        pendingDelete = false;
                    }
                });
            }
        }
    }

    /**
     * On the next draw, finds the visible row bound to this exact message instance and animates
     * its send time; a message that is not on screen is skipped.
     */
    private void animateNewMessage(final Message message) {
        MyAnimationUtils.addOnPreDrawListener(getView(), new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                for (int i = 0; i < listView.getChildCount(); i++) {
                    View v = listView.getChildAt(i);
                    Assert.notNull(v);
                    Message m2 = (Message) v.getTag(R.id.message);
                    // Compares by identity, not equals.
                    if (m2 == message) {
                        animateView(v);
                        break;
                    }
                }
                // Removes itself after one pass, whether or not a row matched.
                MyAnimationUtils.removeOnPreDrawListener(getView(), this);
                return true;
            }
        });
    }

    private void animateView(View view) {
        Object tag = view.getTag();
        // Only message rows have a send time view to animate; other row types are ignored.
        if (tag instanceof ChatAdapter$MessageViewHolder) {
            ChatAdapter$MessageViewHolder messageViewHolder = (ChatAdapter$MessageViewHolder) tag;
            messageViewHolder.getSendTimeView().animateAppear();
        }
    }

    /**
     * Cancels send-time animations on bubble rows currently attached to the list.
     */
    private void resetBubbles() {
        for (int i = 0; i < listView.getChildCount(); i++) {
            Object tag = listView.getChildAt(i).getTag();
            if (tag != null && tag instanceof ChatAdapter$BubbleViewHolder) {
                ((ChatAdapter$BubbleViewHolder) tag).sendTimeView.cancelAnimation();
            }
        }
    }

    @Subscribe
    public void updatePhotoMessageState(PhotoMessageStateEvent event) {
        // Only photo rows on screen can be updated; an event for an off-screen or non-photo
        // message is dropped.
        ChatAdapter$PhotoViewHolder photoViewHolder = findPhotoHolder(event.photoId);
        Message message = storage.getUniqueMessage(event.photoId);
        if (photoViewHolder == null || message == null || !(message instanceof PhotoMessage)) {
            return;
        }
        PhotoMessage photoMessage = (PhotoMessage) message;
        PhotoMessage$State state = photoMessage.getState();

        // Every handled state first hides the upload overlay and loader; only PROCEED and
        // UPLOADING then show the bitmap.
        photoViewHolder.uploadingView.setVisibility(View.GONE);
        photoViewHolder.loaderView.hide();
        switch (state) {
            case PROCEED:
                photoViewHolder.photoView.setImageBitmap(photoMessage.getBitmap());
                break;
            case UPLOADING:
                photoViewHolder.photoView.setImageBitmap(photoMessage.getBitmap());
                photoViewHolder.uploadingView.setVisibility(View.VISIBLE);
                // upload progress is shown through the layout weight of the progress container
                LinearLayout.LayoutParams progressParam = (LinearLayout.LayoutParams) photoViewHolder.progressContainer.getLayoutParams();
                Assert.notNull(progressParam);
                // The progress value becomes the weight of the progress container inside its
                // LinearLayout.
                progressParam.weight = photoMessage.getProgress();
                photoViewHolder.progressContainer.setLayoutParams(progressParam);
                break;
        }
    }

    /**
     * Scans only the attached child views and returns null when no visible photo row has the given
     * photo id.
     */
    private ChatAdapter$PhotoViewHolder findPhotoHolder(long photoId) {
        ChatAdapter$PhotoViewHolder holder = null;
        View child;
        Message message;
        ChatAdapter$PhotoViewHolder photoViewHolder;
        Long id;

        for (int i = 0, size = listView.getChildCount(); i < size; i++) {
            child = listView.getChildAt(i);
            Assert.notNull(child);
            message = (Message) child.getTag(R.id.message);
            // Rows without a message tag or with a non-photo message are skipped before the holder
            // cast.
            if (message != null && message.getType().equals(MessageType.PHOTO)) {
                PhotoMessage photoMessage = (PhotoMessage) message;
                photoViewHolder = (ChatAdapter$PhotoViewHolder) child.getTag();
                id = photoMessage.getPhotoId();
                // A photo without an id never matches; otherwise the boxed id is unboxed for the
                // comparison.
                if (id != null && photoId == id) {
                    holder = photoViewHolder;
                    break;
                }
            }
        }

        return holder;
    }
}
