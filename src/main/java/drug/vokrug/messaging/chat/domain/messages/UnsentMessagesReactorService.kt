/*
 * Replays the current user's stored unsent chat messages and sends them to the server one at a
 * time. getServiceLoopDisposable reads the first snapshot of the unsent list and records it in
 * initialMessages. It marks messages outside the resend window as errors, and only on completion
 * starts the send subscription. That subscription pairs login state with the live unsent list and,
 * while logged in, sends the oldest message not in an error or timeout state.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.ReactorService
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.isGhost
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@UserScope
class UnsentMessagesReactorService(
    private val loginService: ILoginService,
    private val repository: IMessagesRepository,
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val configUseCases: IConfigUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val participantsUseCases: IChatParticipantsUseCases,
) : ReactorService() {

    /**
     * Bound to the user id current at construction; the same flow feeds both the initial snapshot
     * and the live send loop.
     */
    private val unsentMessagesFlow = repository.getUnsentMessagesFlow(userUseCases.getCurrentUserId())
    private val composite = CompositeDisposable()

    /**
     * First snapshot of unsent messages; only messages whose id appears here get send statistics,
     * reported as auto-sent on connect.
     */
    var initialMessages: List<UnsentTextMessage> = emptyList()

    private fun createSendMessageSubscription() {
        // combineLatest emits nothing until both login state and the unsent list have emitted,
        // then re-emits on any change of either.
        Flowable.combineLatest(loginService.loggedInFlow, unsentMessagesFlow) { loggedIn, unsentMessages ->
            Pair(loggedIn, unsentMessages)
        }
            .concatMapCompletable { (loggedIn, unsentMessages) ->
                if (loggedIn == true) {
                    // concatMapCompletable waits for this send to finish before handling the next
                    // emission, so sends never overlap.
                    sendNextMessageFrom(unsentMessages)
                } else {
                    Completable.complete()
                }
            }
            .subscribeOnIO()
            .subscribeWithLogError()
            .storeToComposite(composite)
    }

    private fun getConfig(): UnsentMessagesConfig {
        // Falls back to the defaults (resend allowed, 60 minutes) when no config is returned.
        return configUseCases.getJson(Config.UNSENT_MESSAGES, UnsentMessagesConfig::class.java) ?: UnsentMessagesConfig()
    }

    private fun isErrorMessage(message: UnsentTextMessage): Boolean {
        return arrayOf(AnswerType.ERROR, AnswerType.TIMEOUT).contains(message.answerType)
    }

    private fun resendAllowed(unsentMessage: UnsentTextMessage): Boolean {
        val config = getConfig()
        if (!config.retryResendAllowed) return false
        // Resend only if the message is younger than the window: with 60 minutes, a message 30
        // minutes old passes and one 90 minutes old does not.
        return dateTimeUseCases.getServerTime() - unsentMessage.message.time < dateTimeUseCases.minutesToMillis(config.retryResendMinutes)
    }

    private fun sendInternalMessage(message: UnsentTextMessage) {
        repository.sendInternalMessage(message.peer, message.message)
    }

    private fun sendNextMessageFrom(unsentMessages: List<UnsentTextMessage>): Completable {
        // Oldest first by message time, skipping ERROR and TIMEOUT answers; an empty list, or one
        // holding only failed messages, completes without sending.
        val message = unsentMessages
            .sortedBy { it.message.time }
            .firstOrNull { !isErrorMessage(it) }
        return if (message == null) {
            Completable.complete()
        } else {
            // Statistics run as a separate subscription held in composite and do not delay the
            // send.
            if (initialMessages.any { it.id == message.id }) {
                trackSendingStat(message)
            }
            repository.sendToServer(message.message, message.peer, message.toTop)
        }
    }

    private fun trackSendingStat(message: UnsentTextMessage) {
        composite.add(
            chatsUseCases.takeOneChat(message.peer)
                .withLatestFrom(repository.messages(message.peer).take(1)) { chat, messages -> Pair(chat, messages) }
                .subscribeOnIO()
                .subscribeWithLogError { (chat, messages) ->
                    val peerId = participantsUseCases.getDialogOpponentId(chat)
                    val sex: String
                    val peerType: String
                    // Non-dialog chats and dialogs without an opponent id are reported as group;
                    // the system-user check comes before the friend check.
                    if (chat.dialog && peerId != null) {
                        sex = if (userUseCases.getSharedUser(peerId).sex) "m" else "f"
                        peerType = when {
                            userUseCases.isSystemUser(peerId) -> "systemUser"
                            friendsUseCases.isFriend(peerId) -> "friend"
                            else -> "stranger"
                        }
                    } else {
                        sex = "group"
                        peerType = "group"
                    }
                    UnifyStatistics.clientSendMessage("text", chat.isGhost, messages.isNotEmpty(),
                        message.message.text.length.toLong(), sex, "auto_sent_on_connect", peerType
                    )
                }
        )
    }

    override fun getServiceLoopDisposable(): Disposable {
        unsentMessagesFlow
            .firstElement()
            .doOnSuccess { initialMessages = it }
            .flatMapPublisher { unsentMessages -> Flowable.fromIterable(unsentMessages) }
            .doOnNext(::sendInternalMessage)
            .flatMapMaybe { errorMessage ->
                if (!resendAllowed(errorMessage)) {
                    // Outside the window the message is stored as ERROR so the send loop's filter
                    // skips it; it goes downstream only if this Maybe emits.
                    repository.updateLocalMessage(errorMessage.message, errorMessage.peer, AnswerType.ERROR, false)
                        .map { errorMessage }
                } else {
                    Maybe.just(errorMessage)
                }
            }
            // sending starts once the stored unsent messages have been handled
            .subscribe(
                ::sendInternalMessage,
                CrashCollector::logException
            ) { createSendMessageSubscription() }
            .also { composite.add(it) }
        // Returning the shared composite lets one dispose cancel the startup chain, the send loop
        // and any pending statistics subscriptions.
        return composite
    }
}
