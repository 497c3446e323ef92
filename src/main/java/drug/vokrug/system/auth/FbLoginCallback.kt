package drug.vokrug.system.auth

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.lannetia.auth.social.data.FacebookAuthConfig
import drug.vokrug.activity.auth.AuthActivity

/**
 * The result of the Facebook login that FbAuth.loginWithFB starts: a token logs in with it;
 * a cancelled or failed login closes the loader the login opened.
 */
class FbLoginCallback(
    private val activity: AuthActivity,
    private val loginManager: LoginManager,
    private val config: FacebookAuthConfig
) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        // This callback closes no loader on success.
        FbAuth.loginWithToken(result.accessToken, activity)
    }

    /**
     * Cancelling and failing end alike: only the loader is closed, and the error itself is not
     * shown to the user.
     */
    override fun onCancel() {
        activity.closeLoaderDialog()
    }

    override fun onError(error: FacebookException) {
        activity.closeLoaderDialog()
    }
}
