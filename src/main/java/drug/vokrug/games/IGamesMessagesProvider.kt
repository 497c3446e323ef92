/*
 * Supplies games message threads and thread history as reactive streams, streams new messages as
 * user ID and message pairs, posts messages and clears subscriptions.
 */
package drug.vokrug.games

import io.reactivex.Flowable

import kotlin.Pair

interface IGamesMessagesProvider {
    fun getMessageThreads(): Flowable<Array<GamesThread>?>?
    fun getMessageThread(userId: String, lastMessageId: String?): Flowable<GamesThreadWithMessages?>?
    fun newMessagesFlow(): Flowable<Pair<String, GamesMessage>>?
    fun clearSubs()
    fun postMessage(userId: String, text: String)
}
