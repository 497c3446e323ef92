/*
 * Exposes the ad format bitmask as a stream of Long values.
 */
package drug.vokrug.ads.domain

import io.reactivex.Flowable

interface IAdsRepository {
    fun maskFormat(): Flowable<Long>
}
