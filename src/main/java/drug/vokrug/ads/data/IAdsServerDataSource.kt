/*
 * Contract for a source that streams ad format bitmasks as Long values.
 */
package drug.vokrug.ads.data

import io.reactivex.Flowable

interface IAdsServerDataSource {

    fun formatMaskInfo(): Flowable<Long>
}
