package drug.vokrug.system.contact;


import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;
import android.util.Pair;

import drug.vokrug.IOScheduler;
import drug.vokrug.activity.auth.ContactsSearchABTestConfig;
import drug.vokrug.dagger.Components;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.server.data.Command;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.command.ContactsAnalyzeCommand2;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.Flowable;

public final class ContactsManager2 {

    private static final String CONTACTS = "contacts";

    /**
     * Bucket bounds for reporting how many contacts were read.
     */
    public final static int[] GROUP_BREAKS = {0, 1, 5, 20, 50, 100, 150, 200, 300, 500, 1000};

    private static final int READING_CONTACTS_PERCENT = 30;

    private static void startContactsTracking(Context ctx) {
        Statistics.trackLongActionStart("system.action", CONTACTS, null);
    }

    private static void finishContactsTracking(List<Contact> result) {
        Statistics.trackLongActionFinish("system.action", CONTACTS, null);
        Statistics.trackWithNumber("system.action", CONTACTS, GROUP_BREAKS, result.size());
    }

    /**
     * Reads contacts in three queries: ids, phones, then structured names. Returns empty without
     * the permission or when no contact has a number. Drops contacts that lack both given and
     * family name, and drops phones that are empty or shorter than minPhoneLength.
     */
    static List<Contact> getAllPhoneContacts(Context ctx) {
        final int minPhoneLength = ContactsSearchABTestConfig.getConfig().minPhoneLength;
        if (!PermissionsManager.build(ctx, "android.permission.READ_CONTACTS").accessGranted()) {
            return Collections.emptyList();
        }
        Map<Long, ContactData> contactMap = new HashMap<>();
        List<Long> contactWithoutName = new ArrayList<>();
        ContentResolver cr = ctx.getContentResolver();
        // Restricts to contacts with at least one number, so the IN clause lists only those.
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID}, ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?", new String[]{"1"}, null);
        if (cur == null) {
            return Collections.emptyList();
        }
        int count = cur.getCount();
        // Returning here also avoids building an empty "IN ()" clause below, which is invalid SQL.
        if (count == 0) {
            cur.close();
            return Collections.emptyList();
        }

        StringBuilder in = new StringBuilder(" IN (");
        final int idIdx = cur.getColumnIndex(ContactsContract.Contacts._ID);
        while (cur.moveToNext()) {
            final long id = cur.getLong(idIdx);
            in.append(id).append(", ");
            ContactData contact = new ContactData();
            contact.phones = new CopyOnWriteArrayList<>();
            contact.id = id;
            contactMap.put(id, contact);
        }
        cur.close();
        // Drops the trailing ", ". For example, ids 3 and 7 give " IN (3, 7)".
        String inClause = in.substring(0, in.length() - 2) + ")";

        // get phones
        final Resources resources = ctx.getResources();
        cur = cr.query(Phone.CONTENT_URI,
                new String[]{Phone.TYPE, Phone.LABEL, Phone.NUMBER, Phone.CONTACT_ID},
                Phone.CONTACT_ID + inClause, null, Phone.CONTACT_ID);

        final int contactIdx = cur.getColumnIndex(Phone.CONTACT_ID);
        final int numberIdx = cur.getColumnIndex(Phone.NUMBER);
        final int typeIdx = cur.getColumnIndex(Phone.TYPE);
        final int labelIdx = cur.getColumnIndex(Phone.LABEL);
        while (cur.moveToNext()) {
            final long contactId = cur.getLong(contactIdx);
            String number = cur.getString(numberIdx);
            String label = cur.getString(labelIdx);
            // Uses the custom label for a custom type, otherwise the localized name of the type.
            String displayLabel = Phone.getTypeLabel(resources, cur.getInt(typeIdx), label)
                    .toString();

            ContactData data = contactMap.get(contactId);

            data.phones.add(new Pair<>(displayLabel, number));
        }
        cur.close();

        // get names
        String where = Data.CONTACT_ID + inClause + " AND " + Data.MIMETYPE + " = ?";
        String[] params = new String[]{StructuredName.CONTENT_ITEM_TYPE};

        cur = cr.query(Data.CONTENT_URI,
                new String[]{StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME,
                        StructuredName.DISPLAY_NAME, StructuredName.CONTACT_ID}, where, params, StructuredName.CONTACT_ID);
        // If this query yields no cursor, no contact is removed for lacking a name.
        if (cur != null) {
            while (cur.moveToNext()) {
                int contactIdIdx = cur.getColumnIndex(StructuredName.CONTACT_ID);
                final long contactId = cur.getLong(contactIdIdx);

                ContactData storage = contactMap.get(contactId);

                String dispName = cur.getString(cur.getColumnIndex(StructuredName.DISPLAY_NAME));
                String familyName = cur.getString(cur.getColumnIndex(StructuredName.FAMILY_NAME));
                String givenName = cur.getString(cur.getColumnIndex(StructuredName.GIVEN_NAME));
                storage.displayName = dispName;
                storage.familyName = familyName;
                storage.givenName = givenName;
                // Once any name row of a contact lacks both names, the whole contact is removed,
                // even if another row has names.
                if (storage.givenName == null && storage.familyName == null) {
                    contactWithoutName.add(contactId);
                }
            }
            cur.close();
        }

