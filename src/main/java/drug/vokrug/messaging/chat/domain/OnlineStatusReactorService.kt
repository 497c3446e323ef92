/*
 * Listens to all conversation events and, when another user types, records, sends a message or
 * reads a chat, marks that user online and stamps their last-online time. getServiceLoopDisposable
 * builds the subscription and hands it to the ReactorService base as a Disposable. Each event
 * passes isFromOtherUser first and then markUserOnline.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.disposables.Disposable
import drug.vokrug.ReactorService
import drug.vokrug.annotations.UserScope
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.user.IOnlineStatusUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Scheduler

@UserScope
class OnlineStatusReactorService(
    private val messagesUseCases: IMessagesUseCases,
    private val userUseCases: IUserUseCases,
    private val onlineStatusUseCases: IOnlineStatusUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    rxSchedulersProvider: RxSchedulersProvider
) : ReactorService() {

    private val messageScheduler: Scheduler = rxSchedulersProvider.messagesScheduler

    override fun getServiceLoopDisposable(): Disposable {
        // The work is subscribed on the messages scheduler. An error ends this stream and is
        // passed to handleThrowable.
        return messagesUseCases.allEvents()
            .filter(this@OnlineStatusReactorService::isFromOtherUser)
            .subscribeOn(messageScheduler)
            .subscribe({ this.markUserOnline(it) }, { handleThrowable(it) })
    }

    private fun markUserOnline(event: IConversationEvent) {
        // exact class match, subclasses are not counted
        when (event::class) {
            TypingChatEvent::class,
            RecordingChatEvent::class,
            NewMessageEvent::class,
            ReadChatEvent::class -> {
                onlineStatusUseCases.updateOnline(event.userId, true)
                // The last-online time comes from server time, not the device clock.
                onlineStatusUseCases.setLastTimeOnlineForUser(event.userId, dateTimeUseCases.getServerTime())
            }
        }
    }

    /**
     * Drops the current user's own events. The current id is read again for each event.
     */
    private fun isFromOtherUser(event: IConversationEvent): Boolean = event.userId != userUseCases.getCurrentUserId()

}
