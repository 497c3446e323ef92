/*
 * Logs the user out by resetting the state held by several injected services. clearAuthData resets
 * only local data: auth storage, notifications, the logout flag, the last auth and the stored
 * current user id. logout does the same and also calls logout on the login service, kills the
 * connection and then calls supportConnection, clears stories, and finally opens AuthActivity.
 * logoutLegacy only shows the exit dialog.
 */
package drug.vokrug.auth.presentation

import android.app.Activity
import android.content.Intent
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.saa.domain.IConnectionUseCases
import drug.vokrug.stories.domain.IStoriesRepository
import drug.vokrug.system.UserStateComponent
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.utils.DialogBuilder

@NetworkScope
class LogoutNavigator(
    private val authUseCases: IAuthUseCases,
    private val authStorage: AuthStorage,
    private val loginService: ILoginService,
    private val connectionUseCases: IConnectionUseCases,
    private val prefsUseCases: IPrefsUseCases,
    private val notificationsUseCases: INotificationsUseCases,
    private val userStateComponent: UserStateComponent,
    private val storiesRepository: IStoriesRepository
) : ILogoutNavigator {

    override fun clearAuthData() {
        authStorage.clear()
        notificationsUseCases.cancelAllNotifications()
        userStateComponent.setLogout(true)
        authUseCases.clearLastAuth()
        // Writes 0L as the stored current user id; logout writes the same value.
        prefsUseCases.put("CurrentUserIdPrefKey", 0L)
    }

    override fun logout(activity: Activity) {
        authStorage.clear()
        notificationsUseCases.cancelAllNotifications()
        userStateComponent.setLogout(true)
        loginService.logout()
        connectionUseCases.killConnection()
        connectionUseCases.supportConnection()
        authUseCases.clearLastAuth()
        storiesRepository.clear()
        prefsUseCases.put("CurrentUserIdPrefKey", 0L)
        // Starts AuthActivity only after all state is reset; the calling activity is not finished
        // here.
        activity.startActivity(Intent(activity, AuthActivity::class.java))
    }

    override fun logoutLegacy(activity: Activity) {
        // Shows the exit dialog only; none of the reset steps above run here.
        DialogBuilder.showExitDialog(activity)
    }
}