        for (Long id : contactWithoutName) {
            contactMap.remove(id);
        }

        // construct contact
        Set<Contact> contacts = new HashSet<>();
        // Contacts go into a set, so equal name-and-phone pairs keep one Contact, whether they
        // repeat within one contact or across contacts.
        for (ContactData tmp : contactMap.values()) {
            for (Pair<String, String> it : tmp.phones) {
                Contact contact = new Contact();
                contact.setContactId(tmp.id);
                contact.setDisplayName(tmp.displayName);
                contact.setFamilyName(tmp.familyName);
                contact.setGivenName(tmp.givenName);
                contact.setPhoneLabel(it.first);
                contact.setPhone(it.second);

                // The length counts raw characters, including spaces and punctuation, not only
                // digits.
                if (!TextUtils.isEmpty(contact.getPhone()) && contact.getPhone().length() >= minPhoneLength) {
                    contacts.add(contact);
                }
            }
        }
        return new ArrayList<>(contacts);
    }

    /**
     * Tracking starts when the context is emitted and finishes with the number of contacts read.
     * The reading itself runs on the IO scheduler.
     */
    public static Flowable getRXContacts(final Context ctx) {
        Flowable phoneContacts = new FlowableDoOnEach(Flowable.just(ctx), context -> startContactsTracking((Context) context), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribeOn(IOScheduler.Companion.ioScheduler())
                .map(context -> getAllPhoneContacts((Context) context));
        Flowable tracked = new FlowableDoOnEach(phoneContacts, result -> finishContactsTracking((List<Contact>) result), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        return tracked.flatMap(list -> Flowable.fromIterable((Iterable) list), false, Flowable.bufferSize(), Flowable.bufferSize());
    }

    /**
     * Returns without reading when there is no permanent storage. Otherwise the work runs on a
     * separate thread named "ContactsAnalyser".
     */
    @Deprecated
    public static void readContacts(final IContactListener listener, final Context context) {
        final PermanentContactsStorage permanentContacts = Components.getPermanentContactsStorage();
        if (permanentContacts == null) {
            return;
        }
        // start new thread for contacts reading and analyzing
        Thread contactReader = new Thread(new ContactsReader(context, listener, permanentContacts));
        contactReader.setName("ContactsAnalyser");
        contactReader.start();
    }

    /**
     * One address-book contact while it is read: its id, its (label, number) pairs and its names.
     */
    static class ContactData {
        long id;
        List<Pair<String, String>> phones;
        String displayName;
        String familyName;
        String givenName;
    }

    /**
     * Reads the address book, marks the contacts whose numbers are already known, then sends the
     * contacts to analyse (all on a full sync, else only new numbers) in chunks of
     * ContactsAnalyzeCommand2, one at a time. Reading counts as the first READING_CONTACTS_PERCENT
     * of the progress; the chunks share the rest.
     */
    static class ContactsReader implements Runnable {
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
            List<Contact> contacts = getAllPhoneContacts(context);
            permanentContacts.parse(contacts);
            List<Contact> toAnalyze = permanentContacts.isTimeToFullSync() ? contacts : permanentContacts.diff(contacts);
            if (toAnalyze.isEmpty()) {
                listener.onContactsChange(contacts, true, 100);
                return;
            }
            listener.onContactsChange(contacts, false, READING_CONTACTS_PERCENT);
            int sent = 0;
            while (sent < toAnalyze.size()) {
                ContactsAnalyzeCommand2 command = new ContactsAnalyzeCommand2();
                while (sent < toAnalyze.size() && command.add(toAnalyze.get(sent))) {
                    sent++;
                }
                if (!sendAndWait(command)) {
                    // no answer for this chunk: report what is known so far as the result
                    listener.onContactsChange(contacts, true, 100);
                    return;
                }
                permanentContacts.save(command);
                boolean complete = sent >= toAnalyze.size();
                int percent = complete ? 100
                        : READING_CONTACTS_PERCENT + (100 - READING_CONTACTS_PERCENT) * sent / toAnalyze.size();
                listener.onContactsChange(contacts, complete, percent);
            }
        }

        private static boolean sendAndWait(ContactsAnalyzeCommand2 command) {
            final CountDownLatch latch = new CountDownLatch(1);
            final boolean[] answered = {false};
            command.send(new Command.OnParseFinished() {
                @Override
                public void onParseFinished(long code, Object[] params) {
                    answered[0] = true;
                    latch.countDown();
                }

                @Override
                public void serverError(long code) {
                    latch.countDown();
                }

                @Override
                public void timeout() {
                    latch.countDown();
                }
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            return answered[0];
        }
    }
}
