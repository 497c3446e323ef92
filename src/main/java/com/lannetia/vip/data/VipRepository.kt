/*
 * Implements IVipRepository by passing the VIP visibility flag straight to VipServerDataSource,
 * keeping no state.
 */
package com.lannetia.vip.data

import drug.vokrug.vip.IVipRepository

class VipRepository(
        private val serverDataSource: VipServerDataSource,
): IVipRepository {
    override fun setVipVisibilityEnabled(isEnabled: Boolean) {
        serverDataSource.setVipVisibilityEnabled(isEnabled)
    }
}
