/*
 * User-scoped navigator that opens the add-phone screen for a result. It passes every argument
 * unchanged to AddPhoneNumberActivityFactory, which builds the arguments bundle.
 */
package drug.vokrug.phone.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.annotations.UserScope

@UserScope
class AccountActionsNavigator : IAccountActionsNavigator {
    override fun startAddPhoneNumberActivityForResult(
        activity: FragmentActivity, regionCode: String?,
        phoneNumber: String?, title: String?,
        action: String?, description: String?, needConfirm: Boolean
    ) {
        AddPhoneNumberActivityFactory
            .startActivityForResult(activity, regionCode, phoneNumber,
                title, action, description, needConfirm)
    }
}
