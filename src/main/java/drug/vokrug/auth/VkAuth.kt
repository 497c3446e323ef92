/*
 * Runs the VK OAuth login for the auth screen and turns a returned token into an app login.
 * vkLogin builds the scope list from the config. It launches either the installed VK app's
 * SDK_AUTH activity or the SDK web view, and both use one request code. handleActivityResult only
 * acts after vkLogin has set the shared flag. It parses the token, writes its fields to the auth
 * manager storage and calls requestVkUserInfo. requestVkUserInfo fetches users.get and passes the
 * profile JSON to AuthActivity.login.
 */
package drug.vokrug.auth

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import com.vk.api.sdk.VKPreferencesKeyValueStorage
import com.vk.api.sdk.utils.VKUtils
import com.vk.api.sdk.requests.VKRequest
import vktask.VkRequestTask
import com.lannetia.auth.social.data.SocialAuthConfig
import com.lannetia.auth.social.data.VKAuthConfig
import com.vk.api.sdk.R
import com.vk.api.sdk.ui.VKWebViewAuthActivity
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKScheduler
import com.vk.api.sdk.VKApiCallback
import drug.vokrug.ActivityResult
import drug.vokrug.L10n
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.login.ILoginService
import com.vk.api.sdk.auth.VKAuthManager
import com.vk.api.sdk.auth.VKAuthParams
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.exceptions.VKAuthException
import vkresult.VkTokenResult
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale

object VkAuth {
    /**
     * Both launch paths use this code, so handleActivityResult matches a result from either of
     * them.
     */
    private const val VKWEBVIEWAUTHACTIVITY_REQUEST_CODE = 282
    /**
     * Set by vkLogin; until it is set, handleActivityResult returns false and leaves the result to
     * other handlers.
     */
    private var shouldHandleActivityResult = false

    fun vkLogin(activity: AuthActivity, authCfg: VKAuthConfig) {
        VK.prepare(activity)
        shouldHandleActivityResult = true
        // The config value is split on commas only and compared with lowercased enum names, so
        // "friends,email" selects FRIENDS and EMAIL, while " email" with a leading space matches
        // nothing and is dropped.
        val permissions = authCfg.permissions.split(",")
        val scopes = VKScope.values()
                .filter { permissions.contains(it.name.lowercase(Locale.ROOT)) }
                .toMutableList()
        // Fails early when the auth manager has not been set up
        VK.authManager
        // If reading the app id from the API manager config throws, it is resolved from the
        // activity instead.
        val appId = try {
            VK.apiManager.config.appId
        } catch (e: Exception) {
            VK.resolveAppId(activity)
        }
        // OFFLINE is always requested, whatever the config lists.
        if (!scopes.contains(VKScope.OFFLINE)) scopes += VKScope.OFFLINE
        val authParams = VKAuthParams(appId, "https://oauth.vk.com/blank.html", scopes)
        // Null when the activity has no package manager; that case falls through to the web view
        // branch.
        val intent = activity.packageManager?.queryIntentActivities(Intent("com.vkontakte.android.action.SDK_AUTH", null), PackageManager.MATCH_DEFAULT_ONLY)
        val scopes1: HashSet<VKScope> = authParams.scopes

        // The VK app path is taken only when a handler for the action belongs to
        // com.vkontakte.android; any other handler is ignored.
        if (intent != null && intent.any { it.activityInfo.packageName == "com.vkontakte.android" }) {
            val intent = Intent("com.vkontakte.android.action.SDK_AUTH", null).apply {
                `package` = "com.vkontakte.android"
                putExtras(Bundle().apply {
                    putInt("client_id", appId)
                    putBoolean("revoke", true)
                    // The VK app gets the scopes as one comma-joined string of enum names, and the
                    // web view gets them as a string list.
                    putString("scope", scopes1.joinToString(separator = ","))
                    putString("redirect_url", "https://oauth.vk.com/blank.html")
                })
            }
            activity.startActivityForResult(intent, VKWEBVIEWAUTHACTIVITY_REQUEST_CODE)
        } else {
            val intent = Intent(activity, VKWebViewAuthActivity::class.java)
                    .putExtra("vk_auth_params", Bundle().apply {
                        putInt("vk_app_id", appId)
                        putStringArrayList("vk_app_scope", ArrayList(scopes1.map { it.name }))
                        putString("vk_app_redirect_url", "https://oauth.vk.com/blank.html")
                    })
            activity.startActivityForResult(intent, VKWEBVIEWAUTHACTIVITY_REQUEST_CODE)
        }
    }

