/*
 * Contract for fetching the MT paid services from the server, wrapped in Result.
 */
package drug.vokrug.billing.data.mt

import drug.vokrug.billing.data.MtService
import io.reactivex.Maybe

interface IMtBillingServiceServerDataSource {
    fun requestMtPaidServices(): Maybe<Result<List<MtService>>>
}
