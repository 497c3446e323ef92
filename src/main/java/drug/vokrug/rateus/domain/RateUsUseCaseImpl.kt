/*
 * Decides whether to offer the rate-us prompt by counting messages sent and received since
 * construction in the first shown chat, then checking those counts and the current user against
 * the remote RATE_US config. The init subscription keeps both counters current until destroy
 * disposes it. shouldShowRateUs reads the counters once per call, and after markAsShown it
 * completes empty.
 */
package drug.vokrug.rateus.domain

import drug.vokrug.account.domain.Field
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.rateus.IRateUsUseCase
import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

internal class RateUsUseCaseImpl @Inject constructor(
    private val configUseCases: IConfigUseCases,
    private val userUseCases: UserUseCases,
    private val messagesUseCases: IMessagesUseCases,
    val chatsUseCases: IChatsUseCases,
    timeUseCases: IDateTimeUseCases
) : IRateUsUseCase,
    IDestroyable {

    private var sentMessagesCount = 0
    private var receivedMessagesCount = 0
    private var shown = false
    private var compositeDisposable: CompositeDisposable

    init {
        compositeDisposable = CompositeDisposable()
        // Taken once at construction; only messages with a time strictly later than this count for
        // the session.
        val sessionStartTime = timeUseCases.getServerTime()
        val disposable = chatsUseCases.getPeersForShownChatsAndDialogs()
            .switchMap {
                // With no shown chat, an empty list is emitted, which resets both counters to
                // zero.
                val peer = it.firstOrNull() ?: return@switchMap Flowable.just<List<IMessage>>(emptyList())
                // If the first peer's chat is not a dialog, nothing is emitted, so the counters
                // keep their previous values.
                return@switchMap chatsUseCases.getChat(peer)
                    .filter { chat -> chat.dialog }
                    .switchMap { chat ->
                        getSessionMessagesFlow(sessionStartTime, chat.peer())
                    }
            }
            .subscribe({
                sentMessagesCount = getSentMessagesCount(it)
                // Received is total minus sent, e.g. 7 session messages with 3 from the current
                // user give 3 sent and 4 received.
                receivedMessagesCount = it.size - sentMessagesCount
            }, ::handleThrowable)
        disposable.storeToComposite(compositeDisposable)
    }

    private fun getSentMessagesCount(messages: List<IMessage>): Int {
        return messages.count { it.senderId == userUseCases.getCurrentUserId() }
    }

    private fun getSessionMessagesFlow(startTime: Long, peer: ChatPeer): Flowable<List<IMessage>> {
        return messagesUseCases
            .getMessages(peer)
            .map {
                it.filter { message ->
                    message.time > startTime
                }
            }
    }

    override fun destroy() {
        compositeDisposable.dispose()
    }

    override fun shouldShowRateUs(): Maybe<Boolean> {
        val currentUser = userUseCases.currentUser
        return configUseCases.getJsonFlow(Config.RATE_US, RateUsConfig::class.java)
            .firstElement()
            .filter(RateUsConfig::validate)
            .filter {
                // Counters are read once, when the first config value arrives, so later messages
                // do not affect this call's result.
                !shown && receivedMessagesCount >= it.minIncomeMessageCount && sentMessagesCount >= it.minSendMessageCount
            }
            .filter { !currentUser.hasField(Field.AD_PHONE) }
            .map { config ->
                config.items.any {
                    // ages: empty = any age, one value = minimum age, two values = age range
                    val ages = it.ages
                    val age = currentUser.getAge(false)
                    // Example: ages [18, 30] accept age 25 and reject 31, while [18] accepts any
                    // age from 18 up.
                    val ageOk: Boolean = if (ages.isEmpty()) {
                        true
                    } else if (ages.size == 1) {
                        ages[0] <= age
                    } else {
                        ages[0] <= age && ages[1] >= age
                    }
                    // The result is true if any single item matches; login count must strictly
                    // exceed config.loginCount.
                    ageOk &&
                            (it.gender == "a" || it.gender == currentUser.getSex()) &&
                            config.loginCount < currentUser.getLoginCount()
                }
            }
    }

    override fun markAsShown() {
        // Kept only in memory, so a new instance of this class starts with it unset.
        shown = true
    }
}
