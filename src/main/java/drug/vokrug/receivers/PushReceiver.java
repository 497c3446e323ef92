/*
 * Turns incoming push intents into stored records and Android notifications. insertPush2 parses
 * the intent extras into a PushRecord, rejects it if the type is unknown, a field is invalid or
 * the user's preferences disable it, and stores it through PushStorage; it does not redraw
 * anything itself. updateNotifications2 reloads every stored record and shows one notification per
 * sender, plus one combined notification for event types, or a single combined notification when
 * that would be more than three. Titles, texts, tickers and avatars are all built from the same
 * record list. A cache miss for an avatar can start a background download, which writes the image
 * to the cache and then redraws the notifications.
 */
package drug.vokrug.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import com.ralvilin.net.client.IClient;

import drug.vokrug.AppProfile;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.app.DVApplication;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.system.ByteResourceListener;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ClientStorage;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.ClientComponent;
import drug.vokrug.utils.Logger;
import drug.vokrug.utils.NotificationUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.BitmapStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.AvatarDescription;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class PushReceiver {

	// types shown as one notification per user
	public static final EnumSet<PushType> perUserTypes = EnumSet.of(PushType.MESSAGE, PushType.VOTE, PushType.PRESENT);
	// types shown together in the common notification
	public static final EnumSet<PushType> globalTypes = EnumSet.of(PushType.FRIENDSHIP_REQUEST, PushType.NEW_FAMILIAR, PushType.USER_NEARBY, PushType.GUEST);

	/**
	 * Static, so it is shared by every PushReceiver instance; initNotifications sets it and every
	 * successful insert clears it again.
	 */
	private static boolean initialized = false;

	Context context;
	private PushStorage storage;

	public PushReceiver(Context context) {
		this.context = context;
		storage = new PushStorage(context);
	}

	/**
	 * Returns the stored record with its _id set, or null when the type is unknown, validation
	 * fails, the push is disabled or the insert fails.
	 */
	public PushRecord insertPush2(Intent intent) {
		PushRecord result = null;
		ContentValues values = new ContentValues();
		// Numeric extras pass through parseLongOrNull, so a missing or non-numeric value becomes
		// null, which isValid then rejects for user_id, user_photo_id and user_age.
		values.put("user_id", parseLongOrNull(intent.getStringExtra("userId")));
		values.put("user_nick", intent.getStringExtra("nick"));
		values.put("user_photo_id", parseLongOrNull(intent.getStringExtra("photoId")));
		values.put("user_sex", intent.getStringExtra("sex"));
		values.put("user_age", parseLongOrNull(intent.getStringExtra("age")));
		values.put("message_text", intent.getStringExtra("text"));
		values.put("message_counter", parseLongOrNull(intent.getStringExtra("counter")));


		PushRecord newRecord;
		try {
			// The PushRecord constructor turns a null or unknown type name into
			// IllegalArgumentException, which ends the insert here.
			newRecord = new PushRecord(intent.getStringExtra("type"));
		} catch (IllegalArgumentException e) {
			Logger.logInfo("PushReceiver", "\t insertPush() create PushRecord fail : " + e.toString());
			return result;
		}
		newRecord.getValues().putAll(values);

		if(!newRecord.isValid()) {
			Logger.logInfo("PushReceiver", "\t insertPush() validate fail");
			return result;
		}

		if (!isPushEnabled(newRecord)) {
			return result;
		}

		// An id of -1 is treated as failure; _id is still written into the values below, but the
		// record is not returned.
		long id = storage.insertRecord(newRecord);
		newRecord.getValues().put("_id", id);


		if(id == -1) {
			Logger.logInfo("PushReceiver", "\t insertPush() insert PushRecord fail");
		} else {
			// Clearing the flag makes the next initNotifications call run its clear-and-redraw
			// step again.
			initialized = false;
			result = newRecord;
		}

		return result;
	}

	public long getStoredCount() {
		return storage.getRecordCounter2();
	}

	/**
	 * Any failure while reading storage yields null, which updateNotifications2 treats like an
	 * empty list and cancels all notifications.
	 */
	private List<PushRecord> loadRecords() {
		List<PushRecord> result = null;
		try {
			result = storage.getRecords2();
		} catch (Throwable e) {
			Logger.logInfo("PushReceiver", "\t getRecords() updateNotifications() : " + e.toString());
		}
		return result;
	}

	/**
	 * Runs at most once until the next successful insert: it clears the stored records, redraws
	 * with avatar downloads off, then sets the flag.
	 */
	public void initNotifications() {
		if (initialized) return;
		storage.clearDb2();
		updateNotifications2(false);
		initialized = true;
	}

	/**
	 * With no records every notification is cancelled. Otherwise the count is the number of
	 * per-user senders plus one if any event record exists. Example: three senders plus a guest
	 * give four, so the per-user notifications are cancelled and one combined notification shows
	 * all records; two senders plus a guest give three, so two user notifications and one combined
	 * notification with the guest records.
	 */
	public void updateNotifications2(boolean fetchAvatars) {
		List<PushRecord> records = loadRecords();
		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        if(records == null || records.size() == 0) {
            manager.cancelAll();
            return;
        }
        
        // .1 collect per user records
        /*
         * показываем уведомления отдельно по пользователям, за исключением событий,
         * события показываем одним общим уведомлением;
         * если уведомлений больше 3-х, показываем всё одним общим уведомлением
         */
        
        Set<Long> userIds = PushRecord.getUserIds(records, perUserTypes);
        List<PushRecord> globalRecords = PushRecord.filterByType(records,globalTypes);
        int notificationsCount = userIds.size();
        if(globalRecords.size() > 0 ) {
        	++notificationsCount;
        }
        
        if(notificationsCount > 3) {
        	for(Long userId : userIds) {
        		// Per-user notifications use the user id cast to int as their id, the same id
        		// showUserNotification posts with.
        		manager.cancel(userId.intValue());
        	}
        	// In combined mode the whole list is shown, per-user types included, not only the
        	// event records.
        	showHeapNotification(records,fetchAvatars);
        	return;
        }
        
        for(Long userId : userIds) {
        	List<PushRecord> userRecords = PushRecord.filterByUser(records, userId, perUserTypes);
        	showUserNotification(userId,userRecords,fetchAvatars);
        }
        
        if(globalRecords.size() > 0) {
        	showHeapNotification(globalRecords,fetchAvatars);
        }
        
	}

	/**
	 * The master "push" preference defaults to off, while each per-type key defaults to on, so a
	 * type is shown only when the master switch was turned on and its own key was not turned off.
	 */
	private boolean isPushEnabled(PushRecord pushRecord) {
		if( pushRecord == null) return false;
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		boolean pushEnabled = preferences.getBoolean("push", false);
		if(!pushEnabled) return false;

		
		String typeKey = null;
        switch(pushRecord.getType()) {
        case MESSAGE:
        	typeKey = "pushMessage";
        	break;
        case VOTE:
        	typeKey = "pushVote";
        	break;
        case PRESENT:
        	typeKey = "pushPresent";
        	break;
        case FRIENDSHIP_REQUEST:
        	typeKey = "pushFriendshipRequest";
        	break;
        case NEW_FAMILIAR:
        	typeKey = "pushFamiliar";
        	break;
        case USER_NEARBY:
        	typeKey = "pushUserNearby";
        	break;
        case GUEST:
        	typeKey = "pushGuest";
        	break;
        default:
        	Logger.logInfo("PushReceiver", "unsupported push type");
            return false;
        }
		
		boolean result = preferences.getBoolean(typeKey, true);
		return result;
	}

	/*
	 * SERVICE SECTION
	 */

	private Long parseLongOrNull(String input) {
		// Any parse failure is swallowed: "12" gives 12, "abc" or "" gives null.
		Long result = null;
		if(input == null) return result;
		try {
			result = Long.parseLong(input);
		} catch (Throwable e) {
		}

		return result;
	}

	/**
	 * MESSAGE shows the raw text only for a count of 1 with "pushShowText" enabled, and a plural
	 * string otherwise. VOTE and PRESENT have their own singular strings for a count of 1. Event
	 * types always use the plural form.
	 */
	private String localizeTitle2(PushType eventType,int eventCounter, String text) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		boolean showPushText = preferences.getBoolean("pushShowText", true);

		String result;
		switch(eventType) {
        case MESSAGE:
        	if(eventCounter != 1 || !showPushText) // the text itself only for a single message when allowed
        		 result = L10n.localizePlural("notification_messages_text", eventCounter);
        	else result = text;
        	break;
        case VOTE:
        	if(eventCounter == 1) result = L10n.localize("notification_single_vote");
        	else result = L10n.localizePlural("notification_votes", eventCounter);
        	break;
        case PRESENT:
        	if(eventCounter == 1) result = L10n.localize("notification_single_present");
        	else result = L10n.localizePlural("notification_presents", eventCounter);
        	break;
        case FRIENDSHIP_REQUEST:
        	result = L10n.localizePlural("notification_friendship_requests", eventCounter);
        	break;
        case NEW_FAMILIAR:
        	result = L10n.localizePlural("notification_new_familiar", eventCounter);
        	break;
        case USER_NEARBY:
        	result = L10n.localizePlural("notification_people_nearby", eventCounter);
        	break;
        case GUEST:
        	result = L10n.localizePlural("notification_guests", eventCounter);
        	break;
        default:
        	Logger.logInfo("PushReceiver", "localizeTitle() unknown PushType");
        	result = "";
		}

		return result;
	}

	/**
	 * Picks the screen code from the highest-priority type. Per-user types give 2 when only one
	 * sender is involved and 100 otherwise. The sender id is added as a parameter only when there
	 * is one sender. STATS is the prefix with the code appended, for example
	 * "notification.push.user.2". FLAG_UPDATE_CURRENT replaces the extras of an existing pending
	 * intent with the same request code.
	 */
	private PendingIntent createContentIntent(List<PushRecord> records, int requestCode, String stats) {
		PendingIntent result = null;
		if(records == null || records.size() == 0) return result;

		// Stays -1 if the priority type matches no case.
		int operation = -1;
		long organizerId = -1;
		Set<Long> userIds = PushRecord.getUserIds(records, null);
		if(userIds.size() == 1) {
			// With a single sender every record has this user_id, so the first record is enough.
			organizerId = records.get(0).getValues().getAsLong("user_id");
		}
		PushType priority = PushRecord.getHighestPriority(records);
		switch(priority) {
		case MESSAGE:
		case VOTE:
		case PRESENT:
			operation = userIds.size() == 1 ? 2 : 100;
			break;
		case FRIENDSHIP_REQUEST:
			operation = 101;
			break;
		case NEW_FAMILIAR:
			operation = 200;
			break;
		case USER_NEARBY:
			operation = 104;
			break;
		case GUEST:
			operation = 103;
			break;
        }
		
		Intent contentIntent = Utils.createMainIntent(context);
		contentIntent.putExtra("STATS",stats + operation);
        contentIntent.putExtra("OPERATION", operation);

        if(userIds.size() == 1)
        	contentIntent.putExtra("OPERATION_PARAMS", organizerId);

        result = PendingIntent.getActivity(context, requestCode, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		return result;
	}

	/**
	 * Each record is localized as a single event, so messages keep their own text when allowed;
	 * showUserNotification joins these lines for the expanded view.
	 */
	private ArrayList<String> buildTexts(List<PushRecord> records) {
		ArrayList<String> result = null;
		if(records == null || records.size() == 0) return result;

		result = new ArrayList<String>();
		for(PushRecord r : records) {
			result.add(localizeTitle2(r.getType(), 1, r.getValues().getAsString("message_text")));
		}


		return result;
	}

	/**
	 * Several senders, including one GUEST record whose counter is above 1, give the generic
	 * title; otherwise the nick of the last record is used.
	 */
	private String buildTitle(List<PushRecord> records) {
		String result = null;

		if(records == null || records.size() == 0) return result;

		boolean hasMultipleSenders = PushRecord.hasMultipleSenders(records,null);

		if(hasMultipleSenders)
			result = context.getText(R.string.notification_title_badge_new_multiple).toString();
		else
			result = records.get(records.size() - 1).getValues().getAsString("user_nick");


		return result;
	}

	/**
	 * One record is localized as a single event. Otherwise types are counted and joined by commas
	 * in enum declaration order. Example: two MESSAGE records and one VOTE give the plural message
	 * text for 2, then the single-vote text.
	 */
	private String buildText(List<PushRecord> records) {
		String result = null;

		if(records == null || records.size() == 0) return result;

		if(records.size() < 2) {
			PushRecord r = records.get(0);
			result = localizeTitle2(r.getType(), 1, r.getValues().getAsString("message_text"));
			return result;
		}

		EnumMap<PushType, Integer> map = PushRecord.countByType(records);
		for(PushType type : map.keySet()) {
			// Never null here, because every key of the map comes from a record in the same list.
			String messageText = PushRecord.findFirstOfType(records,type).getValues().getAsString("message_text");
			result = NotificationUtils.joinWithComma(result, localizeTitle2(type, map.get(type), messageText));
		}


		return result;
	}

	/**
	 * Keeps the text of the last record whose record_last value is "true"; returns null if no
	 * record has that mark.
	 */
	private String buildLastText(List<PushRecord> records) {
		String result = null;

		if(records == null || records.size() == 0) return result;

		for(PushRecord r : records) {
			PushType type = r.getType();
			result = "true".equals(r.getValues().getAsString("record_last")) ? localizeTitle2(type, 1, r.getValues().getAsString("message_text")) : result;
		}


		return result;
	}

	/**
	 * Several senders get the generic drawable. Otherwise the last record's photo is used: photo
	 * id 0 gives a stub, and a cached image is decoded from BitmapStorage. A cache miss gives a
	 * stub and, when allowed, starts a download.
	 */
	private Bitmap loadAvatar(List<PushRecord> records, boolean fetchAvatar) {
		Bitmap result = null;
		if(records == null || records.size() == 0) return result;

		boolean hasMultipleSenders = PushRecord.hasMultipleSenders(records,null);
		if(hasMultipleSenders) {
			result = BitmapFactory.decodeResource(context.getResources(), R.drawable.ava_user);
			return result;
		}

		PushRecord record = records.get(records.size()-1);
		long photoId = record.getValues().getAsLong("user_photo_id");
		int defaultDrawable = R.drawable.ava_user;

		if (photoId == 0) {
			result = createStubAvatar(record, defaultDrawable);
			return result;
		}

		ResourceRef avatarId = AvatarDescription.DEFAULT.getRef(photoId);
		try {
			result = BitmapFactory.decodeStream(new BitmapStorage(context).read(avatarId));
		} catch (Exception exception) {
			Logger.logInfo("PushReceiver", exception.toString());
		}

		if (result != null) return result;

		result = createStubAvatar(record, defaultDrawable);
		// The redraw triggered by a finished download passes false, so it cannot start another
		// download.
		if (fetchAvatar) fetchAvatarAsync(photoId);
		return result;
	}

	/**
	 * With the flag off, the picture is chosen by user_sex: "m" gives the male drawable, "f" the
	 * female one, and anything else the default. With the flag on, a StubDrawable built from the
	 * nick is drawn into a square bitmap of the default avatar size.
	 */
	private Bitmap createStubAvatar(PushRecord r, int defaultDrawable) {
		Bitmap defaultAvatar;
		if (!Config.NEW_AVA_STUBS.isEnabled()) {
			int drawable = defaultDrawable;
			if (r.getValues().getAsString("user_sex").equals("m"))
				drawable = R.drawable.male;
			else if (r.getValues().getAsString("user_sex").equals("f"))
				drawable = R.drawable.female;
			defaultAvatar = BitmapFactory.decodeResource(context.getResources(), drawable);
		} else  {
			Drawable drawable = new StubDrawable(r.getValues().getAsString("user_nick"), false, 0f);
			int md = AvatarDescription.DEFAULT.size;
			defaultAvatar = Bitmap.createBitmap(md, md, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(defaultAvatar);
			drawable.setBounds(0, 0, md, md);
			drawable.draw(canvas);
		}
		return defaultAvatar;
	}

	/**
	 * Runs on its own thread with a dedicated client. It polls every second, for at most a minute,
	 * until the state reaches 2, then requests the image, caches it for 604800000 ms (7 days) and
	 * redraws without fetching again. The client is always closed in finally.
	 */
	private void fetchAvatarAsync(final long photoId) {
		Thread activity = new Thread(new Runnable() {

			// Volatile because the listener callbacks set these flags while run() polls them.
			volatile boolean loaded = false;
			private volatile boolean cancelled = false;
			private Bitmap bitmap;

			@Override
			public void run() {
				IClient client = null;
				final ResourceRef ref = AvatarDescription.DEFAULT.getRef(photoId);
				try {
					try {
						// The cache is checked first, so no connection is opened when the image is
						// already stored.
						bitmap = BitmapFactory.decodeStream(new BitmapStorage(
								context).read(ref));
					} catch (Exception e) {
						CrashCollector.logException(e);
						bitmap = null;
					}
					if (bitmap == null) {
						client = ClientComponent.createClient(null,
								new ClientStorage(DVApplication.getInstance()));
						client.connect(AppProfile.serverAddresses[0]);
						// wait until the client reports state 2, for at most a minute; without it the
						// request is cancelled
						int waited = 0;
						// The post-increment allows about 60 one-second sleeps before giving up.
						while (client.getState((byte) 1) != 2 && waited++ < 60) {
							Thread.sleep(1000);
						}
						// If the state was never reached, the request is still made, but the wait
						// loop below exits at once.
						cancelled = client.getState((byte) 1) != 2;

						client.requestResource(AvatarDescription.DEFAULT.resourceType,
								String.valueOf(photoId),
								new ByteResourceListener() {
									@Override
									public void onData(InputStream inputStream) {
										// The downloaded stream goes straight into the cache; the
										// redraw then reads it back through loadAvatar.
										new BitmapStorage(context).write(
												inputStream, ref,
												604800000L);
										updateNotifications2(false);
										loaded = true;
									}

									@Override
									public void onFailure() {
										cancelled = true;
									}
								});

						// Only loaded or cancelled ends this loop; onFailure is what sets
						// cancelled once the request has been made.
						while (!loaded) {
							if (cancelled) {
								break;
							}
							Thread.sleep(1000);
						}
						if (cancelled) {
							bitmap = null;
						}
					}
				} catch (Throwable e) {
					bitmap = null;
					CrashCollector.logException(e);
				} finally {
					if (client != null) {
						try {
							client.close();
						} catch (Throwable ignored) {
						}
					}

					IClientCore clientCore = ClientCore.getInstance(false);

					if (clientCore != null && !clientCore.isRunning()) {
					}
				}
			}
		}, "push data thread");
		activity.start();
	}
	
	/**
	 * The user id serves as both the notification id and the pending-intent request code, so a new
	 * call for the same user replaces the old notification.
	 */
	private void showUserNotification(long userId, List<PushRecord> records,boolean fetchAvatars) {
		PendingIntent contentIntent = createContentIntent(records, (int) userId, "notification.push.user.");
		String title = buildTitle(records);
		String text = buildText(records);
		String ticker = buildLastText(records);
		Bitmap bitmap = loadAvatar(records, fetchAvatars);
		ArrayList<String> texts = buildTexts(records);
		new NotificationUtils(context).showSoundNotification((int)userId, contentIntent, title, text, ticker, NotificationUtils.joinLastLines(texts), bitmap);
	}
	
	/**
	 * True as soon as one record has a per-user type; showIconNotification receives this flag.
	 */
	private boolean hasImportantType(List<PushRecord> records) {
		for(PushRecord r : records) {
			switch(r.getType()) {
			case MESSAGE:
        	case VOTE:
        	case PRESENT:
        		return true;
        	default:
        		continue;
			}
		}
		return false;
	}
	
	/**
	 * Uses the fixed id -1 for both the notification and the request code, so at most one combined
	 * notification exists. It carries no title or avatar.
	 */
	private void showHeapNotification(List<PushRecord> records,boolean fetchAvatars) {
		String text = buildText(records);
		String ticker = buildLastText(records);
		boolean hasImportantType = hasImportantType(records);
		PendingIntent contentIntent = createContentIntent(records, -1, "notification.push.heap.");
		new NotificationUtils(context).showIconNotification(-1, contentIntent, hasImportantType, text, ticker);
				
	}
}
