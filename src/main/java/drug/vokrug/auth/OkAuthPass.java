/*
 * Holds saved credentials of type AuthType.OK_ID: an account id plus a generated password.
 * OkAuthToken.handleSuccessAuthAttempt creates and saves one from the success data of a token
 * login. This class is complete as is: it sends the pair as login params, sends the password alone
 * for relogin, and returns itself on success, so nothing further is saved.
 */
package drug.vokrug.auth;

import android.content.Context;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;

public class OkAuthPass extends AuthCredentials {
    public final String okId;
    public final String generatedPassword;

    /**
     * Expects at least two entries, with the id first and the generated password second; any extra
     * entries are ignored.
     */
    public OkAuthPass( String[] props) {
        super(AuthType.OK_ID);
        okId = props[0];
        generatedPassword = props[1];
    }

    public OkAuthPass(String okId, String generatedPassword) {
        super(AuthType.OK_ID);
        this.okId = okId;
        this.generatedPassword = generatedPassword;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public String[] createLoginParams() {
        return new String[]{okId, generatedPassword};
    }

    @Override
    public String createReloginParam() {
        return generatedPassword;
    }

    @Override
    public String getKamaToken() {
        // Joins the login type and the password with a colon; for example, type T and password
        // "abc" give "T:abc".
        return getLoginType() +":" + generatedPassword;
    }


    @Override
    public String getReadableType() {
        return "ok";
    }

    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage authStorage, CurrentUserInfo currentUserInfo, Context context, Object cachedData) {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OkAuthPass that = (OkAuthPass) o;

        // equals and hashCode both use only the id and the password, and two nulls count as equal.
        if (okId != null ? !okId.equals(that.okId) : that.okId != null) return false;
        return generatedPassword != null ? generatedPassword.equals(that.generatedPassword) : that.generatedPassword == null;

    }

    @Override
    public int hashCode() {
        int result = okId != null ? okId.hashCode() : 0;
        result = 31 * result + (generatedPassword != null ? generatedPassword.hashCode() : 0);
        return result;
    }
}
