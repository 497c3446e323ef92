/*
 * Runs user sign-in through four routes and turns every outcome into one of three reports: success
 * as a JSON string, an error message, or a cancel, each passed on through call. The OK route
 * starts an activity with a fixed request code, and the constructor registers this object as the
 * observer for that code, so the result comes back through onActivityResult. The VK and Yandex
 * routes hand a contract and a lambda to Platform.startActivityForResult, and VK success makes a
 * users.get request before it reports. okAuth is created once on the first OK sign-in and then
 * reused, and yandexAuthSdk must be set by PerformYandexSignIn before a Yandex result is parsed.
 */
package core.authkit

import app.request.ApiRequest

import vktask.VkRequestTask

import com.vk.api.sdk.VKHost

import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.VKScheduler

import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener

import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKAuthResultContract
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.auth.VKAccessToken

import ru.ok.android.sdk.util.OkAuthType
import ru.ok.android.sdk.OkPayment

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

import com.safedk.android.utils.Logger
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk

import core.AndroidNativeObject
import core.Platform
import core.activity.IActivityObserver
import core.activityResultFragment.Contract

import java.util.Arrays
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import ru.ok.android.sdk.OkAuthActivity

open class AndroidAuthService(handle: Int)
    : AndroidNativeObject(handle)
    , IActivityObserver
{
    // Stays null until PerformOkSignIn builds the client; if onOkSignIn sees null it reports an
    // error instead of parsing.
    private var okAuth: Odnoklassniki? = null
    // Assigned only in PerformYandexSignIn, and performYandexSignInResult reads it, so the Yandex
    // result must not be handled before a Yandex sign-in has started.
    private lateinit var yandexAuthSdk: YandexAuthSdk
    // Built with this service as its argument; PerformPlatformSignIn only delegates to it.
    private val authProvider = AuthProvider(this)

    init {
        // Registering in init routes OK results here from construction on; the code must match the
        // one PerformOkSignIn passes when it starts the activity.
        Platform.activity().registerActivityObserver(ODNOKLASSNIKI_SIGN_IN_RESULT, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code are ignored.
        if (requestCode == ODNOKLASSNIKI_SIGN_IN_RESULT) {
            onOkSignIn(resultCode, data)
        }
    }

    // Null arguments become empty strings, so the JSON always has all seven keys. For example, the
    // Yandex path passes only idToken and gives
    // {"id":"","auth_token":"","id_token":"<token>",...}. If building the JSON or the call throws,
    // the exception text is sent as an error instead.
    fun reportSignInSuccess(userId: String?, authToken: String?, idToken: String?, name:String?, surname:String?, email: String?, authInfo: String?) {
        try {
            val json = JSONObject().apply {
                put("id", userId ?: "")
                put("auth_token", authToken ?: "")
                put("id_token", idToken ?: "")
                put("name", name ?: "")
                put("surname", surname ?: "")
                put("email", email ?: "")
                put("auth_info", authInfo ?: "")
            }

            call("OnSignInSuccess", json.toString())
        }
        catch(e: Exception) {
            reportSignInError(e.toString())
        }
    }

    private fun fetchVkProfileData(token: VKAccessToken) {

        // The requested profile fields go into the request's headers map under "fields".
        val request = ApiRequest("users.get", VK.config.applicationKey).apply {
            headers["fields"] = "first_name,last_name,photo_50,photo_100,photo_200,photo_200_orig,photo_400_orig," +
                    "photo_max,photo_max_orig,contacts,city,country,bdate,sex,screen_name,relation"
        }
        val callback = object : VKApiCallback<JSONObject> {
            override fun success(result: JSONObject) {
                var idStr: String? = null
                var firstName: String? = null
                var lastName: String? = null

                try {
                    // Uses only the first element of "response"; an empty array or a missing key
                    // throws JSONException.
                    val users = result.getJSONArray("response")
                    val user = users.getJSONObject(0)
                    // The numeric id is read as an int and then turned into a string.
                    idStr = user.getInt("id").toString()
                    firstName = user.getString("first_name")
                    lastName = user.getString("last_name")
                }
                catch(_: JSONException) {
                    // On a parse failure the success report is still sent, with id and first name
                    // cleared and the raw response as auth_info.
                    idStr = null
                    firstName = null
                }
                // auth_token stays empty, while the VK token's idToken and email fill id_token and
                // email.
                reportSignInSuccess(idStr, null, token.idToken, firstName, lastName,
                    token.email, result.toString())
            }

            override fun fail(e: Exception) {
                reportSignInError(e.message)
            }
        }

        // The request goes to the VK SDK's network executor instead of running on the caller's
        // thread.
        VKScheduler.networkExecutor.submit(
            VkRequestTask(3,
                          request,
                          callback)
        )
    }

    private fun performVkSignInResult(result: VKAuthenticationResult) {

        // Any result other than Success or Failed counts as a cancel.
        when (result) {
            is VKAuthenticationResult.Success -> fetchVkProfileData(result.token)
            is VKAuthenticationResult.Failed -> reportSignInError(result.error.message)
            else -> reportSignInCanceled()
        }
    }

    private fun performYandexSignInResult(result: ActivityResult) {
        // Parsed with the same SDK instance whose contract built the sign-in intent.
        when (val loginResult =
            yandexAuthSdk.contract.parseResult(result.resultCode, result.data)) {

            is YandexAuthResult.Success -> {
                Log.d(TAG, "Successful authentication request with Yandex")
                // Only the token value is reported, in the id_token slot.
                reportSignInSuccess(null, null, loginResult.token.value,
                    null, null, null, null)
            }

            is YandexAuthResult.Failure -> {
                val msg = loginResult.exception.message
                Log.d(TAG, "Authentication request with Yandex failed: $msg")
                reportSignInError(msg)
            }

            else -> {
                Log.d(TAG, "Authentication request with Yandex cancelled")
                reportSignInCanceled()
            }
        }
    }

    // Turns the OK auth activity's result into a report: it checks the intent, stores the tokens
    // on the client, restores the pending payment queue, and then, through the callback, looks up
    // the current user.
    private fun onOkSignIn(activityResult: Int, data: Intent?) {

        val o = okAuth
        if(o == null) {
            reportSignInError("OkAuth is not initialized.")
            return
        }

        val callback = object : OkListener {
            override fun onSuccess(tokenJson: JSONObject) {
                // The user lookup runs on a new single-thread executor, off the thread that
                // delivered the result; each success creates its own executor.
                Executors.newSingleThreadExecutor().submit {
                    try {
                        o.requestCurrentUser(object : OkListener {
                            override fun onSuccess(json: JSONObject) {
                                var userId: String? = null
                                var name: String? = null
                                var surname: String? = null
                                var accessToken: String? = null

                                try {
                                    // accessToken is read last, so if any earlier key is missing,
                                    // for example first_name, the user fields and the token all
                                    // end up null.
                                    userId = json.getString("uid")
                                    name = json.getString("first_name")
                                    surname = json.getString("last_name")
                                    accessToken = tokenJson.getString("access_token")
                                }
                                catch (ex: JSONException) {
                                    userId = null
                                    name = null
                                    surname = null
                                }

                                // The OK access token goes into the id_token slot, and auth_token
                                // stays empty.
                                reportSignInSuccess(userId, null, accessToken,
                                    name, surname, null, json.toString())
                            }

                            override fun onError(errorData: String?) {
                                reportSignInError(errorData)
                            }
                        })
                    }
                    catch (t: Exception) {
                        reportSignInError(t.toString())
                    }
                }
            }

            override fun onError(errorData: String?) {
                reportSignInError(errorData)
            }
        }

        // With no intent, the error payload carries only the result code, for example
        // {"activity_result":0}.
        if (data == null) {
            val jsonObj = JSONObject()
            try {
                jsonObj.put("activity_result", activityResult)
            } catch (ignored: JSONException) {
            }
            callback.onError(jsonObj.toString())
            return
        }

        val accessToken = data.getStringExtra("access_token")
        if (accessToken == null) {
            // A missing access token forwards the intent's error extra, which may itself be null.
            val errorData = data.getStringExtra("error")
            callback.onError(errorData)
            return
        }

        val sessionSecretKey = data.getStringExtra("session_secret_key")
        val refreshToken = data.getStringExtra("refresh_token")
        val expiresIn = data.getLongExtra("expires_in", 0L)
        o.accessToken = accessToken
        // Falls back to the refresh token when there is no session secret key.
        o.sessionSecretKey = sessionSecretKey?.let { it } ?: refreshToken
        val jsonObj = JSONObject()
        try {
            jsonObj.put("access_token", o.accessToken)
            jsonObj.put("session_secret_key", o.sessionSecretKey)
            // expires_in defaults to 0 when the extra is absent and is included only when
            // positive.
            if (expiresIn > 0) {
                jsonObj.put("expires_in", expiresIn)
            }
        } catch (ignored: JSONException) {
        }

        // Reload the pending transaction queue from preferences and resend it if anything is left
        val store = o.trxQueue
        val queue = store.queue
        // Clearing first makes the restored entries replace the in-memory queue rather than add to
        // it.
        queue.clear()
        val sQueue = store.prefs.getString("queue", null)
        val list = mutableListOf<OkPayment.Transaction>()

        // A null or empty stored string leaves the list empty.
        if (!(sQueue == null || sQueue.isEmpty())) {
            try {
                val jsonArray = JSONArray(sQueue)
                for(i in 0 until jsonArray.length()) {
                    val json = jsonArray.getJSONObject(i)
                    // id, amount and currency are required, and tries defaults to 0. A bad entry
                    // stops the loop, but entries parsed before it are kept because the list is
                    // added afterwards.
                    list.add(OkPayment.Transaction().apply {
                        id = json.getString("id")
                        amount = json.getString("amount")
                        currency = json.getString("currency")
                        tries = json.optInt("tries")
                    })
                }
            } catch (ex: JSONException) {
                Log.e("ok_android_sdk", "Reading TRX queue from $sQueue: ${ex.message}", ex)
            }
        }
        queue.addAll(list)
        if (!queue.isEmpty()) {
            // The sender starts only when at least one transaction was restored.
            OkPayment.TransactionsSender(store).execute()
        }

        // The token JSON goes to the callback only after the queue is handled, and that starts the
        // user lookup.
        callback.onSuccess(jsonObj)
    }

    fun PerformOkSignIn() {
        val a = Platform.activity()

        // The client is built only on the first call; later calls reuse okAuth.
        if(okAuth == null) {
            val applicationId: String = Platform.getValueFromManifest("OkApplicationID")
            val applicationKey: String = Platform.getValueFromManifest("OkApplicationKey")

            // Both manifest values must be non-empty, or no client is created.
            if(applicationId.isEmpty() || applicationKey.isEmpty()) {
                reportSignInError("OkAuth failed to initialize.")
                return
            }

            // Reuses the SDK's shared instance if one already exists, even if it was built with
            // other ids.
            if (Odnoklassniki.instance == null) {
                Odnoklassniki.instance = Odnoklassniki(a.applicationContext, applicationId, applicationKey)
            }
            okAuth = Odnoklassniki.instance
                ?: throw IllegalStateException("No instance available. Odnoklassniki.createInstance() needs to be called before Odnoklassniki.getInstance()")
        }

        val client = okAuth!!
        val activity = Platform.activity()
        val intent = Intent(activity, OkAuthActivity::class.java)
        intent.putExtra("client_id", client.appId)
        intent.putExtra("application_key", client.appKey)
        intent.putExtra("redirect_uri", null as String?)
        intent.putExtra("auth_type", OkAuthType.ANY)
        intent.putExtra("scopes", arrayOf("VALUABLE_ACCESS", "LONG_ACCESS_TOKEN"))
        intent.putExtra("allowDebugOkSso", false)
        // The request code matches the one registered in init, so the result returns to
        // onActivityResult.
        startActivityForResultLogged(activity, intent, ODNOKLASSNIKI_SIGN_IN_RESULT)
    }

    fun PerformPlatformSignIn() {

        authProvider.signIn()
    }

    fun PerformVkSignIn(newHost: String) {
        // The host is set on every call, before initialization, so each sign-in uses the host
        // passed in.
        VKHost.host = newHost
        VK.initialize(Platform.activity())
        val vkAuth = VK.authManager
        val contract = VKAuthResultContract(vkAuth)

        // Requests the photos and offline scopes, and the lambda routes the contract's result to
        // performVkSignInResult.
        Platform.startActivityForResult(Contract(contract), Arrays.asList(VKScope.PHOTOS, VKScope.OFFLINE))
            { result: VKAuthenticationResult -> performVkSignInResult(result) }
    }

    fun PerformYandexSignIn() {
        Log.d(TAG, "Authentication with Yandex requested")

        val a = Platform.activity()
        // Each call creates a new SDK instance and replaces the previous one, and the result
        // handler parses with that instance.
        yandexAuthSdk = YandexAuthSdk.create(YandexAuthOptions(a))
        val loginOptions = YandexAuthLoginOptions()
        val signInIntent = yandexAuthSdk.contract.createIntent(a, loginOptions)
        // The intent is already built, so the plain ActivityResult contract only carries it.
        Platform.startActivityForResult(Contract.ActivityResult, signInIntent)
            { result: ActivityResult -> performYandexSignInResult(result) }
    }

    fun reportSignInCanceled() {
        // Cancel reports carry no payload.
        call("OnSignInCancel")
    }

    fun reportSignInError(msg: String?) {
        // The message may be null, for example when an exception has no message.
        call("OnSignInError", msg)
    }

    companion object {
        private const val TAG: String = "Core.AuthService"
        /**
         * Shared by the observer registration in init, PerformOkSignIn and onActivityResult.
         */
        private const val ODNOKLASSNIKI_SIGN_IN_RESULT = 22890

        // Static bridges used by AuthResultCallback.
        @JvmStatic
        fun forwardVkSignInResult(service: AndroidAuthService, result: VKAuthenticationResult) {
            // Static entry point into the private VK result handler.
            service.performVkSignInResult(result)
        }

        @JvmStatic
        fun forwardYandexSignInResult(service: AndroidAuthService, result: ActivityResult) {
            // Static entry point into the private Yandex result handler.
            service.performYandexSignInResult(result)
        }

        // Logs the call, then starts the activity unless the intent is null.
        @JvmStatic
        fun startActivityForResultLogged(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            // Logs a fixed marker string before the null check, so the log line appears even when
            // nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
