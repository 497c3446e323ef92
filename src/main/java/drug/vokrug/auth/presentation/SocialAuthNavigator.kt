/*
 * Starts social sign-in for a chosen provider and turns the activity result that comes back into a
 * login or an error dialog. signIn reads the external-auth config and hands off to the FB, VK, OK,
 * Google/Huawei or Yandex flow. The result later arrives in handleAuthIntentResult, which lets VK
 * and FB inspect it first and then routes Google, Huawei and Yandex results by request code to
 * their navigators. A success token becomes credentials passed to AuthActivity.login, while an
 * error is tracked and shown as a dialog.
 */
package drug.vokrug.auth.presentation

import android.app.Activity.RESULT_OK
import androidx.compose.runtime.internal.StabilityInferred
import com.lannetia.auth.data.AuthorizationConfig
import com.lannetia.auth.social.data.SocialAuthConfig
import com.lannetia.auth.social.presentation.AuthTokenData
import com.lannetia.auth.social.presentation.ExternalAuthResult
import com.lannetia.auth.social.presentation.GoogleAuthTokenData
import com.lannetia.auth.social.presentation.HuaweiAuthTokenData
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator
import com.lannetia.auth.social.presentation.YandexAuthNavigator
import com.lannetia.auth.social.presentation.YandexAuthTokenData
import drug.vokrug.ActivityResult
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.auth.OkAuth
import drug.vokrug.auth.VkAuth
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.auth.FbAuth
import drug.vokrug.system.auth.GoogleTokenCredentials
import drug.vokrug.system.auth.HuaweiTokenCredentials
import drug.vokrug.system.auth.YandexTokenCredentials
import drug.vokrug.toRequestCode

/**
 * Holds no mutable state of its own; every call reads config and delegates to the injected
 * navigators and the stats use case.
 */
