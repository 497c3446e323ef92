/*
 * Keeps the last login credentials as one JSON string in a private preferences file, so they
 * outlive the process. save writes the serialized credentials, getLastAuth reads and parses them
 * back, and clear drops them. parseEmergencyLogin fills the store from a query cursor, first from
 * a JSON column and otherwise from separate phone, password and country columns. If the
 * preferences cannot be opened, reads return null and writes do nothing.
 */
package drug.vokrug.system.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import drug.vokrug.annotations.ApplicationScope;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.system.component.CoreComponent;

import org.json.JSONException;
import org.json.JSONObject;

@ApplicationScope
public class AuthStorage extends CoreComponent {

    public static final String AUTH_CREDENTIALS = "auth_credentials";

    /**
     * Stays null when the constructor fails to open the preferences; clear, getLastAuth and save
     * check for that first.
     */
    private SharedPreferences preferences;

    public AuthStorage(Context context) {
        try {
            preferences = context.getSharedPreferences(AuthStorage.class.getSimpleName(), Context.MODE_PRIVATE);
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
    }

    public void clear() {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // Putting null removes the key, so getLastAuth afterwards returns null.
        editor.putString(AUTH_CREDENTIALS, null);
        editor.apply();
    }

    public AuthCredentials getLastAuth() {
        if (preferences == null) {
            return null;
        }

        // A stored string that is not valid JSON is logged and treated as no credentials, so
        // hasLastAuth then returns false.
        String credentials = preferences.getString(AUTH_CREDENTIALS, null);
        if (credentials == null) {
            return null;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(credentials);
            return AuthCredentials.deserialize(jsonObject);
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }
        return null;
    }

    public boolean hasLastAuth() {
        return getLastAuth() != null;
    }

    public boolean parseEmergencyLogin(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            AuthCredentials user;
            // Only the first row is read; any further rows are ignored.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(AuthContentProvider.AUTH_COLUMN_NAME);
            // A missing JSON column or a parse error falls through to the plain columns below
            // instead of ending the method.
            if(columnIndex != -1) {
                try {
                    String data = cursor.getString(columnIndex);
                    JSONObject jsonObject = new JSONObject(data);
                    user = AuthCredentials.deserialize(jsonObject);
                    save(user);
                    return true;
                } catch (JSONException e) {
                    CrashCollector.logException(e);
                }
            }
            String phone = cursor.getString(cursor.getColumnIndex("LOGIN"));
            String pass = cursor.getString(cursor.getColumnIndex("PASS"));
            String countryCode = cursor.getString(cursor.getColumnIndex("COUNTRY"));
            // All three values must be non-empty; otherwise nothing is saved and false is
            // returned.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pass) && !TextUtils.isEmpty(countryCode)) {
                user = AuthCredentials.createWithPlainPasswordPhone(phone, pass, countryCode);
                save(user);
                return true;
            }
        }
        return false;
    }

    public void save(AuthCredentials credentials) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // apply writes to disk in the background, but later reads through this same preferences
        // object already see the new value.
        editor.putString(AUTH_CREDENTIALS, credentials.serialize().toString());
        editor.apply();
    }

}
