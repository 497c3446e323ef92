/*
 * Builds the display state of a bottom sheet that offers a paid action for coins or, in some
 * modes, for watching a rewarded ad. The private fields act as one mutable state.
 * bottomSheetViewStateFlow first fills the title, description, colour and image from the paid
 * service kind. The sheet Type then picks a branch that adjusts those same fields and packs them
 * into PurchasingBottomSheetViewState. getButtonText builds icon-prefixed button labels and calls
 * isEnoughMoney for vote prices, so balance and billing are read whenever a label is built.
 * Because the fields are shared, every emitted state reflects whatever earlier calls left in them.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModel

import drug.vokrug.L10n
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.px
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.uikit.R

import io.reactivex.Flowable

/**
 * The constructor values come from PurchasingBottomSheetViewModelModule. price is read only for
 * NOTICE and NOTICE_TEMPLATE, and statSource is passed only to the rewarded action preload.
 */
class PurchasingBottomSheetViewModelImpl(
    private val resourcesProvider: IResourcesProvider,
    private val billing: IBilling,
    private val rewardedActionUseCases: IRewardedActionUseCases,
    private val price: Long,
    private val balanceRepository: IBalanceRepository,
    private val type: PurchasingBottomSheet.Type,
    private val serviceTypes: PaidServiceTypes,
    private val statSource: String
) : ViewModel(), IPurchasingBottomSheetViewModel {

    /**
     * These defaults describe the VOTE sheet; bottomSheetViewStateFlow overwrites them for other
     * service kinds.
     */
    private var colorBg = resourcesProvider.getColor(R.color.tints_brand)
    private var imageRes = R.drawable.ic_vote_up_green_rotated
    private var titleText = ""
    private var descriptionText = ""
    /**
     * Computed during construction with the VOTE defaults, so it already calls isEnoughMoney and
     * reads the balance and the vote cost; GIFT and the NOTICE kinds replace it later.
     */
    private var coinsBtnText = getButtonText(PurchaseType.FOR_COINS)
    /**
     * Switched to FOR_REWARDED_ACTION when free rewarded activities exist, so the main button
     * starts the free path instead of a coin purchase.
     */
    private var purchaseTypeCoinsBtn = PurchaseType.FOR_COINS
    private var orLabelVisible = true
    private var orLabelText = SpannableString(L10n.localize("choose_purchase_type_bs_or"))
    private var adsBtnVisible = true
    private var adsBtnEnabled = true
    private var adsBtnTextColor = resourcesProvider.getColor(R.color.tints_brand)
    /**
     * Stays empty unless the rewarded-action branch has an ad button to show.
     */
    private var adsBtnText = SpannableString("")
    private var adsPaidInfoVisible = false
    private var paidInfoContainerVisible = false
    private var adsPaidInfoText = SpannableString(L10n.localize("bs_paid_info_text"))
    private var timerVisible = false
    private var priceText = ""
    private var priceVisible = false
    /**
     * Zero means no drawable; only the STREAM branch sets a real resource, and only for
     * STREAM_VOTE and STREAM_SUPER_LIKE.
     */
    private var priceDrawableRes = 0

    override fun bottomSheetViewStateFlow(): Flowable<PurchasingBottomSheetViewState> {
        // Service kinds not listed keep the VOTE colour, image and button text, with an empty
        // title and description.
        when (serviceTypes) {
            PaidServiceTypes.VOTE -> {
                titleText = L10n.localize("vote_for_message_text")
                descriptionText =
                    L10n.localize("choose_purchase_type_bs_vote_description")
            }
            PaidServiceTypes.STREAM_VOTE -> {
                colorBg = resourcesProvider.getColor(R.color.stream_gradient_5)
                imageRes = R.drawable.ic_vote_up_blue_rotated
                titleText = L10n.localize("vote_for_message_text")
                descriptionText =
                    L10n.localize("choose_purchase_type_bs_stream_vote_description")
            }
            PaidServiceTypes.GIFT -> {
                colorBg = resourcesProvider.getColor(R.color.dgvg_accent_alt)
                imageRes = R.drawable.ic_gift_colored_rotated
                titleText = L10n.localize("action_button_present")
                descriptionText =
                    L10n.localize("choose_purchase_type_bs_gift_description")
                // GIFT shows a generic for-coins label rather than a price.
                coinsBtnText = getButtonText(PurchaseType.FOR_COINS, false)
            }
            PaidServiceTypes.NOTICE,
            PaidServiceTypes.NOTICE_TEMPLATE -> {
                colorBg = resourcesProvider.getColor(R.color.dgvg_main_orange)
                imageRes = R.drawable.ic_broadcast_colored_rotated
                titleText = L10n.localize("no_guest_write_wall")
                descriptionText =
                    L10n.localize("choose_purchase_type_bs_broadcast_description")
                // Passing the service kind makes the label show the price argument as coins, for
                // example 50 becomes the billing_charged_coins plural for 50.
                coinsBtnText = getButtonText(PurchaseType.FOR_COINS, true, serviceTypes)
            }
            PaidServiceTypes.STREAM_SUPER_LIKE -> {
                colorBg = resourcesProvider.getColor(R.color.dgvg_main_orange)
                imageRes = R.drawable.ic_super_like_rotated
                titleText = L10n.localize("action_button_super_like")
                descriptionText = L10n.localize("choose_purchase_type_bs_stream_super_like_description")
            }
            else -> {}
        }
        return when (type) {
            PurchasingBottomSheet.Type.GETTING_REWARDED_ACTION -> {
                // The preload starts on every call of this method, before the availability flow is
                // returned; that flow emits an availability flag and the time until the next
                // rewarded action.
                rewardedActionUseCases.preLoadRewardedAction(serviceTypes, statSource)
                rewardedActionUseCases.getRewardedAdsAvailabilityFlow(serviceTypes)
                    .map { (isAvailableRewardedAd, timeToNextRewardedAction) ->
                        settingBSForGettingRewardedAction(
                            isAvailableRewardedAd,
                            timeToNextRewardedAction
                        )
                        // Built after the settings call so it reads the fields that call just
                        // changed; the remaining time is passed through unchanged for the timer.
                        PurchasingBottomSheetViewState(
                            colorBg,
                            imageRes,
                            titleText,
                            descriptionText,
                            purchaseTypeCoinsBtn,
                            coinsBtnText,
                            orLabelVisible,
                            orLabelText,
                            adsBtnVisible,
                            adsBtnEnabled,
                            adsBtnText,
                            adsBtnTextColor,
                            adsPaidInfoText,
                            paidInfoContainerVisible,
                            timerVisible,
                            L10n.localize("choose_purchase_type_bs_button_prefix_timer") + " ",
                            timeToNextRewardedAction
                        )
                    }
            }
            // A stream sheet is static: one state is emitted with no countdown (0L) and the price
            // row filled by settingBSForStream.
            PurchasingBottomSheet.Type.STREAM -> {
                settingBSForStream()
                Flowable.just(
                    PurchasingBottomSheetViewState(
                        colorBg,
                        imageRes,
                        titleText,
                        descriptionText,
                        purchaseTypeCoinsBtn,
                        coinsBtnText,
                        orLabelVisible,
                        orLabelText,
                        adsBtnVisible,
                        adsBtnEnabled,
                        adsBtnText,
                        adsBtnTextColor,
                        adsPaidInfoText,
                        paidInfoContainerVisible,
                        timerVisible,
                        L10n.localize("choose_purchase_type_bs_button_prefix_timer") + " ",
                        0L,
                        priceText,
                        priceDrawableRes,
                        priceVisible
                    )
                )
            }
        }
    }

    /**
     * Compares the current coin balance with the relevant cost; a cost missing from billing counts
     * as 0, so any non-negative balance passes.
     */
    override fun isEnoughMoney(): Boolean {
        return when (serviceTypes) {
            PaidServiceTypes.VOTE -> {
                // Elvis binds tighter than >=, so this reads coins >= (cost ?: 0).
                balanceRepository.getBalance().coins >= billing.getPaidService(PaidService.Type.VOTE.code)?.cost ?: 0
            }
            PaidServiceTypes.NOTICE,
            PaidServiceTypes.NOTICE_TEMPLATE -> {
                // Broadcasts use the price from the fragment arguments instead of a billing
                // lookup.
                balanceRepository.getBalance().coins >= price
            }
            else -> {
                // Other kinds look the service up by the enum name, so the billing code must equal
                // that name.
                balanceRepository.getBalance().coins >= billing.getPaidService(serviceTypes.name)?.cost ?: 0
            }
        }
    }

    /**
     * Returns three spaces followed by the label, with the first space replaced by a tinted icon
     * span. type only matters for FOR_COINS, and isEnabled only for FOR_REWARDED_ACTION.
     */
    private fun getButtonText(
        purchaseType: PurchaseType,
        hasCost: Boolean = true,
        type: PaidServiceTypes = PaidServiceTypes.VOTE,
        isEnabled: Boolean = true
    ): SpannableString {
        // Leading spaces leave room for the icon span placed at the start
        val buttonText = SpannableStringBuilder("   ")
        var drawable: Drawable? = null
        when (purchaseType) {
            PurchaseType.FOR_COINS -> {
                buttonText.append(if (hasCost) {
                    when (type) {
                        PaidServiceTypes.VOTE -> {
                            // With too few coins the button asks the user to top up instead of
                            // showing the price.
                            if (isEnoughMoney()) {
                                L10n.localizePlural("billing_charged_coins", billing.getPaidService(PaidService.Type.VOTE.code)?.cost ?: 0)
                            } else {
                                L10n.localize("choose_purchase_type_bs_replenish")
                            }
                        }
                        PaidServiceTypes.NOTICE,
                        PaidServiceTypes.NOTICE_TEMPLATE -> {
                            L10n.localizePlural("billing_charged_coins", price.toInt())
                        }
                        else -> ""
                    }
                } else {
                    L10n.localize("choose_purchase_type_bs_button_for_coins")
                })
                drawable = resourcesProvider.getDrawable(R.drawable.ic_drugli_white)
                drawable?.apply {
                    DrawableCompat.setTint(
                        this, resourcesProvider.getColor(R.color.on_primary_primary)
                    )
                }
            }
            PurchaseType.FOR_REWARDED_ACTION -> {
                buttonText.append(L10n.localize("choose_purchase_type_bs_button_for_rewarded_action"))
                drawable = resourcesProvider.getDrawable(R.drawable.ic_video_ad_green)
                drawable?.apply {
                    // A disabled ad button gets the tertiary tint, matching the text colour set in
                    // settingBSForGettingRewardedAction.
                    DrawableCompat.setTint(this, if (isEnabled) {
                        resourcesProvider.getColor(R.color.tints_brand)
                    } else {
                        resourcesProvider.getColor(R.color.labels_tertiary)
                    })
                }
            }
            else -> {}
        }
        // Skipped when no drawable was set (other purchase types or a null resource), which leaves
        // the spaces and plain label.
        drawable?.apply {
            // The bounds keep the intrinsic size but shift the icon left and up by the px(context,
            // 3) offset. For example, a 48x48 icon with offset 9 gets bounds -9,-9 to 39,39.
            px(resourcesProvider.getContext(), 3).let { padding ->
                setBounds(
                    -padding, -padding, intrinsicWidth - padding, intrinsicHeight - padding
                )
                // The span covers only index 0, so the icon replaces the first leading space and
                // the other two separate it from the label.
                buttonText.setSpan(
                    ImageSpan(this),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // valueOf copies the builder's text and spans into a SpannableString, which the view state
        // fields use.
        return SpannableString.valueOf(buttonText)
    }

    /**
     * Picks one of three layouts for each availability emission. Fields that the chosen branch
     * does not touch keep their values from earlier emissions or from the defaults.
     */
    private fun settingBSForGettingRewardedAction(
        isAvailableRewardedAd: Boolean,
        timeToNextRewardedAction: Long
    ) {
        // Free rewarded activities take priority: the main button becomes a free option, and the
        // ad button and "or" label are hidden.
        if (rewardedActionUseCases.hasAvailableRewardedActivities(serviceTypes)) {
            adsBtnVisible = false
            coinsBtnText = SpannableString(L10n.localize("badge_change_buy_free"))
            orLabelVisible = false
            purchaseTypeCoinsBtn = PurchaseType.FOR_REWARDED_ACTION
        } else if (!isAvailableRewardedAd && timeToNextRewardedAction == 0L) {
            orLabelVisible = false
            adsBtnVisible = false
            timerVisible = false
            adsPaidInfoVisible = true
        } else {
            // Example: available=false with time=120 gives a disabled grey ad button and a visible
            // timer; available=true gives an enabled brand-coloured button and no timer.
            adsBtnText = getButtonText(
                PurchaseType.FOR_REWARDED_ACTION,
                true,
                PaidServiceTypes.VOTE,
                isAvailableRewardedAd
            )
            timerVisible = !isAvailableRewardedAd
            adsPaidInfoVisible = isAvailableRewardedAd
            // timerVisible is !isAvailableRewardedAd, so the first part is always true here and
            // the container shows whenever the info text is non-empty.
            paidInfoContainerVisible = (timerVisible || isAvailableRewardedAd) && (adsPaidInfoText.isNotEmpty())
            adsBtnEnabled = isAvailableRewardedAd
            adsBtnTextColor = if (isAvailableRewardedAd) {
                resourcesProvider.getColor(R.color.tints_brand)
            } else {
                resourcesProvider.getColor(R.color.labels_tertiary)
            }
        }
    }

    /**
     * Replaces the coin button label with a send label, hides the ad option and "or" label, and
     * shows a price row read from billing; other kinds leave priceText empty and priceDrawableRes
     * at 0.
     */
    private fun settingBSForStream() {
        coinsBtnText = SpannableString(L10n.localize("action_send"))
        adsBtnVisible = false
        orLabelVisible = false
        priceVisible = true
        when (serviceTypes) {
            PaidServiceTypes.STREAM_VOTE -> {
                priceText = billing.getPaidService(PaidService.Type.VIDEO_STREAM_VOTE_UP.code)?.cost.toString()
                priceDrawableRes = R.drawable.ic_drugles_colored_inverted
            }
            PaidServiceTypes.STREAM_SUPER_LIKE -> {
                priceText = billing.getPaidService(PaidService.Type.VIDEO_STREAM_SUPER_LIKE.code)?.cost.toString()
                priceDrawableRes = R.drawable.ic_diamond_colored
            }
            else -> {}
        }
    }
}
