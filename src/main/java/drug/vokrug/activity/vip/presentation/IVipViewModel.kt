package drug.vokrug.activity.vip.presentation

import bk.h

interface IVipViewModel {

    /**
     * Emits whether the current user has VIP status.
     */
    val vipStatusFlow: h<Boolean>

    fun onBackPressed()

}
