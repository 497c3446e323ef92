/*
 * Shows a bottom sheet asking the user to confirm a paid action and returns the user's choice as a
 * Maybe of purchase type. showConfirmDialog picks a builder by service type, and each builder
 * differs only in sheet type, cost wording and image. The sheet is registered in the activity's
 * fragment manager under the caller's tag, so getConfirmResult can later find it by that tag and
 * read its clicks again. Service types without a sheet skip the UI and succeed at once as a coin
 * purchase.
 */
package drug.vokrug.billing.navigator

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.billing.IBillingConfirmPaidActionNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.billing.presentation.paidactionconfirmbottomsheet.PaidActionConfirmBottomSheet

import io.reactivex.Maybe

@StabilityInferred(parameters = 1)
class BillingConfirmPaidActionNavigatorImpl: IBillingConfirmPaidActionNavigator {

    /**
     * isStream only chooses between the STREAM_VOTE and VOTE sheet types. Cost is worded with the
     * coins plural key, and firstElement keeps only the first click and then completes the Maybe.
     */
    private fun showConfirmVoteUp(activity: FragmentActivity, tag: String, cost: Int, isStream: Boolean): Maybe<PurchaseType> {
        return PaidActionConfirmBottomSheet.showPaidActionBottomSheet(
            fragmentManager = activity.supportFragmentManager,
            tag = tag,
            type = if (isStream) PaidActionConfirmBottomSheet.Type.STREAM_VOTE else PaidActionConfirmBottomSheet.Type.VOTE,
            costText = L10n.localizePlural("billing_charged_coins", cost),
            confirmText = L10n.localize("action_button_vote_for"),
            imageId = null
        ).getOnClickFlow().firstElement()
    }

    /**
     * The gift id is passed as imageId so the sheet can show the gift picture. This is the only
     * builder that sets an image.
     */
    private fun showConfirmGift(activity: FragmentActivity, tag: String, giftId: Long, cost: Int): Maybe<PurchaseType> {
        return PaidActionConfirmBottomSheet.showPaidActionBottomSheet(
            fragmentManager = activity.supportFragmentManager,
            tag = tag,
            type = PaidActionConfirmBottomSheet.Type.PRESENT_BS,
            costText = L10n.localizePlural("billing_charged_coins", cost),
            confirmText = L10n.localize("action_button_send_present"),
            imageId = giftId
        ).getOnClickFlow().firstElement()
    }

    /**
     * Super likes use the diamonds plural key instead of coins, so the same cost number is shown
     * as a different currency.
     */
    private fun showConfirmSuperLike(activity: FragmentActivity, tag: String, cost: Int): Maybe<PurchaseType> {
        return PaidActionConfirmBottomSheet.showPaidActionBottomSheet(
            fragmentManager = activity.supportFragmentManager,
            tag = tag,
            type = PaidActionConfirmBottomSheet.Type.SUPER_LIKE,
            costText = L10n.localizePlural("billing_charged_diamonds", cost),
            confirmText = L10n.localize("action_button_super_like"),
            imageId = null
        ).getOnClickFlow().firstElement()
    }

    /**
     * A missing tag, or a fragment of another class under that tag, gives an empty Maybe rather
     * than an error, so callers must treat completion without a value as no confirmation.
     */
    override fun getConfirmResult(activity: FragmentActivity, tag: String): Maybe<PurchaseType> {
        return when (val bs = activity.supportFragmentManager.findFragmentByTag(tag)) {
            is PaidActionConfirmBottomSheet -> bs.getOnClickFlow().firstElement()
            else -> Maybe.empty()
        }
    }

    override fun showConfirmDialog(
        activity: FragmentActivity,
        tag: String,
        type: PaidServiceTypes,
        imageId: Long?,
        cost: Int
    ): Maybe<PurchaseType> {
        // Any type not listed below returns FOR_COINS without showing anything, so callers carry
        // on as if the user had confirmed.
        return when (type) {
            PaidServiceTypes.VOTE -> showConfirmVoteUp(activity, tag, cost, isStream = false)
            PaidServiceTypes.STREAM_VOTE -> showConfirmVoteUp(activity, tag, cost, isStream = true)
            // A gift with a null imageId is shown with image id 0.
            PaidServiceTypes.GIFT -> showConfirmGift(activity, tag, imageId ?: 0L, cost)
            PaidServiceTypes.STREAM_SUPER_LIKE -> showConfirmSuperLike(activity, tag, cost)
            else -> Maybe.just(PurchaseType.FOR_COINS)
        }
    }
}