    /**
     * Returns true when the request code is ours and the result was consumed, otherwise false.
     */
    fun handleActivityResult(activity: AuthActivity, intentResult: ActivityResult, onLoginFailed: () -> Unit): Boolean {
        if (!shouldHandleActivityResult) return false
        // With no intent, an empty one is used: it has no extras, so tokenData is null, getToken
        // returns null and the failure branch runs with code 0 and no message, which shows no
        // toast.
        val data = intentResult.intent ?: Intent()
        val requestCode = intentResult.requestCode
        val resultCode = intentResult.resultCode

        val callback = object : VKAuthCallback {
            override fun onLogin(token: VKAccessToken) {
                // An invalid token produces neither the loader nor a failure callback.
                if (token.isValid()) {
                    Handler().postDelayed({ activity.showLoaderDialog() }, 1L)
                    requestVkUserInfo(token, WeakReference(activity))
                }
            }

            override fun onLoginFailed(authException: VKAuthException) {
                onLoginFailed.invoke()
            }
        }
        val authManager = VK.authManager
        val context = VK.config.context

        when (requestCode) {
            VKWEBVIEWAUTHACTIVITY_REQUEST_CODE -> {
                // The token comes either from a query string in the extra-token-data extra or from
                // all extras converted to strings.
                val tokenData = if (data.hasExtra("extra-token-data")) {
                    VKUtils.explodeQueryString(data.getStringExtra("extra-token-data"))
                } else {
                    data.extras?.toStringStringMap()
                }
                val token = tokenData.getToken()
                // Success needs RESULT_OK, a parsed token and a result code of 0; anything else is
                // reported as a failure.
                if (resultCode == Activity.RESULT_OK && token != null && token.code == 0) {
                    val t = token.result as VKAccessToken
                    val storage = authManager.storage
                    val tokenValues = HashMap<String, String?>()
                    tokenValues["access_token"] = t.accessToken
                    tokenValues["secret"] = t.secret
                    tokenValues["https_required"] = if (t.httpsRequired) "1" else "0"
                    tokenValues["created"] = t.created.toString()
                    tokenValues["expires_in"] = t.expiresIn.toString()
                    tokenValues["user_id"] = t.userId.toString()
                    tokenValues["email"] = t.email
                    tokenValues["phone"] = t.phone
                    tokenValues["phone_access_key"] = t.phoneAccessKey
                    // Missing values are removed from the stored token data
                    for ((key, value) in tokenValues) {
                        if (value == null) {
                            storage.a.edit().remove(key).apply()
                        } else {
                            storage.a.edit().putString(key, value).apply()
                        }
                    }
                    // The credentials are stored before onLogin, so they are set before the
                    // users.get request that onLogin starts.
                    VK.apiManager.storeCredentials(t.accessToken, t.secret)
                    callback.onLogin(t)
                } else {
                    val vkAuthException = VKAuthException(
                            data.extras?.getInt("vw_login_error") ?: 0,
                            data.extras?.getString("error")
                    )
                    callback.onLoginFailed(vkAuthException)
                    // A result with error code 0 and no message, such as a plain cancel without
                    // extras, fails silently.
                    if (vkAuthException.code != 0 || !vkAuthException.message.isNullOrEmpty()) {
                        Toast.makeText(context, R.string.vk_message_login_error, Toast.LENGTH_SHORT)
                                .show()
                    }
                }
            }
            else -> {
                return false
            }
        }

        // Runs after either branch, so it fires whenever the auth manager holds any valid token,
        // including one stored by an earlier login; no callback is attached.
        val token = VK.authManager.currentToken()
        if (token != null && token.isValid()) {
            val request = VKRequest("stats.trackVisitor")
            val executor = VKScheduler.networkExecutor
            executor.submit(VkRequestTask(23, request, null))
        }
        return true
    }

    /**
     * Passes the access token, the current localization language (or "" when there is none), an
     * empty string and the raw users.get JSON.
     */
    internal fun loginWithVk(profileJson: String, activity: AuthActivity, token: VKAccessToken) {
        activity.login(VkAuthToken(token.accessToken,
                L10n.getLocalization()?.language ?: "",
                "",
                profileJson), ILoginService.AuthType.OTHER)
    }

    internal fun requestVkUserInfo(token: VKAccessToken, activityRef: WeakReference<AuthActivity>) {
        // When the auth config cannot be parsed, the exception is logged and no request is made.
        val authCfg = Config.EXTERNAL_AUTH_V467.objectFromJson(SocialAuthConfig::class.java)
        if (authCfg == null) {
            CrashCollector.logException(NullPointerException("AuthCfg is missing"))
            return
        }
        val vkCfg = authCfg.vk

        val request = VKRequest("users.get")
        // Fields are added only when the VK config defines them.
        vkCfg.fields?.let { request.headers["fields"] = it }

        val callback = object : VKApiCallback<JSONObject> {
            override fun success(result: JSONObject) {
                // Holds the activity weakly; if it has been collected, the successful result is
                // dropped.
                val activity = activityRef.get() ?: return
                loginWithVk(result.toString(), activity, token)
            }

            override fun fail(error: Exception) {
                // The failure path uses whichever activity is current rather than the weak
                // reference, and acts only if that activity is an AuthActivity.
                val activity = Components.getActivityTracker().getCurrentActivity()
                if (activity != null && activity is AuthActivity) {
                    activity.closeLoaderDialog()
                    activity.showInfoDialog("auth_vk_request_failed", null)
                }
            }
        }
        val executor = VKScheduler.networkExecutor
        executor.submit(VkRequestTask(23, request, callback))
    }
}

private fun Map<String, String>?.getToken(): VkTokenResult? {
    // Returns null for a missing map or for any map that has an "error" key.
    if (this == null || get("error") != null) return null
    return try {
        VkTokenResult(VKAccessToken(this), 5)
    } catch (e: Exception) {
        // If building the token throws, the error is logged under the auth manager's class name
        // and null is returned.
        val s = VKAuthManager::class.java.simpleName
        Log.e(s, "Failed to get VK token", e)
        null
    }
}

private fun Bundle?.toStringStringMap(): HashMap<String, String>? {
    if (this == null) return null

    return HashMap<String, String>().apply {
        // Every value is stringified, so an int extra becomes its decimal text and a null value
        // becomes "null".
        for (key in this@toStringStringMap.keySet()) {
            set(key, this@toStringStringMap.get(key).toString())
        }
    }
}
