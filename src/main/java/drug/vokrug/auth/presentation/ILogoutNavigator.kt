/*
 * Contract for clearing auth data, full logout and the legacy exit dialog.
 */
package drug.vokrug.auth.presentation

import android.app.Activity

interface ILogoutNavigator {
    fun clearAuthData()
    fun logout(activity: Activity)
    fun logoutLegacy(activity: Activity)
}
