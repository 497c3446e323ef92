/*
 * Decides whether the rate-us prompt should show and records showing it.
 */
package drug.vokrug.rateus

import io.reactivex.Maybe

interface IRateUsUseCase {

    fun shouldShowRateUs(): Maybe<Boolean>

    fun markAsShown()
}
