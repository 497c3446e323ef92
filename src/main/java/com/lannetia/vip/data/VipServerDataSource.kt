/*
 * Sends the VIP visibility flag to the server through the injected IServerDataSource.
 */
package com.lannetia.vip.data

import drug.vokrug.server.data.IServerDataSource

class VipServerDataSource(
        private val serverDataSource: IServerDataSource,
) {
    fun setVipVisibilityEnabled(isEnabled: Boolean) {
        // Sends true as "1" and false as "0"; nothing is returned to the caller.
        serverDataSource.requestWithIgnoreResult(
                80,
                352,
                if (isEnabled) "1" else "0",
        )
    }
}
