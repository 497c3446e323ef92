/*
 * Holds saved credentials of type AuthType.VK_ID: an account id plus a generated password.
 * AuthFactory rebuilds them from stored parts for code 8, and they can also be built from an
 * explicit id and password. They are complete as is: they send the pair as login params, send the
 * password alone for relogin, and return themselves from handleSuccessAuthAttempt, so nothing
 * further is saved.
 */
package drug.vokrug.auth;

import android.content.Context;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;

public class VkAuthPass extends AuthCredentials {
    public final String vkId;
    public final String generatedPassword;


    /**
     * Reads the id from entry 0 and the password from entry 1; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public VkAuthPass(String[] elementsFromEncodedString) {
        super(AuthType.VK_ID);
        vkId = elementsFromEncodedString[0];
        generatedPassword = elementsFromEncodedString[1];
    }

    public VkAuthPass(String vkId, String generatedPassword) {
        super(AuthType.VK_ID);
        this.vkId = vkId;
        this.generatedPassword = generatedPassword;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public String[] createLoginParams() {
        return new String[]{vkId, generatedPassword};
    }

    @Override
    public String createReloginParam() {
        return generatedPassword;
    }

    @Override
    public String getKamaToken() {
        // For example, login type T and password "p1" produce "T:p1".
        return getLoginType() +":" + generatedPassword;
    }

    @Override
    public String getReadableType() {
        return "vk";
    }

    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage authStorage, CurrentUserInfo currentUserInfo, Context context, Object cachedData) {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VkAuthPass that = (VkAuthPass) o;

        // Compares both fields null-aware, matching hashCode below, so equal objects hash alike.
        if (vkId != null ? !vkId.equals(that.vkId) : that.vkId != null) return false;
        return generatedPassword != null ? generatedPassword.equals(that.generatedPassword) : that.generatedPassword == null;

    }

    @Override
    public int hashCode() {
        int result = vkId != null ? vkId.hashCode() : 0;
        result = 31 * result + (generatedPassword != null ? generatedPassword.hashCode() : 0);
        return result;
    }
}
