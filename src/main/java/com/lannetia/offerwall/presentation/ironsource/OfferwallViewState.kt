/*
 * Holds the offerwall screen's view state: a button flag, hidden by default, and three texts
 * localized whenever defaults are used.
 */
package com.lannetia.offerwall.presentation.ironsource

import drug.vokrug.L10n

data class OfferwallViewState(
    val showButton: Boolean = false,
    val titleText: String = L10n.localize("offerwall_text_tile"),
    val buttonText: String = L10n.localize("offerwall_button"),
    val text: String = L10n.localize("billing_wallet_get_coins_info")
)
