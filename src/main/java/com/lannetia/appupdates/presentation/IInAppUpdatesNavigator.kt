/*
 * Contract for checking for and offering an in-app update from an activity, emitting the outcome
 * through an RxJava Maybe. The host activity's results are passed back through
 * handleActivityResult.
 */
package com.lannetia.appupdates.presentation

import androidx.fragment.app.FragmentActivity
import io.reactivex.Maybe

interface IInAppUpdatesNavigator {
    enum class UpdateType(val code: Int) {
        Flexible(0),
        Immediate(1)
    }

    /**
     * Only Success and Denied set shown, the two outcomes where the user answered the offer;
     * statResult is the outcome's text label.
     */
    enum class InAppUpdateRequestResult(val shown: Boolean, val statResult: String) {
        Success(true, "accepted"),
        Denied(true, "denied"),
        Disabled(false, "disabled"),
        OnCooldown(false, "on_cooldown"),
        NotAvailable(false, "not_available"),
        NotAllowed(false, "not_allowed"),
        Error(false, "error"),
        RequestFailed(false, "request_failed"),
        ResultFailed(false, "result_failed")
    }

    fun checkAndOfferInAppUpdate(activity: FragmentActivity, type: UpdateType): Maybe<InAppUpdateRequestResult>
    /**
     * Takes the request and result codes from the host activity's result callback.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int)
}
