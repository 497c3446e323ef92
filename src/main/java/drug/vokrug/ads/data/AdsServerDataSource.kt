/*
 * Turns server messages heard on code 254 into a stream of format masks by casting each message's
 * first element to Long.
 */
package drug.vokrug.ads.data

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Flowable

@NetworkScope
class AdsServerDataSource (
    private val serverDataSource: IServerDataSource
) : IAdsServerDataSource {

    override fun formatMaskInfo(): Flowable<Long> {
        return serverDataSource.listen(254)
            .map { it[0] as Long}
    }
}
