/*
 * Opens the IronSource offerwall from app screens. showOfferwall waits for the first login status,
 * then on the main thread either shows the current placement or toasts a no-connection message.
 * showOfferwallOnBillingExit shows a confirm dialog that either finishes the activity or calls
 * showOfferwall. Both subscriptions end when the activity stops.
 */
package com.lannetia.offerwall.presentation

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ironsource.mediationsdk.IronSource
import com.lannetia.offerwall.domain.IOfferwallUseCases
import com.lannetia.offerwall.domain.OfferwallAction
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.login.ILoginService
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

class IronSourceOfferwallNavigator @Inject constructor(
    private val offerwallUseCases: IOfferwallUseCases,
    private val commonNavigator: ICommonNavigator,
    private val loginService: ILoginService,
) {

    fun showOfferwall(
        activity: FragmentActivity,
        source: String
    ) {
        Log.i(TAG, "offerwall clicked")
        UnifyStatistics.clientOfferwallShow("ironsource", source)
        // Read once before subscribing, so the placement reflects the state at click time, not at
        // login emission.
        val config = offerwallUseCases.getCurrentState()
        loginService
            .getLoggedInFlow()
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { isLoggedIn ->
                if (isLoggedIn) {
                    Log.i(TAG, "showOfferwall called")
                    IronSource.showOfferwall(config.placementName)
                } else {
                    val mes = L10n.localize("rewarded_action_loading_no_connection_title")
                    Toast.makeText(activity, mes, Toast.LENGTH_SHORT).show()
                }
            }
            .disposeBy(activity.disposers.onStop)
    }

    fun showOfferwallOnBillingExit(activity: FragmentActivity) {
        offerwallUseCases.process(OfferwallAction.ShowOfferwallOnBillingExit)
        UnifyStatistics.clientScreenOfferwallOnExit()
        commonNavigator.showConfirmUi(
            activity.supportFragmentManager, "OFFERWALL",
            L10n.localize("close"),
            L10n.localize("offerwall_button"),
            null,
            L10n.localize("invite_description_billing"),
            ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS
        )
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { reject ->
                if (reject) {
                    // A true dialog result closes the activity instead of opening the offerwall.
                    activity.finish()
                } else {
                    showOfferwall(activity, "wallet_on_payment_reject")
                }
            }
            .disposeBy(activity.lifecycle.disposers.onStop)
    }

    companion object {
        const val TAG = "OFFERWALL_TEST"
    }
}
