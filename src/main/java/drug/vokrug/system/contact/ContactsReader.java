package drug.vokrug.system.contact;

import android.content.Context;

import java.util.List;

/**
 * Reads the phone book off the main thread for ContactsManager2.readContacts: reading is the
 * first READING_PERCENT of the work, then the contacts whose phones the permanent storage knows
 * get their user ids, and the listener hears the complete list.
 */
class ContactsReader implements Runnable {
    private static final int READING_PERCENT = 30;

    private final Context context;
    private final IContactListener listener;
    private final PermanentContactsStorage permanentContacts;

    ContactsReader(Context context, IContactListener listener, PermanentContactsStorage permanentContacts) {
        this.context = context;
        this.listener = listener;
        this.permanentContacts = permanentContacts;
    }

    @Override
    public void run() {
        List<Contact> contacts = ContactsManager2.getAllPhoneContacts(context);
        // The first report is incomplete (false) at 30 percent, before the stored phones are
        // matched.
        listener.onContactsChange(contacts, false, READING_PERCENT);
        // User ids are filled into the same contacts, so the final report passes the same list,
        // complete at 100.
        permanentContacts.parse(contacts);
        listener.onContactsChange(contacts, true, 100);
    }
}
