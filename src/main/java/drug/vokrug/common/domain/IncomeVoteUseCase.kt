/*
 * Counts incoming vote messages into the current user's tallies. Message events are filtered to
 * incoming VoteMessage instances, moved to the UI scheduler and added to voteFor or voteAgainst.
 * The subscription starts on construction and lives until destroy clears it.
 */
package drug.vokrug.common.domain

import io.reactivex.disposables.CompositeDisposable
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault

@UserScope
class IncomeVoteUseCase(
        private val messagesUseCases: IMessagesUseCases,
        private val userUseCases: UserUseCases
) : IDestroyable {
    private val compositeDisposable = CompositeDisposable()

    init {
        messagesUseCases.getMessageEvents()
                .filter { isIncomeVoteMessage(it) }
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault(::countVote)
                .storeToComposite(compositeDisposable)
    }

    private fun isIncomeVoteMessage(event: NewMessageEvent): Boolean {
        return messagesUseCases.isIncomeMessage(event.message) && event.message is VoteMessage
    }

    /**
     * Runs on the UI scheduler. The cast relies on the filter having let only VoteMessage through.
     * A true vote increments voteFor and a false one increments voteAgainst.
     */
    private fun countVote(event: NewMessageEvent) {
        val currentUser = userUseCases.currentUser
        if ((event.message as VoteMessage).vote) {
            currentUser.voteFor++
        } else {
            currentUser.voteAgainst++
        }
    }

    /**
     * clear disposes the subscription but leaves the container usable.
     */
    override fun destroy() {
        compositeDisposable.clear()
    }
}
