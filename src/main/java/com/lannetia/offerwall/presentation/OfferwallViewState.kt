/*
 * An immutable state the fragment renders. Its defaults use the enabled texts but keep showButton
 * false.
 */
package com.lannetia.offerwall.presentation

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class OfferwallViewState(
    val showButton: Boolean = false,
    val titleText: String = L10n.localize("offerwall_text_tile"),
    val buttonText: String = L10n.localize("offerwall_button"),
    val text: String = L10n.localize("billing_wallet_get_coins_info")
) : MviViewState
