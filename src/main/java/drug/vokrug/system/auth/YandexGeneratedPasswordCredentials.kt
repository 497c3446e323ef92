/*
 * Stores the Yandex id and the generated password handed back after a successful Yandex token
 * login, as complete credentials. It sends both values to log in and the password alone to log in
 * again. The token string joins the login type to the password, and success changes nothing.
 */
package drug.vokrug.system.auth

import android.content.Context

import drug.vokrug.auth.domain.AuthType
import drug.vokrug.objects.business.CurrentUserInfo

class YandexGeneratedPasswordCredentials(private val yandexId: String, private val generatedPassword: String) : AuthCredentials(AuthType.YANDEX_ID) {
    override fun createLoginParams(): Array<String> {
        return arrayOf(yandexId, generatedPassword)
    }

    override fun createReloginParam(): String {
        return generatedPassword
    }

    override fun isComplete(): Boolean = true

    override fun getReadableType(): String {
        return "yandex"
    }

    /**
     * The login type's string, then a colon, then the password.
     */
    override fun getKamaToken(): String {
        return loginType.toString() + ":" + generatedPassword
    }

    /**
     * Falls back from the base class check to comparing both id and password.
     */
    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            return true
        }
        return if (other is YandexGeneratedPasswordCredentials) {
            yandexId == other.yandexId && generatedPassword == other.generatedPassword
        } else {
            false
        }
    }

    /**
     * Combined as password hash * 31 + id hash, covering the same two fields equals compares.
     */
    override fun hashCode(): Int {
        var result = yandexId.hashCode()
        result = generatedPassword.hashCode() * 31 + result
        return result
    }

    /**
     * No swap is needed, so the current credentials are returned.
     */
    override fun handleSuccessAuthAttempt(auth: AuthStorage?, user: CurrentUserInfo?, context: Context?, authData: Any?): AuthCredentials {
        return this
    }
}
