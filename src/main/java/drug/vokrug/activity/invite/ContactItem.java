/*
 * A mutable holder for one contact row; its fields are public and are set directly by the code
 * that builds and fills the list.
 */
package drug.vokrug.activity.invite;

import android.graphics.Bitmap;

/**
 * One phone contact in the invite list (InviteFragment builds it from the contacts storage):
 * name, number, the contact's id in the phone book, the user id when the number belongs to a user
 * of the app, and the contact's photo once ContactPhotosLoader has read it. Items sort by name,
 * ignoring case; nameless ones go last.
 */
public class ContactItem implements Comparable<ContactItem> {

    public String displayName;
    public String phone;
    public Long contactId;
    /** Null when the number is not a user of the app. */
    public Long userId;
    public Bitmap photo;

    @Override
    public int compareTo(ContactItem another) {
        // Null names compare greater than any name, so sorting [null, "bob", "Alice"] gives Alice,
        // bob, null. Two null names compare equal.
        if (displayName == null) {
            return another.displayName == null ? 0 : 1;
        }
        if (another.displayName == null) {
            return -1;
        }
        return displayName.compareToIgnoreCase(another.displayName);
    }
}
