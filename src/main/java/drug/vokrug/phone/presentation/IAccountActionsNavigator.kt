/*
 * Opens the add-phone-number screen for a result. Every argument except the activity is optional,
 * and needConfirm defaults to false.
 */
package drug.vokrug.phone.presentation

import androidx.fragment.app.FragmentActivity

interface IAccountActionsNavigator {

    fun startAddPhoneNumberActivityForResult(
        activity: FragmentActivity,
        regionCode: String? = null,
        phoneNumber: String? = null,
        title: String? = null,
        action: String? = null,
        description: String? = null,
        needConfirm: Boolean = false
    )
}
