/*
 * Pairs a chat screen view contract with a presenter contract. IChatCleanView extends CleanView
 * with screen-level operations: toggling panels, the snackbar, stickers and privacy-gated audio
 * and photo controls, setting text, showing the delete confirmation and hiding the keyboard.
 * IChatPresenter gathers click handlers, per-message lookups and RxJava Flowable streams for chat
 * items, message status, media state and several start-of-chat view states, plus sub-presenters
 * for sending and audio messages. Several members carry default arguments, which every
 * implementation inherits and may not redeclare.
 */
package drug.vokrug.messaging.chat.presentation

import android.content.Context
import android.text.SpannableString
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import drug.vokrug.IRichTextInteractor
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.messaging.chat.presentation.viewmodel.GhostModeItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.ReadBookmarkChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.TitleUpdateChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.UserChangeChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.VipOfferViewState
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.user.IUserUseCases
import drug.vokrug.messaging.chat.domain.MediaMessageState
import drug.vokrug.messaging.chat.domain.MessageStatus
import drug.vokrug.messaging.chat.presentation.viewmodel.BookmarkViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageSelectionState
import drug.vokrug.messaging.chat.presentation.viewmodel.PresentViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.ShareStreamViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartChatViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithGiftViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithMessageToTopViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithNotFriendViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithVoteViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.TypingRecordingViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.VoteViewState
import drug.vokrug.user.User

interface IContract {

    /**
     * Extends CleanView, so any implementation must also satisfy that base view contract.
     */
    interface IChatCleanView: CleanView{

        fun onScreen(): Boolean
        fun jumpToStart()
        fun setVotePresentState(enableClicks: Boolean, opponent: Long)
        fun setMessageText(msg: String)
        fun showDeleteMessageConfirmDialog(messages: List<IMessage>, mutualMessage: Boolean)
        fun isReadStorageGranted(): Boolean

        /**
         * animated defaults to false; because Kotlin overrides cannot restate default values,
         * every implementation receives this default when a caller omits it.
         */
        fun transferAttentionVisibility(visibility: Boolean, animated: Boolean = false)

        val enteredText: String
        fun copyToClipBoard(text: SpannableString)
        fun setupMessagePanelSelectionState(state: Boolean)
        /**
         * Declared as nullable Unit, so an implementation may return null; the result carries no
         * value beyond that null check.
         */
        fun clearMessagePanelFocus(): Unit?

        fun setJumpToStartState(unreadMessages: Int, visible: Boolean)
        fun setGhostModeState(ghostModeOn: Boolean)
        fun setComplimentsState(state: Boolean)
        fun setMessagePanelState(state: Boolean)
        /**
         * Only state is required; title and actionName default to null and action to an empty
         * lambda, so setSnackBarState(false) is a complete call.
         */
        fun setSnackBarState(state: Boolean, title: String? = null, actionName: String? = null, action: () -> Unit = {})
        fun setMttState(state: Boolean)
        /**
         * dialogOpponent is nullable, unlike setVotePresentState's opponent, so callers can pass
         * null here.
         */
        fun setAudioState(audioState: Privacy.State, dialogOpponent: Long?, config: AudioMessageConfig)
        fun setPhotoState(photoState: Privacy.State, dialogOpponent: Long?)
        fun hideKeyboard()
        fun setEmoticonState()

        fun showStickersInKeyboard(stickerCategory: StickerCategory?)
        fun setStickersState(state: Boolean)
    }

