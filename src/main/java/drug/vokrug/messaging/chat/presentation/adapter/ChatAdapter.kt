/*
 * Supplies the rows of the chat RecyclerView. Each list item gets an integer view type, and that
 * type picks the holder class and layout built for it. MessageChatItem rows get their type from
 * the presenter; every other item reports its own. Every holder gets the presenter, and some also
 * get the date-time use cases. Binding hands the item at a position to its holder, and recycling
 * calls the holder's own hook. ListAdapter works out list changes with ChatDiffUtilCallback.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar

/**
 * The public presenter is passed to every holder built below. layoutInflater inflates every row
 * except the loading row.
 */
class ChatAdapter(
        val presenter: IContract.IChatPresenter,
        private val layoutInflater: LayoutInflater,
        private val dataTimeUseCases: IDateTimeUseCases
) : ListAdapter<ChatItem, ChatItemHolder<ChatItem>>(ChatDiffUtilCallback()) {

    /**
     * The returned value must be one of the companion constants handled in onCreateViewHolder, or
     * holder creation throws. For a MessageChatItem the presenter decides the type. Any other
     * ChatItem answers through getViewType(false).
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is MessageChatItem) {
            presenter.getViewType(item)
        } else item.getViewType(false)
    }

    /**
     * Only forwards the current item; what gets shown is decided by the holder's bind.
     */
    override fun onBindViewHolder(holder: ChatItemHolder<ChatItem>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Several types share a holder class and differ only in layout and a flag. For example, type 0
     * builds TextViewHolder with view_chat_text_in and true, while type 1 builds it with
     * view_chat_text_out and false. An unknown type throws AssertionError.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatItemHolder<ChatItem> {
        // Inflates against parent so the row gets layout params from the RecyclerView.
        // attachToRoot is false because RecyclerView attaches the view itself.
        val inflate = { layout: Int -> layoutInflater.inflate(layout, parent, false) }

        // The branches return different holder classes, and the cast at the end exposes them all
        // as ChatItemHolder<ChatItem>. So each type value must only be produced for items of the
        // class its holder binds.
        return when (viewType) {
            VIEW_TYPE_PHOTO_INCOME -> PhotoIncomeViewHolder(inflate(R.layout.view_chat_photo_in), presenter)
            VIEW_TYPE_PHOTO_OUTCOME -> PhotoOutcomeViewHolder(inflate(R.layout.view_chat_photo_out), presenter)
            VIEW_TYPE_PHOTO_SENDING -> PhotoSendingViewHolder(inflate(R.layout.view_chat_photo_sending), presenter)
            VIEW_TYPE_TEXT_INCOME -> TextViewHolder(inflate(R.layout.view_chat_text_in), true, presenter, dataTimeUseCases)
            VIEW_TYPE_TEXT_OUTCOME -> TextViewHolder(inflate(R.layout.view_chat_text_out), false, presenter, dataTimeUseCases)
            VIEW_TYPE_STICKER_INCOME -> StickerViewHolder(inflate(R.layout.view_chat_sticker_in), presenter)
            VIEW_TYPE_STICKER_OUTCOME -> StickerViewHolder(inflate(R.layout.view_chat_sticker_out), presenter)
            VIEW_TYPE_VIDEO_INCOME -> VideoIncomeViewHolder(inflate(R.layout.view_chat_video_in), presenter)
            VIEW_TYPE_VIDEO_OUTCOME -> VideoOutcomeViewHolder(inflate(R.layout.view_chat_video_out), presenter)
            VIEW_TYPE_VIDEO_SENDING -> VideoSendingViewHolder(inflate(R.layout.view_chat_video_sending), presenter)
            VIEW_TYPE_AUDIO_INCOME -> AudioIncomeViewHolder(inflate(R.layout.view_chat_audio_in), presenter, dataTimeUseCases)
            VIEW_TYPE_AUDIO_OUTCOME -> AudioOutcomeViewHolder(inflate(R.layout.view_chat_audio_out), presenter, dataTimeUseCases)
            VIEW_TYPE_AUDIO_SENDING -> AudioSendingViewHolder(inflate(R.layout.view_chat_audio_sending), presenter)
            VIEW_TYPE_VOTE_UP_IN -> ActionsVoteViewHolder(inflate(R.layout.view_chat_vote_up_in), presenter, true)
            VIEW_TYPE_VOTE_DOWN_IN -> ActionsVoteViewHolder(inflate(R.layout.view_chat_vote_down_in), presenter, false)
            VIEW_TYPE_VOTE_UP_OUT -> VoteViewHolder(inflate(R.layout.view_chat_vote_up_out), presenter, true)
            VIEW_TYPE_VOTE_DOWN_OUT -> VoteViewHolder(inflate(R.layout.view_chat_vote_down_out), presenter, false)
            VIEW_TYPE_SHARE_STREAM_INCOME -> ShareStreamViewHolder(inflate(R.layout.view_chat_share_stream_in), presenter, true, dataTimeUseCases)
            VIEW_TYPE_SHARE_STREAM_OUTCOME -> ShareStreamViewHolder(inflate(R.layout.view_chat_share_stream_out), presenter, false, dataTimeUseCases)
            VIEW_TYPE_PRESENT_INCOME -> PresentIncomeViewHolder(inflate(R.layout.view_chat_present_in), presenter)
            VIEW_TYPE_PRESENT_OUTCOME -> PresentOutcomeViewHolder(inflate(R.layout.view_chat_present_out), presenter)
            VIEW_TYPE_TIME -> TimeInfoViewHolder(inflate(R.layout.view_chat_time), presenter, dataTimeUseCases)
            VIEW_TYPE_READ_BOOKMARK -> ReadBookmarkViewHolder(inflate(R.layout.view_chat_readmark), presenter)
            VIEW_TYPE_USER_CHANGES -> ChatInfoViewHolder(inflate(R.layout.view_chat_info), presenter)
            // The loading row is built in code rather than inflated; see getLoadingViewHolder.
            VIEW_TYPE_LOADING -> getLoadingViewHolder(parent.context)
            VIEW_TYPE_START_WITH_VOTE -> StartWithVoteViewHolder(inflate(R.layout.impress_vote_chat_view_holder), presenter)
            VIEW_TYPE_START_WITH_GIFT -> StartWithGiftViewHolder(inflate(R.layout.impress_present_chat_view_holder), presenter)
            VIEW_TYPE_START_SHOWILY -> StartShowilyViewHolder(inflate(R.layout.view_chat_start_with_payment), presenter)
            VIEW_TYPE_START_CHAT -> StartChatViewHolder(inflate(R.layout.view_chat_header_creation), presenter)
            VIEW_TYPE_VIP_OFFER -> VipOfferViewHolder(inflate(R.layout.vip_offer), presenter)
            VIEW_TYPE_START_WITH_NOT_FRIEND -> StartWithNotFriendViewHolder(inflate(R.layout.view_chat_not_friend), presenter)
            VIEW_TYPE_TYPING_RECORDING -> TypingViewHolder(inflate(R.layout.view_chat_typing), presenter)
            // Uses the same view_chat_info layout as ChatInfoViewHolder, but binds through a
            // different holder class.
            VIEW_TYPE_TITLE_UPDATE -> TitleUpdateViewHolder(inflate(R.layout.view_chat_info), presenter)
            VIEW_TYPE_START_SUPPORT_CHAT -> SupportViewHolder(inflate(R.layout.support_chat_title), presenter)
            VIEW_TYPE_START_WITH_MESSAGE_TO_TOP -> StartWithMessageToTopViewHolder(inflate(R.layout.impress_message_to_top_chat_view_holder), presenter)
            VIEW_TYPE_STARTED_WITH_MESSAGE_TO_TOP -> StartedWithMessageToTopViewHolder(inflate(R.layout.impress_next_message_in_top_view_holder), presenter)
            VIEW_TYPE_PINNED_TO_TOP -> PinnedToTopViewHolder(inflate(R.layout.view_chat_pinned_to_top), presenter)
            VIEW_TYPE_IMPRESS_AVATAR_HEADER -> ImpressAvatarViewHolder(inflate(R.layout.impress_header_view_holder), presenter)
            // Both ghost mode values build the same holder with the same layout.
            VIEW_TYPE_GHOST_MODE_START, VIEW_TYPE_GHOST_MODE_END -> GhostModeViewHolder(inflate(R.layout.view_chat_ghost_header), presenter)
            VIEW_TYPE_TOP_FAN_THANKS_INCOME -> TopFanThankMessageIncomeViewHolder(inflate(R.layout.view_chat_thank_top_fan_in), presenter, dataTimeUseCases)
            VIEW_TYPE_TOP_FAN_THANKS_OUTCOME -> TopFanThankMessageOutcomeViewHolder(inflate(R.layout.view_chat_thank_top_fan_out), presenter, dataTimeUseCases)
            // Unsupported messages reuse the plain text bubble layouts, one for incoming and one
            // for outgoing.
            VIEW_TYPE_UNSUPPORTED_INCOME -> UnsupportedMessageViewHolder(inflate(R.layout.view_chat_text_in), presenter)
            VIEW_TYPE_UNSUPPORTED_OUTCOME -> UnsupportedMessageViewHolder(inflate(R.layout.view_chat_text_out), presenter)
            else -> throw AssertionError("unimplemented viewType: $viewType")
        } as ChatItemHolder<ChatItem>
    }

    /**
     * The base handling runs first, then the holder's recycled() hook runs before the view is
     * reused for another position.
     */
    override fun onViewRecycled(holder: ChatItemHolder<ChatItem>) {
        super.onViewRecycled(holder)
        holder.recycled()
    }

    /**
     * A view created in code has no layout params from a parent, so they are set here. The
     * progress bar fills the row width and wraps its height.
     */
    private fun getLoadingViewHolder(context: Context): LoadingViewHolder {
        val view = MaterialProgressBar(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return LoadingViewHolder(view, presenter)
    }

    /**
     * onCreateViewHolder matches on these values, so they must stay distinct. The values in use
     * are 0..27, 42..43 and 100..113. Adding a constant also needs a branch in onCreateViewHolder;
     * otherwise creation throws.
     */
    companion object {
        const val VIEW_TYPE_TEXT_INCOME = 0
        const val VIEW_TYPE_TEXT_OUTCOME = 1
        const val VIEW_TYPE_STICKER_INCOME = 2
        const val VIEW_TYPE_STICKER_OUTCOME = 3
        const val VIEW_TYPE_PHOTO_INCOME = 4
        const val VIEW_TYPE_PHOTO_OUTCOME = 5
        const val VIEW_TYPE_PRESENT_INCOME = 6
        const val VIEW_TYPE_READ_BOOKMARK = 7
        const val VIEW_TYPE_TIME = 8
        const val VIEW_TYPE_VOTE_UP_IN = 9
        const val VIEW_TYPE_VOTE_UP_OUT = 10
        const val VIEW_TYPE_VOTE_DOWN_IN = 11
        const val VIEW_TYPE_VOTE_DOWN_OUT = 12
        const val VIEW_TYPE_PRESENT_OUTCOME = 13
        const val VIEW_TYPE_USER_CHANGES = 14
        const val VIEW_TYPE_AUDIO_INCOME = 15
        const val VIEW_TYPE_AUDIO_OUTCOME = 16
        const val VIEW_TYPE_GHOST_MODE_START = 17
        const val VIEW_TYPE_GHOST_MODE_END = 18
        const val VIEW_TYPE_SHARE_STREAM_INCOME = 19
        const val VIEW_TYPE_SHARE_STREAM_OUTCOME = 20
        const val VIEW_TYPE_VIDEO_INCOME = 21
        const val VIEW_TYPE_VIDEO_OUTCOME = 22
        const val VIEW_TYPE_VIDEO_SENDING = 23
        const val VIEW_TYPE_AUDIO_SENDING = 24
        const val VIEW_TYPE_PHOTO_SENDING = 25
        const val VIEW_TYPE_TOP_FAN_THANKS_INCOME = 26
        const val VIEW_TYPE_TOP_FAN_THANKS_OUTCOME = 27
        const val VIEW_TYPE_UNSUPPORTED_INCOME = 42
        const val VIEW_TYPE_UNSUPPORTED_OUTCOME = 43


        const val VIEW_TYPE_LOADING = 100
        const val VIEW_TYPE_START_WITH_VOTE = 101
        const val VIEW_TYPE_START_WITH_GIFT = 102
        const val VIEW_TYPE_START_SHOWILY = 103
        const val VIEW_TYPE_START_CHAT = 104
        const val VIEW_TYPE_VIP_OFFER = 105
        const val VIEW_TYPE_START_WITH_NOT_FRIEND = 106
        const val VIEW_TYPE_TYPING_RECORDING = 107
        const val VIEW_TYPE_TITLE_UPDATE = 108
        const val VIEW_TYPE_START_SUPPORT_CHAT = 109
        const val VIEW_TYPE_START_WITH_MESSAGE_TO_TOP = 110
        const val VIEW_TYPE_STARTED_WITH_MESSAGE_TO_TOP = 111
        const val VIEW_TYPE_PINNED_TO_TOP = 112
        const val VIEW_TYPE_IMPRESS_AVATAR_HEADER = 113
    }
}
