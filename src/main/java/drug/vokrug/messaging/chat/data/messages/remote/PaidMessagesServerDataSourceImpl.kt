/*
 * Sends paid vote and present requests to the server and turns the server's replies into
 * ParseMessageState values. A request with a time that is not a free action is sent without
 * waiting for its direct reply; its result is instead taken from the pushed server event on that
 * command's listener stream whose header carries the same time. Other requests use the plain
 * request/reply call. Both parsers store the balance carried in each reply, record statistics on
 * success and map the result code to a sending state. Pending event subscriptions share one
 * composite, which destroy() clears.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import io.reactivex.disposables.CompositeDisposable

import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.chat.domain.ParseMessageState
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class PaidMessagesServerDataSourceImpl(private val serverDataSource: IServerDataSource,
                                       private val userUseCase: IUserUseCases,
                                       private val balanceRepository: IBalanceRepository) : IPaidMessagesServerDataSource, IDestroyable {

    /**
     * Holds the event subscriptions of async requests still waiting for their matching server
     * event.
     */
    private val composite = CompositeDisposable()

    // 54 is the vote command, 57 the present command
    private val voteRawEventsListener = serverDataSource.listen(54)
    /**
     * Both listeners are created once, when the object is built, and are shared by every async
     * request of their command.
     */
    private val presentRawEventsListener = serverDataSource.listen(57)

    /**
     * Picks the request form by time and isFreeAction. A null time gives a plain request. A time
     * with isFreeAction true gives a plain request that also sends the time and the flag. A time
     * with isFreeAction false gives the async form, which waits for a pushed event with that time.
     */
    override fun getPresentRequest(userId: Long, presentId: Long, text: String, time: Long?, isFreeAction: Boolean): Maybe<Array<Any>> =
            when {
                time == null -> serverDataSource.request(57, arrayOf(arrayOf(userId, presentId), text, time))
                isFreeAction -> serverDataSource.request(57, arrayOf(arrayOf(userId, presentId), text, time, isFreeAction))
                else -> getAsyncPresentRequest(userId, presentId, text, time)
            }

    private fun getAsyncPresentRequest(userId: Long, presentId: Long, text: String, time: Long): Maybe<Array<Any>> = getAsyncRequest(
            { serverDataSource.requestWithIgnoreResult(57, arrayOf(arrayOf(userId, presentId), text, time)) },
            presentRawEventsListener,
            time
    )

    // sends the request, then waits for the server event that carries the same time
    private fun getAsyncRequest(simpleRequest: () -> Unit, serverEventsListener: Flowable<Array<Any>>, time: Long): Maybe<Array<Any>> =
            Maybe.create { maybeEmitter ->
                simpleRequest()
                // Kept in the composite so destroy() ends it; success or the caller's disposal
                // removes it earlier. The filter drops events meant for other requests.
                val subscription = IOScheduler.subscribeOnIO(serverEventsListener.filter { getTimestamp(it) == time })
                        .subscribeWithLogError(maybeEmitter::onSuccess)
                composite.add(subscription)
                maybeEmitter.setCancellable { composite.remove(subscription) }
            }

    /**
     * Chooses between the three forms the same way getPresentRequest does, but the vote payload is
     * a flat array rather than a nested user/present pair.
     */
    override fun getVoteRequest(userId: Long, vote: Boolean, time: Long?, isFreeAction: Boolean): Maybe<Array<Any>> =
            when {
                time == null -> serverDataSource.request(54, arrayOf<Any>(userId, vote))
                isFreeAction -> serverDataSource.request(54, arrayOf<Any>(userId, vote, time, isFreeAction))
                else -> getAsyncVoteRequest(userId, vote, time)
            }

    private fun getAsyncVoteRequest(userId: Long, vote: Boolean, time: Long): Maybe<Array<Any>> = getAsyncRequest(
            { serverDataSource.requestWithIgnoreResult(54, arrayOf<Any>(userId, vote, time)) },
            voteRawEventsListener,
            time
    )

    /**
     * Expects data[0] to be a header of longs [result, likes, votes, ...] and data[1] to be the
     * balance. The balance is stored before the result is checked, so a reply with a failing
     * result still updates the stored balance.
     */
    override fun presentParser(data: Array<Any>, userId: Long, presentId: Long, source: String, async: Boolean): ParseMessageState {
        var state: ParseMessageState? = null
        val head = data[0] as Array<Long>
        val result = head[0].toInt()
        val likes = head[1]
        val votes = head[2]

        val balance = data[1] as Array<Long>
        balanceRepository.storeBalance(Balance(balance))

        when (result) {
            OK_RESULT -> {
                UnifyStatistics.clientSendGift(presentId)
                UnifyStatistics.clientGiftBought(presentId.toString(), source)
                state = ParseMessageState(SendingMessageState.SUCCESS, likes, votes, 0L)
            }
            // When async is true, a lack of money is reported as IGNORE_ERROR instead of
            // NO_MONEY_ERROR.
            NO_MONEY_RESULT -> state = getNoMoneyMessageState(async)
        }
        // Any result code other than OK_RESULT or NO_MONEY_RESULT ends up here, for example 2, and
        // yields PAID_MESSAGE_ERROR with zero likes and votes.
        if (state == null) state = ParseMessageState(SendingMessageState.PAID_MESSAGE_ERROR, 0L, 0L, 0L)
        return state
    }

    /**
     * Reads the same header and balance layout as presentParser.
     */
    override fun voteParser(data: Array<Any>, userId: Long, vote: Boolean, source: String, async: Boolean): ParseMessageState {
        var state: ParseMessageState? = null
        val head = data[0] as Array<Long>
        val result = head[0].toInt()
        val likes = head[1]
        val votes = head[2]

        val balance = data[1] as Array<Long>
        balanceRepository.storeBalance(Balance(balance))

        when (result) {
            OK_RESULT -> {

                // The statistics label comes from the vote direction: true gives "up" and false
                // gives "down".
                val source1 = if (vote) "up" else "down"
                UnifyStatistics.clientVote(source1)
                UnifyStatistics.clientVoteBought(source, source1)
                // A successful vote also asks for the target user's profile to be requested again.
                userUseCase.requestUserProfile(userId, true)
                state = ParseMessageState(SendingMessageState.SUCCESS, likes, votes, 0L)
            }
            NO_MONEY_RESULT -> state = getNoMoneyMessageState(async)
        }
        if (state == null) state = ParseMessageState(SendingMessageState.PAID_MESSAGE_ERROR, 0L, 0L, 0L)
        return state
    }

    private fun getNoMoneyMessageState(async: Boolean): ParseMessageState {
        val state = if (async) SendingMessageState.IGNORE_ERROR else SendingMessageState.NO_MONEY_ERROR
        return ParseMessageState(state, 0L, 0L, 0L)
    }

    // the fourth value of the event header is the message time, if present
    private fun getTimestamp(rawData: Array<Any>): Long {
        // A header of [0, 5, 2, 42] gives 42. A header with three or fewer entries gives 0, so
        // such an event only matches an async request whose time is 0.
        val params = rawData[0] as Array<Long>
        return if (params.size > 3) params[3] else 0
    }

    override fun destroy() {
        // clear() disposes every pending subscription but leaves the composite usable, so later
        // async requests can still add to it.
        composite.clear()
    }

    companion object {
        /**
         * Result codes read from the first element of the reply header.
         */
        private const val OK_RESULT = 0
        private const val NO_MONEY_RESULT = 1
    }
}
