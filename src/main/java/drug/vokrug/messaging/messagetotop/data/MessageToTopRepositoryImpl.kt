/*
 * Keeps, per chat, the message chosen to go to the top, using the Room DAO and mapping its rows to
 * domain models. Reads are live Flowables over the table. Setting a message inserts a row, and
 * dropping deletes every row for that chat. Send errors are not stored: callers push them in
 * through handleMessageToTopError, and subscribers to the error flow receive only errors pushed
 * after they subscribed.
 */
package drug.vokrug.messaging.messagetotop.data

import drug.vokrug.RxListExtensions
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopData
import drug.vokrug.messaging.messagetotop.domain.model.DropSendMessageToTopResult
import drug.vokrug.messaging.messagetotop.domain.model.SendMessageToTopError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor

@UserScope
class MessageToTopRepositoryImpl(
    private val dao: MessageToTopIntentDao
) : IMessageToTopRepository {

    private val errorProcessor = PublishProcessor.create<SendMessageToTopError>()

    /**
     * Emits a new list on each table change, with one entry per row, so a chat with two rows
     * appears twice.
     */
    override fun getMessageToTopActivatedChatsData(): Flowable<List<ChatMessageToTopData>> =
        with(RxListExtensions) {
            dao.get()
                .mapList { entity ->
                    ChatMessageToTopData(
                        chatId = entity.chatId,
                        messageId = entity.messageId
                    )
                }
        }

    override fun getMessageToTopActivated(chatId: Long): Flowable<ChatMessageToTopActivatedState> =
        dao.getForChat(chatId)
            .map { entities ->
                if (entities.isEmpty()) {
                    ChatMessageToTopActivatedState.Inactive
                } else {
                    // A chat may have more than one row; the last one is reported so that
                    // this Flowable does not end with an error.
                    ChatMessageToTopActivatedState.Activated(entities.last().messageId)
                }
            }

    /**
     * The processor itself is returned as a Flowable, so every subscriber shares the same hot
     * stream.
     */
    override fun getSendMessageToTopErrorFlow(): Flowable<SendMessageToTopError> = errorProcessor

    override fun setMessageToTopActivated(chatId: Long, message: IMessage): Completable =
        dao.insert(
            NextMessageToTopIntentEntity(
                messageId = message.id,
                chatId = chatId
            )
        )

    /**
     * Only the first snapshot of the chat's rows is taken, so the Single completes. For example,
     * two rows give two deletes and then MESSAGE_TO_TOP_DROPPED, while no rows give
     * MESSAGE_TO_TOP_NOT_FOUND without touching the table.
     */
    override fun dropSendMessageToTop(chatId: Long): Single<DropSendMessageToTopResult> =
        dao.getForChat(chatId).firstOrError()
            .flatMap { entities ->
                if (entities.isEmpty()) {
                    Single.just(DropSendMessageToTopResult.MESSAGE_TO_TOP_NOT_FOUND)
                } else {
                    Flowable.fromIterable(entities)
                        .flatMapCompletable(dao::delete)
                        .andThen(Single.just(DropSendMessageToTopResult.MESSAGE_TO_TOP_DROPPED))
                }
            }

    override fun handleMessageToTopError(error: SendMessageToTopError) {
        errorProcessor.onNext(error)
    }

}
