/*
 * Contract for requesting paid services and observing the results as a stream.
 */
package drug.vokrug.billing.domain

import drug.vokrug.billing.PaidService
import io.reactivex.Flowable

interface IPaidServiceRepository {

    fun requestServices()

    val paidServicesFlow: Flowable<Result<List<PaidService>>>
}
