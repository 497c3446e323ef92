/*
 * Contract exposing a VIP status stream and back-press handling.
 */
package drug.vokrug.activity.vip.presentation

import io.reactivex.Flowable

interface IVipViewModel {

    val vipStatusFlow: Flowable<Boolean>

    fun onBackPressed()

}
