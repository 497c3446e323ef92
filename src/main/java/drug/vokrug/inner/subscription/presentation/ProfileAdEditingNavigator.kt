/*
 * Opens the bottom-sheet editors for the ad text and the ad phone number and returns each sheet's
 * result stream to the caller. Both methods read the current value from the hosting activity
 * through the inherited getters and pass it in as initial content. They then return
 * TextEditBottomSheet's resultFlow, which emits the entered string paired with a flag. Each sheet
 * is shown under a fixed tag, so the presenter can find it and subscribe again if it is still on
 * screen after the fragment is recreated.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.activity.profile.ProfileConfig
import drug.vokrug.dagger.Components
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet
import io.reactivex.Flowable

class ProfileAdEditingNavigator : ProfileAdNavigator() {

    fun editAdText(activity: FragmentActivity): Flowable<Pair<String, Boolean>> {
        val title = L10n.localize("profile_ad_text")
        val content = getAdText(activity)
        val inputHint = L10n.localize("profile_ad_text")
        // The text limit comes from the profile config, while the phone editor below uses a fixed
        // 14.
        val maxLength = ProfileConfig.parseFromConfig().adTextMaxLength
        val iParams = InputParams.MULTILINE_TEXT
        // An empty set is passed when no symbol-filter use cases are available.
        val allowedCodePoints = Components.getSymbolFilterUseCases()?.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE) ?: HashSet()
        val hasTop = true
        val showProgressOnSubmit = true

        // Arguments are positional, so their order must match TextEditBottomSheet.show. This call
        // differs from the phone call in length limit, input type, line count (Integer.MAX_VALUE
        // instead of 1), hasTop and showProgressOnSubmit.
        return TextEditBottomSheet.show(
                activity,
                TAG_EDIT_AD_TEXT_DIALOG,

                title,
                content,
                inputHint,

                0,
                maxLength,
                iParams,
                allowedCodePoints,

                Integer.MAX_VALUE,
                hasTop,
                showProgressOnSubmit
        ).resultFlow
    }

    fun editAdPhone(activity: FragmentActivity): Flowable<Pair<String, Boolean>> {
        val title = L10n.localize("phone")
        val content = getAdPhone(activity)
        val inputHint = L10n.localize("profile_phone_hint")
        val maxLength = 14
        val iParams = InputParams.PHONE_NUMBER
        val allowedCodePoints = Components.getSymbolFilterUseCases()?.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE) ?: HashSet()
        val maxLinresCount = 1
        val hasTop = false
        val showProgressOnSubmit = false

        return TextEditBottomSheet.show(
                activity,
                TAG_EDIT_AD_PHONE_DIALOG,

                title,
                content,
                inputHint,

                0,
                maxLength,
                iParams,
                allowedCodePoints,

                maxLinresCount,
                hasTop,
                showProgressOnSubmit
        ).resultFlow
    }

    /**
     * The presenter's onCreate looks sheets up by these same constants, so the two tags must stay
     * distinct.
     */
    companion object {
        const val TAG_EDIT_AD_TEXT_DIALOG = "editAdTextDialog"
        const val TAG_EDIT_AD_PHONE_DIALOG = "editAdPhoneDialog"
    }
}
