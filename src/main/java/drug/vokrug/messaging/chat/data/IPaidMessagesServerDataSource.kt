/*
 * Declares paid present and vote calls. These build requests as a Maybe of a raw Any array, and
 * parse raw response arrays into a ParseMessageState with an async flag.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.chat.domain.ParseMessageState
import io.reactivex.Maybe

interface IPaidMessagesServerDataSource {
    fun presentParser(data: Array<Any>, userId: Long, presentId: Long, source: String, async: Boolean): ParseMessageState;
    fun voteParser(data: Array<Any>, userId: Long, vote: Boolean, source: String, async: Boolean): ParseMessageState;
    fun getPresentRequest(userId: Long, presentId: Long, text: String, time: Long?): Maybe<Array<Any>>
    fun getVoteRequest(userId: Long, vote: Boolean, time: Long?): Maybe<Array<Any>>
}
