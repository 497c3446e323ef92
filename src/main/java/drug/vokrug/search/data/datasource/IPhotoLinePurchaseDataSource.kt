/*
 * Declares a region purchase that answers with an AnswerType paired with a Balance.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor.AnswerType
import io.reactivex.Maybe

interface IPhotoLinePurchaseDataSource {
    fun purchase(regionCode: String, unique: Long?): Maybe<Pair<AnswerType, Balance>>
}
