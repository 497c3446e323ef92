/*
 * Shows a gift-unpack dialog when another user's present message arrives, if the
 * PRESENT_FORCE_SHOW config flag is on. Message events are combined with the stream state and
 * dropped while a stream is active or while the present's chat is among the shown chats. What
 * remains is deduplicated and delivered on the UI scheduler to showGiftUnpackDialog. The single
 * subscription is made in init and disposed in destroy.
 */
package drug.vokrug.common.domain

import io.reactivex.disposables.CompositeDisposable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.group.GroupChatMainFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.system.component.ActivityTracker
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.presentation.VideoStreamingActivity
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamingInfo
import kotlin.reflect.safeCast
import io.reactivex.Flowable

@UserScope
@OptIn(ExperimentalStdlibApi::class)
class PopupViewsUseCases(
        private val chatsUseCases: IChatsUseCases,
        private val messageUseCases: IMessagesUseCases,
        private val userUseCases: IUserUseCases,
        private val activityTracker: ActivityTracker,
        private val configRepository: IConfigUseCases,
        private val giftsNavigator: IGiftsNavigator,
        private val streamUseCases: IVideoStreamUseCases
) : IDestroyable {

    private val foreverDisposables = CompositeDisposable()

    init {
        handleNewPresentImage()
    }

    /**
     * Finds the visible chat either directly or as a group chat's first child ChatFragment. Any
     * other fragment yields null.
     */
    private fun findChatFragment(root: Fragment): ChatFragment? {
        return when (root) {
            is ChatFragment -> root
            is GroupChatMainFragment -> root.getChildChatFragment()
            else -> null
        }
    }

    private fun GroupChatMainFragment.getChildChatFragment(): ChatFragment? {
        return childFragmentManager.fragments.filterIsInstance(ChatFragment::class.java).firstOrNull()
    }

    private fun handleNewPresentImage() {
        // With the flag off no subscription is made, so destroy only disposes an empty container.
        if (!configRepository.getBoolean(Config.PRESENT_FORCE_SHOW)) {
            return
        }

        // A received present is shown right away unless a stream is active or its chat is already open
        val isStreamActiveFlow = streamUseCases
                .getStreamingInfoFlow()
                .map { it.state == StreamingInfo.StreamingState.ACTIVE }
        val presentEventsFlow = messageUseCases
                .getMessageEvents()
                .filter { isForeignPresentMessage(it) }
        // combineLatest emits nothing until both flows have emitted, and it re-emits the last
        // present whenever the stream state changes. For example, a stream ending replays the
        // previous present with false. distinctUntilChanged below drops that replay only if the
        // resulting Triple compares equal to the previous emission. withLatestFrom drops presents
        // until the shown-chats flow has emitted once.
        val disposable = Flowable
                .combineLatest(isStreamActiveFlow, presentEventsFlow) { isStreamActive, event -> isStreamActive to event }
                .filter { (isStreamActive, _) -> !isStreamActive }
                .map { it.second }
                .withLatestFrom(chatsUseCases.getPeersForShownChats()) { event, openChats ->
                    buildPresentEvent(event, openChats)
                }
                .filter { isChatNotOpen(it) }
                .distinctUntilChanged()
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault(::showGiftUnpackDialog)
        foreverDisposables.add(disposable)
    }

    private fun isForeignPresentMessage(event: NewMessageEvent): Boolean {
        return event.message is PresentMessage && !userUseCases.isCurrentUser(event.userId)
    }

    /**
     * Returns without action when there is no current activity, or when the activity is not a
     * BaseFragmentActivity, disallows announcements, or is the streaming screen. Otherwise it
     * hides the keyboard of the first chat view found, if that view supports it. It then opens the
     * dialog with the present's media, its text (empty when null) and its sender.
     */
    private fun showGiftUnpackDialog(presentEvent: Triple<ChatPeer, List<ChatPeer>, PresentMessage>) {
        val presentMessage = presentEvent.third
        val activity = activityTracker.getCurrentActivity() ?: return
        if (activity !is BaseFragmentActivity
                || !activity.allowAnnouncements
                || activity is VideoStreamingActivity) {
            return
        }
        activity.supportFragmentManager.fragments
                .firstNotNullOfOrNull { findChatFragment(it) }
                ?.let {
                    IContract.IChatCleanView::class.safeCast(it)?.hideKeyboard()
                }
        giftsNavigator.showGiftUnpackDialog(
                activity as FragmentActivity,
                presentMessage.mediaId,
                presentMessage.text.orEmpty(),
                presentMessage.senderId,
        )
    }

    /**
     * True when the present's peer is absent from the shown chats, which depends on ChatPeer
     * equality.
     */
    private fun isChatNotOpen(presentEvent: Triple<ChatPeer, List<ChatPeer>, PresentMessage>) =
            !presentEvent.second.contains(presentEvent.first)

    private fun buildPresentEvent(
            event: NewMessageEvent,
            openChats: List<ChatPeer>
    ): Triple<ChatPeer, List<ChatPeer>, PresentMessage> {
        // The peer is always typed CHAT and built from chatId, so a present counts as open only
        // when a shown chat has that same type and id.
        val eventPeer = ChatPeer(ChatPeer.Type.CHAT, event.chatId)
        return Triple(eventPeer, openChats, event.message as PresentMessage)
    }

    /**
     * dispose, unlike clear, also leaves the container unusable for later additions.
     */
    override fun destroy() {
        foreverDisposables.dispose()
    }
}
