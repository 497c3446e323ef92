package drug.vokrug.server.data

import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Exchanges commands with the server by integer code. listen streams incoming payloads, the
 * request variants expect at most one reply, and the ignore-result variants send without returning
 * anything.
 */
interface IServerDataSource {
    fun listen(commandCode: Int): Flowable<Array<Any>>

    fun request(commandCode: Int, params: Array<out Any?>, anonymous: Boolean = false): Maybe<Array<Any>>

    /**
     * The parameters as separate arguments; never anonymous.
     */
    fun request(commandCode: Int, vararg params: Any?): Maybe<Array<Any>>

    fun requestResource(type: String, id: String): Flowable<Triple<Long, Long, Any?>>

    /**
     * Anonymous defaults to false when omitted.
     */
    fun requestWithIgnoreResult(commandCode: Int, params: Array<out Any?>, anonymous: Boolean = false)

    fun requestWithIgnoreResult(commandCode: Int, vararg params: Any?)

    fun systemRequest(data: Array<Any>)
}
