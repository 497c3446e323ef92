/*
 * Turns the IronSource enabled flow into view states and handles user intents. Both states share
 * the title and button label. Only the description and button enablement differ. processIntent
 * dispatches Show, which logs the show and opens the current placement directly.
 */
package com.lannetia.offerwall.presentation.ironsource

import androidx.lifecycle.ViewModel
import com.ironsource.mediationsdk.IronSource
import com.lannetia.offerwall.domain.IOfferwallUseCases
import com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases
import drug.vokrug.L10n
import drug.vokrug.stats.UnifyStatistics

class IronSourceOfferwallViewModel(
    private val ironSource: IronSourceOfferwallUseCases,
    private val offerwallUseCases: IOfferwallUseCases
) : ViewModel() {

    /**
     * For example, true gives an enabled button with billing_wallet_get_coins_info, and false
     * gives a disabled button with offerwall_not_ready.
     */
    fun getViewState() = ironSource
        .isEnabledFlow()
        .map { enabled: Boolean ->
            if (enabled) {
                OfferwallViewState(
                    showButton = true,
                    titleText = L10n.localize("offerwall_text_tile"),
                    buttonText = L10n.localize("offerwall_button"),
                    text = L10n.localize("billing_wallet_get_coins_info")
                )
            } else {
                OfferwallViewState(
                    showButton = false,
                    titleText = L10n.localize("offerwall_text_tile"),
                    buttonText = L10n.localize("offerwall_button"),
                    text = L10n.localize("offerwall_not_ready")
                )
            }
        }

    fun processIntent(intent: OfferwallIntent) {
        when (intent) {
            // The empty .let makes the when an expression, so adding an OfferwallIntent subclass
            // fails to compile until it is handled here.
            OfferwallIntent.Show -> showOfferWall()
        }.let {}
    }

    private fun showOfferWall() {
        val currentState = offerwallUseCases.getCurrentState()
        UnifyStatistics.clientOfferwallShow("ironsource", "wallet")
        // The placement comes from the state read just above, at the moment of the call.
        IronSource.showOfferwall(currentState.placementName)
    }
}
