package drug.vokrug.activity.auth

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lannetia.auth.presentation.LandingAuthFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import drug.vokrug.ICommonNavigator
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification
import drug.vokrug.auth.presentation.IAuthNavigator
import drug.vokrug.auth.presentation.SocialAuthNavigator
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.DaggerAuthUIComponent
import drug.vokrug.handleThrowable
import drug.vokrug.login.ILoginService
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.system.IHardwareInfoUseCases
import drug.vokrug.system.ILoginListener
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.utils.dialog.AuthFragmentLoaderDialog
import drug.vokrug.utils.dialog.InfoDialog
import javax.inject.Inject

/**
 * Host of the phone log-in and sign-up screens (the AuthFragment* fragments): it keeps what the
 * steps share (country code, typed password, full phone), switches the fragments, runs the login
 * and shows the loader. Finishes with RESULT_OK once the user is logged in.
 */
open class AuthActivity : BaseFragmentActivity(), HasAndroidInjector, IAuthActivity {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var authUseCases: IAuthUseCases
    @Inject
    lateinit var configUseCases: IConfigUseCases
    @Inject
    lateinit var commonNavigator: ICommonNavigator
    @Inject
    lateinit var authNavigator: IAuthNavigator
    @Inject
    lateinit var authStatUseCase: IAuthStatUseCase
    @Inject
    lateinit var hardwareInfo: IHardwareInfoUseCases
    @Inject
    lateinit var notificationsUseCases: INotificationsUseCases
    @Inject
    lateinit var socialAuthNavigator: SocialAuthNavigator

    /** Region code chosen on the regions screen. */
    @JvmField
    var countryCode: String? = null

    /** Password typed on the current step, read by the next one. */
    @JvmField
    var passInput: String? = null

    /** True while the flow is a sign-up (the auth state went through REGISTRATION). */
    var isOpenedFromReg: Boolean = false
        private set

    private var fullPhone: String = ""

