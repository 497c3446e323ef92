/*
 * Holds phone sign-in credentials: the phone, an already salted and hashed password, and a region
 * code, sent to the server in that order. salt builds the hashed form from a plain password by
 * appending shifted copies of the login's last five characters before hashing. A successful
 * attempt saves these same credentials and returns them. The credentials are complete only with a
 * non-empty salted password, so those made with an empty password are not.
 */
package drug.vokrug.system.auth;

import android.content.Context;
import android.text.TextUtils;

import drug.vokrug.MD5Utils;
import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.Utils;

public class PhoneAuthCredentials extends AuthCredentials {
    public final String phone;
    public final String saltedPass;
    public final String regionCode;

    /**
     * params holds the phone, salted password and region code in createLoginParams order; fewer
     * than three entries throws.
     */
    public PhoneAuthCredentials(AuthType type, String[] params) {
        super(type);
        this.phone = params[0];
        this.saltedPass = params[1];
        this.regionCode = params[2];
    }

    public PhoneAuthCredentials(String phone, String saltedPass, String regionCode) {
        super(AuthType.PHONE_NUMBER);
        this.phone = phone;
        this.saltedPass = saltedPass;
        this.regionCode = regionCode;
    }

    /**
     * salt always delegates to the last-five-characters scheme.
     */
    public static String salt(String login, String pass) {
        return salt5(login, pass);
    }

    /**
     * Walks the login backward, taking every second character and raising each by 10: for "abcde"
     * it appends "omk" (from e, c and a) to pass before hashing.
     */
    private static String salt1(String login, String pass) {
        StringBuilder secretPass = new StringBuilder(pass);
        for (int i = login.length() - 1; i >= 0; i -= 2) {
            secretPass.append((char) (login.charAt(i) + 10));
        }
        return MD5Utils.hash(secretPass.toString());
    }

    /**
     * The login must have at least five characters, or the start index is negative and charAt
     * throws StringIndexOutOfBoundsException.
     */
    private static String salt5(String login, String pass) {
        StringBuilder secretPass = new StringBuilder(pass);
        // Each of the last five characters is raised by 10: for "user12345" the digits 1 to 5
        // become ";<=>?", so pass "abc" hashes "abc;<=>?".
        for (int i = login.length() - 5; i < login.length(); i++) {
            secretPass.append((char) (login.charAt(i) + 10));
        }
        return MD5Utils.hash(secretPass.toString());
    }

    @Override
    public String[] createLoginParams() {
        return new String[]{phone, saltedPass, regionCode};
    }

    @Override
    public String createReloginParam() {
        return saltedPass;
    }

    @Override
    public String getKamaToken() {
        // For a login type T and a salted password s, the result is the string "T:s".
        return getLoginType() + ":" + saltedPass;
    }

    @Override
    public String getReadableType() {
        return "cell";
    }

    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage storage, CurrentUserInfo userInfo, Context context, Object data) {
        // The credentials that just succeeded are stored as they are, with nothing taken from
        // data.
        storage.save(this);
        Utils.createShortcutOnce(context);
        return this;
    }

    @Override
    public boolean isComplete() {
        // A null or empty salted password counts as incomplete.
        return !TextUtils.isEmpty(saltedPass);
    }

    @Override
    public boolean isSetupable() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        PhoneAuthCredentials that = (PhoneAuthCredentials) o;

        if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
        if (saltedPass != null ? !saltedPass.equals(that.saltedPass) : that.saltedPass != null)
            return false;
        return regionCode != null ? regionCode.equals(that.regionCode) : that.regionCode == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, with base 31 and null counted as 0.
        int result = phone != null ? phone.hashCode() : 0;
        result = 31 * result + (saltedPass != null ? saltedPass.hashCode() : 0);
        result = 31 * result + (regionCode != null ? regionCode.hashCode() : 0);
        return result;
    }
}
