/*
 * Keeps the last contact list and its completeness in a process-wide instance and forwards updates
 * to one outside listener. The user's consent is kept in private preferences and in an app option.
 * The read runs through ContactsManager2.readContacts with internalListener as the first receiver.
 */
package drug.vokrug.system.contact;

import android.content.Context;
import android.content.SharedPreferences;


import drug.vokrug.config.Config;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.system.OptionsStorage;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * This class provide storage for contacts and logic for reading contacts. Code read contacts only if it
 * has the read contacts permission and user agree to read contacts. Controller that want to get contacts can register
 * as IContactListener.
 *
 */
public class ContactsStorage2 {

    private static final String PERMISSION_KEY = "ReadContactsUserPermission";
    private static final String PREFS_NAME = "ContactsPrefs";

    /**
     * Only one outside listener is held; addListener replaces any earlier one.
     */
    public IContactListener outListener;

    public List<Contact> contacts = new ArrayList<>();
    public boolean completeData;
    private boolean request = true;


    /**
     * Every update replaces the stored list and flag before the outside listener sees it, so late
     * callers of addListener get the latest data.
     */
    public IContactListener internalListener = (contacts, complete, percent) -> {
        ContactsStorage2.this.contacts = contacts;
        completeData = complete;
        if (outListener != null) {
            outListener.onContactsChange(contacts, complete, percent);
        }
    };

    private boolean hasPermission;

    /**
     * Consent recorded earlier is loaded once, when the instance is built.
     */
    private ContactsStorage2(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        hasPermission = prefs.getBoolean(PERMISSION_KEY, false);
    }

    private static ContactsStorage2 instance;

    @NotNull
    public synchronized static ContactsStorage2 getInstance(Context ctx) {
        if (instance == null) {
            instance = new ContactsStorage2(ctx);
        }
        return instance;
    }

    /**
     * Once data is complete, the listener is answered at once with the stored list and 100
     * percent; otherwise it waits for a read that may start here.
     */
    public synchronized void addListener(IContactListener listener, Context context) {
        if (completeData) {
            listener.onContactsChange(contacts, true, 100);
        } else {
            this.outListener = listener;
            startRequest(context);
        }
    }

    public boolean hasPermission(Context ctx) {
        boolean systemGranted = PermissionsManager.build(ctx, "android.permission.READ_CONTACTS").accessGranted();
        if (!systemGranted) {
            return false;
        }
        boolean applicationGranted = OptionsStorage.getInstance()
                .getOption(OptionsStorage.ANALYZE_PHONE_BOOK_OPTION_PAIR);
        // System permission is always required. After that, access is granted when the config does
        // not ask for consent, or when consent is recorded in either place.
        return !Config.CONTACTS_ASK_PERMISSION.getBoolean() || hasPermission || applicationGranted;
    }

    public void setHavePermission(Context ctx) {
        hasPermission = true;
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the consent is on disk when this returns.
        prefs.edit().putBoolean(PERMISSION_KEY, true).commit();
        OptionsStorage.getInstance().markOption(OptionsStorage.ANALYZE_PHONE_BOOK_OPTION_PAIR);
    }

    public void startIgnoringPermission(Context ctx, IContactListener listener) {
        // The read feeds this storage first, then the listener given here, if any.
        ContactsManager2.readContacts((contacts, complete, percent) -> {
            internalListener.onContactsChange(contacts, complete, percent);
            if (listener != null) {
                listener.onContactsChange(contacts, complete, percent);
            }
        }, ctx);
        setHavePermission(ctx);
        // Clears the flag that startRequest checks, so later startRequest calls do not begin a
        // second read; calling this method directly still does.
        request = false;
    }

    public void startRequest(Context context) {
        // Starts a read only while no read has begun through this object and permission checks
        // pass.
        if (request && hasPermission(context)) {
            final IContactListener l = null;
            startIgnoringPermission(context, l);
        }
    }
}
