/*
 * Lists the calls the presenter makes on the personal-data bottom sheet: show the agreement text,
 * report a link or continue click, close the sheet, and enable or disable the continue button.
 */
package drug.vokrug.activity.auth.personaldata.presentation

import android.text.SpannableString

import drug.vokrug.activity.auth.AuthActivity
import com.lannetia.auth.data.PersonalDataLink
import drug.vokrug.clean.base.presentation.CleanView

interface IPersonalDataBottomSheet : CleanView {
    fun setText(text: SpannableString)
    fun onLinkClicked(link: PersonalDataLink)
    fun onNextClicked(onNextFunction: (AuthActivity) -> Unit)
    fun onCancelClicked()
    fun setEnabledNextButton(enabled: Boolean)

}
