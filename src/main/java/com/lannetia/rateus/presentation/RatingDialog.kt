/*
 * Shows a rating-bar dialog and routes the user based on the score. showRating stores the trigger
 * name in the dialog arguments. Injection happens on attach, and creating the view reports
 * RATE_US_SHOWN_UNKNOWN_RESULT. The rating listener is bound only between onStart and onStop. A
 * rating change dismisses the dialog, logs statistics and sends a result, then shows either a
 * thank-you toast or a store prompt.
 */
package com.lannetia.rateus.presentation

import android.content.Context
import android.view.View
import android.widget.RatingBar
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.lannetia.rateus.R
import com.lannetia.rateus.domain.IRateUsRepository
import com.lannetia.rateus.domain.RateUsResult

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.DistributionFlavor
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.getDistributionFlavor
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.dialog.CustomDialog

import javax.inject.Inject

class RatingDialog : CustomDialog<RatingDialog>(), RatingBar.OnRatingBarChangeListener {

    companion object {
        private const val UNDEFINED_TRIGGER = "undefined"
        private const val TRIGGER = "trigger"

        @JvmStatic
        fun showRating(activity: FragmentActivity?, trigger: String) {
            val dialog = RatingDialog()
            dialog.setCaption(L10n.localize("mark_us"))
            // statTrigger reads this value back later and falls back to UNDEFINED_TRIGGER if it is
            // missing.
            dialog.dialogArguments().putString(TRIGGER, trigger)
            dialog.show(activity)
        }
    }

    @Inject
    lateinit var commonNavigator: ICommonNavigator
    @Inject
    lateinit var inAppRateUsNavigator: IInAppRateUsNavigator
    @Inject
    lateinit var rateUsRepository: IRateUsRepository

    private var bar: RatingBar? = null

    override val layout: Int
        get() = R.layout.dialog_rating

    private val statTrigger: String
        get() = dialogArguments().getString(TRIGGER) ?: UNDEFINED_TRIGGER

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any
        // lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        dismiss()
        // The value is truncated only for statistics, so 4.5 is logged as 4, while the threshold
        // check below compares the raw float.
        val intRating = rating.toInt()
        Statistics.userAction("tricky.rating.$intRating")
        UnifyStatistics.clientLocalRateUs(intRating.toString(), statTrigger)
        // For example, 3.5 gives DISLIKE and a toast. 4.0 on the MARKET flavor gives LIKE and the
        // in-app prompt. 4.0 on any other flavor gives LIKE_N_GO_TO_MARKET and opens the store
        // page.
        val isGoodRating = rating >= 4f
        val isMarketDistribution = getDistributionFlavor("market") == DistributionFlavor.MARKET
        val rateUsResult = if (!isGoodRating) {
            RateUsResult.DISLIKE
        } else {
            if (isMarketDistribution) RateUsResult.LIKE else RateUsResult.LIKE_N_GO_TO_MARKET
        }
        rateUsRepository.sendRateUsResult(rateUsResult)
        if (!isGoodRating) {
            showToast()
        } else {
            val activity = activity
            // If the dialog is already detached, the result has still been sent, but no navigation
            // happens.
            if (activity != null) {
                if (isMarketDistribution) {
                    inAppRateUsNavigator.showRateUsIfAvailable(activity, statTrigger)
                } else {
                    commonNavigator.showAppInMarket(activity)
                }
            }
        }
    }

    private fun showToast() {
        val msg = L10n.localize("thank_you_for_your_feedback")
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    override fun onStart() {
        super.onStart()
        // The listener is set here and cleared in onStop, so rating changes are not handled while
        // the dialog is stopped.
        bar?.setOnRatingBarChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        bar?.setOnRatingBarChangeListener(null)
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        bar = view?.findViewById(R.id.rating_bar)
        rateUsRepository.sendRateUsResult(RateUsResult.RATE_US_SHOWN_UNKNOWN_RESULT)
    }
}
