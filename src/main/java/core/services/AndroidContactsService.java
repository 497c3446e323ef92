/*
 * Gives native code access to contacts: permission requests and status, a background read of phone
 * contacts, and a guessed sort order. RequestContacts checks permission and then runs getContacts0
 * on a new thread. That read queries the Data table for phone, structured-name and photo rows,
 * merges them per contact ID into ContactBuilder entries, and expands each builder into one
 * Contact per phone number. The first completed read also derives sortOrder from the loaded names,
 * and GetContactSortOrder returns it afterwards; the contact list goes back through
 * OnRequestContactsCompleted.
 */
package core.services;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;

import core.AndroidNativeObject;
import core.Platform;
import core.services.permissions.AndroidPermissions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class AndroidContactsService extends AndroidNativeObject {

    /**
     * Integer values that native code receives from GetContactSortOrder through getValue.
     */
    public enum ContactsSortOrder {
        UNKNOWN(-1), // Special purpose value
        NONE(0),
        USER_DEFAULT(1),
        GIVEN_NAME(2),
        FAMILY_NAME(3);

        private final int value;

        ContactsSortOrder(int value) {
            this.value = value;
        }

        public static int getValue(ContactsSortOrder contactsSortOrder) {
            return contactsSortOrder.value;
        }
    }

    public enum ContactsNameOrder {
        UNKNOWN(-1), // Special purpose value
        USER_DEFAULT(0),
        GIVEN_NAME_FIRST(1),
        FAMILY_NAME_FIRST(2);

        private final int value;

        ContactsNameOrder(int value) {
            this.value = value;
        }

        public static int getValue(ContactsNameOrder contactsNameOrder) {
            return contactsNameOrder.value;
        }

        // Maps a StructuredName FULL_NAME_STYLE value to a name order
        public static ContactsNameOrder fromFullNameStyle(int fullNameStyle) {
            return parseFromFullNameStyle(fullNameStyle);
        }

        /**
         * Case numbers follow the StructuredName FULL_NAME_STYLE values; for example, 4 maps to
         * FAMILY_NAME_FIRST, and 0 or any unlisted value maps to UNKNOWN.
         */
        private static ContactsNameOrder parseFromFullNameStyle(int fullNameStyle){
            switch(fullNameStyle){
                case 1: // Western style
                    return GIVEN_NAME_FIRST;
                case 2: // CJK style
                case 3: // Chinese style
                case 4: // Japanese style
                case 5: // Korean style
                    return FAMILY_NAME_FIRST;
                case 0: // Undefined
                default:
                    return UNKNOWN;

            }
        }
    }

    /**
     * Immutable record sent to native code; null text fields become empty strings and a null name
     * order becomes UNKNOWN (-1), while phoneNumber is stored as given, and getContacts0 only
     * passes non-null numbers.
     */
    public static class Contact {
        public final String name;
        public final String givenName;
        public final String familyName;
        public final int nameOrderValue;
        public final String phoneNumber;
        public final String photoUri;

        private Contact(@Nullable String name, @Nullable String givenName, @Nullable String familyName, @Nullable ContactsNameOrder contactsNameOrder, @NotNull String phoneNumber, @Nullable String photoUri) {
            this.name = name != null ? name : "";
            this.givenName = givenName != null ? givenName : "";
            this.familyName = familyName != null ? familyName : "";
            this.nameOrderValue = contactsNameOrder != null ? ContactsNameOrder.getValue(contactsNameOrder) : ContactsNameOrder.getValue(ContactsNameOrder.UNKNOWN);
            this.phoneNumber = phoneNumber;
            this.photoUri = photoUri != null ? photoUri : "";
        }
    }

    /**
     * Mutable accumulator for one contact ID while cursor rows arrive; the name and photo fields
     * stay null until a matching row sets them, and phones collects every number.
     */
    public static class ContactBuilder {
        String photoUri;
        String displayName;
        String givenName;
        String familyName;
        ContactsNameOrder nameOrder;
        final List<String> phones = new ArrayList<>();
    }

    /**
     * Stays UNKNOWN, so GetContactSortOrder returns -1, until the first completed contact read
     * computes an order; later reads keep that value.
     */
    private ContactsSortOrder sortOrder = ContactsSortOrder.UNKNOWN;

    public AndroidContactsService(int jniId) {
        super(jniId);
    }

    @SuppressWarnings("unused")
    public void RequestAccess() {
        // The permission callback forwards the grant result to native code as
        // OnRequestAccessCompleted.
        Platform.permissions().requestContacts(granted -> sendAccessResult(granted));
    }

    @SuppressWarnings("unused")
    public int AuthStatus() {
        return Platform.permissions().getContactsStatus().getCode();
    }
    @SuppressWarnings("unused")
    public int GetContactSortOrder() {
        return ContactsSortOrder.getValue(sortOrder);
    }

    @SuppressWarnings("unused")
    public void RequestContacts() {
        // Without authorization, native code still receives OnRequestContactsCompleted, but with a
        // null list instead of contacts.
        if (Platform.permissions().getContactsStatus() == AndroidPermissions.Status.AUTHORIZED) {
            // Each request starts its own thread, and the result is delivered from that thread.
            new Thread(this::getContacts0).start();
        } else {
            call("OnRequestContactsCompleted", null);
        }
    }

    @SuppressLint("Range")
    private void getContacts0() {
        // LinkedHashMap keeps contacts in the order their first row appears in the cursor, which
        // sets the order of the resulting list.
        Map<String, ContactBuilder> contactsHash = new LinkedHashMap<>();
        ContentResolver cr = Platform.activity().getContentResolver();
        final String[] CONTACTS_PROJECTION =
            {
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FULL_NAME_STYLE,
                ContactsContract.Data.PHOTO_THUMBNAIL_URI
            };
        // Builds a three-placeholder IN clause on the MIME type column, bound to the phone, name
        // and photo types below.
        final String CONTACTS_SELECTION =
            String.format(
                "%s IN (?, ?, ?)", ContactsContract.Data.MIMETYPE
            );
        final String[] CONTACTS_SELECTION_ARGS =
            {
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
            };
        // No sort order is passed, so rows arrive in whatever order the provider returns.
        Cursor cur = cr.query(ContactsContract.Data.CONTENT_URI, CONTACTS_PROJECTION, CONTACTS_SELECTION, CONTACTS_SELECTION_ARGS, null);

        // A null cursor is skipped, and an empty list is still reported; getSortOrder then fixes
        // sortOrder at NONE.
        if (cur != null) {
            while (cur.moveToNext()) {
                final String id = cur.getString(cur.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                final String type = cur.getString(cur.getColumnIndex(ContactsContract.Data.MIMETYPE));
                // Rows for the same contact ID share one builder, whatever row type arrives first.
                ContactBuilder contactsBuilder = contactsHash.get(id);
                if (contactsBuilder == null) {
                    contactsBuilder = new ContactBuilder();
                    contactsHash.put(id, contactsBuilder);
                }

                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)) {
                    // Rows that have neither a normalized nor a raw number are dropped.
                    String phoneNumber = getPhoneNumber(cur);
                    if (phoneNumber != null) {
                        contactsBuilder.phones.add(phoneNumber);
                    }
                } else if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(type)) {
                    // If a contact has several name rows, the last one read overwrites the earlier
                    // ones.
                    contactsBuilder.displayName = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
                    contactsBuilder.givenName = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                    contactsBuilder.familyName = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                    int fullNameStyle = cur.getInt(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FULL_NAME_STYLE));
                    contactsBuilder.nameOrder = ContactsNameOrder.fromFullNameStyle(fullNameStyle);
                } else if (ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(type)) {
                    // As with names, the last photo row read for a contact wins.
                    contactsBuilder.photoUri = cur.getString(cur.getColumnIndex(ContactsContract.Data.PHOTO_THUMBNAIL_URI));
                }
            }
            cur.close();
        }

        final List<Contact> contactsList = new ArrayList<>();
        for (ContactBuilder contactsBuilder : contactsHash.values()) {
            // Contacts without any phone number are left out; a contact with two numbers yields
            // two Contact entries with the same name and photo.
            if (!contactsBuilder.phones.isEmpty()) {
                for (String phone : contactsBuilder.phones) {
                    final Contact contact =
                        new Contact(
                            contactsBuilder.displayName,
                            contactsBuilder.givenName,
                            contactsBuilder.familyName,
                            contactsBuilder.nameOrder,
                            phone,
                            contactsBuilder.photoUri
                        );
                    contactsList.add(contact);
                }
            }
        }

        // Computed only from the first list produced; an empty first read fixes it at NONE for all
        // later calls.
        if (sortOrder == ContactsSortOrder.UNKNOWN)
            sortOrder = getSortOrder(contactsList);

        call("OnRequestContactsCompleted", contactsList);
    }

    @SuppressLint("Range")
    @Nullable
    private String getPhoneNumber(Cursor cursor) {
        // Retrieve normalized number if possible
        String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
        if (phoneNumber != null) {
            return phoneNumber;
        }

        // Falls back to the number as entered, which may also be null; the caller then skips the
        // row.
        phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        return phoneNumber;
    }

    /**
     * Returns the order from the first contact whose three name fields are all non-empty and whose
     * display name's first space-separated word equals one of them; for example, "Ana Silva" with
     * given name "Ana" gives GIVEN_NAME. Contacts matching neither name are skipped, and NONE
     * results when no contact matches.
     */
    private ContactsSortOrder getSortOrder(List<Contact> contactsList) {
        for (Contact contact : contactsList) {
            if (!contact.name.isEmpty() && !contact.givenName.isEmpty() && !contact.familyName.isEmpty()) {
                String[] components = contact.name.split(" ");
                if (Objects.equals(components[0], contact.givenName))
                    return ContactsSortOrder.GIVEN_NAME;
                if (Objects.equals(components[0], contact.familyName))
                    return ContactsSortOrder.FAMILY_NAME;
            }
        }

        return ContactsSortOrder.NONE;
    }
    private void sendAccessResult(boolean granted) {
        call("OnRequestAccessCompleted", granted);
    }
}