@StabilityInferred(parameters = 0)
class SocialAuthNavigator(
    private val configUseCases: IConfigUseCases,
    private val mobileServiceAuthNavigator: IMobileServiceAuthNavigator,
    private val yandexAuthNavigator: YandexAuthNavigator,
    private val commonNavigator: ICommonNavigator,
    private val authStatUseCase: IAuthStatUseCase
) {

    private fun handleSuccessAuthResult(context: AuthActivity, token: AuthTokenData) {
        // The when is used as a value, so it must cover every AuthTokenData subtype; each token is
        // wrapped in its matching credentials class, and the login is always marked MANUAL.
        when (token) {
            is GoogleAuthTokenData -> {
                GoogleTokenCredentials(token)
            }
            is HuaweiAuthTokenData -> {
                HuaweiTokenCredentials(token)
            }
            is YandexAuthTokenData -> {
                YandexTokenCredentials(token)
            }
        }.let { creds ->
            context.login(creds, ILoginService.AuthType.MANUAL)
        }
    }

    /**
     * Google and Huawei share one branch because a single mobile-service navigator parses both
     * from the intent, while Yandex receives the whole ActivityResult. Any other code, for example
     * VK's or OK's, yields ResultEmpty, which the caller ignores.
     */
    private fun handleSuccessIntentResult(intentResult: ActivityResult): ExternalAuthResult {
        return when (intentResult.requestCode) {
            AuthType.GOOGLE.toRequestCode(), AuthType.HUAWEI.toRequestCode() -> {
                mobileServiceAuthNavigator.handleResult(intentResult.intent)
            }
            AuthType.YANDEX.toRequestCode() -> {
                yandexAuthNavigator.handleResult(intentResult)
            }
            else -> {
                ExternalAuthResult.ResultEmpty
            }
        }
    }

    // Shows the error dialog; tracks the tap when the user confirms it
    private fun handleSignInFailed(context: AuthActivity, authResult: ExternalAuthResult) =
        (configUseCases.getJson(Config.AUTHORIZATION, AuthorizationConfig::class.java) ?: AuthorizationConfig())
            .let { config ->
                commonNavigator.showConfirmInfoUi(
                    context.supportFragmentManager,
                    L10n.localize("ok"),
                    L10n.localize("error"),
                    L10n.localize("social_auth_error_contact_us", config.supportEmail),
                ).doOnSuccess { confirmed ->
                    if (confirmed) {
                        // Only a confirmed dialog is tracked. The support email in the message
                        // comes from the AUTHORIZATION config, or from a default
                        // AuthorizationConfig when that config is absent.
                        authStatUseCase.trackAuthTap("AuthSocialErrorDialog", "Ok")
                    }
                }
            }

    /**
     * Maps the request code to the label used in stats; for example, a result carrying YANDEX's
     * request code gives "Yandex", and any code not listed falls back to "Phone".
     */
    private fun getStatMethodParam(intentResult: ActivityResult): String {
        return when (intentResult.requestCode) {
            AuthType.GOOGLE.toRequestCode() -> {
                "Google"
            }
            AuthType.HUAWEI.toRequestCode() -> {
                "Huawei"
            }
            AuthType.YANDEX.toRequestCode() -> {
                "Yandex"
            }
            AuthType.VK.toRequestCode() -> {
                "VK"
            }
            AuthType.OK.toRequestCode() -> {
                "OK"
            }
            AuthType.FB.toRequestCode() -> {
                "FB"
            }
            else -> "Phone"
        }
    }

    /**
     * Logs two screen-open events: first the error dialog with the sign-in method as its
     * parameter, then the source screen with the dialog name as its parameter.
     */
    private fun trackError(currentMethodParam: String, authScreenSource: String) {
        authStatUseCase.trackAuthOpenScreen("AuthSocialErrorDialog", currentMethodParam)
        authStatUseCase.trackAuthOpenScreen(authScreenSource, "AuthSocialErrorDialog")
    }

    fun handleAuthIntentResult(authActivity: AuthActivity, intentResult: ActivityResult) {
        // Cancelled or failed results are dropped with no tracking and no dialog.
        if (intentResult.resultCode != RESULT_OK) {
            return
        }
        // Only LandingAuthFragment counts as "FirstPage"; any other fragment, or no fragment at
        // all, is reported as "NewAccount".
        val authScreenSource = when(authActivity.getAuthFragment()?.let{it::class.java}?.simpleName){
            "LandingAuthFragment" -> "FirstPage"
            else -> "NewAccount"
        }

        // Both handlers run on every OK result whatever its request code, and VK reports its own
        // failure through this callback, tracked under "VK".
        val vkSuccess = VkAuth.handleActivityResult(authActivity, intentResult) {
            trackError("VK", authScreenSource)
        }
        val fbSuccess = FbAuth.handleActivityResult(intentResult)
        // Processing stops here only when both VK and FB return true; otherwise the result also
        // goes through the Google/Huawei/Yandex routing below.
        if (vkSuccess && fbSuccess) {
            return
        }

        when(val result = handleSuccessIntentResult(intentResult)){
            is ExternalAuthResult.Success -> {
                handleSuccessAuthResult(authActivity, result.tokenData)
            }
            is ExternalAuthResult.Error -> {
                // The method label comes from the request code, so an error here is tracked as
                // "Google", "Huawei" or "Yandex" before the dialog opens.
                trackError(getStatMethodParam(intentResult), authScreenSource)
                handleSignInFailed(
                    authActivity,
                    result
                )
            }
            else -> {
                // nop
            }
        }
    }

    fun signIn(
        activity: AuthActivity,
        authType: AuthType,
        @UnifyStatistics.Source source: String,
    ) {
        // If the EXTERNAL_AUTH_V467 config is missing, nothing happens for any provider, not even
        // the tap statistic.
        configUseCases.getJson(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)
            ?.let { config ->
                when (authType) {
                    AuthType.FB -> {
                        UnifyStatistics.clientTapSocialLogin(source, "fb")
                        FbAuth.login(activity, config.facebook)
                    }
                    AuthType.VK -> {
                        UnifyStatistics.clientTapSocialLogin(source, "vk")
                        VkAuth.vkLogin(activity, config.vk)
                    }
                    AuthType.OK -> {
                        UnifyStatistics.clientTapSocialLogin(source, "ok")
                        OkAuth.okAuth(activity, config.ok)
                    }
                    // Google and Huawei both call the same requestTokenId, and the tap stat label
                    // is the only difference between these two branches.
                    AuthType.GOOGLE -> {
                        UnifyStatistics.clientTapSocialLogin(source, "google")
                        mobileServiceAuthNavigator.requestTokenId(activity)
                    }
                    AuthType.HUAWEI -> {
                        UnifyStatistics.clientTapSocialLogin(source, "huawei")
                        mobileServiceAuthNavigator.requestTokenId(activity)
                    }
                    AuthType.YANDEX -> {
                        UnifyStatistics.clientTapSocialLogin(source, "yandex")
                        yandexAuthNavigator.requestTokenId(activity)
                    }
                    else -> {
                        // nop
                    }
                }
            }
    }
}
