/*
 * Keeps the app's session state in a private SharedPreferences file: server addresses, saved login
 * credentials, the current search, the balance, a snapshot of the signed-in user's profile, and
 * flags such as relogin, moderator status and server time shift. Setters write through apply(), so
 * a new value is readable at once while the disk write finishes in the background. setUser
 * switches between a saved and an empty session, and hasSavedUser reports which one is current.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.activity.SearchParams;
import drug.vokrug.annotations.ApplicationScope;
import drug.vokrug.billing.Balance;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sharable Preferences
 */
@ApplicationScope
public class AppStateComponent extends CoreComponent {

    private static final String PREFS_NAME = "CoreStatePrefs";

    private static final String ADDRESS_LIST        = "addresses";
    private static final String USER_AUTH_INFO      = "auth_info";

    private static final String USER_ID             = "userId";
    private static final String USER_REGION         = "userRegion";
    private static final String USER_PHOTO_ID       = "userPhotoID";
    private static final String USER_NICK           = "userNick";
    private static final String USER_CITY           = "userCity";
    private static final String USER_COUNTRY        = "userCountry";
    private static final String USER_BADGE          = "userBadge";
    private static final String USER_LOGIN_COUNT    = "loginCount";
    public static final String USER_PAYER_TYPE     = "PAYER_TYPE";
    private static final String USER_SEX            = "userSex";
    private static final String USER_AGE            = "userAge";
    private static final String NEED_RELOGIN        = "needRelogin";


    private static final String PREF_CURRENT_USER_BALANCE = "current_user_balance";
    private static final String PREF_IS_MODERATOR  = "IS_MODERATOR";

    private static final String SERVER_TIME_SHIFT   = "serverTimeShift";

    private final SharedPreferences prefs;

