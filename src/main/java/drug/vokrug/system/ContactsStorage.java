/*
 * Process-wide list of contacts that ignores any addition whose user id equals one already held.
 * Every access goes through synchronized methods on a single, lazily created instance.
 */
package drug.vokrug.system;

import drug.vokrug.objects.business.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactsStorage {
    private static ContactsStorage instance;

    private List<Contact> contacts = new ArrayList<Contact>();

    private ContactsStorage() {
    }

    public synchronized static ContactsStorage getInstance() {
        if (instance == null) {
            instance = new ContactsStorage();
        }
        return instance;
    }

    /**
     * A linear scan compares user ids with equals. Adding a duplicate leaves the existing contact
     * in place.
     */
    public synchronized void addContact(Contact familiar) {
        for (Contact c : contacts) {
            if (c.getUserId().equals(familiar.getUserId())) {
                return;
            }
        }
        contacts.add(familiar);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public synchronized List<Contact> getContacts() {
        return contacts;
    }
}
