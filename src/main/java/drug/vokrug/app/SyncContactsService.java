/*
 * Keeps the device address book in step with the app's contact list under this app's sync account.
 * When the system runs a sync, onPerformSync checks the client core, the config flag, that contact
 * data is complete and that a current user exists, then hands the list to checkContacts.
 * checkContacts matches app contacts to the account's raw contacts by the user id stored in
 * SOURCE_ID. It rewrites changed nicks, inserts missing users and deletes raw contacts whose user
 * is gone. When photo sync is on, avatars are requested from the image loader, and onTaskComplete
 * writes each returned bitmap into the raw contact whose SYNC3 holds that image's id. The account
 * and storage fields set in onPerformSync are read by every later step, including the image
 * callbacks.
 */
package drug.vokrug.app;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service whose only job is to hand the sync adapter's binder to the system.
 */
public class SyncContactsService extends Service {

    /**
     * Static, so every bind is served by one adapter; it is created lazily in getAdapter and then
     * kept.
     */
    private static MyAbstractThreadedSyncAdapter adapter = null;

    /**
     * Config flag checked at the start of every sync run; when it is false, a run changes nothing.
     */
    public static boolean syncEnabled() {
        return Config.CONTACTS_SYNC_ENABLED.getBoolean();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder comes from the shared adapter, which is created on the first bind.
        return getAdapter().getSyncAdapterBinder();
    }

    /**
     * Builds the adapter on the first call and returns the same one afterwards. The Context it
     * keeps is the service instance that made that first call.
     */
    private synchronized MyAbstractThreadedSyncAdapter getAdapter() {
        if(adapter == null) {
            adapter = new MyAbstractThreadedSyncAdapter(this);
        }
        return adapter;
    }

    /**
     * Runs the comparison on the framework's sync thread. It also serves as the image loader
     * Callback, so downloaded avatars come back through onTaskComplete on this same object.
     */
    private static class MyAbstractThreadedSyncAdapter extends AbstractThreadedSyncAdapter implements Callback {
        private static final String LOG_TAG = "SyncContactsService";

        /**
         * Columns of the custom-mimetype Data rows written in insertContact and rewritten by
         * updateAction. data4 holds the action code: 2 for write message, 1 for show profile.
         */
        private static final String FIELD_ACTION_USER_ID = "data1";
        private static final String FIELD_ACTION_NICK = "data2";
        private static final String FIELD_ACTION_LABEL = "data3";
        private static final String FIELD_ACTION_APP_ACTION = "data4";
        /**
         * RawContacts sync column names. SYNC1 holds the nick last written, SYNC3 the user's photo
         * id, and SYNC4 the photo id whose image is actually in the book.
         */
        private static final String FIELD_NICK_CLIENT = "sync1";
        private static final String FIELD_PHOTO_ID_SERVER = "sync3";
        private static final String FIELD_PHOTO_ID_CLIENT = "sync4";
        /**
         * Values of the CONTACTS_SYNC_PHOTO_SIZE config, read in getResourceRef to pick the avatar
         * size.
         */
        private static final int PHOTO_SYNC_MODE_SMALL = 0;
        private static final int PHOTO_SYNC_MODE_BIG = 1;
        private static final int PHOTO_SYNC_MODE_SEARCH = 2;

        /**
         * Set at the start of each onPerformSync. They scope every query and insert, including
         * those made later from image callbacks.
         */
        private String accountType;
        private String accountName;
        private Context context;
        /**
         * Also assigned in onPerformSync, so they stay unset until the first run passes the two
         * early guards.
         */
        private UsersRepository userStorage;
        private AvatarStorage avatarStorage;

        public MyAbstractThreadedSyncAdapter(Context context) {
            // true is autoInitialize: the framework answers initialize requests itself by marking
            // the account syncable.
            super(context, true);
            this.context = context;
        }