    public AppStateComponent(Context ctx) {
        prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void destroy() {
        // Clears every key in the file, including addresses and credentials, not only the user
        // fields.
        prefs.edit().clear().apply();
    }

    public ISocketAddress[] getAddresses() {
        String addresses = prefs.getString(ADDRESS_LIST, "");
        // Entries are separated by ';' as setAddresses writes them, so "a;b" gives two entries; a
        // missing list still gives a one-element array holding the empty string.
        String[] addressArr = addresses.split(";");
        ISocketAddress[] addresArray = new ISocketAddress[addressArr.length];
        int i = 0;
        for (String addr : addressArr) {
            addresArray[i++] = SocketAddress.valueOf(addr);
        }
        return addresArray;
    }

    public void setAddresses(ISocketAddress[] addresses) {
        if (addresses == null) {
            prefs.edit().remove(ADDRESS_LIST).apply();
            return;
        }
        // Builds ";a;b" and then drops the leading separator to get "a;b"; a non-null array must
        // hold at least one address, since substring(1) on an empty string throws.
        String addressList = "";
        for (ISocketAddress addr : addresses) {
            addressList += ";" + addr.toString();
        }
        addressList = addressList.substring(1);
        prefs.edit().putString(ADDRESS_LIST, addressList).apply();
    }

    public void saveAuthInfo(AuthCredentials authInfo) {
        prefs.edit().putString(USER_AUTH_INFO, authInfo.serialize().toString()).apply();
    }

    public AuthCredentials getAuthCredentials() {
        String credentials = prefs.getString(USER_AUTH_INFO, "");
        // Returns null when nothing is saved, and also when the saved text is not valid JSON or
        // deserialize throws JSONException.
        if (TextUtils.isEmpty(credentials)) {
            return null;
        }
        AuthCredentials authCredentials;
        try {
            JSONObject data = new JSONObject(credentials);
            authCredentials = AuthCredentials.deserialize(data);
        } catch (JSONException e) {
            authCredentials = null;
        }
        return authCredentials;
    }

    public SearchParams getCurrentSearch(UsersRepository usersComponent) {
        SearchParams params;
        try {
            // With no saved search, the default "" makes the JSONObject constructor throw, so a
            // missing search and an unreadable one both return null.
            JSONObject data = new JSONObject(prefs.getString("current_search", ""));
            params = SearchParams.deserialize(data, usersComponent);
        } catch (JSONException ignored) {
            params = null;
        }
        return params;
    }

    public void saveCurrentSearch(SearchParams searchParams) {
        try {
            // null removes the saved search; a serialization failure is only logged and leaves the
            // previously saved search in place.
            if (searchParams == null) {
                prefs.edit().remove("current_search").apply();
            } else {
                JSONObject data = searchParams.serialize();
                prefs.edit().putString("current_search", data.toString()).apply();
            }
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }
    }

    public Balance getCurrentUserBalance() {
        // A missing value yields a new default Balance rather than null; a stored value is parsed
        // from JSON with Gson.
        String balanceStr = prefs.getString(PREF_CURRENT_USER_BALANCE, null);
        Balance balance = null;
        if(balanceStr == null) {
            balance = new Balance();
        } else {
            Gson gson = new Gson();
            balance = gson.fromJson(balanceStr, Balance.class);
        }
        return balance;
    }

    public long getUserId() {
        // Profile getters return 0 or "" when no user is saved, which is also how they read after
        // setUser clears the session.
        return prefs.getLong(USER_ID, 0);
    }

    public String getUserRegion() {
        return prefs.getString(USER_REGION, "");
    }

    public long getUserPhotoId() {
        return prefs.getLong(USER_PHOTO_ID, 0);
    }

    public String getUserNick() {
        return prefs.getString(USER_NICK, "");
    }

    public long getUserBadge() {
        return prefs.getLong(USER_BADGE, 0);
    }

    public String getUserCity() {
        return prefs.getString(USER_CITY, "");
    }

    public String getUserCountry() {
        // Unlike the other string getters, the country defaults to null, so callers must handle a
        // missing value.
        return prefs.getString(USER_COUNTRY, null);
    }

    public long getUserLoginCount() {
        return prefs.getLong(USER_LOGIN_COUNT, 0);
    }

    public String getUserSex() {
        return prefs.getString(USER_SEX, "");
    }

    public int getUserAge() {
        return prefs.getInt(USER_AGE, 0);
    }

    public void setUser(long userId, String userRegion, CurrentUserInfo userInfo) {
        // A positive id saves the profile snapshot and needs a non-null userInfo; zero or a
        // negative id clears the fields and ignores userInfo, so it may then be null.
        if (userId > 0) {
            // The payer type is stored as a long under the one public user key, so other classes
            // can name it directly.
            prefs   .edit()
                    .putLong(USER_ID, userId)
                    .putString(USER_REGION, userRegion)
                    .putLong(USER_PHOTO_ID, userInfo.getPhotoId())
                    .putString(USER_NICK, userInfo.getNick())
                    .putString(USER_CITY, userInfo.getCity())
                    .putString(USER_COUNTRY, userInfo.getCountry())
                    .putLong  (USER_BADGE, userInfo.getBadgeId())
                    .putLong  (USER_LOGIN_COUNT, userInfo.getLoginCount())
                    .putLong  (USER_PAYER_TYPE, userInfo.getPayerType())
                    .putString(USER_SEX, userInfo.getSex())
                    .putInt(USER_AGE, userInfo.getAge(false))
                    .apply();
        } else {
            // This branch also drops USER_AUTH_INFO, so getAuthCredentials returns null
            // afterwards, while addresses, the relogin and moderator flags, the time shift and the
            // search are kept.
            prefs   .edit()
                    .remove(USER_ID)
                    .remove(USER_REGION)
                    .remove(USER_AUTH_INFO)
                    .remove(USER_PHOTO_ID)
                    .remove(USER_NICK)
                    .remove(USER_CITY)
                    .remove(USER_BADGE)
                    .remove(USER_COUNTRY)
                    .remove(USER_LOGIN_COUNT)
                    .remove(USER_PAYER_TYPE)
                    .remove(USER_SEX)
                    .remove(USER_AGE)
                    .apply();
        }
    }

    public long getLong(String name) {
        // Returns -1 for a missing key so callers can tell an unset value from a stored 0; the
        // name shares this file with the fixed keys above.
        return prefs.getLong(name, -1);
    }

    public void setLong(String name, long value) {
        prefs.edit().putLong(name, value).apply();
    }

    public boolean hasSavedUser() {
        // True only while a user id is stored: after setUser with a positive id, until setUser
        // with a non-positive id or destroy.
        return prefs.contains(USER_ID);
    }

    public boolean getNeedRelogin() {
        return prefs.getBoolean(NEED_RELOGIN, false);
    }

    public void setNeedRelogin(boolean v) {
        prefs   .edit()
                .putBoolean(NEED_RELOGIN, v)
                .apply();
    }
    
    public void setIsModerator(boolean isModerator) {
        prefs.edit()
                .putBoolean(PREF_IS_MODERATOR, isModerator)
                .apply();
    }

    public boolean isModerator() {
        // Defaults to false; it survives setUser clearing the session, and only destroy or another
        // set changes it.
        return prefs.getBoolean(PREF_IS_MODERATOR, false);
    }

    public void setServerTimeShift(long shift) {
        prefs.edit().putLong(SERVER_TIME_SHIFT, shift).apply();
    }

    public long getServerTimeShift() {
        return prefs.getLong(SERVER_TIME_SHIFT, 0);
    }
}
