/*
 * Holds a Facebook id and the password the server generated for it. These are saved after the
 * first token sign-in and reused for later logins. The generated password serves as the relogin
 * param and, after the login type and a colon, as the token string. A successful attempt changes
 * nothing and returns the same object.
 */
package drug.vokrug.system.auth;

import android.content.Context;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;

public class FBGeneratedPasswordCredentials extends AuthCredentials {
    public final String facebookId;
    public final String generatedFacebookPassword;

    /**
     * Reads the first two entries in createLoginParams order; fewer than two throws
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public FBGeneratedPasswordCredentials(String[] params) {
        super(AuthType.FB_ID);
        this.facebookId = params[0];
        this.generatedFacebookPassword = params[1];
    }

    public FBGeneratedPasswordCredentials(String facebookId, String generatedFacebookPassword) {
        super(AuthType.FB_ID);
        this.facebookId = facebookId;
        this.generatedFacebookPassword = generatedFacebookPassword;
    }

    @Override
    public String[] createLoginParams() {
        return new String[]{facebookId, generatedFacebookPassword};
    }

    @Override
    public String createReloginParam() {
        return generatedFacebookPassword;
    }

    @Override
    public String getKamaToken() {
        // For a login type T and a password p, the result is the string "T:p".
        return getLoginType() + ":" + generatedFacebookPassword;
    }

    @Override
    public String getReadableType() {
        return "fb";
    }

    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage storage, CurrentUserInfo userInfo, Context context, Object data) {
        // клиент повторил авторизацию при помощи запомненного пароля, ничего делать не нужно
        return this;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        FBGeneratedPasswordCredentials that = (FBGeneratedPasswordCredentials) o;

        if (facebookId != null ? !facebookId.equals(that.facebookId) : that.facebookId != null)
            return false;
        return generatedFacebookPassword != null ? generatedFacebookPassword.equals(that.generatedFacebookPassword) : that.generatedFacebookPassword == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, with null counted as 0.
        int result = facebookId != null ? facebookId.hashCode() : 0;
        result = 31 * result + (generatedFacebookPassword != null ? generatedFacebookPassword.hashCode() : 0);
        return result;
    }
}
