/*
 * Carries a Huawei sign-in token through the first login, sending it with the default language;
 * its relogin param and token string are empty. When that login succeeds, the server data,
 * expected as an array of a generated id then a password, is turned into
 * HuaweiGeneratedPasswordCredentials. These are stored when storage is given and returned, so they
 * replace the token credentials.
 */
package drug.vokrug.system.auth

import android.content.Context

import com.lannetia.auth.social.presentation.HuaweiAuthTokenData

import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.utils.Utils

class HuaweiTokenCredentials(private val authToken: HuaweiAuthTokenData) : AuthCredentials(AuthType.HUAWEI) {
    override fun createLoginParams(): Array<String> {
        return arrayOf(authToken.token, L10n.getDefaultLanguage())
    }

    /**
     * Empty; the generated-password credentials created on success supply the relogin value.
     */
    override fun createReloginParam(): String {
        return ""
    }

    override fun isComplete(): Boolean = true

    override fun getReadableType(): String {
        return "huawei"
    }

    override fun getKamaToken(): String {
        return ""
    }

    /**
     * Compared only by the wrapped token data, which the hash below also uses.
     */
    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            return true
        }
        return if (other is HuaweiTokenCredentials) {
            authToken == other.authToken
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return authToken.hashCode()
    }

    override fun handleSuccessAuthAttempt(auth: AuthStorage?, user: CurrentUserInfo?, context: Context?, authData: Any?): AuthCredentials {
        // authData is cast to a string array; its first two entries become the id and the
        // password, so null, a non-array or fewer than two entries throw here.
        val (generatedId, password) = @Suppress("UNCHECKED_CAST") (authData as Array<String>)
        val allCredentials = HuaweiGeneratedPasswordCredentials(generatedId, password)

        // A null storage skips saving but still yields the new credentials.
        auth?.save(allCredentials)
        Utils.createShortcutOnce(context)
        return allCredentials
    }
}
