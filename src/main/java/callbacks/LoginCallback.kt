package callbacks

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.lannetia.auth.social.data.FacebookAuthConfig
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.system.auth.FbAuth

/**
 * Answers FbAuth.login's refresh of an existing Facebook token: a refreshed token logs in with
 * it, a failed refresh falls back to a new Facebook login. id names the callback FbAuth asks for
 * (25: the token refresh of login).
 */
class LoginCallback(
    private val id: Int,
    private val activity: AuthActivity,
    private val config: FacebookAuthConfig
) : AccessToken.AccessTokenRefreshCallback {

    /**
     * A null token is treated as no token and starts a new Facebook login, as a failed refresh
     * does.
     */
    override fun OnTokenRefreshed(accessToken: AccessToken?) {
        if (accessToken != null) {
            FbAuth.loginWithToken(accessToken, activity)
        } else {
            FbAuth.loginWithFB(activity, config)
        }
    }

    /**
     * The exception is not inspected; every failure leads to the same new login.
     */
    override fun OnTokenRefreshFailed(exception: FacebookException?) {
        FbAuth.loginWithFB(activity, config)
    }
}
