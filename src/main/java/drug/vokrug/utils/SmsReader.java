/*
 * Reads the device's SMS inbox for messages that mention any configured promo URL and pulls a
 * password and an id out of each. A stored flag can switch the lookup off; while it is false,
 * extractPasswordSms returns an empty map without querying.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import drug.vokrug.system.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class SmsReader {
    private static final String COLUMN_ADDRESS = "address";
    private static final String COLUMN_BODY = "body";
    private static final String COLUMN_DATE = "date";
    private static final String COLUMN_ID = "_id";
    private static final String INBOX = "content://sms/inbox";

    public static final String KEY_IS_VALID = "is.valid";
    public static final String STAT_KEY_ROOT = "fake.sms.password.recovery.";

    /**
     * Returns a map from id to password. Messages are read oldest first, so a later SMS with the
     * same id replaces the earlier password. Any error is logged, and the entries gathered so far
     * are returned.
     */
    public static Map<String, String> extractPasswordSms(final Context context) {
        final Map<String, String> smsMap = new HashMap<>();

        if (!isSmsPasswordsValid(context)) {
            return smsMap;
        }

        final String[] columns = new String[] { COLUMN_ID, COLUMN_ADDRESS, COLUMN_BODY, COLUMN_DATE };
        final String sortOrder = COLUMN_DATE + " ASC";
        final List<String> urlList = Config.LOCAL_PASSWORD_RECOVERY_SMS_PROMO_URL.getComaSeparatedList();
        final StringBuilder selectionBuilder = new StringBuilder();
        final List<String> selectionArgs = new ArrayList<>();
        // Builds one LIKE clause per URL, joined by OR. For URLs a and b the selection is body
        // LIKE ? OR body LIKE ?, with arguments %a% and %b%.
        for (int i = 0; i < urlList.size(); i++) {
            selectionBuilder.append(COLUMN_BODY).append(" LIKE ?");
            selectionArgs.add("%" + urlList.get(i) + "%");
            if (i + 1 < urlList.size()) {
                selectionBuilder.append(" OR ");
            }
        }
        final String selection = selectionBuilder.toString();

        Cursor c = null;
        try {
            c = context.getContentResolver().query(Uri.parse(INBOX), columns, selection,
                    selectionArgs.toArray(new String[0]), sortOrder);
            final int idColumn = c.getColumnIndex(COLUMN_ID);
            final int fromColumn = c.getColumnIndex(COLUMN_ADDRESS);
            final int bodyColumn = c.getColumnIndex(COLUMN_BODY);
            final int timeColumn = c.getColumnIndex(COLUMN_DATE);
            while (c.moveToNext()) {
                final long id = c.getLong(idColumn);
                final String from = c.getString(fromColumn);
                final String body = c.getString(bodyColumn);
                final long time = c.getLong(timeColumn);

                // Messages whose body does not match the pattern are skipped.
                final Pair<String, String> idPassword = parseSms(body);
                if (idPassword != null) {
                    smsMap.put(idPassword.first, idPassword.second);
                }
            }
        } catch (Throwable th) {
            Timber.e(th.toString());
        } finally {
            // The cursor is closed even after an error.
            if (c != null && !c.isClosed()) c.close();
        }

        return smsMap;
    }

    // a six-digit password followed by a numeric id
    private static Pair<String, String> parseSms(final String message) {
        // Groups: a non-digit or the start, exactly six digits, one or more non-digits, the id
        // digits, then a non-digit or the end. In "code 123456 for 789." the password is 123456
        // and the id is 789. A run of seven digits cannot be the password, because the six digits
        // must have non-digits on both sides.
        final String patternId = "(\\D|^)(\\d{6})(\\D+)(\\d+)(\\D|$)";
        final Pattern pId = Pattern.compile(patternId);
        final Matcher mId = pId.matcher(message);
        if (!mId.find()) return null;

        final String id = mId.group(4);
        final String password = mId.group(2);

        if (id == null || password == null) {
            return null;
        }
        return new Pair<>(id, password);
    }

    /**
     * Saves the flag synchronously with commit, in a private preferences file named after this
     * class.
     */
    public static void setState(final Context context, final boolean isValid) {
        context
                .getSharedPreferences(SmsReader.class.getCanonicalName(), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_IS_VALID, isValid)
                .commit();
    }

    /**
     * The flag is true until setState stores false, so lookups run by default.
     */
    public static boolean isSmsPasswordsValid(final Context context) {
        return context
                .getSharedPreferences(SmsReader.class.getCanonicalName(), Context.MODE_PRIVATE)
                .getBoolean(KEY_IS_VALID, true);
    }
}