        @Override
        public void
        onPerformSync(Account account, Bundle extras, String authority,
                ContentProviderClient provider, SyncResult syncResult) {
            // Both guards return silently, so the run reports nothing in syncResult and the book
            // is left untouched.
            if (Components.getClientCore() == null) return;
            if (!syncEnabled()) return;
            // Kept in fields because checkContacts, the update helpers and the image callback all
            // need the account.
            accountType = account.type;
            accountName = account.name;
            userStorage = Components.getUserStorageComponent();
            avatarStorage = AvatarStorage.getInstance();
            try {
                ContactsStorage2 contactsStorage = ContactsStorage2.getInstance(context);
                CurrentUserInfo currentUser = Components.getUserStorageComponent().getCurrentUser();
                // With an incomplete list, checkContacts would treat every absent user as removed
                // and delete that user's raw contact, so the run stops here.
                if (!contactsStorage.completeData || currentUser == null) {
                    return;
                }
                checkContacts(contactsStorage.contacts);
            } catch (Throwable e) {
                CrashCollector.logException(e);
                return;
            }
        }

        /**
         * Works as a diff. addContacts is filled from the app list, then the account's raw
         * contacts are walked, and each match is taken out of addContacts. What remains afterwards
         * is the set of users with no raw contact. Example: app users 5 and 7, book users 7 and 9,
         * gives an insert for 5, a nick and photo check for 7, and a delete for the raw contact of
         * 9.
         */
        private void checkContacts(List<Contact> contacts) {
            // Контакты, которые есть на клиенте и нет в системной книге
            final Map<Long, Contact> addContacts = new HashMap<Long, Contact>();
            // Контакты, которые есть в системной книге и на клиенте, но ники различаются
            final Map<Long, String> changedNicks = new HashMap<Long, String>();
            // Контакты, которые есть в системной книге и на клиенте, но фото различаются
            final Map<Long, Long> changedPhotos = new HashMap<Long, Long>();
            // Контакты, которые есть в системной книге, но нет на клиенте
            final List<Long> removeContacts = new ArrayList<Long>();

            // Индекс
            for (Contact contact : contacts) {
                // Contacts not linked to a user are skipped. If two contacts share a user id, the
                // later one wins.
                if (contact.getUserId() == null) continue;
                addContacts.put(contact.getUserId(), contact);
            }

            // Перебираем контакты соответствуюшие аккаунту в системной книге
            Uri uri = RawContacts.CONTENT_URI.buildUpon()
                    .appendQueryParameter(RawContacts.ACCOUNT_NAME, accountName)
                    .appendQueryParameter(RawContacts.ACCOUNT_TYPE, accountType).build();
            String[] projection = { RawContacts._ID, RawContacts.SOURCE_ID, RawContacts.SYNC1,
                    RawContacts.SYNC3, RawContacts.SYNC4 };
            ContentResolver resolver = context.getContentResolver();
            Cursor c = resolver.query(uri, projection, null, null, null);
            try {
                while (c.moveToNext()) {
                    long id = c.getLong(c.getColumnIndex(RawContacts._ID));
                    // SOURCE_ID holds the user id written by insertContact. Rows that read as zero
                    // or less are skipped below, so they are neither updated nor deleted.
                    Long userId = c.getLong(c.getColumnIndex(RawContacts.SOURCE_ID));
                    String clientNick = c.getString(c.getColumnIndex(RawContacts.SYNC1));
                    String serverPhotoId = c.getString(c.getColumnIndex(RawContacts.SYNC3));
                    String clientPhotoId = c.getString(c.getColumnIndex(RawContacts.SYNC4));

                    if (userId <= 0) continue;
                    if (addContacts.containsKey(userId)) {
                        // Контакт существует в базе. добавлять не нужно
                        addContacts.remove(userId);

                        // Проверяем userInfo. Вдруг изменились ники?
                        UserInfo userInfo = userStorage.getUser(userId);
                        // A user with no nick is already out of addContacts and is not in
                        // removeContacts, so the raw contact stays as it is: no insert, no update,
                        // no delete.
                        if (!validateUserInfo(userInfo)) continue;

                        // SYNC1 holds the nick last written to the book. A null SYNC1 never equals
                        // a nick, so such a row always counts as changed.
                        if (!userInfo.getNick().equals(clientNick)) {
                            // Если изменились, добавляем в список изменившихся контактов
                            changedNicks.put(id, userInfo.getNick());
                        }
                        // Compared as text with SYNC4, the id whose image is in the book. Example:
                        // photo id 123 against the "0" written by insertContact is a change, while
                        // photo id 0 against "0" is not.
                        if (!String.valueOf(userInfo.getPhotoId()).equals(clientPhotoId)) {
                            // Если изменились фото, добавляем в список изменившихся контактов
                            changedPhotos.put(id, userInfo.getPhotoId());
                        }
                    } else {
                        // Контакта нет на клиенте, значит нужно удалить контакт
                        removeContacts.add(id);
                    }
                }
            } catch (Exception e) {
                CrashCollector.logException(e);
            } finally {
                // Closed in finally. After a failure mid-scan, the partially filled maps are still
                // acted on below.
                c.close();
            }

            // Изменяем имена
            for (long id : changedNicks.keySet()) {
                String newNick = changedNicks.get(id);
                // Rewrites both action rows and SYNC1, so the next run compares equal.
                updateNick(id, newNick);
            }

            // Добавляем не достающие контакты
            addNewContacts(addContacts);

            // When photo sync is off, removeContacts is applied and the method returns here.
            if (!Config.CONTACTS_SYNC_PHOTO_ENABLED.getBoolean()) {
                // With photo sync off, changedPhotos is dropped and SYNC3/SYNC4 are left as they
                // were.
                for (Long id : removeContacts) {
                    removeContact(id);
                }
                return;
            }
            // Фотографии
            List<ResourceRef> refs = new ArrayList<ResourceRef>();
            // Включить в список фотографии тех, кто изменился
            for (long id : changedPhotos.keySet()) {
                long photoId = changedPhotos.get(id);
                // Only SYNC3 changes now. SYNC4 is written when the image arrives in
                // onTaskComplete, so a failed download leaves the ids different and the next run
                // requests the photo again.
                if (AvatarStorage.isRealPhotoId(photoId)) {
                    // Сохраняем его photoId и загружаем аватарку
                    updatePhotoId(id, photoId + "", true, false);
                    refs.add(getResourceRef(photoId));
                } else {
                    // Сохраняем его photoId и стираем аватарку в книге
                    updatePhoto(id, photoId + "", null);
                }
            }
            // Включаем в список фотографии новых контактов
            for (long userId : addContacts.keySet()) {
                UserInfo userInfo = userStorage.getUser(userId);
                long photoId = userInfo.getPhotoId();
                if (AvatarStorage.isRealPhotoId(photoId)) {
                    // New raw contacts already carry this photo id in SYNC3, which is what
                    // onTaskComplete matches on.
                    refs.add(getResourceRef(photoId));
                }
            }
            // Загружаем фотографии
            for (ResourceRef ref : refs) {
                // Each result is delivered to this adapter's Callback methods; only onTaskComplete
                // writes anything.
                avatarStorage.getImageLoader().load(ref, this);
            }

            // Удаляем лишние контакты
            for (Long id : removeContacts) {
                // Deletions run last, after nicks, inserts and photo requests.
                removeContact(id);
            }
        }

