/*
 * Finds the device's own phone number by trying three sources in turn: a listed account type in
 * AccountManager, the line number from TelephonyManager, and the owner's profile raw contact in
 * the contacts provider. getPhoneNumber is the only public method. It moves on to the next source
 * whenever the previous one gives null or an empty string, then reduces the chosen value to
 * digits. Errors while querying the profile are logged to Timber and the crash collector, and that
 * source then gives null instead of throwing.
 */
package drug.vokrug.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.permissions.PermissionsManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Collecting useful customer information
 */
public class DeviceProfileUtils {

    private static final String LOG_TAG = "DeviceProfileUtils";

    /**
     Extracts phone number from string leaving only digits
     *
     @param phone source string
     @return result string (only digits)
     */
    private static String stripPhoneNumber(String phone) {
        // Only characters that pass Character.isDigit are kept, so "+7 (912) 345-67-89" becomes
        // "79123456789". The plus sign and separators are dropped, and null input throws.
        char s[] = phone.toCharArray();
        StringBuffer numbers = new StringBuffer();

        for (int i = 0; i < s.length; i++)
            if (Character.isDigit(s[ i ])) {
                numbers.append(s[ i ]);
            }

        return numbers.toString();
    }

    /**
     * Account types whose account name is taken as a phone number. checkAccountType matches
     * against this list exactly and case-sensitively.
     */
    private static final String[] ACCOUNT_LIST = {
            "com.viber.voip.account"//Viber
    };

    private static boolean checkAccountType(String accountType) {
        for (String accountTypeItr : ACCOUNT_LIST) {
            if (accountTypeItr.equals(accountType))
                return true;
        }

        return false;
    }

    private static boolean validatePhoneNumber(String phoneNumber) {
        if (phoneNumber == null)
            return false;

        // The whole string must be a plus sign followed by 10 to 13 digits. "+79123456789" (11
        // digits) passes, while "89123456789" and "+7 912 345" fail.
        return phoneNumber.matches("^\\+[0-9]{10,13}$");
    }

    private static String getPhoneFromAccounts(Context context) {
        final AccountManager manager = AccountManager.get(context);
        final Account[] accounts = manager.getAccounts();

        // Returns the first account that has a listed type and a valid name. A listed account with
        // an invalid name is skipped and the loop goes on.
        for (Account account : accounts) {
            if (checkAccountType(account.type)) {
                if (validatePhoneNumber(account.name))
                    return account.name;
            }
        }

        return null;
    }
    private static String getPhoneNumberFromService(Context context) {
        TelephonyManager phoneMgr = PermissionsManager.getTelephoneManager(context);
        // Without a TelephonyManager this returns an empty string, which getPhoneNumber treats
        // like null. getLine1Number may itself return null or an empty string.
        if(phoneMgr == null) {
            return "";
        } else {
            return phoneMgr.getLine1Number();
        }
    }


    private static String getPhoneFromProfile(Context context) {
        final ContentResolver contentResolver = context.getContentResolver();
        final List<Long> IDs = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] projection = {ContactsContract.RawContacts._ID, ContactsContract.RawContacts.SOURCE_ID};
            // The first query lists the raw contact ids of the owner's profile, and only the first
            // of them is read later.
            cursor = contentResolver.query(ContactsContract.Profile.CONTENT_RAW_CONTACTS_URI, projection,
                    null, null, null);
            // If query returns null, the call here throws inside the try. The catch logs it and
            // IDs stays empty, so the method returns null.
            while (cursor.moveToNext()) {
                IDs.add(cursor.getLong(cursor.getColumnIndex(ContactsContract.RawContacts._ID)));
            }
        } catch (Throwable e) {
            Timber.e("\t" + e.toString());
            CrashCollector.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        int RAW_CONTACT_IDS = IDs.size();
        // With no profile raw contact, this source yields no number.
        if (RAW_CONTACT_IDS == 0)
            return null;

        String phone = null;

        // Only the first profile raw contact is read, even when there are several.
        Uri contact = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, IDs.get(0));
        Cursor entityCursor = null;
        try {
            Uri entity = Uri.withAppendedPath(contact, ContactsContract.RawContacts.Entity.CONTENT_DIRECTORY);

            String[] dataProjection = new String[]{
                    ContactsContract.RawContacts.Entity.DATA1,
                    ContactsContract.RawContacts.Entity.DATA2,
                    ContactsContract.RawContacts.Entity.DATA3,
            };
            // The second query reads that raw contact's entity rows, limited to phone rows; DATA1
            // holds the number and DATA2 its type.
            entityCursor = contentResolver.query(entity, dataProjection,
                    ContactsContract.RawContacts.Entity.MIMETYPE + "=?",
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);

            int phoneNumberIdx = entityCursor.getColumnIndex(ContactsContract.RawContacts.Entity.DATA1);
            int phoneTypeIdx = entityCursor.getColumnIndex(ContactsContract.RawContacts.Entity.DATA2);
            int phoneLabelIdx = entityCursor.getColumnIndex(ContactsContract.RawContacts.Entity.DATA3);
            while (entityCursor.moveToNext()) {
                final String phoneNumber = entityCursor.getString(phoneNumberIdx);
                final int phoneType = entityCursor.getInt(phoneTypeIdx);
                final String phoneLabel = entityCursor.getString(phoneLabelIdx);
                if (phoneNumber == null)
                    continue;
                if (phoneNumber.length() == 0)
                    continue;

                // fall back to the first non-empty number
                if (phone == null)
                    phone = phoneNumber;

                // We prefer the phone number that has type="Mobile".
                if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                    // This runs for every mobile row, so the last mobile number wins; with no
                    // mobile row the first non-empty number is kept. For example, rows home "111",
                    // mobile "222", mobile "333" give "333".
                    phone = phoneNumber;
                }
            }
        } catch (Throwable e) {
            Timber.e("\t" + e.toString());
            CrashCollector.logException(e);
        } finally {
            if (entityCursor != null) {
                entityCursor.close();
            }
        }
        // The number comes back in its stored form, formatting included, and getPhoneNumber strips
        // it afterwards.
        return phone;
    }

    /**
     * The device's own phone number, digits only: from a messenger account, then the SIM, then
     * the owner's profile contact. Null when none of them has one.
     */
    public static String getPhoneNumber(Context context) {
        String phone = getPhoneFromAccounts(context);
        // Each fallback runs only when the previous source gave null or an empty string.
        if (phone == null || phone.length() == 0) {
            phone = getPhoneNumberFromService(context);
        }
        if (phone == null || phone.length() == 0) {
            phone = getPhoneFromProfile(context);
        }
        if (phone == null || phone.length() == 0) {
            return null;
        }
        // A value with no digits at all comes back as an empty string, not null.
        return stripPhoneNumber(phone);
    }
}
