/*
 * Builds paid vote and present requests as untyped Maybe<Array<Any>> payloads and parses such
 * arrays into a ParseMessageState. The parsers take the same user and item context as the request
 * builders, plus a source and an async flag.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.messaging.chat.domain.ParseMessageState

import io.reactivex.Maybe

interface IPaidMessagesServerDataSource {
    /**
     * time is nullable, matching the nullable paidTime in the message server data source.
     */
    fun getVoteRequest(
        userId: Long,
        vote: Boolean,
        time: Long?,
        isFreeAction: Boolean
    ): Maybe<Array<Any>>

    fun getPresentRequest(
        userId: Long,
        presentId: Long,
        text: String,
        time: Long?,
        isFreeAction: Boolean
    ): Maybe<Array<Any>>

    fun voteParser(data: Array<Any>, userId: Long, vote: Boolean, source: String, async: Boolean): ParseMessageState

    fun presentParser(data: Array<Any>, userId: Long, presentId: Long, source: String, async: Boolean): ParseMessageState
}
