/*
 * State handed to consumers; only enabled is required, and a disabled offerwall keeps every other
 * field at its default.
 */
package com.lannetia.offerwall.domain

data class OfferwallState(val enabled: Boolean,
                          val adsAvailable: Boolean = true,
                          val placementName: String = "dgvg_coins_en",
                          val appId: String = "YOUR_IRONSOURCE_APP_KEY",
                          val userId: String = "",
                          val showOfferwallOnExit: Boolean = false)
