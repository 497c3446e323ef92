/*
 * Server calls that return Qiwi tokens, each as a Maybe.
 */
package drug.vokrug.billing.data

import io.reactivex.Maybe

interface IQiwiPageServerDataSource {
    fun getToken(): Maybe<String>
    fun getPurchaseToken(paymentServiceCode: String, unique: Long): Maybe<String>
}
