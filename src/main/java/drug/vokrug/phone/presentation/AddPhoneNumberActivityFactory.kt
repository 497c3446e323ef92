/*
 * Packs the add-phone screen's options into a Bundle and starts the "AddPhoneToAccount" page for a
 * result through PageFactory.
 */
package drug.vokrug.phone.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.PageFactory

class AddPhoneNumberActivityFactory {
    companion object {
        @JvmStatic
        fun startActivityForResult(
            activity: FragmentActivity, regionCode: String? = null,
            phoneNumber: String? = null, title: String? = null,
            action: String? = null, description: String? = null,
            needConfirm: Boolean = false
        ) {
            val bundle = Bundle()
            // The presenter type is always written. The string options below are added only when
            // non-null, so a missing key means no value was given.
            bundle.putInt("drug.vokrug.phone.presentation.ARGUMENT_PRESENTER_TYPE", 1)
            regionCode?.let { bundle.putString("drug.vokrug.phone.presentation.ARGUMENT_REGION", it) }
            phoneNumber?.let { bundle.putString("drug.vokrug.phone.presentation.ARGUMENT_PHONE_NUMBER", it) }
            title?.let { bundle.putString("drug.vokrug.phone.presentation.ARGUMENT_TITLE", it) }
            action?.let { bundle.putString("drug.vokrug.phone.presentation.ARGUMENT_ACTION", it) }
            description?.let { bundle.putString("drug.vokrug.phone.presentation.ARGUMENT_DESCRIPTION", it) }
            // Written every time, so the screen gets false whenever the caller omits it.
            bundle.putBoolean("drug.vokrug.phone.presentation.ARGUMENT_NEED_CONFIRM", needConfirm)
            PageFactory.startForResult("AddPhoneToAccount", activity, bundle, 3774)
        }
    }
}
