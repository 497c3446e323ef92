/*
 * Drives app startup for the single activity. On create it records a launch event and clears
 * notifications, then picks the first screen from the login and connection state. When the app is
 * neither logged in nor connected, it shows the launcher, starts connecting to the configured
 * hosts and tries an automatic login with stored credentials, falling back to the auth screen. All
 * navigation goes through IStartupNavigator, and the auth result decides between the main screen
 * and finishing. Subscriptions made on create end at lifecycleOnDestroy, while auth-result
 * subscriptions end only at destroy.
 */
package drug.vokrug.saa.domain

import android.content.Context
import android.util.Log

import androidx.preference.PreferenceManager

import drug.vokrug.AppProfile
import drug.vokrug.R
import drug.vokrug.storeToComposite
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.ILoginService
import drug.vokrug.receivers.MarketReferralReceiver
import drug.vokrug.receivers.RetentionAction
import drug.vokrug.receivers.RetentionReceiver
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.system.ILoginListener
import drug.vokrug.system.LoginService
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.component.ShortcutComponent
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases
import drug.vokrug.utils.TestsUtils

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SingleActivityUseCases @Inject constructor(
    private val context: Context,
    private val shortcutComponent: ShortcutComponent,
    private val notificationsManagerComponent: NotificationsAppScopeUseCases,
    private val connectionUseCases: IConnectionUseCases,
    private val loginService: LoginService,
    private val startupNavigator: IStartupNavigator,
    private val authStorage: AuthStorage
) : IDestroyable {

    /**
     * Holds the auth-result subscriptions from gotoAuth, which outlive lifecycleOnDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the connection-state subscriptions made in lifecycleOnCreate.
     */
    private val onCreateDisposable = CompositeDisposable()

    override fun destroy() {
        // Once disposed, the composite disposes anything added later right away, so gotoAuth
        // results are ignored after this.
        compositeDisposable.dispose()
    }

    fun lifecycleOnCreate() {
        // Records the launch and clears pending notifications and the shortcut notification before
        // any screen is chosen.
        RetentionReceiver.event(context, RetentionAction.LAUNCH)

        notificationsManagerComponent.cancelAllNotifications()
        shortcutComponent.removeShortcutNotification()

        // React to the first invalid connection state, showing the matching abort screen
        connectionUseCases.connectionState
                .skipWhile { it.isValid() }
                .firstElement()
                .subscribe { state ->
                    if (state != null) {
                        // Only the two abort states open a screen. Any other invalid state ends
                        // this one-shot subscription without navigating.
                        when (state) {
                            ClientComponent.ConnectionState.ABORTED_CONNECTOR -> startupNavigator.showConnectorAbort()
                            ClientComponent.ConnectionState.ABORTED_PROD -> startupNavigator.showServerAbort()
                            else -> {}
                        }
                    }
                }
                .storeToComposite(onCreateDisposable)

        // The checks run in order: a logged-in session opens main, and an existing connection goes
        // straight to auth. Only when neither holds does a new connection start.
        connectionUseCases.run {
            when {
                loginService.isLogined() -> startupNavigator.showMain()
                connectionUseCases.isConnected() -> gotoAuth()
                showServerChoice() -> startupNavigator.showServerChooser()
                else -> {
                    startupNavigator.showLauncher()
                    // The hosts must be set before supportConnection so that the connection has
                    // targets to try.
                    connectionUseCases.setAddresses(AppProfile.HOSTS)
                    connectionUseCases.supportConnection()
                    // This subscription is stored in onCreateDisposable, so it ends at
                    // lifecycleOnDestroy.
                    connectionUseCases.connectionState
                            .doOnNext {
                                Log.e("Connection", "state: $it")
                            }
                            .filter { it == ClientComponent.ConnectionState.CONNECTED }
                            .subscribe {
                                // This runs on every CONNECTED emission while the subscription is
                                // active, not just the first one.
                                var gotoMain = false
                                try {
                                    val autoLogin = PreferenceManager.getDefaultSharedPreferences(context)
                                            .getBoolean(context.getString(R.string.auto_enter), true)
                                    val authCredentials = authStorage.getLastAuth()
                                    // Auto-login needs stored credentials plus one of these:
                                    // auto-enter on, a current user present, or a test run.
                                    if (authCredentials != null && (autoLogin || Components.getCurrentUser() != null || TestsUtils.isTest())) {
                                        MarketReferralReceiver.getFromId(context)
                                        val loginListener = object : ILoginListener {
                                            override fun onLoginComplete(firstLogin: Boolean, shortOnboarding: Boolean, canSkipGeoUpdate: Boolean) {
                                                startupNavigator.showMain()
                                            }

                                            override fun onIncorrectData(authType: ILoginService.AuthType?) {
                                                gotoAuth(true)
                                            }

                                            override fun onServerTimeout() {
                                                startupNavigator.showConnectionTimeout()
                                            }
                                        }

                                        loginService.login(authCredentials, loginListener, "autoLogin", ILoginService.AuthType.OTHER)
                                        // From here the login listener decides navigation, so the
                                        // auth fallback below is skipped. If an exception is
                                        // thrown earlier, the flag stays false.
                                        gotoMain = true
                                    }
                                } catch (e: Throwable) {
                                    // Exceptions are logged instead of propagated, so the auth
                                    // screen is still shown below.
                                    CrashCollector.logException(e)
                                }
                                if (!gotoMain) {
                                    gotoAuth()
                                }
                            }
                            .storeToComposite(onCreateDisposable)
                }
            }
        }
    }

    /**
     * Opens the auth screen and then either shows main or finishes, based on the result. If the
     * screen completes without a value, the result is treated as false and the activity finishes.
     */
    private fun gotoAuth(incorrectData: Boolean = false) {
        startupNavigator.showAuth(incorrectData)
                .switchIfEmpty(Maybe.just(false))
                .subscribe { gotoMain ->
                    if (gotoMain) {
                        startupNavigator.showMain()
                    } else {
                        startupNavigator.finish()
                    }
                }
                .storeToComposite(compositeDisposable)
    }

    /**
     * Each subscriber registers a new listener on the login service, and true is emitted on every
     * login completion. The stream never completes by itself.
     */
    fun loginStateChange(): Observable<Boolean> {
        return Observable.create { emitter ->
            loginService.addOnLoginCompleteListener {
                emitter.onNext(true)
            }
        }
    }

    fun lifecycleOnDestroy() {
        // Uses clear rather than dispose, so the composite can still be used and a later
        // lifecycleOnCreate can subscribe again.
        onCreateDisposable.clear()
    }

    private fun showServerChoice(): Boolean {
        return false
    }
}
