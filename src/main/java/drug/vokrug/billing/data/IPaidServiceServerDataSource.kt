/*
 * Paid services arrive as a result stream, and requestServices returns nothing.
 */
package drug.vokrug.billing.data

import drug.vokrug.billing.PaidService
import io.reactivex.Flowable

interface IPaidServiceServerDataSource {
    fun requestServices()
    val paidServices: Flowable<Result<List<PaidService>>>
}
