/*
 * Contract for a presenter that drives phone-number editing. It takes raw input, region choice and
 * done actions from the view, exposes validity and done events as Flowables, and styles the input
 * layout to match validation.
 */
package drug.vokrug.phone.presentation

import android.content.res.ColorStateList
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import drug.vokrug.phone.domain.PhoneNumberInfo
import drug.vokrug.Irrelevant
import io.reactivex.Flowable

interface IEditPhoneNumberPresenter {

    val phoneNumberInfo: PhoneNumberInfo?

    val isPhoneNumberValid: Flowable<Boolean>

    fun onEditorActionDone(): Flowable<Irrelevant>

    fun validateInputLayout(
        phone: EditText,
        phone_wrapper: TextInputLayout,
        hintColor: ColorStateList
    )

    fun chooseRegion()

    fun phoneInputChanged(phoneString: String)

    fun phoneInputDoneAction()
}