    /**
     * Whether the LOGGED state closes the host with RESULT_OK (entering the app). The phone
     * change host of a logged-in user turns it off.
     */
    private var enterIfLoggedIn: Boolean = true
    private var loaderDialog: AuthFragmentLoaderDialog? = null

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        val networkComponent = Components.getNetworkComponent()
        if (networkComponent == null) {
            // No network graph: nothing here can work, so back to the launcher.
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injected before super.onCreate, because fragments restored there may ask
        // androidInjector() for the injector.
        DaggerAuthUIComponent.builder().networkComponent(networkComponent).build().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        // fullPhone stays "" until the first value comes.
        authUseCases.getFullPhone()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ fullPhone = it }) { handleThrowable(it) }
            .storeToComposite(onCreateSubscriptions)
        authUseCases.getAuthState()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state ->
                when (state) {
                    // The flag is set before the step opens, so the step can read it.
                    AuthState.REGISTRATION -> {
                        isOpenedFromReg = true
                        showStep(AuthFragmentReg::class.java) { AuthFragmentReg() }
                    }
                    // LANDING only clears the flag. The shown step is left as it is.
                    AuthState.LANDING -> isOpenedFromReg = false
                    AuthState.LOGIN -> {
                        isOpenedFromReg = false
                        showStep(AuthFragmentLogin::class.java) { AuthFragmentLogin() }
                    }
                    // The sign-up flag is kept as it is through password recovery.
                    AuthState.PASS_RECOVERY -> showStep(AuthFragmentPassRecovery::class.java) { AuthFragmentPassRecovery() }
                    AuthState.NEED_VERIFICATION_SMS -> {
                        // The loader is closed first, so it does not cover the verification step.
                        closeLoaderDialog()
                        showStep(AuthFragmentSmsVerification::class.java) { AuthFragmentSmsVerification() }
                    }
                    AuthState.NEED_VERIFICATION_INCOMING_CALL_PIN_CODE -> {
                        closeLoaderDialog()
                        showStep(AuthFragmentIncomingCallPinVerificationInfo::class.java) { AuthFragmentIncomingCallPinVerificationInfo() }
                    }
                    // The SMS carried the password, stored as the current input: log in with it.
                    AuthState.PASSWORD_RETRIEVED -> (getAuthFragment() as? AuthFragment)?.login()
                    // With enterIfLoggedIn off, LOGGED does nothing here.
                    AuthState.LOGGED -> if (enterIfLoggedIn) finishWithOKResult()
                    else -> {
                    }
                }
            }) { handleThrowable(it) }
            .storeToComposite(onCreateSubscriptions)
        // The pages' navigation commands (agreement sheet, sign-up) go through the activity's
        // command navigator.
        ViewModelProvider(this).get(CommandNavigatorViewModel::class.java).commandFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({ AuthActivityNavigationHelper.navigate(this, it, authUseCases, socialAuthNavigator) }) { handleThrowable(it) }
            .storeToComposite(onCreateSubscriptions)

        // On recreation, the fragment manager restores the current step itself.
        if (savedInstanceState == null) {
            // With EXTRA_SHOW_AVA_SELECTION the flow starts at the data step instead of the
            // landing page.
            val first: Fragment = if (intent.getBooleanExtra(EXTRA_SHOW_AVA_SELECTION, false)) AuthFragmentData.create(false, true, true, true, true) else LandingAuthFragment()
            // Not on the back stack, so back from the first step leaves the activity.
            supportFragmentManager.beginTransaction()
                .replace(R.id.auth_fragment_container, first)
                .commit()
        }
    }

    override fun getAuthFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.auth_fragment_container)

    /** Opens [fragment] over the current step; back returns to that step. */
    fun gotoFragment(fragment: Fragment) {
        // State events can come after onSaveInstanceState, hence commitAllowingStateLoss. A step
        // committed then may be lost if the activity is recreated.
        if (isFinishing) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.auth_fragment_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Opens the step of an auth state unless it is already the current one (the state stream
     * repeats its last state to each new subscriber, e.g. after recreation).
     */
    private fun showStep(step: Class<out Fragment>, create: () -> Fragment) {
        // isInstance(null) is false, so an empty container always gets the step.
        if (step.isInstance(getAuthFragment())) return
        gotoFragment(create())
    }

    /** Replaces the current step with [fragment]; back skips the replaced step. */
    fun switchCurrentFragment(fragment: Fragment) {
        if (isFinishing) return
        // Drops the current step from the back stack first. With an empty back stack nothing is
        // popped, and back from the new step returns to the current one.
        supportFragmentManager.popBackStackImmediate()
        gotoFragment(fragment)
    }

    override fun onBackPressed() {
        val current = getAuthFragment()
        // A step may take the back press itself. Otherwise it pops the back stack or closes the
        // host.
        if (current is AuthFragment && current.handlesOnBackPressed()) {
            current.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    fun isOpenedFromAuth(): Boolean = !isOpenedFromReg

    fun setEnterIfLoggedIn(enter: Boolean) {
        enterIfLoggedIn = enter
    }

    /** Leaving the auth flow from [fragment]; [stats] holds the steps passed. Closes the host. */
    open fun onExitFromAuth(fragment: Fragment?, stats: StringBuilder) {
        finish()
    }

    fun getFullPhone(): String = fullPhone

    /** Starts the rotating loader on [loader]. */
    fun createLoader(loader: ImageView?) {
        loader ?: return
        // Pivot at the view's centre, with a linear interpolator, so it turns at an even speed of
        // one full turn per LOADER_ROTATION_MS (1000 ms).
        val rotation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotation.duration = LOADER_ROTATION_MS
        rotation.repeatCount = Animation.INFINITE
        rotation.interpolator = LinearInterpolator()
        loader.startAnimation(rotation)
    }

    fun cancelLoader(loader: ImageView?) {
        loader?.clearAnimation()
    }

    fun showLoaderDialog() {
        // One loader at a time: a call while one is shown does nothing.
        if (loaderDialog != null || isFinishing) return
        loaderDialog = AuthFragmentLoaderDialog().also {
            it.show(supportFragmentManager, TAG_LOADER_DIALOG)
        }
    }

    fun closeLoaderDialog() {
        // Works after onSaveInstanceState too. The reference is cleared either way, so a later
        // showLoaderDialog can open a new one.
        loaderDialog?.dismissAllowingStateLoss()
        loaderDialog = null
    }

    /** Shows an info dialog with the localized text [l10nKey]; [onClose] runs on its button. */
    fun showInfoDialog(l10nKey: String, onClose: Runnable?) {
        if (isFinishing) return
        val dialog = InfoDialog().setText(l10nKey)
        if (onClose != null) dialog.setOnBtnClick(onClose)
        dialog.show(this)
    }

    @JvmOverloads
    fun login(credentials: AuthCredentials, type: ILoginService.AuthType = ILoginService.AuthType.MANUAL) {
        Components.getLoginService().login(credentials, object : ILoginListener {
            override fun onServerTimeout() {
                closeLoaderDialog()
                showInfoDialog("server_doesnt_respond_try_again_later", null)
            }

            // A completed login closes the host with RESULT_OK whatever enterIfLoggedIn says.
            override fun onLoginComplete(needPartnerConfig: Boolean, isNewUser: Boolean, isOnBoardingAuth: Boolean) {
                closeLoaderDialog()
                finishWithOKResult()
            }

            override fun onIncorrectData(authType: ILoginService.AuthType?) {
                closeLoaderDialog()
                showInfoDialog("auth_incorrect_data", null)
            }
        }, "manualLogin", type)
    }

    fun finishWithOKResult() {
        setResult(RESULT_OK)
        finish()
    }

    fun statsSocialLogin(type: String) {
        UnifyStatistics.clientTapSocialLogin(STAT_SOURCE, type)
    }

    fun goToSocialAuth() {
        // The state is set first. Its LANDING handler only clears isOpenedFromReg, so the landing
        // page is opened here.
        authUseCases.setAuthState(AuthState.LANDING)
        gotoFragment(LandingAuthFragment())
    }

    fun smsPermissionAccessGranted() {
        (getAuthFragment() as? AuthFragment)?.permissionsGranted(false)
    }

    /** Result of the phone permission request; the current step is told whether it was given. */
    fun permissionsGranted(phone: Boolean, permanentlyDenied: Boolean) {
        (getAuthFragment() as? AuthFragment)?.permissionsGranted(phone && !permanentlyDenied)
    }

    /** Asks for the phone state permission unless it is held; the answer goes to the step. */
    fun checkAndRequestPermissions() {
        // If it is already held, the step is told at once and no request is made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            permissionsGranted(true, false)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_PHONE_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PHONE_PERMISSION) {
            // An empty result means the request was interrupted. It counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            // After a denial, no rationale to show means the system will not ask again.
            val permanentlyDenied = !granted && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
            permissionsGranted(granted, permanentlyDenied)
        }
    }

    companion object {
        /** Pass recovery provider: verification by SMS. */
        const val VERIFICATION_PROVIDER_SMS = 0L
        const val EXTRA_SHOW_AVA_SELECTION = "showAvaSelection"
        private const val TAG_LOADER_DIALOG = "AuthLoaderDialog"
        private const val STAT_SOURCE = "LandingScreen"
        private const val REQUEST_PHONE_PERMISSION = 7001
        private const val LOADER_ROTATION_MS = 1000L
    }
}
