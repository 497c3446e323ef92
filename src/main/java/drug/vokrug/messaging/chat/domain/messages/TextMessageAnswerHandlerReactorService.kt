/*
 * Reacts to answers for sent messages. It subscribes on IO to the repository's answer stream and
 * handles only text messages locally: on success the local copy is dropped, otherwise it is
 * updated with the answer's result. Every answer is then handed to answerUserCases. Local-update
 * subscriptions go into the same composite that is returned as the service disposable, so
 * disposing the service cancels them too.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.ReactorService
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@UserScope
class TextMessageAnswerHandlerReactorService(
    private val repository: IMessagesRepository,
    private val answerUserCases: IMessageAnswerUserCases
) : ReactorService() {

    private val composite = CompositeDisposable()

    /**
     * Each call adds a new stream subscription to the shared composite rather than replacing the
     * old one.
     */
    override fun getServiceLoopDisposable(): Disposable {
        repository.getSentMessageAnswerFlow()
                .subscribeOnIO()
                .subscribeWithLogError(::handleMessageAnswer)
                .storeToComposite(composite)
        return composite
    }

    private fun handleMessageAnswer(answer: SendMessageAnswer) {
        val message = answer.initialMessage
        if (message is TextMessage) {
            when (answer.result) {
                AnswerType.SUCCESS -> repository.dropLocalMessage(message.id)
                else -> updateLocalMessage(message, answer)
            }
        }
        // Runs for every answer, including non-text ones. It may run before the asynchronous local
        // update has finished.
        answerUserCases.processAnswer(answer)
    }

    private fun updateLocalMessage(message: TextMessage, answer: SendMessageAnswer) {
        val peer = answer.peer
        val updateLocalMessage = repository.updateLocalMessage(message, peer, answer.result, false)
        // Subscribed on IO and stored in the composite, so the update is cancelled along with the
        // service.
        updateLocalMessage.subscribeOnIO()
                .subscribeWithLogError()
                .storeToComposite(composite)
    }
}
