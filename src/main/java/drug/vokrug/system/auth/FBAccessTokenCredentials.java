/*
 * Holds a first Facebook sign-in by access token. Its login params go to the server. On success,
 * handleSuccessAuthAttempt replaces it with FBGeneratedPasswordCredentials built from the server's
 * reply, saves those to AuthStorage and returns them, so later sign-ins use the stored generated
 * password. It has no relogin param or token of its own.
 */
package drug.vokrug.system.auth;

import android.content.Context;
import android.text.TextUtils;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.Utils;

public class FBAccessTokenCredentials extends AuthCredentials {

    public final String fbAccessToken;
    public final String lang;
    public final String faceBookId;

    public FBAccessTokenCredentials(String fbAccessToken, String lang, String faceBookId) {
        super(AuthType.FB);
        this.fbAccessToken = fbAccessToken;
        this.lang = lang;
        this.faceBookId = faceBookId;
    }

    @Override
    public String[] createLoginParams() {
        // faceBookId is not sent; the third slot is always an empty string.
        return new String[]{fbAccessToken, lang, ""};
    }

    @Override
    public String createReloginParam() {
        return "";
    }

    @Override
    public String getKamaToken() {
        return "";
    }

    @Override
    public String getReadableType() {
        return "fb";
    }

    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage storage, CurrentUserInfo userInfo, Context context, Object data) {
        // сервер вернул сгенерированный пароль, сохраняем его для последующей авторизации
        String[] params = (String[]) data;
        // data must be a String[] with at least three entries, or the cast or indexing throws
        // before anything is saved.
        final String fbAccessToken = params[0];
        final String lang = params[1];
        final String facebookId = params[2];
        // The first two entries become the new credentials' id and generated password, in that
        // order.
        FBGeneratedPasswordCredentials fbCreds = new FBGeneratedPasswordCredentials(fbAccessToken, lang);
        storage.save(fbCreds);

        // A null or empty third entry leaves the user's cell unchanged.
        if (!TextUtils.isEmpty(facebookId)) {
            userInfo.setCell(facebookId);
        }
        Utils.createShortcutOnce(context);
        return fbCreds;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of a subclass is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        FBAccessTokenCredentials that = (FBAccessTokenCredentials) o;

        if (fbAccessToken != null ? !fbAccessToken.equals(that.fbAccessToken) : that.fbAccessToken != null)
            return false;
        if (lang != null ? !lang.equals(that.lang) : that.lang != null) return false;
        return faceBookId != null ? faceBookId.equals(that.faceBookId) : that.faceBookId == null;

    }

    @Override
    public int hashCode() {
        // The hash uses a base of 31 over the same three fields that equals compares, with null
        // counted as 0, so equal objects hash alike.
        int result = fbAccessToken != null ? fbAccessToken.hashCode() : 0;
        result = 31 * result + (lang != null ? lang.hashCode() : 0);
        result = 31 * result + (faceBookId != null ? faceBookId.hashCode() : 0);
        return result;
    }
}
