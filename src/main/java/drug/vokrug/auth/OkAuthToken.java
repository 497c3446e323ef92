/*
 * Holds one-shot OK credentials: an access token, registration language, phone and profile JSON,
 * sent as login params in that order. It returns null as the relogin parameter and an empty kama
 * token. After a successful login, handleSuccessAuthAttempt replaces it with an OkAuthPass that it
 * saves to AuthStorage and returns.
 */
package drug.vokrug.auth;

import android.content.Context;
import android.text.TextUtils;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.utils.Utils;

public class OkAuthToken extends AuthCredentials {

    private final String token;
    private final String lang;
    private final String cell;
    private final String profileJson;

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public String[] createLoginParams() {
        return new String[] {
                token, lang, cell, profileJson
        };
    }

    @Override
    public String createReloginParam() {
        return null;
    }

    public OkAuthToken(String token, String reg_lang, String cell, String profile) {
        super(AuthType.OK);
        this.token = token;
        this.lang = reg_lang;
        // A null phone is stored as an empty string, so createLoginParams never contains null in
        // that slot.
        if (cell != null) {
            this.cell = cell;
        } else {
            this.cell = "";
        }
        this.profileJson = profile;
    }

    @Override
    public String getKamaToken() {
        return "";
    }

    @Override
    public String getReadableType() {
        return "ok";
    }

    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage authStorage, CurrentUserInfo currentUserInfo, Context context, Object cacheData) {
        // cacheData must be a String array of at least three entries: id, generated password, then
        // phone. Anything else throws ClassCastException or ArrayIndexOutOfBoundsException.
        String[] result = (String[]) cacheData;
        String okId = result[0];
        String generatedPassword = result[1];
        String cell = result[2];
        OkAuthPass okAuthPass = new OkAuthPass(okId, generatedPassword);
        authStorage.save(okAuthPass);
        // The phone is applied to the current user only when it is non-empty, so an empty value
        // leaves the stored number unchanged.
        if (!TextUtils.isEmpty(cell)) {
            currentUserInfo.setCell(cell);
        }
        Utils.createShortcutOnce(context);
        return okAuthPass;
    }

    /**
     * Equality compares all four fields, null-aware, matching the fields that hashCode combines.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OkAuthToken that = (OkAuthToken) o;

        if (token != null ? !token.equals(that.token) : that.token != null) return false;
        if (lang != null ? !lang.equals(that.lang) : that.lang != null) return false;
        if (cell != null ? !cell.equals(that.cell) : that.cell != null) return false;
        return profileJson != null ? profileJson.equals(that.profileJson) : that.profileJson == null;

    }

    @Override
    public int hashCode() {
        int result = token != null ? token.hashCode() : 0;
        result = 31 * result + (lang != null ? lang.hashCode() : 0);
        result = 31 * result + (cell != null ? cell.hashCode() : 0);
        result = 31 * result + (profileJson != null ? profileJson.hashCode() : 0);
        return result;
    }

}
