/*
 * Keeps, across app runs, which phone numbers have already been analyzed and which user id each
 * one maps to, so a caller can limit analysis to numbers not seen before. The constructor reads
 * two config values and either wipes the stored preferences or loads both JSON-encoded collections
 * into memory. diff filters a contact list against the known set, parse stamps known user ids onto
 * contacts, and save merges a finished ContactsAnalyzeCommand2 result and then rewrites the whole
 * state. isTimeToFullSync uses a counter taken once at construction to tell the caller whether to
 * skip the diff and send everything.
 */
package drug.vokrug.system.contact;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import drug.vokrug.annotations.UserScope;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.system.command.ContactsAnalyzeCommand2;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@UserScope
public class PermanentContactsStorage extends CoreComponent {
    private final SharedPreferences prefs;
    /**
     * Read once from config. When false, stored state is wiped at startup, save does nothing and
     * isTimeToFullSync always returns true.
     */
    private final boolean diffEnabled;
    /**
     * A full sync falls on every freq-th counter value; a value of 1 or below means a full sync
     * every time.
     */
    private final int freq;
    /**
     * Maps a trimmed phone to a user id and is persisted as one JSON object; it is filled only
     * while diffing is enabled.
     */
    private final Map<String, Long> phoneNumberToUID = new HashMap<>();
    /**
     * Holds every non-empty trimmed phone passed to save, whether or not a user id was found for
     * it; it is persisted as a JSON array.
     */
    private final Set<String> knownPhoneNumbers = new HashSet<>();
    /**
     * Taken once per instance from the shared counter, so isTimeToFullSync gives the same answer
     * for the whole life of this instance.
     */
    private final int syncCounter;

    public final static String PREF_PHONE_NUMBER_TO_UID = "phoneNumberToUID";
    public final static String PREF_KNOWN_PHONE_NUMBER = "knownPhoneNumbers";

    final Context ctx;
    private final UsersRepository users;

    public PermanentContactsStorage(Context ctx, PreferencesComponent preferences, UsersRepository users) {
        this.ctx = ctx;
        prefs = this.ctx.getSharedPreferences("PermanentContactsStorage", Context.MODE_PRIVATE);

        diffEnabled = Config.CONTACTS_ANALYZE_DIFF_ENABLED.getBoolean();
        freq = Config.CONTACTS_ANALYZE_FULL_SYNC_FREQ.getInt();

        // With diffing off, the persisted data is erased, so turning the flag back on later starts
        // from empty rather than from old entries.
        if(!diffEnabled) {
            clear();
        } else {
            load();
        }
        syncCounter = preferences.increaseCounter("sync_counter");
        this.users = users;
    }

    private void clear() {
        prefs.edit()
                .clear()
                .commit();
    }

    /**
     * загрузка
     */
    private void load() {
        loadUIDS();
        loadKnownPhoneNumbers();
    }

    private void loadKnownPhoneNumbers() {
        String pref = prefs.getString(PREF_KNOWN_PHONE_NUMBER, null);

        // When nothing has been stored yet (first run, or after clear), the set stays empty.
        if (pref == null) return;

        // On malformed JSON the error is only logged; numbers read before the failing element stay
        // in the set.
        try {
            JSONArray arr = new JSONArray(pref);
            for (int i = 0; i < arr.length(); i++) {
                String phone = arr.getString(i);
                knownPhoneNumbers.add(phone);
            }
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }
    }

    private void loadUIDS() {
        String pref = prefs.getString(PREF_PHONE_NUMBER_TO_UID, null);

        if (pref == null) return;

        // Keys are phones and values are uids, so {"123":45} yields 123 -> 45. A bad value stops
        // the loop, but entries already put stay.
        try {
            JSONObject obj = new JSONObject(pref);
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String phone = it.next();
                Long uid = obj.getLong(phone);
                phoneNumberToUID.put(phone, uid);
            }
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }
    }

    /**
     * фиксация изменений
     */
    private void saveToPref() {
        // Both collections are serialized in full each time, so the stored strings mirror memory.
        // Both keys go into one edit, and commit writes synchronously.
        try {
            JSONObject mapForSave = new JSONObject();
            for (Map.Entry<String, Long> entry : phoneNumberToUID.entrySet()) {
                mapForSave.put(entry.getKey(), entry.getValue());
            }

            JSONArray arr = new JSONArray();

            for (String knownPhoneNumber : knownPhoneNumbers) {
                arr.put(knownPhoneNumber);
            }

            prefs.edit()
                    .putString(PREF_PHONE_NUMBER_TO_UID, mapForSave.toString())
                    .putString(PREF_KNOWN_PHONE_NUMBER, arr.toString())
                    .commit();
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }
    }

    /**
     * Получение контактов не содержащихся в списке knownPhoneNumbers
     */
    public List<Contact> diff(List<Contact> list) {
        // Contacts with an empty trimmed phone are dropped entirely rather than treated as new;
        // e.g. phones a, '', b with known {a} return only b. The lookup uses the same trimmed form
        // that save records.
        ArrayList<Contact> result = new ArrayList<Contact>();
        for (Contact contact : list) {
            String phone = contact.getTrimmedPhone();
            if(TextUtils.isEmpty(phone)){
                continue;
            }
            if(!knownPhoneNumbers.contains(phone)){
                result.add(contact);
            }
        }
        return result;
    }

    /**
     * Получение признака необходимости
     * проведения полной синхронизации контактов*/
    public boolean isTimeToFullSync() {
        if(!diffEnabled) {
            return true;
        }
        // Guards the modulo below against a zero or negative frequency.
        if(freq <= 1) {
            return true;
        }
        // With freq 5, counter 10 gives true, and 11 through 14 give false.
        return (syncCounter % freq == 0) ? true : false;
    }

    /**
     * устанавка user.id если user с таким номером найден в
     * локальном кеше
     *
     * @param contacts - список контактов, выбранных с телефонной книге
     */
    public void parse(List<Contact> contacts) {
        for (Contact contact : contacts) {
            // Looks up the trimmed phone; an unknown number leaves the contact's user id
            // untouched.
            Long uid = phoneNumberToUID.get(contact.getTrimmedPhone());
            if (uid == null) {
                // не найден в нашей базе
            } else {
                // такой номер был найден в нашей базе
                users.getUser(uid);
                contact.setUserId(uid);
            }
        }
    }

    /**
     * Сохранение данных из ContactsAnalyzeCommand2*/
    public void save(ContactsAnalyzeCommand2 cmd) {
        // Nothing is recorded while diffing is off, which matches the wipe done in the
        // constructor.
        if(!diffEnabled) {
            return;
        }

        // проходим по всем контактам команды
        for (List<Contact> contactList : cmd.getContacts().values()) {
            for (Contact contact : contactList) {
                Long userId = contact.getUserId();
                String phone = contact.getTrimmedPhone();
                if(TextUtils.isEmpty(phone)){
                    continue;
                }
                knownPhoneNumbers.add(phone);

                // A null id never removes an existing mapping, so a number that was matched once
                // keeps its uid until the preferences are cleared.
                if(userId != null) {
                    phoneNumberToUID.put(phone, userId);
                }
            }
        }
        // Persisted once after the whole merge, not once per contact.
        saveToPref();
    }
}
