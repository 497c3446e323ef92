package drug.vokrug.phone.presentation

import android.content.res.ColorStateList
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import drug.vokrug.phone.domain.PhoneNumberInfo
import io.reactivex.Flowable

interface IEditPhoneNumberPresenter {

    val phoneNumberInfo: PhoneNumberInfo?

    val isPhoneNumberValid: Flowable

    fun onEditorActionDone(): Flowable

    /**
     * Takes the widgets themselves, so the presenter styles the input layout directly instead of
     * through a view method.
     */
    fun validateInputLayout(
        phone: EditText,
        phone_wrapper: TextInputLayout,
        hintColor: ColorStateList
    )

    fun chooseRegion()

    fun phoneInputChanged(phoneString: String)

    fun phoneInputDoneAction()
}
