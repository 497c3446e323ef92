/*
 * Keeps messages that count as ghost messages out of the local store and deletes them once a
 * configured delay has passed. Message-list answers from messagesUseCases are stripped of messages
 * that already qualify for removal and then saved. The remaining peer and message pairs go into an
 * internal processor. That processor is also fed by refreshGhostMessages and by participant
 * changes. Each pair is matched to its chat, waits the TTL and then has qualifying messages
 * removed from the repository. All subscriptions start in init and end in destroy.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.realChat
import drug.vokrug.messaging.chat.domain.config.GhostModeConfig
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@UserScope
class GhostMessagesUseCasesImpl(
    private val userUseCases: IUserUseCases,
    private val messagesUseCases: IMessagesUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val messagesRepository: IMessagesRepository,
    configRepository: IConfigUseCases,
    rxSchedulersProvider: RxSchedulersProvider
) : IGhostMessagesUseCases, IDestroyable {

    private val compositeDisposable = CompositeDisposable()
    private val messagesScheduler = rxSchedulersProvider.messagesScheduler
    /**
     * May be null, and getGhostMessageTTL then yields 0.
     */
    private val ghostModeConfig = configRepository.getJson(Config.GHOST_MODE, GhostModeConfig::class.java)
    /**
     * Has no replay, so only pairs emitted after removeGhostMessages subscribes are processed.
     */
    private val ghostMessagesInternalHandler = PublishProcessor.create<Pair<ChatPeer, List<IMessage>>>()

    init {
        handleMessageListAnswer()
        removeGhostMessages()
    }

    /**
     * Ends all three subscriptions made in init; the processor itself is not completed.
     */
    override fun destroy() {
        compositeDisposable.dispose()
    }

    /**
     * A missing or disabled config gives 0. An enabled config with ttl 30 gives 30, which is read
     * as seconds by the delay in removeGhostMessages.
     */
    override fun getGhostMessageTTL(): Long {
        return ghostModeConfig
            ?.takeIf { it.enabled }?.ttl ?: 0
    }

    /**
     * Feeds the same processor as the other two sources; a pair with an empty list is dropped by
     * the first filter there.
     */
    override fun refreshGhostMessages(peer: ChatPeer, list: List<IMessage>) {
        ghostMessagesInternalHandler.onNext(peer to list)
    }

    /**
     * All four conditions must hold. Audio must be listened to, and video must be watched or not
     * incoming. The id must not exceed everybodyReadId, and the message must carry a positive TTL.
     * Example: a text message with id 10, everybodyReadId 12 and messagesTtl 5 qualifies.
     */
    private fun checkNeedRemove(message: IMessage, everybodyReadId: Long): Boolean {
        return (message !is AudioMessage || message.listened) &&
                (message !is VideoMessage || (message.watched || !messagesUseCases.isIncomeMessage(message))) &&
                message.id <= everybodyReadId &&
                message.messagesTtl > 0
    }

    // Lowest read message id among the participants; the chat's own read id is added
    // when the current user is not one of the participants.
    private fun getEverybodyReadId(chat: Chat): Long {
        // Example: participants with read ids 15 and 9, a current user outside the list and a chat
        // read id 20 give a minimum of 9.
        val readIds = chat.participants.asSequence().map { it.lastReadMessageId }.toMutableList()
        val userIds = chat.participants.map { it.userId }
        if (userUseCases.getCurrentUserId() !in userIds) {
            readIds.add(chat.lastReadMessageId)
        }
        return readIds.minOrNull() ?: 0
    }

    private fun getGhostMessagesToRemove(messages: List<IMessage>, everybodyReadId: Long): List<IMessage> {
        return messages.filter { checkNeedRemove(it, everybodyReadId) }
    }

    private fun handleMessageListAnswer() {
        // Answers with messages are checked against a one-off chat lookup before being stored.
        // Qualifying messages are therefore never saved.
        messagesUseCases.getMessagesListAnswer()
                .flatMap { answer ->
                    if (answer.messages.isEmpty()) {
                        return@flatMap Flowable.just(answer)
                    }
                    // The chat is looked up as a CHAT-type peer built from the answer's chatId.
                    chatsUseCases.takeOneChat(ChatPeer(ChatPeer.Type.CHAT, answer.chatId))
                            .map { getEverybodyReadId(it) }
                            .map { everybodyReadId ->
                                answer.messages.filter { !checkNeedRemove(it, everybodyReadId) }
                            }
                            .map { validMessages ->
                                answer.copy(messages = validMessages)
                            }
                }
                .doOnNext(messagesRepository::setRequestMessagesListAnswer)
                .map { answer -> answer.peer to answer.messages }
                .subscribeOn(messagesScheduler)
                .onBackpressureLatest()
                .subscribeWithLogError(ghostMessagesInternalHandler::onNext)
                .addTo(compositeDisposable)
    }

    private fun removeGhostMessages() {
        // The delay length comes from getGhostMessageTTL once, when this chain is built, so later
        // config changes do not affect it. everybodyReadId is captured before the delay, so reads
        // that happen during the wait are not counted.
        ghostMessagesInternalHandler
                .filter { it.second.isNotEmpty() }
                .flatMap { (peer, messages) ->
                    chatsUseCases.getChat(peer)
                            .take(1)
                            .map {
                                // Only the first chat value is used, so the chat state is a
                                // snapshot taken at this moment.
                                it to messages
                            }
                }
                .filter { (chat, _) -> chat.realChat() && chat.participants.isNotEmpty() }
                .map { (chat, messages) ->
                    Triple(chat.peer(), messages, getEverybodyReadId(chat))
                }
                .delay(getGhostMessageTTL(), TimeUnit.SECONDS, Schedulers.io())
                .map { (peer, messages, everybodyReadId) ->
                    peer to getGhostMessagesToRemove(messages, everybodyReadId)
                }
                .filter { it.second.isNotEmpty() }
                .subscribeOn(messagesScheduler)
                .onBackpressureBuffer()
                .subscribeWithLogError { (peer, messages) ->
                    messagesRepository.removeMessages(peer, messages)
                }
                .addTo(compositeDisposable)

        // When a chat's participants change, its last messages are re-sent through the processor.
        // Newly read messages can then be removed.
        chatsUseCases.getRepositoryChatStates()
                .filter { it.state == RepositoryChatState.State.PARTICIPANTS_CHANGED }
                .flatMap { (peer, _) ->
                    messagesUseCases.getLastMessages(peer)
                            .map { peer to it }
                }
                .subscribeOn(messagesScheduler)
                .onBackpressureLatest()
                .subscribeWithLogError(ghostMessagesInternalHandler::onNext)
                .addTo(compositeDisposable)
    }
}
