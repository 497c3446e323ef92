package drug.vokrug.system.contact;

import android.util.Pair;

import java.util.List;

/**
 * One phone-book contact while ContactsManager2 reads it: its id, its names and its phones as
 * (label, number) pairs.
 */
class ContactData {
    /**
     * The phone book's own id, not a user id.
     */
    long id;
    String displayName;
    String familyName;
    String givenName;
    List<Pair<String, String>> phones;
}
