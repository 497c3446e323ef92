/*
 * Turns message, chat, mega-chat and guest streams into calls on the notifications manager for the
 * logged-in user's scope. The constructor subscribes to all sources at once, and every
 * subscription goes into one composite. Chat messages are batched, grouped per chat, then joined
 * with the chat and its senders' user info before a notification is set. Chats that are on screen
 * or deleted have their notifications cleared. Stream errors are only logged, never rethrown.
 */
package drug.vokrug.common.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.IMegaChatUseCases
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.objects.business.Guest
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.storeToComposite
import drug.vokrug.system.component.guests.GuestsComponent
import drug.vokrug.system.component.notification.notifications.impl.NotificationDataType
import drug.vokrug.system.component.notification.notifications.impl.NotificationsManagerComponent

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@UserScope
class NotificationsUseCases @Inject constructor(
    private val conversationUseCases: IConversationUseCases,
    private val userUseCases: UserUseCases,
    private val megaChatUseCases: IMegaChatUseCases,
    private val notificationsManager: NotificationsManagerComponent,
    guestComponent: GuestsComponent
) : IDestroyable {

    /**
     * Owns every subscription made in init; destroy() clears it, which stops all notification
     * updates.
     */
    private val foreverDisposables = CompositeDisposable()

    init {
        // A shown chat keeps its chat but gets an empty message list, so the filter below drops
        // it. withLatestFrom discards batches until peersForShownChats has emitted once.
        sortedChatsWithNewMessages()
            .withLatestFrom(conversationUseCases.peersForShownChats) { sortedChat, openChats ->
                if (openChats.contains(ChatPeer(ChatPeer.Type.CHAT, sortedChat.first.id))) Triple(sortedChat.first, emptyList(), emptyMap())
                else sortedChat
            }
            .filter { it.second.isNotEmpty() && it.first.id > 0 }
            .subscribe({
                notificationsManager.setNewMessages(it.first, it.second, it.third, conversationUseCases.getChatTitle(it.first))
            }, {
                CrashCollector.logException(it)
            }).storeToComposite(foreverDisposables)

        // Each non-empty emission clears notifications for every chat in it, so opening a chat
        // removes its existing notification.
        conversationUseCases.peersForShownChats
            .filter { it.isNotEmpty() }
            .subscribe({
                it.forEach {
                    notificationsManager.clearChat(it.id)
                }

            }, {
                CrashCollector.logException(it)
            }).storeToComposite(foreverDisposables)

        conversationUseCases.repositoryChatStates
            .subscribe({
                // Other chat states are ignored; only deletion clears that chat's notification.
                if (it.state == RepositoryChatState.State.CHAT_DELETED) {
                    notificationsManager.clearChat(it.peer.id)
                }
            }, {
                CrashCollector.logException(it)
            }).storeToComposite(foreverDisposables)

        handleGuests(guestComponent.guests())

        handleMegaChatEvents()
    }

    override fun destroy() {
        foreverDisposables.clear()
    }

    private fun handleMegaChatEvents() {
        megaChatUseCases.newMessageAndUnreadCount
            .withLatestFrom(megaChatUseCases.megaChatState) { newMessage, state -> Triple(newMessage.first, newMessage.second, state.enabled) }
            .subscribe({
                // A notification needs mega-chat enabled, a message present and a positive unread
                // count; any other combination removes existing mega-chat notifications.
                if (it.third && it.first != null && it.second > 0) {
                    notificationsManager.setMegaChatMessage(it.first, it.second)
                } else {
                    notificationsManager.removeNotifications(NotificationDataType.MEGACHAT)
                }
            }, {
                CrashCollector.logException(it)
            }).storeToComposite(foreverDisposables)
    }

    private fun handleGuests(guests: Flowable<List<Guest>>) {
        // Keeps only the newest guest list from each 5-second window. Example: [A] then [A, B]
        // arriving within one window yields [A, B], filtered to guests flagged new. Empty windows
        // are skipped, and a missing visit time is sent as 0.
        guests
            .onBackpressureLatest()
            .subscribeOn(Schedulers.io())
            .buffer(5, TimeUnit.SECONDS)
            .filter { it.isNotEmpty() }
            .map { it.last() } //get last value of last 5 seconds buffer
            .map { items -> items.filter { it.isNewGuest } }
            .filter { it.isNotEmpty() }
            .subscribe({
                notificationsManager.resetNotificationsForType(
                        NotificationDataType.GUEST,
                        it.map { NotificationsManagerComponent.IdWithTimeInfo(it.userId, it.serverTimeOfVisit ?: 0) })
            }, {
                CrashCollector.logException(it)
            }).storeToComposite(foreverDisposables)
    }

    /**
     * Gathers events for 500 ms, then emits one Triple per chat id. A batch with two messages for
     * chat 7 and one for chat 9 yields two Triples.
     */
    private fun sortedChatsWithNewMessages(): Flowable<Triple<Chat, List<IMessage>, Map<Long, UserInfo>>> = conversationUseCases
            .messageEvents
            .buffer(500, TimeUnit.MILLISECONDS) //Wait when messages burst
            .filter { it.isNotEmpty() }
            .map { it.groupBy { it.chatId } } //Create mapping (chatId -> List<NewMessageEvent>)
            .flatMapIterable { it.entries } //Get one chatId -> List<NewMessageEvent> per time
            .map { Pair(ChatPeer(ChatPeer.Type.CHAT, it.key), it.value.map { it.message }) } //Keep only message info (without chatId)
            .flatMap { (peer, messages) ->
                Flowable.zip(conversationUseCases.takeOneChat(peer),
                        Flowable.fromIterable(messages)
                                .flatMap { userUseCases.getLoadedUserObserver(it.senderId).take(1) }
                                .toList()
                                .map { it.associateBy { it.userId!! } }
                                .toFlowable(),
                        //combine Chat and senders Map<Long, UserInfo> into Triple<Chat, List<IMessage>, Map<Long, UserInfo>>
                        { chat, users -> Triple(chat, messages, users) }
                )
            }
}