        private ResourceRef getResourceRef(long photoId) {
            // An unknown config value, such as 5, falls back to the small photo type, just like 0.
            switch(Config.CONTACTS_SYNC_PHOTO_SIZE.getInt()) {
            case PHOTO_SYNC_MODE_SMALL:
                return AvatarDescription.smallPhotoType.getRef(photoId);
            case PHOTO_SYNC_MODE_BIG:
                return AvatarDescription.bigPhotoType.getRef(photoId);
            case PHOTO_SYNC_MODE_SEARCH:
                return AvatarDescription.searchPhotoType.getRef(photoId);
            default:
                return AvatarDescription.smallPhotoType.getRef(photoId);
            }
        }

        @Override
        public void beforeTaskStarted(ResourceRef ref) {

        }

        @Override
        public void onTaskComplete(Bitmap out, ResourceRef ref, boolean save) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = RawContacts.CONTENT_URI;
            Uri.Builder uriBuilder = uri.buildUpon();
            uriBuilder.appendQueryParameter(RawContacts.ACCOUNT_TYPE, accountType);
            uriBuilder.appendQueryParameter(RawContacts.ACCOUNT_NAME, accountName);
            String[] projection = new String[] { RawContacts._ID, RawContacts.SYNC3 };
            String selection = RawContacts.SYNC3 + "=?";
            // Passed as text because the selection argument is bound as a string.
            String[] selectionArgs = new String[] { ref.id + "" };
            Cursor c = resolver.query(uriBuilder.build(), projection, selection, selectionArgs, null);
            try {
                if (c.moveToNext()) {
                    long id = c.getLong(c.getColumnIndex(RawContacts._ID));
                    String serverPhotoId = c.getString(c.getColumnIndex(RawContacts.SYNC3));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect.
                    out.compress(CompressFormat.PNG, 100, stream);
                    // updatePhoto also copies the id into SYNC4, which marks the image as present
                    // for the next comparison.
                    updatePhoto(id, serverPhotoId, stream.toByteArray());
                }
            } catch (Exception e) {
                CrashCollector.logException(e);
            } finally {
                c.close();
            }
        }

