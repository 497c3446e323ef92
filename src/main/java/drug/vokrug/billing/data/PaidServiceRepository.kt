/*
 * Exposes paid services by passing both the request and the result stream straight through to the
 * server data source, with no caching or logic of its own.
 */
package drug.vokrug.billing.data

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.domain.IPaidServiceRepository
import io.reactivex.Flowable

@NetworkScope
class PaidServiceRepository(private val serverDataSource: IPaidServiceServerDataSource) : IPaidServiceRepository {
    override fun requestServices() {
        serverDataSource.requestServices()
    }
    override val paidServicesFlow: Flowable<Result<List<PaidService>>>
        get() = serverDataSource.paidServices
}
