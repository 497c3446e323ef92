/*
 * Maps the IronSource enabled flag to screen states and handles the Show intent. Handling Show
 * logs a statistic and opens the offerwall with the current placement.
 */
package com.lannetia.offerwall.presentation

import androidx.lifecycle.ViewModel
import com.ironsource.mediationsdk.IronSource
import com.lannetia.offerwall.domain.IOfferwallUseCases
import com.lannetia.offerwall.domain.IronSourceOfferwallUseCases
import drug.vokrug.L10n
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.Flowable
import javax.inject.Inject

class OfferwallViewModel @Inject constructor(
    private val ironSource : IronSourceOfferwallUseCases,
    private val offerwallUseCases : IOfferwallUseCases
): ViewModel() {
    fun processIntent(intent: OfferwallIntent) {
        when(intent) {
            is OfferwallIntent.Show -> {
                showOfferWall()
            }
        }
    }

    private fun showOfferWall() {
        // The placement is read at the moment of showing, so it follows the latest use-case state.
        val currentState = offerwallUseCases.getCurrentState()
        UnifyStatistics.clientOfferwallShow("ironsource", "wallet")
        IronSource.showOfferwall(currentState.placementName)
    }

    /**
     * The getter builds a new mapped Flowable on every access. A true flag gives an enabled button
     * with the coins info text. A false flag gives a disabled button with the not-ready text.
     * Title and button text are the same in both.
     */
    val viewState: Flowable<OfferwallViewState> get() = ironSource.isEnabledFlow().map { show ->
        if(show)
            OfferwallViewState(
                showButton = true,
                titleText = L10n.localize("offerwall_text_tile"),
                buttonText = L10n.localize("offerwall_button"),
                text = L10n.localize("billing_wallet_get_coins_info"))
        else
            OfferwallViewState(
                showButton = false,
                titleText = L10n.localize("offerwall_text_tile"),
                buttonText = L10n.localize("offerwall_button"),
                text = L10n.localize("offerwall_not_ready"))
    }

}
