/*
 * Supplies compliment texts and their purchase: a paid unlock yielding the answer with the new
 * balance, plus the stored purchase status.
 */
package drug.vokrug.messaging.compliments.domain

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor

import io.reactivex.Maybe

interface IComplimentsRepository {
    val compliments: List<String>
    val complimentsSize: Int
    fun purchase(unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>>
    fun requestIsPurchased(): Maybe<Boolean>
    fun shuffleCompliments()
}
