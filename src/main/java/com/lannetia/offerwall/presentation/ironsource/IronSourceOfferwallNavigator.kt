/*
 * Opens the IronSource offerwall and the prompt shown on leaving billing. showOfferwall logs the
 * show, then waits for one logged-in value and, on the main thread, either opens the current
 * placement or shows a no-connection toast. showOfferwallOnBillingExit records the action and asks
 * the user to confirm; declining calls showOfferwall with its own source. Each subscription is
 * disposed with the activity's lifecycle.
 */
package com.lannetia.offerwall.presentation.ironsource

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ironsource.mediationsdk.IronSource
import com.lannetia.offerwall.domain.IOfferwallUseCases
import com.lannetia.offerwall.domain.OfferwallAction
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.disposeOnDestroy
import drug.vokrug.login.ILoginService
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import io.reactivex.android.schedulers.AndroidSchedulers

class IronSourceOfferwallNavigator(
    private val offerwallUseCases: IOfferwallUseCases,
    private val commonNavigator: ICommonNavigator,
    private val loginService: ILoginService
) {
    fun showOfferwall(activity: FragmentActivity, source: String) {
        UnifyStatistics.clientOfferwallShow("ironsource", source)
        // The placement is read at call time, not when the login value arrives, so the offerwall
        // opens with the state as it was when the user tapped.
        val currentState = offerwallUseCases.getCurrentState()
        // firstElement takes a single value; if the flow completes without one, neither the
        // offerwall nor the toast appears. Any value other than true shows the toast.
        loginService.loggedInFlow
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithLogError { loggedIn ->
                if (loggedIn == true) {
                    IronSource.showOfferwall(currentState.placementName)
                } else {
                    Toast.makeText(
                        activity,
                        L10n.localize("rewarded_action_loading_no_connection_title"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            .disposeOnDestroy(activity)
    }

    fun showOfferwallOnBillingExit(activity: FragmentActivity) {
        // The action is processed before the dialog appears, whatever the user then chooses.
        offerwallUseCases.process(OfferwallAction.ShowOfferwallOnBillingExit)
        UnifyStatistics.clientScreenOfferwallOnExit()

        commonNavigator.showConfirmUi(
            fragmentManager = activity.supportFragmentManager,
            tag = "OFFERWALL",
            positiveText = L10n.localize("close"),
            negativeText = L10n.localize("offerwall_button"),
            text = L10n.localize("invite_description_billing"),
            style = ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS
        ).subscribeWithLogError { accept ->
            // Accepting closes the screen, declining opens the offerwall
            if (accept) {
                activity.finish()
            } else {
                // Uses "wallet_on_payment_reject" instead of "wallet", so statistics can tell this
                // path apart from the fragment's button.
                showOfferwall(activity, "wallet_on_payment_reject")
            }
        }.disposeOnDestroy(activity.lifecycle)
    }

    companion object {
        const val TAG = "OFFERWALL_TEST"
    }
}
