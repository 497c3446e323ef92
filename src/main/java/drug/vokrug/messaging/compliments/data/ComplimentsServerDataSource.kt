/*
 * Wraps server commands 172 and 171 in RxJava Maybe calls for buying the compliments and for
 * checking whether they are already bought. Raw reply arrays are cast into typed results. Any
 * error, including a failed cast, is turned into a fallback value, UNKNOWN_ERROR with a default
 * Balance or false, so these Maybes do not emit errors from the mapping stage.
 */
package drug.vokrug.messaging.compliments.data

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.retryOnTimeOut
import io.reactivex.Maybe

@NetworkScope
class ComplimentsServerDataSource constructor(private val serverDataSource: IServerDataSource) {

    /**
     * Used only by requestIsPurchased, to repeat command 171 when it times out.
     */
    private val retryPurchaseCount = 3L

    fun purchase(unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>> {
        // command 172: compliments purchase
        val answer: Maybe<Array<Any>> = when (unique) {
            // With a null unique, the request is sent with a single null argument, and its direct
            // reply is used.
            null -> serverDataSource.request(172, arrayOf<Any?>(unique))
            else -> {
                // With a unique, the request's own reply is ignored, and the answer comes from the
                // stream of command 172 messages.
                serverDataSource.requestWithIgnoreResult(172, arrayOf<Any?>(unique))
                // wait for the first answer whose type code is not 1
                serverDataSource.listen(172)
                        .filter { rawData: Array<Any> -> isNotOneResult(rawData) }.firstElement()
            }
        }
        // mode 1 maps the answer, mode 3 returns a fallback value on error
        return answer.map({ rawData: Array<Any> -> splitPurchaseResult(rawData) })
                .onErrorReturn({ throwable: Throwable -> unknownErrorPurchase(throwable) })
    }

    fun requestIsPurchased(): Maybe<Boolean> {
        // command 171: is the compliments purchase already made
        val answer: Maybe<Array<Any>> = serverDataSource.request(171, arrayOfNulls<Any>(0))
                .retryOnTimeOut(retryPurchaseCount)
        return answer.map({ rawData: Array<Any> -> extractBooleanResult(rawData) })
                .onErrorReturn({ throwable: Throwable -> falseOnError(throwable) })
    }

    companion object {

        private fun extractBooleanResult(rawData: Array<out Any>): Boolean {
            // The first element is cast to Boolean, so a reply of any other type throws there and
            // becomes false through onErrorReturn.
            return rawData[0] as Boolean
        }

        private fun splitPurchaseResult(rawData: Array<out Any>): Pair<IPurchaseExecutor.AnswerType, Balance> {
            // Index 0 is the answer code and index 2 the balance, while index 1 is not read. For
            // example, a reply of [0L, x, 50L] gives the type for code 0 with Balance(50).
            return Pair(IPurchaseExecutor.AnswerType.getType(rawData[0] as Long),
                    Balance(rawData[2] as Long))
        }

        private fun falseOnError(it: Throwable): Boolean {
            return false
        }

        private fun unknownErrorPurchase(throwable: Throwable): Pair<IPurchaseExecutor.AnswerType, Balance> = IPurchaseExecutor.AnswerType.UNKNOWN_ERROR to Balance()

        /**
         * For example, a reply starting with 1L is skipped while one starting with 0L passes. A
         * first element that is not a Long throws a cast error.
         */
        private fun isNotOneResult(it: Array<out Any>) = it[0] as Long != 1L
    }
}
