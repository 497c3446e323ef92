/*
 * Adapts a chat's message list and its surrounding state into rows for a RecyclerView, built on a
 * base adapter that splits rows into header, content and footer groups. Content rows come from a
 * ChatItem list handed in through setData, and each item's own view type picks the layout and
 * holder. Header and footer rows are driven by two lists of type codes, which
 * updateHeadersFootersState rebuilds from the Chat's current state. Chat events fed to
 * setNewChatEvent can add or remove the VIP offer header, either at once or, for outgoing
 * messages, after a configured delay. The item lists, the two visible-type lists and the offer
 * state are shared across all these methods and are touched on the main thread.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.chat.ChatImpressABTestConfig;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.ChatVipOfferingConfig;
import drug.vokrug.activity.chat.VoteConfig;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.MessageType;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.HeaderFooterRecyclerViewAdapter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChatAdapter extends HeaderFooterRecyclerViewAdapter<HeaderFooterViewHolder, ChatItemHolder, HeaderFooterViewHolder> {
    public static final int CONVERT_VIEW_MESSAGE_TAG_ID = R.id.message_item_convert_view;

    /**
     * Header type codes. They are stored in visibleHeaderTypes and also feed getHeaderItemId. They
     * share numbers with the footer and content codes, so each set only has meaning inside its own
     * group's create, type and id methods.
     */
    private static final int HEADER_VIEW_TYPE_TYPING = 0;
    private static final int HEADER_VIEW_TYPE_VIP_OFFER = 1;

    /**
     * Footer type codes, kept in visibleFooterTypes in the order updateFootersState adds them.
     */
    private static final int FOOTER_VIEW_TYPE_LOADING = 0;
    private static final int FOOTER_VIEW_TYPE_ONLY_OUTCOME = 1;
    private static final int FOOTER_VIEW_TYPE_CREATION_INFO = 2;
    private static final int FOOTER_VIEW_TYPE_NOT_FRIEND = 3;

    /**
     * Content view types returned by ChatItem.getViewType() and switched on in
     * onCreateContentItemViewHolder. A code outside this set makes holder creation throw.
     * GHOST_MODE_START and GHOST_MODE_END share one layout and holder class.
     */
    public static final int VIEW_TYPE_INCOME = 0;
    public static final int VIEW_TYPE_OUTCOME = 1;
    public static final int VIEW_TYPE_SINGLE_IMAGE_INCOME = 2;
    public static final int VIEW_TYPE_SINGLE_IMAGE_OUTCOME = 3;
    public static final int VIEW_TYPE_PHOTO_INCOME = 4;
    public static final int VIEW_TYPE_PHOTO_OUTCOME = 5;
    public static final int VIEW_TYPE_PRESENT_INCOME = 6;
    public static final int VIEW_TYPE_READ_BOOKMARK = 7;
    public static final int VIEW_TYPE_TIME = 8;
    public static final int VIEW_TYPE_VOTE_UP_IN = 9;
    public static final int VIEW_TYPE_VOTE_UP_OUT = 10;
    public static final int VIEW_TYPE_VOTE_DOWN_IN = 11;
    public static final int VIEW_TYPE_VOTE_DOWN_OUT = 12;
    public static final int VIEW_TYPE_PRESENT_OUTCOME = 13;
    public static final int VIEW_TYPE_USER_CHANGES = 14;
    public static final int VIEW_TYPE_AUDIO_INCOME = 15;
    public static final int VIEW_TYPE_AUDIO_OUTCOME = 16;
    public static final int VIEW_TYPE_GHOST_MODE_START = 17;
    public static final int VIEW_TYPE_GHOST_MODE_END = 18;
    public static final int VIEW_TYPE_SHARE_STREAM_INCOME = 19;
    public static final int VIEW_TYPE_SHARE_STREAM_OUTCOME = 20;
    public static final int VIEW_TYPE_VIDEO_INCOME = 21;
    public static final int VIEW_TYPE_VIDEO_OUTCOME = 22;

    /**
     * Delay in seconds before the VIP offer is rechecked after an outgoing message. It is read
     * from config once, at construction.
     */
    private final int showVipOfferingDelay;

    /**
     * Replaced as a whole by setData. It starts empty, so the content count is zero until data
     * arrives.
     */
    private ArrayList<ChatItem> items = new ArrayList<>(0);
    private final FragmentActivity activity;
    private final LayoutInflater layoutInflater;
    /**
     * Footer type codes in display order; a footer's position is its index here. The list is
     * empty, so no footers show, until updateHeadersFootersState runs.
     */
    private final List<Integer> visibleFooterTypes = new ArrayList<>(2);
    /**
     * Header type codes in display order, rebuilt by updateHeaderState. It is empty until the
     * first update, then always begins with the typing header.
     */
    private final List<Integer> visibleHeaderTypes = new ArrayList<>(2);

    private final StickerViewHolder.OnStickerClick onStickerClick;
    private final VoteConfig voteConfig;
    private final UserStorageComponent userStorage;

    /**
     * Any value other than HIDED makes updateHeaderState add the VIP offer header.
     */
    private ShowVipOfferingState showVipOffering = ShowVipOfferingState.HIDED;
    private final Action vipOfferingClickAction;
    private Chat chat;

    /**
     * Reads the offer delay and vote settings from config and resolves the user storage once.
     * Holders created later reuse these values.
     */
    public ChatAdapter(FragmentActivity activity, Chat chat, StickerViewHolder.OnStickerClick onStickerClick, Action vipOfferingClickAction) {
        this.showVipOfferingDelay = ChatVipOfferingConfig.parse().showOfferDelaySec;
        this.chat = chat;
        this.vipOfferingClickAction = vipOfferingClickAction;
        this.voteConfig = Config.VOTE_ANSWER.objectFromJson(VoteConfig.class);
        this.layoutInflater = LayoutInflater.from(activity);
        this.userStorage = Components.getUserStorageComponent();
        this.onStickerClick = onStickerClick;
        this.activity = activity;
        // With stable ids on, every row needs a distinct id; the content, header and footer id
        // methods below provide them.
        setHasStableIds(true);
    }

    @Override
    protected int getHeaderItemCount() {
        // Zero until updateHeadersFootersState has run at least once.
        return visibleHeaderTypes.size();
    }

    @Override
    protected int getFooterItemCount() {
        return visibleFooterTypes.size();
    }

    @Override
    public int getContentItemCount() {
        return items.size();
    }

    @Override
    protected HeaderFooterViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW_TYPE_TYPING: {
                View view = layoutInflater.inflate(R.layout.view_chat_typing, parent, false);
                return new TypingViewHolder(view, chat);
            }
            case HEADER_VIEW_TYPE_VIP_OFFER: {
                View view = layoutInflater.inflate(R.layout.vip_offer, parent, false);
                return new VipOfferViewHolder(view, vipOfferingClickAction);
            }
            default:
                throw new UnsupportedOperationException("There is unsupported header! type: " + viewType);
        }
    }

    @Override
    protected HeaderFooterViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case FOOTER_VIEW_TYPE_LOADING: {
                View view = layoutInflater.inflate(R.layout.view_downloading, parent, false);
                return new LoadingViewHolder(view, chat);
            }
            // The impress-style holders are used only when the opponent id and both users resolve
            // and the configured style is VOTE or PRESENT. Their text, and the present list, are
            // chosen from the genders of the current user and the opponent.
            case FOOTER_VIEW_TYPE_ONLY_OUTCOME: {
                ChatImpressABTestConfig conf = ChatImpressABTestConfig.get();
                Long opponentId = chat.getDialogOpponent();
                UserInfo opponentUserInfo = null;
                if (opponentId != null) {
                    opponentUserInfo = userStorage.getUser(opponentId);
                    CurrentUserInfo user = userStorage.getCurrentUser();
                    if (opponentUserInfo != null && user != null) {
                        switch (conf.getStyleType()) {
                            case VOTE: {
                                String text = conf.textBeforeVoteByRelation(user.isMale(), opponentUserInfo.isMale());
                                View view = layoutInflater.inflate(R.layout.impress_vote_chat_view_holder, parent, false);

                                return new ChatImpressByVoteViewHolder(activity, view, text, opponentId);
                            }
                            case PRESENT: {
                                String text = conf.textBeforePresentByRelation(user.isMale(), opponentUserInfo.isMale());
                                List<Long> presentIdList = conf.presentList(user.isMale(), opponentUserInfo.isMale());
                                View view = layoutInflater.inflate(R.layout.impress_present_chat_view_holder, parent, false);

                                return new ChatImpressByPresentViewHolder(activity, view, text, opponentId, presentIdList);
                            }
                        }
                    }
                }
                // Fallback, reached when the opponent id is null, either user lookup returns null,
                // or the style matches neither case. opponentUserInfo may still be null here.
                View view = layoutInflater.inflate(R.layout.view_chat_start_with_payment, parent, false);
                return new StartChatViewHolder(view, opponentUserInfo, voteConfig);
            }
            case FOOTER_VIEW_TYPE_NOT_FRIEND: {
                return getNotFriendViewHolder(parent);
            }
            case FOOTER_VIEW_TYPE_CREATION_INFO: {
                View view = layoutInflater.inflate(R.layout.view_chat_header_creation, parent, false);
                return new CreationInfoViewHolder(view, chat);
            }
            default:
                throw new UnsupportedOperationException("There is unsupported footer! type: " + viewType);
        }
    }

    @NonNull
    private HeaderFooterViewHolder getNotFriendViewHolder(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.view_chat_not_friend, parent, false);
        Long opponentId = chat.getDialogOpponent();
        UserInfo opponent = opponentId != null ? userStorage.getUser(opponentId) : null;
        return new NotFriendViewHolder(view, chat, opponent, activity);
    }

    @Override
    protected ChatItemHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        // Each branch tags the inflated view with its own holder, so code that only has the View
        // can get the holder back.
        ChatItemHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_INCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_text_in, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new TextViewHolder(view, true, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_OUTCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_text_out, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new TextViewHolder(view, false, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_SINGLE_IMAGE_INCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_sticker_in, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new StickerViewHolder(view, chat, onStickerClick);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_SINGLE_IMAGE_OUTCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_sticker_out, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new StickerViewHolder(view, chat, onStickerClick);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_PHOTO_INCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_photo_in, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new PhotoIncomeViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_PHOTO_OUTCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_photo_out, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new PhotoOutcomeViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_PRESENT_INCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_present_in, parent, false);
                Assert.assertNotNull(view);
                // The opponent user is looked up once, at holder creation, and stays fixed for the
                // holder's life while it is rebound to other items.
                viewHolder = new PresentIncomeViewHolder(view, chat, voteConfig, userStorage.getUser(chat.getDialogOpponent()));
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_READ_BOOKMARK: {
                View view = layoutInflater.inflate(R.layout.view_chat_readmark, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new ReadBookmarkViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_TIME: {
                View view = layoutInflater.inflate(R.layout.view_chat_time, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new TimeInfoViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_VOTE_UP_IN: {
                View view = layoutInflater.inflate(R.layout.view_chat_vote_up_in, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new VoteIncomePositiveViewHolder(view, chat, voteConfig);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_VOTE_UP_OUT: {
                View view = layoutInflater.inflate(R.layout.view_chat_vote_up_out, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new VoteOutcomePositiveViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_VOTE_DOWN_IN: {
                View view = layoutInflater.inflate(R.layout.view_chat_vote_down_in, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new VoteIncomeNegativeViewHolder(view, chat, voteConfig);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_VOTE_DOWN_OUT: {
                View view = layoutInflater.inflate(R.layout.view_chat_vote_down_out, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new VoteOutcomeNegativeViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_PRESENT_OUTCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_present_out, parent, false);
                Assert.assertNotNull(view);
                // The current user is captured at creation time, the same way the opponent is for
                // incoming presents.
                viewHolder = new PresentOutcomeViewHolder(view, chat, userStorage.getCurrentUser());
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_USER_CHANGES: {
                View view = layoutInflater.inflate(R.layout.view_chat_info, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new ChatInfoViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_AUDIO_INCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_audio_in, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new AudioIncomeViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_AUDIO_OUTCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_audio_out, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new AudioOutcomeViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            // Start and end markers use the same layout and holder class.
            case VIEW_TYPE_GHOST_MODE_START:
            case VIEW_TYPE_GHOST_MODE_END: {
                View view = layoutInflater.inflate(R.layout.view_chat_ghost_header, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new GhostModeViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_SHARE_STREAM_INCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_share_stream_in, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new ShareStreamViewHolder(view, chat, true);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_SHARE_STREAM_OUTCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_share_stream_out, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new ShareStreamViewHolder(view, chat, false);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_VIDEO_INCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_video_in, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new VideoIncomeViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            case VIEW_TYPE_VIDEO_OUTCOME: {
                View view = layoutInflater.inflate(R.layout.view_chat_video_out, parent, false);
                Assert.assertNotNull(view);
                viewHolder = new VideoOutcomeViewHolder(view, chat);
                view.setTag(viewHolder);
                break;
            }
            default:
                // An unknown content type fails with AssertionError, unlike the header and footer
                // groups, which throw UnsupportedOperationException.
                throw new AssertionError("unimplemented");
        }

        return viewHolder;
    }

    /**
     * Header and footer holders bind from the state they got at creation, so they receive no item.
     */
    @Override
    protected void onBindFooterItemViewHolder(HeaderFooterViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    protected void onBindHeaderItemViewHolder(HeaderFooterViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    protected void onBindContentItemViewHolder(ChatItemHolder holder, int position) {
        // The position here is an index into items, matching getContentItemCount and
        // getContentItem.
        holder.bind(items.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Only content holders get a recycled() call; header and footer holders get none.
        if (viewHolder instanceof ChatItemHolder) {
            ((ChatItemHolder) viewHolder).recycled();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // recycled() also runs on detach, so one holder can receive it twice, for example when it
        // is detached and then recycled. Its implementation must tolerate repeated calls.
        if (holder instanceof ChatItemHolder) {
            ((ChatItemHolder) holder).recycled();
        }
    }

    @Override
    protected int getFooterItemViewType(int position) {
        // Index into visibleFooterTypes; it must lie below getFooterItemCount.
        return visibleFooterTypes.get(position);
    }

    @Override
    protected int getHeaderItemViewType(int position) {
        return visibleHeaderTypes.get(position);
    }

    @Override
    protected int getContentItemViewType(int position) {
        // The item itself decides its row type, which must be one of the VIEW_TYPE constants.
        return getContentItem(position).getViewType();
    }

    @Override
    protected long getContentItemId(int position) {
        return getContentItem(position).getStableId();
    }

    @Override
    protected long getFooterItemId(int position) {
        // Footer ids sit at the bottom of the long range: LOADING gets Long.MIN_VALUE and
        // NOT_FRIEND gets Long.MIN_VALUE + 3. Each type is added at most once, so footer ids never
        // clash with one another.
        return Long.MIN_VALUE + getFooterItemViewType(position);
    }

    @Override
    protected long getHeaderItemId(int position) {
        // Header ids sit at the top of the long range: typing gets Long.MAX_VALUE and the VIP
        // offer gets Long.MAX_VALUE - 1. Together with the footer ids they stay apart from content
        // ids that avoid the extremes of the range.
        return Long.MAX_VALUE - getHeaderItemViewType(position);
    }

    /**
     * Keeps the caller's list reference and refreshes everything. Headers and footers are not
     * recomputed; call updateHeadersFootersState for that.
     */
    public void setData(ArrayList<ChatItem> data) {
        items = data;
        notifyDataSetChanged();
    }

    public ChatItem getContentItem(int position) {
        return items.get(position);
    }

    /**
     * Rebuilds both visible-type lists from the chat, then does a single full refresh. Call it
     * after the chat's history or message state changes.
     */
    public void updateHeadersFootersState() {
        updateHeaderState();
        updateFootersState();
        notifyDataSetChanged();
    }

    /**
     * Does nothing unless the offer is available for this chat. Events not listed in the switch
     * are ignored. In both branches the header is only touched when the needed visibility differs
     * from the current one, which avoids redundant refreshes. Showing after an immediate event
     * sets RETURN, while showing after the delayed outgoing check sets INITIAL. Both log the same
     * "initial" statistic.
     */
    public void setNewChatEvent(Chat.ChatEvents event) {
        if (!isVipOfferingAvailable()) return;
        switch (event) {
            case NEW_INCOME_MESSAGE:
            case NEW_HISTORY:
            case ALL_MESSAGES_CLEARED:
            case MESSAGE_DELETED: {
                boolean isNeedShow = isNeedShowVipOffering();
                boolean isCurrentlyShow = visibleHeaderTypes.contains(HEADER_VIEW_TYPE_VIP_OFFER);
                if (isNeedShow == isCurrentlyShow) break;
                if (isNeedShow) {
                    showVipOffering = ShowVipOfferingState.RETURN;
                    UnifyStatistics.clientVipNoRepliesShown("initial");
                } else {
                    showVipOffering = ShowVipOfferingState.HIDED;
                }
                updateHeaderState();
                notifyDataSetChanged();
                break;
            }
            case NEW_OUTCOME_MESSAGE: {
                // The check is postponed by showVipOfferingDelay seconds. delay without a
                // scheduler runs on RxJava's computation scheduler, so the result is moved back to
                // the main thread before the header list is changed and the adapter notified.
                Single.just(event)
                        .delay(showVipOfferingDelay, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (v) -> {
                                    boolean isNeedShow = isNeedShowVipOffering();
                                    boolean isCurrentlyShow = visibleHeaderTypes.contains(HEADER_VIEW_TYPE_VIP_OFFER);
                                    if (isNeedShow == isCurrentlyShow) return;
                                    if (isNeedShow) {
                                        showVipOffering = ShowVipOfferingState.INITIAL;
                                        UnifyStatistics.clientVipNoRepliesShown("initial");
                                    } else {
                                        showVipOffering = ShowVipOfferingState.HIDED;
                                    }
                                    updateHeaderState();
                                    notifyDataSetChanged();
                                },
                                RxUtils.LOG_THROWABLE
                        );
            }
        }
    }

    /**
     * Lets callers tell whether the offer is hidden, or which trigger, immediate or delayed, last
     * showed it.
     */
    public ShowVipOfferingState getShowVipOffering() {
        return showVipOffering;
    }

    /**
     * Builds the header list from scratch. With state RETURN the list becomes [TYPING, VIP_OFFER],
     * giving two headers; with HIDED it holds only TYPING.
     */
    private void updateHeaderState() {
        visibleHeaderTypes.clear();
        visibleHeaderTypes.add(HEADER_VIEW_TYPE_TYPING);
        if (getShowVipOffering() != ShowVipOfferingState.HIDED) {
            visibleHeaderTypes.add(HEADER_VIEW_TYPE_VIP_OFFER);
        }
    }

    /**
     * True only when the chat is non-empty, holds no incoming message and no VOTE_FOR or PRESENT
     * message, and the partial-history case below does not apply. Example: two outgoing texts with
     * no more history gives true, while any single incoming message gives false.
     */
    private boolean isNeedShowVipOffering() {
        if (chat.isEmpty()) return false;

        // A mutable holder the lambdas can write to. fromIterable emits synchronously on
        // subscribe(), so the value is final by the time it is read.
        AtomicBoolean isShow = new AtomicBoolean(true);
        Observable.fromIterable(chat.getMessages())
                .doOnNext(message -> {
                    if (message.isIncome()) {
                        isShow.set(false);
                    }
                })
                .doOnNext(message -> {
                    if (MessageType.VOTE_FOR.equals(message.getType())
                            || MessageType.PRESENT.equals(message.getType())) {
                        isShow.set(false);
                    }
                })
                .subscribe();
        // Outgoing messages exist, but the oldest message id is 0 and more history remains to
        // download; the offer is not shown in this case.
        if (chat.hasOutcomeMessages()
                && chat.getOldestMessageId() == 0
                && chat.hasMoreHistoryToDownload()) {
            isShow.set(false);
        }
        return isShow.get();
    }

    /**
     * All conditions must hold: the config is enabled, the current user is known and not VIP, the
     * chat is a dialog, and the opponent is known and is not the system user. The config is parsed
     * again on every call.
     */
    private boolean isVipOfferingAvailable() {
        boolean isEnabled = ChatVipOfferingConfig.parse().enabled;
        CurrentUserInfo currentUserInfo = Components.getCurrentUser();
        isEnabled &= (currentUserInfo != null && !currentUserInfo.isVip());
        isEnabled &= (chat.isDialog());

        UserStorageComponent userStorageComponent = Components.getUserStorageComponent();
        // When the storage component is null the system id is null, so any non-null opponent
        // passes the last check.
        Long systemUserId = userStorageComponent != null ? userStorageComponent.getSystemUserId() : null;
        Long dialogOpponent = chat.getDialogOpponent();
        isEnabled &= dialogOpponent != null && !dialogOpponent.equals(systemUserId);
        return isEnabled;
    }

    /**
     * Footer order is LOADING first, when more history remains, then the dialog or group footers.
     * Example: a dialog with more history, no incoming messages and a non-system opponent gives
     * [LOADING, ONLY_OUTCOME].
     */
    private void updateFootersState() {
        visibleFooterTypes.clear();
        boolean hasMoreHistoryToDownload = chat.hasMoreHistoryToDownload();
        if (hasMoreHistoryToDownload) {
            visibleFooterTypes.add(FOOTER_VIEW_TYPE_LOADING);
        }
        if (chat.isDialog()) {
            // Shown while the dialog has no incoming messages, unless the opponent is the system
            // user. A null storage also lets it show.
            if (!chat.hasIncomeMessages() && (userStorage == null || !userStorage.isSystemUser(chat.getDialogOpponent()))) {
                visibleFooterTypes.add(FOOTER_VIEW_TYPE_ONLY_OUTCOME);
            }
            Long chatId = chat.getDialogOpponent();
            boolean notFriend = chatId != null && !userStorage.isFriend(chatId);
            // Non-short-circuit & evaluates every operand. The footer needs the full history, a
            // non-friend opponent, incoming messages and no outgoing ones, so it can never appear
            // together with ONLY_OUTCOME, which requires no incoming messages.
            if (!chat.hasMoreHistoryToDownload() & notFriend & chat.hasIncomeMessages() & !chat.hasOutcomeMessages()) {
                visibleFooterTypes.add(FOOTER_VIEW_TYPE_NOT_FRIEND);
            }
        } else {
            // Non-dialog chats show creation info only once the whole history is loaded, so it
            // never appears together with LOADING.
            if (!hasMoreHistoryToDownload) {
                visibleFooterTypes.add(FOOTER_VIEW_TYPE_CREATION_INFO);
            }
        }
    }

    /**
     * INITIAL is set by the delayed outgoing-message check, RETURN by the immediate events, and
     * HIDED hides the header. This adapter only distinguishes HIDED from the other two.
     */
    public enum ShowVipOfferingState {
        INITIAL, RETURN, HIDED,
    }
}