        @Override
        public void onTaskFail(ResourceRef ref) {
            
        }

        // Добавление контактов
        private void addNewContacts(Map<Long, Contact> addList) {
            for (long userId : addList.keySet()) {
                Contact contact = addList.get(userId);
                UserInfo userInfo = userStorage.getUser(userId);

                String displayName = contact.getDisplayName();

                String cleaningContact = contact.getPhone();
                String nick = userInfo.getNick();
                long photoId = userInfo.getPhotoId();

                boolean validateContact = true;
                // Проверка валидности контакта
                if (displayName == null || displayName.length() <= 0) {
                    validateContact = false;
                }
                if (cleaningContact == null || cleaningContact.length() <= 0) {
                    validateContact = false;
                }
                if (nick == null || nick.length() <= 0) {
                    validateContact = false;
                }

                // The returned Uri is not used here.
                if (validateContact) insertContact(userId, displayName, cleaningContact, nick, photoId);
            }
        }

        // Добавление контакта
        private Uri insertContact(long userId, String displayName, String cleaningContact, String nickname, long photoId) {
            ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

            // Добавляем основные данные контакта
            ContentProviderOperation.Builder builder = ContentProviderOperation
                    .newInsert(RawContacts.CONTENT_URI);
            builder.withValue(RawContacts.ACCOUNT_TYPE, accountType);
            builder.withValue(RawContacts.ACCOUNT_NAME, accountName);
            // The user id stored here is the key checkContacts matches on.
            builder.withValue(RawContacts.SOURCE_ID, userId); // Uniq id
            builder.withValue(RawContacts.RAW_CONTACT_IS_READ_ONLY, 0);
            builder.withValue(RawContacts.SYNC1, nickname);
            // SYNC3 gets the real photo id and SYNC4 gets 0. This makes the next run treat a
            // non-zero photo as changed and fetch it.
            builder.withValue(RawContacts.SYNC3, photoId); // photo id
            builder.withValue(RawContacts.SYNC4, 0); // photo id on client
            operations.add(builder.build());
            
            // Имя контакта
            builder = ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI);
            // Back-reference 0 points to the first operation, so each data row attaches to the raw
            // contact id that insert creates.
            builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName);
            operations.add(builder.build());

            // Номер телефона
            builder = ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI);
            builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, cleaningContact);
            builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            operations.add(builder.build());

            // Написать сообщение
            builder = ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI);
            builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    context.getString(R.string.account_mimetype));
            builder.withValue(FIELD_ACTION_USER_ID, userId);
            builder.withValue(FIELD_ACTION_NICK, nickname);
            builder.withValue(FIELD_ACTION_LABEL, L10n.localize("system_contact_write_message", nickname));
            // updateNick later finds these rows by this code, 2 here and 1 below.
            builder.withValue(FIELD_ACTION_APP_ACTION, 2); // действие "написать сообщение"
            operations.add(builder.build());

            // Показать профиль
            builder = ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI);
            builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    context.getString(R.string.account_mimetype));
            builder.withValue(FIELD_ACTION_USER_ID, userId);
            builder.withValue(FIELD_ACTION_NICK, nickname);
            builder.withValue(FIELD_ACTION_LABEL, L10n.localize("system_contact_show_profile", nickname));
            builder.withValue(FIELD_ACTION_APP_ACTION, 1); // действие "показать профиль"
            operations.add(builder.build());

            // Фото
            builder = ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI);
            builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            // Creates the single Photo row that updatePhoto later expects to update exactly once.
            builder.withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, ""); // Фоточка пустая
            operations.add(builder.build());

            try {
                ContentProviderResult[] result = context.getContentResolver().applyBatch(
                        ContactsContract.AUTHORITY, operations);
                // The first result belongs to the raw contact insert.
                if (result.length > 0) {
                    return result[0].uri;
                }
            } catch (Exception e) {
                CrashCollector.logException(e);
            }
            return null;
        }

        // Удаление контакта
        private boolean removeContact(long id) {
            // Deletes the raw contact's data rows and then the raw contact itself in one batch.
            // Returns false if the batch throws; the callers ignore the result.
            ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

            ContentProviderOperation.Builder builder = ContentProviderOperation
                    .newDelete(Data.CONTENT_URI);
            
            builder.withSelection(Data.RAW_CONTACT_ID + "=?", new String[] { id + "" });
            operations.add(builder.build());

            builder = ContentProviderOperation
                    .newDelete(ContentUris.withAppendedId(RawContacts.CONTENT_URI, id));
            operations.add(builder.build());
            
            try {
                ContentResolver resolver = context.getContentResolver();
                ContentProviderResult[] result = resolver.applyBatch(
                        ContactsContract.AUTHORITY, operations);
                for (ContentProviderResult res: result) {
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        // Обновление фотографии
        private boolean updatePhoto(long id, String serverPhotoId, byte[] photoBytes) { 
            // A null photoBytes clears the stored image.
            ContentValues photoCV = new ContentValues(); 
            photoCV.put(Photo.PHOTO, photoBytes); 
            ContentResolver resolver = context.getContentResolver(); 
            int updatedContacts = resolver.update( 
                    Data.CONTENT_URI, photoCV, 
                    Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + "=?", 
                    new String[] { id + "", 
                        Photo.CONTENT_ITEM_TYPE}); 
            // The ids are written only when exactly one Photo row was updated; with && the second
            // update is skipped otherwise.
            return updatedContacts == 1 && updatePhotoId(id, serverPhotoId, true, true); 
        } 

        // Обновление photoId
        private boolean updatePhotoId(long id, String photoIdValue, boolean onServer, boolean onClient) { 
            // The flags choose which columns are written. With both false nothing is written and
            // the call reports success.
            if (!onServer && !onClient) return true; 

            ContentValues photoCV = new ContentValues(); 
            if (onServer) photoCV.put(RawContacts.SYNC3, photoIdValue); // Обновляем photoId на сервере
            if (onClient) photoCV.put(RawContacts.SYNC4, photoIdValue); // Обновляем photoId на клиенте
            
            ContentResolver resolver = context.getContentResolver(); 
            Uri uri = ContentUris.withAppendedId(RawContacts.CONTENT_URI, id); 
            int updatedContacts = resolver.update(uri, photoCV, null, null); 
            // True only when exactly one raw contact row was updated.
            return updatedContacts == 1;
        } 

        // Обновление ника (для всех действий)
        private boolean updateNick(long id, String nick) {
            updateAction(id, nick, 2, 
                    L10n.localize("system_contact_write_message", nick));
            updateAction(id, nick, 1, 
                    L10n.localize("system_contact_show_profile", nick));

            ContentResolver resolver = context.getContentResolver(); 
            ContentValues cv = new ContentValues(); 
            cv.put(RawContacts.SYNC1, nick);
            Uri uri = ContentUris.withAppendedId(RawContacts.CONTENT_URI, id); 
            int updatedContacts = resolver.update(uri, cv, null, null); 
            return (updatedContacts == 1);
        }

        // Обновление действий контакта
        private boolean updateAction(long id, String nick, int actionId, String label) {
            // Selects the custom-mimetype row for this raw contact and action code. It succeeds
            // only when exactly one row matches.
            ContentResolver resolver = context.getContentResolver();
            ContentValues cv = new ContentValues(); 
            cv.put(FIELD_ACTION_NICK, nick);
            cv.put(FIELD_ACTION_LABEL, label);
            Uri uri = Data.CONTENT_URI;
            String selection = Data.MIMETYPE + "=? AND " + Data.RAW_CONTACT_ID + "=? AND "
                    + FIELD_ACTION_APP_ACTION + "=?";
            String[] selectionArgs = new String[] { context.getString(R.string.account_mimetype),
                    id + "", actionId + "" };
            int updatedContacts = resolver.update(uri, cv, selection, selectionArgs); 
            return (updatedContacts == 1);
        }

        private boolean validateUserInfo(UserInfo userInfo) {
            // A user counts as valid only when present and having a non-empty nick.
            return userInfo != null &&
                    userInfo.getNick() != null &&
                    userInfo.getNick().length() > 0;
        }
    }
}