    /**
     * Has no supertype, unlike IChatCleanView.
     */
    interface IChatPresenter{
        fun request()
        /**
         * ScrollState is a nested type of ChatPresenter, tying this contract to that class.
         */
        fun onScrolledDownStateChanged(scrollState: ChatPresenter.ScrollState)
        fun getViewType(item: MessageChatItem): Int
        fun parseUrlIfNeed(v: TextView, message: IMessage)
        /**
         * Returns a stream instead of a value, so the bookmark view can update as new states are
         * emitted.
         */
        fun getBookmarkState(item: ReadBookmarkChatItem): io.reactivex.Flowable<BookmarkViewState>
        fun getVoteText(sent: Boolean): CharSequence?
        fun readStorageGranted()
        fun isUsualUser(userId: Long?): Boolean
        fun clickOnAddToFriends()
        fun showMessageErrorBottomSheet(message: TextMessage, context: Context)
        fun showMessageSettings()
        fun setMessageSelected(message: IMessage, selected: Boolean)
        fun clickOnPresent(presentMessage: PresentMessage)
        fun clickOnBuyVip()
        fun clickOnShowGiftStore(source: String)
        fun clickOnSendMessageToTop()
        fun cancelMessageSelection()
        fun showDeleteMessageConfirmDialog()
        fun deleteMessage(message: TextMessage)
        fun clickOnSticker(message: StickerMessage?)
        fun clickOnBlock()
        fun isIncomeMessage(message: IMessage): Boolean
        fun showUser(userId: Long)
        fun getMessageSelectionStateFlow(message: IMessage): io.reactivex.Flowable<MessageSelectionState>
        fun showPaymentNotAvailable()
        /**
         * closeDialog defaults to true, so clickOnSendVote(source) behaves as
         * clickOnSendVote(source, true).
         */
        fun clickOnSendVote(source: String, closeDialog: Boolean = true)
        fun clickOnShareStream(messageId: Long)
        fun transferAttentionLabelAvailable(): Boolean
        fun purchaseCompliments()
        fun getMessageTime(message: IMessage): CharSequence
        fun getMessageStatus(message: IMessage): io.reactivex.Flowable<MessageStatus>
        fun getMessageStatType(message: IMessage): String
        fun mediaViewState(message: IMediaMessage): io.reactivex.Flowable<MediaMessageState>
        /**
         * Start-of-chat view states are exposed as Flowable properties, while item-dependent
         * states are functions taking the item.
         */
        val startWithMessageToTopViewState: io.reactivex.Flowable<StartWithMessageToTopViewState>
        fun getDurationTime(duration: Long): CharSequence
        /**
         * onStickerDialogDismiss defaults to a no-op, so callers without a sticker dialog can omit
         * it.
         */
        fun clickOnSendSticker(stickerId: Long, fromTopSticker: String, onStickerDialogDismiss: () -> Unit = {})
        fun clickOnLink(messageText: String)
        val startWithVoteViewState: io.reactivex.Flowable<StartWithVoteViewState>
        /**
         * giftId may be null and abTest defaults to true, so clickOnSendGift(null, source) is a
         * valid two-argument call.
         */
        fun clickOnSendGift(giftId: Long?, fromEntryChatAlert: String, abTest: Boolean = true)
        val startWithGiftViewState: io.reactivex.Flowable<StartWithGiftViewState>
        fun clickOnSendDiamondGift(userId: Long)
        fun getPresentAnswerViewState(positive: Boolean): io.reactivex.Flowable<PresentViewState>
        val startWithNotFriendViewState: io.reactivex.Flowable<StartWithNotFriendViewState>
        fun getIncomePresentText(presentMessage: PresentMessage?): io.reactivex.Flowable<CharSequence>
        fun getTitleUpdateEventText(item: TitleUpdateChatItem): io.reactivex.Flowable<String>
        fun getGhostInfo(item: GhostModeItem): String
        fun getStreamViewText(item: VideoStreamMessage): io.reactivex.Flowable<ShareStreamViewState>
        fun getVoteAnswerViewState(voteFor: Boolean): io.reactivex.Flowable<VoteViewState>
        fun getUserEventText(item: UserChangeChatItem): io.reactivex.Flowable<String>
        fun getUser(userId: Long): io.reactivex.Flowable<User>
        fun getMessageText(item: TextMessage): CharSequence?
        fun initChatBackground(chatBackground: AppCompatImageView, context: Context): Result<Unit>
        val startChatViewState: io.reactivex.Flowable<StartChatViewState>
        val spannableBuilder: IRichTextInteractor
        val typingViewState: io.reactivex.Flowable<TypingRecordingViewState>
        /**
         * Each emission carries an entire List of ChatItem rather than a single item.
         */
        val items: io.reactivex.Flowable<List<ChatItem>>
        val userUseCases: IUserUseCases
        /**
         * This and audioMessagesPresenter expose separate presenters as properties, so the view
         * reaches them through this one.
         */
        val sendingPresenter: MessageSendingPresenter
        val audioMessagesPresenter: AudioMessagesPresenter
        /**
         * Unlike the other view states here, this is a plain value rather than a Flowable, so
         * reading it yields one snapshot rather than a stream.
         */
        val vipOfferViewState: VipOfferViewState
        fun stickersHintEnabledFlow(): io.reactivex.Flowable<Boolean>
        fun onMessageClick(msg: IMessage)
        fun becameActive()
    }
}
