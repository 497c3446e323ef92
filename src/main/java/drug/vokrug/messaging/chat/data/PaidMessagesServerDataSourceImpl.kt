/*
 * Builds vote and present purchase requests and turns their answers into ParseMessageState values.
 * Without a time, the request and its answer come from one server request call. With a time, the
 * request goes out with its direct result ignored, and the answer is the first event on that
 * code's listener whose timestamp equals the time. Each parser updates the user's balance and then
 * branches on the result code: OK records statistics, NO_MONEY is reported as an error or ignored,
 * depending on async, and any other code becomes PAID_MESSAGE_ERROR.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.billing.Balance
import drug.vokrug.messaging.chat.domain.ParseMessageState
import drug.vokrug.messaging.chat.domain.SendingMessageState.State
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases
import drug.vokrug.crash.CrashCollector

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

class PaidMessagesServerDataSourceImpl @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val userUseCase: IUserUseCases
) : IPaidMessagesServerDataSource {

    companion object {
        private const val VOTE = 54
        private const val SEND_PRESENT = 57

        private const val OK_RESULT = 0
        private const val NO_MONEY_RESULT = 1
    }

    /**
     * Both listeners are created once at construction and shared by every async request of their
     * kind.
     */
    private val voteRawEventsListener = serverDataSource.listen(VOTE)
    private val presentRawEventsListener = serverDataSource.listen(SEND_PRESENT)

    override fun getPresentRequest(userId: Long, presentId: Long, text: String, time: Long?): Maybe<Array<Any>> {
        return if (time != null) {
            getAsyncPresentRequest(userId, presentId, text, time)
        } else {
            // time is null on this branch, so the payload's third element is null.
            serverDataSource.request<Array<Any>>(SEND_PRESENT, arrayOf(arrayOf(userId, presentId), text, time))
        }
    }

    override fun presentParser(data: Array<Any>, userId: Long, presentId: Long, source: String, async: Boolean): ParseMessageState {
        // data[0] holds result, count and prestige, plus a timestamp at index 4 when present;
        // data[1] is the balance. The casts throw if the payload has another shape.
        val pars = data[0] as Array<Long>
        val result = pars[0].toInt()
        val presentsCount = pars[1]
        val prestiges = pars[2]

        // The balance is updated before the result is checked, so it changes on failure answers
        // too.
        userUseCase.updateBalance(Balance(data[1] as Array<Long>))

        return when (result) {
            OK_RESULT -> {
                UnifyStatistics.clientSendGift(presentId)
                UnifyStatistics.clientGiftBought(source)
                ParseMessageState(State.SUCCESS, presentsCount, prestiges, 0)
            }
            NO_MONEY_RESULT -> getNoMoneyMessageState(async)
            else -> ParseMessageState(State.PAID_MESSAGE_ERROR, 0, 0, 0)
        }
    }

    override fun getVoteRequest(userId: Long, vote: Boolean, time: Long?): Maybe<Array<Any>> {
       return if (time != null) {
            getAsyncVoteRequest(userId, vote, time)
        } else {
            serverDataSource.request<Array<Any>>(VOTE, arrayOf(userId, vote))
        }
    }

    override fun voteParser(data: Array<Any>, userId: Long, vote: Boolean, source: String, async: Boolean): ParseMessageState {
        val pars = data[0] as Array<Long>
        val result = pars[0].toInt()
        val votesCount = pars[1]
        val prestiges = pars[2]

        userUseCase.updateBalance(Balance(data[1] as Array<Long>))

        return when (result) {
            OK_RESULT -> {
                val votes = if (vote) "up" else "down"
                UnifyStatistics.clientVote(votes)
                UnifyStatistics.clientVoteBought(source, votes)
                // A successful vote also re-requests the target user's profile.
                userUseCase.requestUserProfile(userId)
                ParseMessageState(State.SUCCESS, votesCount, prestiges, 0)
            }
            NO_MONEY_RESULT -> getNoMoneyMessageState(async)
            else -> ParseMessageState(State.PAID_MESSAGE_ERROR, 0, 0, 0)
        }
    }

    /**
     * Async requests report a lack of money as IGNORE_ERROR, synchronous ones as NO_MONEY_ERROR;
     * all counts are zero.
     */
    private fun getNoMoneyMessageState(async: Boolean) = ParseMessageState(
            if (async) State.IGNORE_ERROR else State.NO_MONEY_ERROR,
            0,
            0,
            0
    )

    private fun getAsyncVoteRequest(userId: Long, vote: Boolean, time: Long): Maybe<Array<Any>> {
        return getAsyncRequest(
                { serverDataSource.requestWithIgnoreResult(VOTE, arrayOf(userId, vote, time)) },
                voteRawEventsListener,
                time
        )
    }

    private fun getAsyncPresentRequest(userId: Long, presentId: Long, text: String, time: Long): Maybe<Array<Any>> {
        return getAsyncRequest(
                { serverDataSource.requestWithIgnoreResult(SEND_PRESENT, arrayOf(arrayOf(userId, presentId), text, time)) },
                presentRawEventsListener,
                time
        )
    }

    private fun getAsyncRequest(
            simpleRequest: () -> Unit,
            serverEventsListener: Flowable<Array<Any>>,
            time: Long
    ): Maybe<Array<Any>> {
        // The request is sent when the Maybe is subscribed, and the first event with a matching
        // timestamp completes it. setDisposable ends the listener subscription on completion or
        // disposal. A listener error is only logged, and the Maybe then neither succeeds nor
        // fails.
        return Maybe.create { em ->
            simpleRequest.invoke()
            em.setDisposable(serverEventsListener
                    .filter { getTimestamp(it) == time }
                    .subscribe({ em.onSuccess(it) }, { CrashCollector.logException(it) }))
        }
    }

    /**
     * Only an array with more than four elements has a timestamp. A shorter one yields 0, which
     * matches only a request time of 0.
     */
    internal fun getTimestamp(rawData: Array<Any>): Long {
        val pars = rawData[0] as Array<Long>
        if (pars.size > 4) {
            return pars[4]
        }
        return 0L
    }
}
