/*
 * Drives Facebook login and Facebook app-event logging for the auth screen, using settings parsed
 * from the EXTERNAL_AUTH_V467 config. login initializes the SDK, creates a fresh callback manager
 * and shows a loader. It then either refreshes a cached access token or calls loginWithFB, which
 * registers FbLoginCallback on that manager and asks for read permissions. The activity must
 * forward its results to handleActivityResult, which does nothing until login has created the
 * manager. The two log methods send registration and app-activation events only when
 * collectSessionStat is set.
 */
package drug.vokrug.system.auth

import android.app.Activity
import android.os.Bundle

import callbacks.LoginCallback

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.lannetia.auth.social.data.FacebookAuthConfig
import com.lannetia.auth.social.data.SocialAuthConfig

import drug.vokrug.ActivityResult
import drug.vokrug.L10n
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.login.ILoginService

object FbAuth {

    /**
     * Replaced by each login call and shared by loginWithFB's callback registration and
     * handleActivityResult; it is null until the first login, so earlier results are reported as
     * not handled.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * When the config cannot be parsed to an object, a default FacebookAuthConfig is returned
     * instead of failing.
     */
    private fun getConfig(): FacebookAuthConfig {
        return (Config.EXTERNAL_AUTH_V467.objectFromJson(SocialAuthConfig::class.java) ?: return FacebookAuthConfig()).facebook
    }

    @JvmStatic
    fun handleActivityResult(result: ActivityResult): Boolean {
        // Returns whether the callback manager consumed the result; returns false when no login
        // has run yet.
        return callbackManager?.run {
            onActivityResult(result.requestCode, result.resultCode, result.intent)
        }
            ?: false
    }

    /**
     * Sets the application id before initializing the SDK; each path below calls this before using
     * the SDK's logger or login manager.
     */
    private fun initFbSDK(activity: Activity, config: FacebookAuthConfig) {
        FacebookSdk.setApplicationId(config.appId)
        FacebookSdk.sdkInitialize(activity.applicationContext)
    }

    @JvmStatic
    fun logFirstLogin(activity: Activity) {
        // Returns early when the config is absent, so the default from getConfig is never used
        // here.
        Config.EXTERNAL_AUTH_V467.objectFromJson(SocialAuthConfig::class.java) ?: return
        val config = getConfig()
        if (config.collectSessionStat) {
            initFbSDK(activity, config)
            val auth = Components.getAuthStorage()
            val bundle = Bundle()
            // The registration method param is the simple class name of the last stored
            // credentials, e.g. "GoogleGeneratedPasswordCredentials"; it is left out when nothing
            // is stored.
            val authMethod = auth.lastAuth
            if (authMethod != null) {
                bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD,
                    authMethod.javaClass.simpleName)
            }
            val facebookAppEventsLogger = AppEventsLogger.newLogger(activity,
                config.appId)
            facebookAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle)
            // Sends the queued event right away.
            facebookAppEventsLogger.flush()
        }
    }

    @JvmStatic
    fun logSessionStart(activity: Activity) {
        val config = Config.EXTERNAL_AUTH_V467.objectFromJson(SocialAuthConfig::class.java)?.facebook ?: return
        if (config.collectSessionStat) {
            initFbSDK(activity, config)
            AppEventsLogger.activateApp(activity.application)
        }
    }

    @JvmStatic
    fun login(activity: AuthActivity, config: FacebookAuthConfig) {
        initFbSDK(activity, config)
        if (config.collectFirstLoginStat) {
            AppEventsLogger.activateApp(activity.application)
        }
        // A new manager replaces any from an earlier attempt, so callback registration in
        // loginWithFB must happen after this line.
        callbackManager = CallbackManagerImpl()
        activity.showLoaderDialog()
        // With a token already cached, it is refreshed and LoginCallback handles the outcome;
        // otherwise an interactive login starts.
        if (AccessToken.getCurrentAccessToken() != null) {
            AccessTokenManager.getInstance()
                .refreshCurrentAccessToken(LoginCallback(25, activity, config))
        } else {
            loginWithFB(activity, config)
        }
    }

    @JvmStatic
    fun loginWithFB(activity: AuthActivity, config: FacebookAuthConfig) {
        val loginManager = LoginManager.getInstance()
        // Expects login to have set callbackManager first.
        loginManager.registerCallback(callbackManager,
            FbLoginCallback(activity, loginManager, config))
        requestFBLogin(activity, config, loginManager)
    }

    @JvmStatic
    fun loginWithToken(token: AccessToken, activity: AuthActivity) {
        // The language is the current localization's language, and the user id comes from the
        // token.
        activity.login(AuthCredentials.createFacebook(token.token, L10n.getLocalization().language, token.userId), ILoginService.AuthType.OTHER)
    }

    @JvmStatic
    fun requestFBLogin(activity: AuthActivity, config: FacebookAuthConfig, manager: LoginManager) {
        // Permissions come as one comma-separated string; "email,public_profile," splits to
        // "email", "public_profile" and "", and dropLastWhile removes the trailing empty entry.
        manager.logInWithReadPermissions(activity, config.permissions.split(",".toRegex()).dropLastWhile { it.isEmpty() })
    }
}
