/*
 * Carries credentials for a login of type AuthType.VK and turns a successful attempt into a stored
 * VkAuthPass. createLoginParams hands out the four constructor values by position.
 * handleSuccessAuthAttempt also reads the server result by position: it saves a pass built from
 * the token and lang, updates the current user's cell when one is given, and requests a shortcut.
 * Equality and hashing cover all four fields.
 */
package drug.vokrug.auth;

import android.content.Context;
import android.text.TextUtils;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.utils.Utils;

public class VkAuthToken extends AuthCredentials {

    private final String token;
    private final String lang;
    private final String cell;
    private final String profileJson;

    public VkAuthToken(String token, String lang, String cell, String profileJson) {
        super(AuthType.VK);

        this.token = token;
        this.lang = lang;
        // A null cell becomes empty, so the login array never holds null in that slot, and tokens
        // built with null or "" compare equal.
        this.cell = (cell == null) ? "" : cell;
        this.profileJson = profileJson;
    }

    @Override
    public String getKamaToken() {
        return "";
    }

    @Override
    public String getReadableType() {
        return "vk";
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public String createReloginParam() {
        return null;
    }

    @Override
    public String[] createLoginParams() {
        // The order token, lang, cell, profileJson is positional, so reordering changes what each
        // slot carries.
        return new String[]{token, lang, cell, profileJson};
    }

    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage storage, CurrentUserInfo currentUser, Context context, Object result) {
        // The result must be a String array of at least three entries (token, lang, cell);
        // anything else fails with ClassCastException or ArrayIndexOutOfBoundsException.
        String[] tokenData = (String[]) result;

        String token = tokenData[0];
        String lang = tokenData[1];
        String cell = tokenData[2];

        // Only the token and lang from the result go into the saved pass; the cell and profile
        // JSON are not stored with it.
        VkAuthPass authPass = new VkAuthPass(token, lang);
        storage.save(authPass);

        // A null or empty cell leaves the current user's stored cell unchanged.
        if (!TextUtils.isEmpty(cell)) {
            currentUser.setCell(cell);
        }

        Utils.createShortcutOnce(context);

        return authPass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VkAuthToken that = (VkAuthToken) o;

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
