package com.ralvilin.stubserver;

import com.ralvilin.util.CollectionWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/**
 * STAND-IN SERVER state and answers, not the real backend. Everything lives in memory: users by
 * phone (and by nick as a log-in name), their passwords and settings, pending phone verifications,
 * their posts and subscriptions, their friendship requests, friends and favorites, and the session of each connection. Answer layouts follow what the app's parsers read
 * (com.lannetia.auth.data.AuthServerDataSource, drug.vokrug.utils.ServerDataParser,
 * DefaultLocalization, SymbolFilterServerDataSource, SupportServerDataSourceImpl). "SMS" codes are
 * printed to the log and kept for getSmsCode; no message leaves the machine.
 */
public class StubBackend {

	public static final long SYSTEM = 0L;
	public static final long REGISTRATION = 1L;
	public static final long LOGIN = 2L;
	public static final long LOGOUT = 3L;
	public static final long SET_STATUS = 6L;
	public static final long ECHO = 20L;
	public static final long RATING = 26L;
	public static final long PASSWORD_RECOVERY = 38L;
	public static final long PUT_SETTING = 80L;
	public static final long GET_SETTINGS = 81L;
	/** The setting of the pinned chats (chat ids by commas), that every user has. */
	static final long SETTING_PINNED_CHATS = 39L;
	public static final long CONFIRM_VERIFICATION = 236L;
	public static final long INIT_PHONE_VERIFICATION = 323L;
	public static final long PHOTOLINE_ITEM_LIST = 242L;
	public static final long PHOTOLINE_STATUS = 243L;
	public static final long INNER_ADS = 257L;
	public static final long SET_SUBSCRIPTION = 214L;
	public static final long SUBSCRIPTION_POSTS = 298L;
	public static final long SUBSCRIPTIONS_LIST = 322L;
	public static final long DELETE_SUBSCRIBER = 216L;
	public static final long COMPLIMENTS_PURCHASED = 171L;
	public static final long SUB_REGIONS_INFO = 115L;
	public static final long STATUS_LIST = 181L;
	public static final long SMART_SEARCH = 307L;
	public static final long SEARCH = 14L;
	public static final long STREAMS_LIST = 208L;
	public static final long MANAGE_VIEW_STREAM = 210L;
	public static final long STREAM_INFO = 222L;
	public static final long STREAM_UPDATES = 211L;
	public static final long MANAGE_STREAMING = 209L;
	public static final long STREAMING_STATE = 225L;
	public static final long CHANGE_STREAMING_GOAL = 376L;
	public static final long L10N_LANGUAGES = 16702650L;
	public static final long USER_PROFILE_FULL = 31L;
	public static final long USER_PROFILE_SMALL = 51L;
	public static final long GUESTS = 77L;
	public static final long SEND_MESSAGE = 8L;
	public static final long MESSAGES_HISTORY = 12L;
	public static final long CHAT_INFO = 148L;
	public static final long ADD_TO_FRIENDS = 15L;
	public static final long FRIENDS_LIST = 17L;
	public static final long REMOVE_FROM_FRIENDS = 16L;
	public static final long DISAGREE_FRIENDS = 46L;
	public static final long FRIENDSHIP_STARTED = 35L;
	public static final long FRIENDSHIP_REQUEST_LIST = 349L;
	public static final long ADD_TO_FAVORITES = 165L;
	public static final long FAVORITES_LIST = 166L;
	public static final long REMOVE_FROM_FAVORITES = 167L;
	public static final long EXCHANGE_RATE = 325L;
	public static final long CHAT_EVENT = 142L;
	public static final long GET_CHATS = 149L;
	public static final long CHAT_RECEIVED = 151L;
	public static final long CHAT_PARTICIPANTS = 160L;
	public static final long GET_CHAT_FOLDERS = 275L;
	public static final long SAVE_USER_INFO = 32L;
	public static final long CHANGE_PASS = 113L;
	public static final long DELETE_ME = 140L;
	public static final long REQUEST_PHONE_CHANGE = 227L;
	public static final long BADGE_CATEGORIES_LIST = 130L;
	public static final long BADGES_LIST = 131L;
	public static final long APPLY_PHONE_CHANGE = 228L;
	public static final long NEW_PHOTO = 174L;
	public static final long CHANGE_DEFAULT_PHOTO = 175L;
	public static final long DELETE_ALBUM_PHOTO = 176L;
	public static final long BUY_BADGE = 132L;
	/** The own profile's and account's requests (ownProfile). */
	private static final Set<Long> OWN_PROFILE = new HashSet<Long>(java.util.Arrays.asList(SAVE_USER_INFO, CHANGE_PASS, DELETE_ME,
			REQUEST_PHONE_CHANGE, APPLY_PHONE_CHANGE, BADGE_CATEGORIES_LIST, BADGES_LIST, NEW_PHOTO, CHANGE_DEFAULT_PHOTO, DELETE_ALBUM_PHOTO, BUY_BADGE));
	/** The badge store: each category's badges and their prices, in the order a test adds them (addBadge). */
	private final Map<Long, Map<Long, Long>> badgeCategories = new LinkedHashMap<Long, Map<Long, Long>>();
	/** The new phone each user asked to change to, by user id, until its SMS code applies it. */
	private final Map<Long, String> phoneChanges = new HashMap<Long, String>();
	private static final long FIELD_NICK = 1L;
	private static final long FIELD_NAME = 2L;
	private static final long FIELD_SEX = 4L;
	private static final long FIELD_BIRTH = 5L;
	private static final long FIELD_BADGE = 17L;
	private static final long FIELD_PHOTOS = 16L;
	public static final long NOTIFICATION_NEW = 110L;
	public static final long BT_FIND = 4L;
	public static final long BT_MEETING_FROM_NET = 21L;
	public static final long GET_EXTENDED_USERS = 52L;

	/** Error codes of ServerCommandProcessingErrorException. */
	public static final long ERROR_NOT_EXISTS = 5L;
	public static final long ERROR_UNAUTHORIZED = 6L;

	static final long SUBTYPE_ECHO = 0L;
	static final long SUBTYPE_CONFIGURATION = 2L;
	static final long SUBTYPE_GEO_IP = 7L;
	static final long SUBTYPE_PROFILE_DICTIONARY = 12L;
	static final long SUBTYPE_WHITE_LIST_SYMBOLS = 14L;
	static final long SUBTYPE_SUPPORT_USER = 15L;

	public static final long SUPPORT_USER_ID = 100L;
	public static final long L10N_PACK_VERSION = 1L;
	/** The root of the region tree: every country is its child. */
	public static final String WORLD_REGION = "world";

	private static final long REGION_TYPE_CONTINENT = 1L;
	private static final long REGION_TYPE_COUNTRY = 2L;
	/**
	 * The few texts the stand-in's packs hold: a found user's nick and age (a MessageFormat pattern), and the
	 * profile data page's birthday mask ('#' a digit) and the date pattern that parses it (SimpleDateFormat).
	 */
	static final String L10N_TEXTS = "profile_title={0}, {1}\nbirthday_autofill_expression=##.##.####\nbirthday_parse_regex=dd.MM.yyyy\n";

	private static final long MAX_ECHO_DELAY = 30000L;
	private static final int MAX_ATTEMPTS = 5;
	private static final int CHUNK_SIZE = 1024;
	private static final int SALT_PHONE_OFFSET = 5;
	private static final int SALT_CHAR_SHIFT = 10;

	private static final long VERIFY_REGISTRATION = 0L;
	private static final long VERIFY_PASS_RECOVERY = 1L;
	private static final long VERIFY_NEW_DEVICE = 2L;
	/** The code sent to the new phone of a phone change (not a verification operation of the app). */
	private static final long VERIFY_PHONE_CHANGE = -1L;

	private static final long CONTENT_POST = 1L;
	private static final long CONTENT_USER_PROFILE = 2L;
	private static final long EVENT_STATUS = 2L;
	private static final long EVENT_NEW = 22L;

	/** The profile fields the stand-in keeps, {field id, type id} (account.domain.Field, FieldType): id, nick, name, sex, birth date, region, city, badge, photos, the profile ad's text, phone and paid time. */
	private static final Long[][] PROFILE_FIELDS = { { 0L, 1L }, { 1L, 0L }, { 2L, 0L }, { 4L, 2L }, { 5L, 3L }, { 6L, 0L }, { 7L, 0L }, { 17L, 1L }, { FIELD_PHOTOS, 3L },
			{ 29L, 0L }, { 30L, 0L }, { 31L, 1L } };

	private static final Set<Long> ANONYMOUS = new HashSet<Long>(java.util.Arrays.asList(SYSTEM, REGISTRATION, LOGIN, LOGOUT, ECHO,
			13L, PASSWORD_RECOVERY, 60L, 81L, 115L, CONFIRM_VERIFICATION, 237L, INIT_PHONE_VERIFICATION, L10N_LANGUAGES));

	private final Map<String, User> usersByPhone = new HashMap<String, User>();
	private final Map<String, Verification> verifications = new HashMap<String, Verification>();
	private final Map<String, Integer> attempts = new HashMap<String, Integer>();
	private final List<String> systemEvents = new ArrayList<String>();
	private final SecureRandom random = new SecureRandom();
	private Object[] geoRegion;
	/** Countries by code, in the order added; the version grows with each change. */
	private final Map<String, Object[]> regions = new LinkedHashMap<String, Object[]>();
	private long regionsVersion = 1L;
	private long nextUserId = 1000L;
	/** Posts in the order added, and the ids of the users each user subscribes to. */
	private final List<Post> posts = new ArrayList<Post>();
	private final Map<Long, Set<Long>> subscriptions = new HashMap<Long, Set<Long>>();
	private long nextPostId = 1L;
	/** Live streams by id, in the order started: {stream id, streamer id, start time}. */
	private final Map<Long, long[]> streams = new LinkedHashMap<Long, long[]>();
	private long nextStreamId = 5000L;
	/** The users watching each stream, by stream id, with the media token each got on joining. */
	private final Map<Long, Map<Long, String>> viewers = new HashMap<Long, Map<Long, String>>();
	/** The comments of each stream, by stream id, in the order sent: {author id, text}. */
	private final Map<Long, List<Object[]>> comments = new HashMap<Long, List<Object[]>>();
	/** The likes of each stream, by stream id. */
	private final Map<Long, Long> likes = new HashMap<Long, Long>();
	/** The dialog of two users by "smaller id:larger id", as its chat id; the messages of every chat in order sent. */
	private final Map<String, Long> dialogs = new HashMap<String, Long>();
	private final List<Message> messages = new ArrayList<Message>();
	private long nextChatId = 1L;
	private long nextMessageId = 1L;
	/** The users each user asked for friendship and who have not answered; the friends of each user (both ways). */
	private final Map<Long, Set<Long>> friendshipRequests = new HashMap<Long, Set<Long>>();
	private final Map<Long, Set<Long>> friends = new HashMap<Long, Set<Long>>();
	/** The users each user marked as favorites, in the order marked. */
	private final Map<Long, Set<Long>> favorites = new HashMap<Long, Set<Long>>();
	/** Per user, the visitors of their profile and the time of each one's last visit, oldest first. */
	private final Map<Long, LinkedHashMap<Long, Long>> guests = new HashMap<Long, LinkedHashMap<Long, Long>>();
	/** Exchange rates by "source currency:destination currency" (DvCurrency codes), in millionths. */
	private final Map<String, Long> exchangeRates = new HashMap<String, Long>();
	private volatile boolean log;
	/** Purchased coins by user id (none until a test adds some); paid services' prices by code; gifts by category, {gift id, price}. */
	private final Map<Long, Long> coins = new HashMap<Long, Long>();
	private final Map<String, Long> paidServices = new LinkedHashMap<String, Long>();
	private final Map<Long, List<long[]>> gifts = new LinkedHashMap<Long, List<long[]>>();
	/** The chats each user closed, by chat id, with the newest message then: the list shows them again after a newer one. */
	private final Map<Long, Map<Long, Long>> closedChats = new HashMap<Long, Map<Long, Long>>();
	/** Sticker packs by id: {price, sticker ids...}; the packs each user bought. */
	private final Map<Long, long[]> stickerPacks = new LinkedHashMap<Long, long[]>();
	private final Map<Long, Set<Long>> boughtPacks = new HashMap<Long, Set<Long>>();
	/** The users who bought compliments. */
	private final Set<Long> complimentsBought = new HashSet<Long>();
	/** The users each user ignores. */
	private final Map<Long, Set<Long>> ignored = new HashMap<Long, Set<Long>>();
	/** The configuration every client gets after the handshake, key and value, as a test sets it. */
	private final Map<String, String> config = new LinkedHashMap<String, String>();
	private long nextNoticeId = 1L;
	/** The users who looked each Bluetooth device address up (BtFindCommand), as its meetings. */
	private final Map<String, Set<Long>> btMeetings = new HashMap<String, Set<Long>>();

	/**
	 * The system user, whom feedback goes to (FeedbackActivity writes to UsersRepository.getSystemUserId, 1 as nothing
	 * sets another): known by id only, nobody logs in as them.
	 */
	public static final long SYSTEM_USER_ID = 1L;
	private final User systemUser = systemUser();

	private static User systemUser() {
		final User user = new User(SYSTEM_USER_ID, "");
		user.nick = "Support";
		user.verified = true;
		return user;
	}

	/** The log-in state of one connection. */
	public static final class Session {
		volatile Long userId;

		public Long getUserId() {
			return userId;
		}
	}

	/** A registered (or registering) user. */
	static final class User {
		final long id;
		String phone;
		String nick = "";
		String city = "";
		String language = "";
		String region = "";
		long year;
		long month;
		long day;
		boolean male;
		boolean verified;
		String password;
		long loginCount;
		long registrationDate;
		final Set<String> devices = new HashSet<String>();
		/** Setting values by setting id, as the app sends them (strings). */
		final Map<Long, String> settings = new HashMap<Long, String>();
		/** The statuses the user set, oldest first: {text, server time, event id}. */
		final List<Object[]> statuses = new ArrayList<Object[]>();
		/** The badge the profile shows (0: none). */
		long badge;
		/** The badges the user owns, with the prices paid. */
		final Map<Long, Long> badges = new LinkedHashMap<Long, Long>();
		/** The user's photos, the avatar first. */
		final List<Long> photos = new ArrayList<Long>();
		/** The text fields the user saved other than the nick (SAVE_NEW_USER_INFO), by field id. */
		final Map<Long, String> texts = new HashMap<Long, String>();
		/** The VIP level reached (a UserVipLevel code, 0: none). */
		long vipLevel;

		User(long id, String phone) {
			this.id = id;
			this.phone = phone;
		}
	}

	/** A text post of a user, with the ids of its uploaded photos. */
	private static final class Post {
		final long id;
		final long authorId;
		final long date;
		final String text;
		final List<Long> photos = new ArrayList<Long>();

		Post(long id, long authorId, long date, String text) {
			this.id = id;
			this.authorId = authorId;
			this.date = date;
			this.text = text;
		}
	}

	/** A message in a chat: a text (type 0), or another type (IMessage.Type) with its data as ConversationParser reads it. */
	private static final class Message {
		final long id;
		final long chatId;
		final long senderId;
		final long recipientId;
		final long time;
		final String text;
		final long type;
		final Object data;
		/** The users whose history no longer holds it (cleared or deleted). */
		final Set<Long> hiddenFor = new HashSet<Long>();

		Message(long id, long chatId, long senderId, long recipientId, long time, String text) {
			this(id, chatId, senderId, recipientId, time, 0L, text);
		}

		Message(long id, long chatId, long senderId, long recipientId, long time, long type, Object data) {
			this.id = id;
			this.chatId = chatId;
			this.senderId = senderId;
			this.recipientId = recipientId;
			this.time = time;
			this.type = type;
			this.data = data;
			this.text = data instanceof String ? (String) data : null;
		}
	}

	private static final class Verification {
		final long operation;
		final String code;

		Verification(long operation, String code) {
			this.operation = operation;
			this.code = code;
		}
	}

	/** A command for a connection: to the asking one when userId is null, else to that user. */
	public static final class Push {
		final Long userId;
		final long code;
		final Object[] params;

		Push(Long userId, long code, Object[] params) {
			this.userId = userId;
			this.code = code;
			this.params = params;
		}
	}

	/** An answer (data), an error code, or resource chunks; plus pushes to send after it. */
	public static final class Answer {
		final Object[] data;
		final long errorCode;
		final List<Object> chunks;
		final List<Push> pushes = new ArrayList<Push>();
		/** The connection closes after the answer (the session of a deleted user ends). */
		boolean closeAfter;

		private Answer(Object[] data, long errorCode, List<Object> chunks) {
			this.data = data;
			this.errorCode = errorCode;
			this.chunks = chunks;
		}

		static Answer of(Object... data) {
			return new Answer(data, 0, null);
		}

		static Answer error(long code) {
			return new Answer(null, code, null);
		}

		static Answer chunks(List<Object> chunks) {
			return new Answer(null, 0, chunks);
		}
	}

	void setLog(boolean log) {
		this.log = log;
	}

	void log(String message) {
		if (log) System.out.println("[stub] " + message);
	}

	/** The last verification code "sent" to the phone, or null. */
	public synchronized String getSmsCode(String phone) {
		final Verification verification = verifications.get(phone);
		return verification == null ? null : verification.code;
	}

	/** The password of a verified user, or null. */
	public synchronized String getPassword(String phone) {
		final User user = usersByPhone.get(phone);
		return user == null || !user.verified ? null : user.password;
	}

	/** A setting the user sent (PUT_SETTING), or null. */
	public synchronized String getSetting(String phone, long id) {
		final User user = usersByPhone.get(phone);
		return user == null ? null : user.settings.get(id);
	}

	/** Log lines of the statistics and errors clients sent on the system channel. */
	public synchronized List<String> getSystemEvents() {
		return new ArrayList<String>(systemEvents);
	}

	/** A configuration value (a Config key, such as "start.service.api.26") for the clients that connect after. */
	public synchronized void setConfig(String key, String value) {
		config.put(key, value);
	}

	/** System commands every command connection gets after the handshake. */
	List<Object[]> welcome() {
		final List<Object[]> pushes = new ArrayList<Object[]>();
		final List<String> pairs = new ArrayList<String>();
		for (Map.Entry<String, String> entry : config.entrySet()) {
			pairs.add(entry.getKey());
			pairs.add(entry.getValue());
		}
		pushes.add(new Object[] { SUBTYPE_CONFIGURATION, 1L, pairs.toArray(new String[0]) });
		pushes.add(new Object[] { SUBTYPE_SUPPORT_USER, SUPPORT_USER_ID });
		if (geoRegion != null) pushes.add(geoRegion);
		// The app's current version, as a test announces it (system update, 5)
		if (appVersion != null) pushes.add(new Object[] { SUBTYPE_UPDATE, appVersion });
		return pushes;
	}

	/**
	 * The region that the geo-IP push reports to every client (a loopback address has no place, so
	 * it is set here): region code, phone prefix, phone number length.
	 */
	public synchronized void setGeoRegion(String code, String phonePrefix, long phoneLength) {
		geoRegion = new Object[] { SUBTYPE_GEO_IP, code, phonePrefix, phoneLength };
		addRegion(code, phonePrefix, phoneLength);
	}

	/** A country in the region list that the regions request (115) serves, under the world. */
	public synchronized void addRegion(String code, String phonePrefix, long phoneLength) {
		regions.put(code, new Object[] { code, phonePrefix, phoneLength });
		regionsVersion++;
	}

	/** The rate the exchange rate request (325) serves for a pair of currencies, in millionths. */
	public synchronized void setExchangeRate(long source, long destination, long rate) {
		exchangeRates.put(source + ":" + destination, rate);
	}

	/** The id of the user registered with the phone, or null. */
	public synchronized Long getUserId(String phone) {
		final User user = usersByPhone.get(phone);
		return user == null ? null : user.id;
	}

	/** A text post by the verified user of the phone, dated now; returns its id. */
	public synchronized long addPost(String phone, String text) {
		final User user = usersByPhone.get(phone);
		if (user == null || !user.verified) throw new IllegalArgumentException("no verified user " + phone);
		final Post post = new Post(nextPostId++, user.id, System.currentTimeMillis(), text);
		posts.add(post);
		log("post " + post.id + " of user " + user.id);
		return post.id;
	}

	/** The user of the first phone subscribes to the user of the second, as 214 does. */
	public synchronized void addSubscription(String followerPhone, String authorPhone) {
		final long follower = usersByPhone.get(followerPhone).id;
		if (!subscriptions.containsKey(follower)) subscriptions.put(follower, new HashSet<Long>());
		subscriptions.get(follower).add(usersByPhone.get(authorPhone).id);
	}

	/**
	 * A live stream of a new verified user of that nick (its streamer, in the given region); the
	 * stream lists (208) serve it. Returns the stream's id.
	 */
	public synchronized long addStream(String nick, String region) {
		final User streamer = new User(nextUserId++, "7" + (9100000000L + nextUserId));
		streamer.nick = nick;
		streamer.region = region;
		streamer.verified = true;
		usersByPhone.put(streamer.phone, streamer);
		final long id = nextStreamId++;
		streams.put(id, new long[] { id, streamer.id, System.currentTimeMillis() });
		return id;
	}

	/** How long to hold the answer: ECHO waits the milliseconds of its first parameter. */
	long answerDelay(long code, Object[] params) {
		if (code == ECHO && params.length > 0 && params[0] instanceof Long) {
			return Math.max(0L, Math.min((Long) params[0], MAX_ECHO_DELAY));
		}
		return 0L;
	}

	/** One-way commands; returns the pushes that answer them. */
	synchronized List<Push> command(Session session, long code, Object[] params) {
		if (code == SYSTEM) {
			final Object[] system = unwrap(params);
			if (system.length > 0 && system[0] instanceof Long && (Long) system[0] != SUBTYPE_ECHO) {
				systemEvents.add(describe(system));
				log("system " + describe(system));
			}
			return Collections.emptyList();
		}
		if (code == L10N_LANGUAGES) {
			return Collections.singletonList(new Push(null, L10N_LANGUAGES, languages()));
		}
		if (code == LOGOUT) {
			logout(session);
		}
		return Collections.emptyList();
	}

	/** Requests: an answer or an error code. */
	synchronized Answer request(Session session, long code, Object[] params) {
		try {
			if (code == SYSTEM) return system(unwrap(params));
			if (code == ECHO) return Answer.of(params);
			if (code == REGISTRATION) return register(params);
			if (code == INIT_PHONE_VERIFICATION) return initVerification(params);
			if (code == CONFIRM_VERIFICATION) return confirmVerification(params);
			if (code == LOGIN) return login(session, params);
			if (code == LOGOUT) {
				logout(session);
				return Answer.of();
			}
			if (code == PASSWORD_RECOVERY) return passwordRecovery(params);
			if (code == L10N_LANGUAGES) return Answer.of(languages());
			if (code == SUB_REGIONS_INFO) return subRegions(params);
			// the stand-in has no advertising of its own to show
			if (code == INNER_ADS && session.userId != null) return Answer.of((Object) new CollectionWrapper[0]);
			if (code == SET_SUBSCRIPTION && session.userId != null) return subscribe(session, params);
			if (code == SUBSCRIPTION_POSTS && session.userId != null) return subscriptionPosts(session, params);
			if (code == SUBSCRIPTIONS_LIST && session.userId != null) return subscriptionsList(session, params);
			if (code == DELETE_SUBSCRIBER && session.userId != null) return deleteSubscriber(session, params);
			// {purchased}: whether the user bought compliments (172)
			if (code == COMPLIMENTS_PURCHASED && session.userId != null) return Answer.of(complimentsBought.contains(session.userId));
			if (code == SMART_SEARCH && session.userId != null) return search(session, params);
			if (code == STREAMS_LIST && session.userId != null) return streamsList(session, params);
			if (code == STREAM_INFO && session.userId != null) return requestStreamInfo(params);
			if (code == MANAGE_VIEW_STREAM && session.userId != null) return manageViewing(session, params);
			if (code == MANAGE_STREAMING && session.userId != null) return manageStreaming(session, params);
			if (code == STREAMING_STATE && session.userId != null) return streamingState(session);
			if (code == CHANGE_STREAMING_GOAL && session.userId != null) return changeGoal(session, params);
			if (code == STREAM_AVAILABLE_GIFTS && session.userId != null) return streamGifts(params);
			if (code == STREAM_GIFT && session.userId != null) return streamGift(session, params);
			if (code == STREAM_FANS_RATING && session.userId != null) return streamFans(params);
			if (code == THANK_FANS && session.userId != null) return thankFans(session, params);
			if (code == SET_STATUS && session.userId != null) return setStatus(session, params);
			if (code == STATUS_LIST && session.userId != null) return statusList(params);
			// nobody buys a place in the stand-in's photo line: {items, has more}; {is extra expert}
			if (code == PHOTOLINE_ITEM_LIST && session.userId != null) return Answer.of(new CollectionWrapper(), false);
			if (code == PHOTOLINE_STATUS && session.userId != null) return Answer.of(false);
			if (code == PUT_SETTING && session.userId != null) return putSetting(session, params);
			if (code == GET_SETTINGS && session.userId != null) return settings(session, params);
			if (code == RATING && session.userId != null) return rating(session);
			if (code == USER_PROFILE_FULL && session.userId != null) return profile(session, params);
			if (code == USER_PROFILE_SMALL && session.userId != null) return smallUsers(params);
			final Answer group = session.userId != null ? groupChat(session.userId, code, params) : null;
			if (group != null) return group;
			if (code == SEND_MESSAGE && session.userId != null) return sendMessage(session, params);
			if (code == MESSAGES_HISTORY && session.userId != null) return history(session, params);
			if (code == CHAT_INFO && session.userId != null) return chatInfo(session, params);
			if (code == ADD_TO_FRIENDS && session.userId != null) return addToFriends(session, params);
			if (code == BT_FIND && session.userId != null) return btFind(session, params);
			if (code == DEVICE_MEETINGS && session.userId != null) return deviceMeetings(params);
			if (code == WRITE_NOTE && session.userId != null) return writeNote(session, params);
			if (code == NOTES_LIST && session.userId != null) return notesList(params);
			if (code == GET_EXTENDED_USERS && session.userId != null) return extendedUsers(params);
			if (code == FRIENDS_LIST && session.userId != null) return friendsList(session, params);
			if (code == REMOVE_FROM_FRIENDS && session.userId != null) return removeFromFriends(session, params);
			if (code == DISAGREE_FRIENDS && session.userId != null) return disagreeFriends(session, params);
			if (code == FRIENDSHIP_REQUEST_LIST && session.userId != null) return friendshipRequestList(session, params);
			if (code == ADD_TO_FAVORITES && session.userId != null) return addToFavorites(session, params);
			if (code == FAVORITES_LIST && session.userId != null) return favoritesList(session, params);
			if (code == REMOVE_FROM_FAVORITES && session.userId != null) {
				favorites.getOrDefault(session.userId, Collections.<Long>emptySet()).remove(number(params, 0));
				return Answer.of();
			}
			if (code == EXCHANGE_RATE && session.userId != null) return exchangeRate(params);
			if (code == EXCHANGE && session.userId != null) return exchange(session, params);
			if (code == REQUEST_REWARD && session.userId != null) return requestReward(session);
			if (code == SUBSCRIPTION_REQUEST && session.userId != null) return Answer.of(number(params, 0), subscriptionOptions(number(params, 0)));
			if (code == SUBSCRIPTION_PURCHASE && session.userId != null) return purchaseSubscription(session, params);
			if (code == GET_CHATS && session.userId != null) return chats(session, params);
			if (code == CHAT_RECEIVED && session.userId != null) return chatReceived(session, params);
			if (code == CHAT_PARTICIPANTS && session.userId != null) return participants(session, params);
			// the stand-in keeps no folders of users: {_, folders}, each {id, name}; the folder of all chats only
			if (code == GET_CHAT_FOLDERS && session.userId != null) return Answer.of(0L, new CollectionWrapper[] { folder(0L, "") });
			if (code == RATE_US && session.userId != null) return rateUs(session, params);
			// The search parameters
			if (code == SEARCH && session.userId != null) return oldSearch(session, params);
			if (code == GEO_FILTER && session.userId != null) return geoRecords(params);
			if (code == STORIES_PROGRESS && session.userId != null) return storyProgress(session, params);
			if ((code == WISH_CREATE || code == WISH_NEAREST) && session.userId != null) return wishes(session, code, params);
			if ((code == WISH_TYPES || code == WISH_PLACES || code == WISH_DELETE || code == WISH_OF_USER || code == WISH_JOIN || code == WISH_UNJOIN) && session.userId != null) return wishActions(session, code, params);
			if (code == CONTACTS_ANALYZE && session.userId != null) return contactsAnalyze(params);
			if ((code == WISH_CLUSTERS || code == WISH_CLUSTER_LIST) && session.userId != null) return wishMap(session, code, params);
			final Answer feed = feed(session, code, params);
			if (feed != null) return feed;
			final Answer wall = wall(session, code, params);
			if (wall != null) return wall;
			final Answer wallChoices = wallChoices(session, code, params);
			if (wallChoices != null) return wallChoices;
			final Answer events = events(session, code, params);
			if (events != null) return events;
			final Answer chats = chatsBeyondText(session, code, params);
			if (chats != null) return chats;
			if (session.userId != null && OWN_PROFILE.contains(code)) return ownProfile(session, code, params);
			if (session.userId != null && (COMPLAINTS.contains(code) || code == MODERATION_TASKS || code == MODERATION_DECISION || code == ONBOARDING || code == DELETE_PHOTO || code == BLOCK_PHOTO)) return moderation(session, code, params);
			if (session.userId != null && code >= MASKS_CATEGORIES && code <= MASKS_USAGE) return masks(code, params);
			if (code == SHARE_STREAM && session.userId != null) return shareStream(session.userId, params);
			final Answer ads = session.userId != null ? ads(session, code) : null;
			if (ads != null) return ads;
		} catch (RuntimeException e) {
			// a request laid out otherwise than expected
			log("bad request " + code + ": " + e);
			return Answer.error(2L);
		}
		if (session.userId == null && !ANONYMOUS.contains(code)) return Answer.error(ERROR_UNAUTHORIZED);
		return Answer.error(ERROR_NOT_EXISTS);
	}

	/** Resources: l10n packs ("l10n_PACK_LANGUAGE", id = the client's pack version). */
	synchronized Answer resource(String type, String id) {
		if (!type.startsWith("l10n_")) return Answer.error(ERROR_NOT_EXISTS);
		final List<Object> chunks = new ArrayList<Object>();
		final CollectionWrapper first = new CollectionWrapper();
		first.add(L10N_PACK_VERSION);
		chunks.add(first);
		if (String.valueOf(L10N_PACK_VERSION).equals(id)) return Answer.chunks(chunks);
		final String name = type.substring("l10n_".length());
		final int separator = name.lastIndexOf('_');
		final String pack = separator > 0 ? name.substring(0, separator) : name;
		final String language = separator > 0 ? name.substring(separator + 1) : "";
		final byte[] packed = gzip("l10n.stub.pack=" + pack + "\nl10n.stub.language=" + language + "\n" + L10N_TEXTS);
		for (int offset = 0; offset < packed.length; offset += CHUNK_SIZE) {
			final byte[] part = java.util.Arrays.copyOfRange(packed, offset, Math.min(packed.length, offset + CHUNK_SIZE));
			if (offset == 0) first.add(part);
			else chunks.add(part);
		}
		return Answer.chunks(chunks);
	}

	private Answer system(Object[] params) {
		final long subtype = (Long) params[0];
		if (subtype == SUBTYPE_PROFILE_DICTIONARY) return Answer.of((Object) PROFILE_FIELDS);
		if (subtype == SUBTYPE_WHITE_LIST_SYMBOLS) {
			return Answer.of(SUBTYPE_WHITE_LIST_SYMBOLS, new Long[] { 1L }, new Long[] { 32L, 126L, 1024L, 1105L }, new Long[0]);
		}
		if (subtype == SUBTYPE_SUPPORT_USER) return Answer.of(SUBTYPE_SUPPORT_USER, SUPPORT_USER_ID);
		return Answer.of(subtype);
	}

	/**
	 * {phone, nick, city, language, region, operator, device id}, {year, month, day}, isMale, ...
	 * Answers {RegistrationCode}: 7 (SMS verification follows) for a new phone.
	 */
	private Answer register(Object[] params) {
		final Object[] data = (Object[]) params[0];
		final String phone = string(data, 0);
		if (!isPhone(phone)) return Answer.of(1L);
		final User existing = usersByPhone.get(phone);
		if (existing != null && existing.verified) return Answer.of(existing.loginCount == 0 ? 3L : 2L);
		final User user = new User(nextUserId++, phone);
		user.nick = string(data, 1);
		user.city = string(data, 2);
		user.language = string(data, 3);
		user.region = string(data, 4);
		final String deviceId = string(data, 6);
		if (deviceId.length() > 0) user.devices.add(deviceId);
		if (params.length > 1 && params[1] instanceof Object[]) {
			final Object[] birth = (Object[]) params[1];
			user.year = number(birth, 0);
			user.month = number(birth, 1);
			user.day = number(birth, 2);
		}
		user.male = params.length > 2 && Boolean.TRUE.equals(params[2]);
		usersByPhone.put(phone, user);
		sendSms(phone, VERIFY_REGISTRATION);
		log("registration of " + phone + " as user " + user.id);
		return Answer.of(7L);
	}

	/**
	 * {provider, operation}, {phone, device id}. Answers {InitPhoneVerificationResultCode}.
	 */
	private Answer initVerification(Object[] params) {
		final Object[] codes = (Object[]) params[0];
		final Object[] data = (Object[]) params[1];
		final long provider = number(codes, 0);
		final long operation = number(codes, 1);
		final String phone = string(data, 0);
		if (provider != 0L && provider != 2L) return Answer.of(4L);
		if (tooManyAttempts(phone)) return Answer.of(5L);
		final User user = usersByPhone.get(phone);
		if (user == null) return Answer.of(7L);
		if (operation == VERIFY_REGISTRATION ? user.verified : !user.verified) return Answer.of(2L);
		sendSms(phone, operation);
		return Answer.of(0L);
	}

	/**
	 * {provider, provider}, {token, phone, device id}. Answers {VerificationCheckTokenResult,
	 * password} when a registration or recovery is confirmed, {0} for a new device.
	 */
	private Answer confirmVerification(Object[] params) {
		final Object[] data = (Object[]) params[1];
		final String token = string(data, 0);
		final String phone = string(data, 1);
		final String deviceId = string(data, 2);
		final Verification verification = verifications.get(phone);
		final User user = usersByPhone.get(phone);
		if (verification == null || user == null) return Answer.of(2L);
		if (!verification.code.equals(token)) {
			attempts.put(phone, attempts.containsKey(phone) ? attempts.get(phone) + 1 : 1);
			return Answer.of(1L);
		}
		verifications.remove(phone);
		attempts.remove(phone);
		if (deviceId.length() > 0) user.devices.add(deviceId);
		if (verification.operation == VERIFY_NEW_DEVICE) return Answer.of(0L);
		if (verification.operation == VERIFY_REGISTRATION) {
			user.verified = true;
			user.registrationDate = System.currentTimeMillis();
		}
		user.password = newPassword();
		log("password of " + phone + ": " + user.password);
		return Answer.of(0L, user.password);
	}

	/**
	 * {auth type, {phone or nick, salted password, region}, device info, hardware ids, user info,
	 * capabilities, ref id, {version, config version}, a/b tests}. Answers {false} for unknown
	 * users and wrong passwords, else the log-in layout of AuthServerDataSource.login.
	 */
	private Answer login(Session session, Object[] params) {
		final long authType = number(params, 0);
		if (authType != 0L && authType != 5L && authType != 6L) return Answer.of(false);
		final Object[] auth = (Object[]) params[1];
		final String login = string(auth, 0);
		final String secret = string(auth, 1);
		User user = usersByPhone.get(login);
		if (user == null) {
			for (User candidate : usersByPhone.values()) {
				if (candidate.verified && candidate.nick.equals(login)) user = candidate;
			}
		}
		if (user != null && !passwordMatches(user.password, login, secret)) takeSmsPassword(user, login, secret);
		if (user == null || !user.verified || !passwordMatches(user.password, login, secret)) {
			log("log-in refused for " + login);
			return Answer.of(false);
		}
		user.loginCount++;
		session.userId = user.id;
		log("log-in of user " + user.id);
		final CollectionWrapper userData = userData(user);
		final CollectionWrapper withdrawal = new CollectionWrapper();
		withdrawal.add("");
		withdrawal.add(0L);
		final Answer answer = Answer.of(
				true,
				userData,
				balance(user.id),
				new Long[] { 0L, 0L, 0L, user.loginCount, user.registrationDate, 0L },
				System.currentTimeMillis(),
				capabilities(user.id),
				null,
				"",
				new String[] { "" },
				abTests.getOrDefault(user.id, Collections.<Long>emptySet()).toArray(new Long[0]),
				null,
				null,
				null,
				withdrawal);
		answer.pushes.add(new Push(null, SYSTEM, new Object[] { SUBTYPE_SUPPORT_USER, SUPPORT_USER_ID }));
		// The onboarding the user is due, on any screen (0)
		if (onboardings.containsKey(user.id)) answer.pushes.add(new Push(null, ONBOARDING, new Object[] { new Long[] { 0L, onboardings.get(user.id) } }));
		// The user's sale (289)
		if (sales.containsKey(user.id)) answer.pushes.add(new Push(null, SALES, sales.get(user.id)));
		// The profile fields the user may fill in (system, profile dictionary)
		if (editableFieldIds != null) answer.pushes.add(new Push(null, SYSTEM, new Object[] { SUBTYPE_PROFILE_DICTIONARY, editableFieldIds }));
		return answer;
	}

	/**
	 * {limit, offset}, {phone, nick, name, surname, is male, city, interests, region, online, age
	 * from, age to, marital status, [geo code], [by distance]}. Answers {{_, has more}, contents}:
	 * the verified users other than the asking one, in order of registration, as user profile
	 * contents (ServerDataParser.parseContents). The stand-in keeps phone, nick, sex, city, region
	 * and birth date, and filters by those; it keeps no names, interests, marital status,
	 * presence or places, so those filters match everyone.
	 */
	private Answer search(Session session, Object[] params) {
		final Object[] page = (Object[]) params[0];
		final long limit = number(page, 0);
		final long offset = number(page, 1);
		final List<User> found = found(session, ((CollectionWrapper) params[1]).toArray());
		final List<CollectionWrapper> contents = new ArrayList<CollectionWrapper>();
		for (int i = (int) offset; i < found.size() && i < offset + limit; i++) {
			final CollectionWrapper profile = new CollectionWrapper();
			profile.add(userData(found.get(i)));
			final CollectionWrapper content = new CollectionWrapper();
			content.add(CONTENT_USER_PROFILE);
			content.add(profile);
			contents.add(content);
		}
		log("search by user " + session.userId + ": " + contents.size() + " of " + found.size());
		return Answer.of(new Boolean[] { false, offset + limit < found.size() }, contents.toArray(new CollectionWrapper[0]));
	}

	/** The verified users other than the asking one that match the search filters, in order of registration. */
	private List<User> found(Session session, Object[] filters) {
		final String phone = string(filters, 0);
		final String nick = string(filters, 1).toLowerCase();
		final Object male = filters[4];
		final String city = string(filters, 5);
		final String region = string(filters, 7);
		final List<User> found = new ArrayList<User>();
		for (User user : usersByPhone.values()) {
			if (!user.verified || user.id == session.userId) continue;
			if (phone.length() > 0 && !user.phone.equals(phone)) continue;
			if (nick.length() > 0 && !user.nick.toLowerCase().contains(nick)) continue;
			if (male instanceof Boolean && (Boolean) male != user.male) continue;
			if (city.length() > 0 && !user.city.equals(city)) continue;
			if (region.length() > 0 && !user.region.equals(region)) continue;
			// The place the geo filter chose (its code: a country's or a city's)
			if (string(filters, 12).length() > 0 && !string(filters, 12).equals(user.region) && !string(filters, 12).equals(user.city)) continue;
			if (filters[9] instanceof Long && filters[10] instanceof Long
					&& (age(user) < (Long) filters[9] || age(user) > (Long) filters[10])) continue;
			found.add(user);
		}
		found.sort((first, second) -> Long.compare(first.id, second.id));
		return found;
	}

	/**
	 * The search of the main screen's search tab (14, SearchDataProvider): {limit, offset}, the
	 * filters as 307 has them. Answers {{has more, only cache}, users as UserDataParser reads them}.
	 */
	private Answer oldSearch(Session session, Object[] params) {
		final Object[] page = (Object[]) params[0];
		final long limit = number(page, 0);
		final long offset = number(page, 1);
		final List<User> found = found(session, ((CollectionWrapper) params[1]).toArray());
		final List<CollectionWrapper> users = new ArrayList<CollectionWrapper>();
		for (int i = (int) offset; i < found.size() && i < offset + limit; i++) users.add(userData(found.get(i)));
		log("old search by user " + session.userId + ": " + users.size() + " of " + found.size());
		return Answer.of(new Boolean[] { offset + limit < found.size(), false }, users.toArray(new CollectionWrapper[0]));
	}

	/** {user id, subscribed}. Answers {subscribed}. */
	private Answer subscribe(Session session, Object[] params) {
		final long userId = number(params, 0);
		final boolean subscribed = Boolean.TRUE.equals(params[1]);
		if (userById(userId) == null) return Answer.error(ERROR_NOT_EXISTS);
		if (!subscriptions.containsKey(session.userId)) subscriptions.put(session.userId, new HashSet<Long>());
		if (subscribed) subscriptions.get(session.userId).add(userId);
		else subscriptions.get(session.userId).remove(userId);
		log("user " + session.userId + (subscribed ? " subscribes to " : " unsubscribes from ") + userId);
		return Answer.of(subscribed);
	}

	/**
	 * {{offset, limit, type (0 the users the asker subscribes to, 1 those who subscribe to the
	 * asker)}}, in order of id. Answers {{complete, has more}, records}: each record {user as
	 * ServerDataParser.parseExtendedUser reads it, _, {id of the user's live stream or 0}}.
	 */
	private Answer subscriptionsList(Session session, Object[] params) {
		final Object[] page = (Object[]) params[0];
		final long offset = number(page, 0);
		final long limit = number(page, 1);
		final boolean follows = number(page, 2) == 0L;
		final List<User> found = new ArrayList<User>();
		for (User user : usersByPhone.values()) {
			final Set<Long> authors = subscriptions.get(follows ? session.userId : user.id);
			if (authors != null && authors.contains(follows ? user.id : session.userId)) found.add(user);
		}
		found.sort((first, second) -> Long.compare(first.id, second.id));
		final List<CollectionWrapper> records = new ArrayList<CollectionWrapper>();
		for (int i = (int) offset; i < found.size() && i < offset + limit; i++) {
			long streamId = 0L;
			for (long[] stream : streams.values()) {
				if (stream[1] == found.get(i).id) streamId = stream[0];
			}
			final CollectionWrapper record = new CollectionWrapper();
			record.add(userData(found.get(i)));
			record.add(0L);
			record.add(new Long[] { streamId });
			records.add(record);
		}
		log((follows ? "subscriptions" : "subscribers") + " of user " + session.userId + ": " + records.size() + " of " + found.size());
		return Answer.of(new Boolean[] { true, offset + limit < found.size() }, records.toArray(new CollectionWrapper[0]));
	}

	/** {user id}: that user no longer subscribes to the asker. Answers nothing. */
	private Answer deleteSubscriber(Session session, Object[] params) {
		final long userId = number(params, 0);
		if (subscriptions.containsKey(userId)) subscriptions.get(userId).remove(session.userId);
		log("user " + session.userId + " removes subscriber " + userId);
		return Answer.of();
	}

	/** A post's author or a comment's as the feed's answers list them (ServerDataParser.parseUsers). */
	private CollectionWrapper feedUser(User author) {
		final CollectionWrapper user = new CollectionWrapper();
		user.add(new Long[] { author.id, 0L, age(author), 0L });
		user.add(new String[] { author.nick, avatarText(author) });
		user.add(Boolean.FALSE);
		user.add(new Boolean[] { Boolean.FALSE });
		user.add(new Long[] { 0L, 0L });
		user.add(0L);
		return user;
	}

	/**
	 * {newer, date, post id, limit}: the posts of the users the asker subscribes to, newest first,
	 * older than the post of the date and id when they are given. Answers {{_, has more}, posts as
	 * ServerDataParser.parseContents reads them, their authors as ServerDataParser.parseUser reads them}.
	 */
	private Answer subscriptionPosts(Session session, Object[] params) {
		final Set<Long> authors = subscriptions.containsKey(session.userId) ? subscriptions.get(session.userId) : Collections.<Long>emptySet();
		final boolean cursor = params[1] instanceof Long && params[2] instanceof Long;
		final long limit = number(params, 3);
		final List<Post> found = new ArrayList<Post>();
		for (Post post : posts) {
			if (!authors.contains(post.authorId)) continue;
			if (cursor && (post.date > (Long) params[1] || post.date == (Long) params[1] && post.id >= (Long) params[2])) continue;
			found.add(post);
		}
		found.sort((first, second) -> first.date != second.date ? Long.compare(second.date, first.date) : Long.compare(second.id, first.id));
		final List<CollectionWrapper> contents = new ArrayList<CollectionWrapper>();
		final Map<Long, CollectionWrapper> users = new LinkedHashMap<Long, CollectionWrapper>();
		for (Post post : found.subList(0, (int) Math.min(limit, found.size()))) {
			final CollectionWrapper body = new CollectionWrapper();
			body.add(new Long[] { post.id, post.authorId, post.date, post.date, 0L, 0L });
			body.add(post.text);
			final List<CollectionWrapper> data = new ArrayList<CollectionWrapper>();
			for (Long photo : post.photos) {
				// {data id, type (image), {photo id, blurred}}
				data.add(new CollectionWrapper(java.util.Arrays.asList(photo, POST_DATA_IMAGE, new CollectionWrapper(java.util.Arrays.asList(photo, 0L)))));
			}
			body.add(data.toArray(new CollectionWrapper[0]));
			final CollectionWrapper content = new CollectionWrapper();
			content.add(CONTENT_POST);
			content.add(body);
			contents.add(content);
			users.put(post.authorId, feedUser(userById(post.authorId)));
		}
		log("subscription feed of user " + session.userId + ": " + contents.size() + " of " + found.size());
		return Answer.of(new Boolean[] { false, found.size() > limit }, contents.toArray(new CollectionWrapper[0]),
				users.values().toArray(new CollectionWrapper[0]));
	}

	/**
	 * {setting id, value} or {setting ids, values}: kept for the user, values as strings. Answers
	 * nothing.
	 */
	private Answer putSetting(Session session, Object[] params) {
		final User user = userById(session.userId);
		if (params[0] instanceof Object[]) {
			final Object[] ids = (Object[]) params[0];
			final Object[] values = (Object[]) params[1];
			for (int i = 0; i < ids.length; i++) {
				user.settings.put(number(ids, i), string(values, i));
			}
		} else {
			user.settings.put(number(params, 0), string(params, 1));
		}
		log("settings of user " + user.id + ": " + user.settings);
		return Answer.of();
	}

	/**
	 * {setting ids} (none: all). Answers {ids, values} of the settings the user sent (PUT_SETTING),
	 * as GetSettingsCommand reads them; the pinned chats are empty until set.
	 */
	private Answer settings(Session session, Object[] params) {
		final User user = userById(session.userId);
		final Map<Long, String> settings = new LinkedHashMap<Long, String>();
		settings.put(SETTING_PINNED_CHATS, "");
		settings.putAll(user.settings);
		final Object[] asked = params.length > 0 && params[0] instanceof Object[] ? (Object[]) params[0] : new Object[0];
		if (asked.length > 0) settings.keySet().retainAll(java.util.Arrays.asList(asked));
		return Answer.of(settings.keySet().toArray(new Long[0]), settings.values().toArray(new String[0]));
	}

	/** {status text}. The user's status history keeps it, with the time it was set. */
	private Answer setStatus(Session session, Object[] params) {
		final User user = userById(session.userId);
		if (user == null) return Answer.error(ERROR_NOT_EXISTS);
		// a status is an event: its id comes from the ids of the posts, as events share one id space (likes, 182, deletion, 205)
		user.statuses.add(new Object[] { string(params, 0), System.currentTimeMillis(), nextPostId++ });
		log("status of user " + user.id + ": " + string(params, 0));
		// The new status comes back to its user as a new event (22), as the status history shows it
		final Answer answer = Answer.of();
		answer.pushes.add(new Push(user.id, EVENT_NEW, new Object[] { statusEvent(user.id, user.statuses.get(user.statuses.size() - 1)) }));
		return answer;
	}

	/** A status {text, time, id} of the user as EventFactory reads a status event: {type, user, time, id, likes, mark}, {text}. */
	private static CollectionWrapper statusEvent(long userId, Object[] status) {
		final CollectionWrapper text = new CollectionWrapper();
		text.add(status[0]);
		final CollectionWrapper event = new CollectionWrapper();
		event.add(new Long[] { EVENT_STATUS, userId, (Long) status[1], (Long) status[2], 0L, 0L });
		event.add(text);
		return event;
	}

	/**
	 * Answers {true, places, {meetings, place}} as RatingCommand reads them: places[0] is the
	 * winner and places[i] place i, each {user, meetings count}; the asking user's count and
	 * place follow. The stand-in keeps no meetings: every count is 0, so there is no winner (an
	 * empty entry) and the verified users take the places in order of registration.
	 */
	/** {region code, {source, destination}}: {rate}, or no such rate. */
	private Answer exchangeRate(Object[] params) {
		final Object[] pair = (Object[]) params[1];
		final Long rate = exchangeRates.get(number(pair, 0) + ":" + number(pair, 1));
		return rate == null ? Answer.error(ERROR_NOT_EXISTS) : Answer.of(rate);
	}

	private Answer rating(Session session) {
		final List<User> users = new ArrayList<User>();
		for (User user : usersByPhone.values()) {
			if (user.verified) users.add(user);
		}
		users.sort((first, second) -> Long.compare(first.id, second.id));
		final List<CollectionWrapper> places = new ArrayList<CollectionWrapper>();
		places.add(new CollectionWrapper());
		long place = 0L;
		for (User user : users) {
			final CollectionWrapper info = new CollectionWrapper();
			info.add(new Long[] { user.id, avatar(user), user.year, user.month, user.day });
			info.add(new String[] { user.nick });
			info.add(user.male);
			final CollectionWrapper entry = new CollectionWrapper();
			entry.add(info);
			entry.add(0L);
			places.add(entry);
			if (user.id == session.userId) place = places.size() - 1;
		}
		return Answer.of(true, places.toArray(new CollectionWrapper[0]), new Long[] { 0L, place });
	}

	/**
	 * {type (0 top, 1 region, 2 subscriptions), limit, offset} (or a time and distance cursor in
	 * place of the offset, read as the first page). Answers {{has more}, streams}: each stream as
	 * {{params (id, viewers, ..., start, ...), streamer ids}, streamers, {uuid, token}}. Top lists
	 * every live stream, region those whose streamer is in the asker's region; the stand-in keeps
	 * no subscriptions.
	 */
	private Answer streamsList(Session session, Object[] params) {
		final long type = number(params, 0);
		final long limit = number(params, 1);
		final long offset = params.length == 3 ? number(params, 2) : 0L;
		final String region = userById(session.userId).region;
		final List<CollectionWrapper> list = new ArrayList<CollectionWrapper>();
		int index = 0;
		for (long[] stream : streams.values()) {
			final User streamer = userById(stream[1]);
			if (type == 2L || type == 1L && !streamer.region.equals(region)) continue;
			if (index++ < offset || list.size() >= limit) continue;
			final CollectionWrapper entry = new CollectionWrapper();
			entry.add(streamInfo(stream));
			entry.add(new Object[] { userData(streamer) });
			entry.add(new String[] { "stream" + stream[0], "" });
			list.add(entry);
		}
		log("streams list " + type + " for user " + session.userId + ": " + list.size() + " of " + index);
		return Answer.of(new Boolean[] { offset + list.size() < index }, list.toArray(new CollectionWrapper[0]));
	}

	/**
	 * The stream as VideoStreamServerDataSource.parseStreamInfo reads it: {id, viewers, likes, super
	 * likes, presents, state, type, start, stop, coins, withdrawal, votes, super like diamonds, category,
	 * feature}, {streamer ids}, with the likes, gifts and coins that the stream got.
	 */
	private Object[] streamInfo(long[] stream) {
		final long watching = viewers.containsKey(stream[0]) ? viewers.get(stream[0]).size() : 0L;
		final long liked = likes.containsKey(stream[0]) ? likes.get(stream[0]) : 0L;
		final long presents = streamGiftsSent.getOrDefault(stream[0], Collections.<long[]>emptyList()).size();
		return new Object[] { new Long[] { stream[0], watching, liked, 0L, presents, 0L, 0L, stream[2], 0L, streamGiftsWorth(stream[0]), 0L, 0L, 0L, 0L, 0L },
				new Long[] { stream[1] } };
	}

	/** Stream id. Answers {its streamers as ServerDataParser.parseUser reads them, the stream}. */
	private Answer requestStreamInfo(Object[] params) {
		final long[] stream = streams.get(number(params, 0));
		if (stream == null) return Answer.error(ERROR_NOT_EXISTS);
		return Answer.of(new CollectionWrapper[] { streamUser(userById(stream[1])) }, streamInfo(stream));
	}

	/** A user (a streamer, a favorite) as ServerDataParser.parseUser reads it: {id, _, age, _}, {nick, avatar}, ... */
	private CollectionWrapper streamUser(User streamer) {
		final CollectionWrapper user = new CollectionWrapper();
		user.add(new Long[] { streamer.id, 0L, age(streamer), 0L });
		user.add(new String[] { streamer.nick, avatarText(streamer) });
		user.add(Boolean.FALSE);
		user.add(new Boolean[] { Boolean.FALSE });
		user.add(new Long[] { 0L, 0L });
		user.add(0L);
		return user;
	}

	/**
	 * {stream id, action}[, ...]: a viewer joins (1), keeps watching (2), leaves (0), comes back after
	 * a new log-in (5), likes (3, then the count of taps) or comments (4, then the text). Answers the stream first, as VideoStreamServerDataSource.parseManageStreamViewing
	 * reads each action; the join adds {comments blocked, subscribed to the streamer}, the streamer's
	 * followers, {media uuid, token}, withdrawal rate, min voiced message price and the streamer's goal
	 * (none). A stream that is no more answers {null, not exists}.
	 */
	private Answer manageViewing(Session session, Object[] params) {
		// {stream id, action} comes alone (flat) or first of more parts (as an array)
		final Object[] request = params[0] instanceof Object[] ? (Object[]) params[0] : params;
		final long streamId = number(request, 0);
		final long action = number(request, 1);
		final long[] stream = streams.get(streamId);
		if (stream == null) return Answer.of(null, ERROR_NOT_EXISTS);
		if (!viewers.containsKey(streamId)) viewers.put(streamId, new LinkedHashMap<Long, String>());
		final Map<Long, String> watching = viewers.get(streamId);
		if (action == 0L) {
			watching.remove(session.userId);
			log("user " + session.userId + " leaves stream " + streamId);
			return Answer.of((Object) streamInfo(stream));
		}
		if (action == 1L) {
			watching.put(session.userId, newPassword());
			if (!audiences.containsKey(streamId)) audiences.put(streamId, new LinkedHashSet<Long>());
			audiences.get(streamId).add(session.userId);
			log("user " + session.userId + " joins stream " + streamId);
			final Set<Long> subscribed = subscriptions.get(session.userId);
			long followers = 0L;
			for (Set<Long> authors : subscriptions.values()) {
				if (authors.contains(stream[1])) followers++;
			}
			final CollectionWrapper goal = goal(stream[1]);
			return Answer.of(streamInfo(stream), new Boolean[] { false, subscribed != null && subscribed.contains(stream[1]) }, followers,
					new String[] { "stream" + streamId, watching.get(session.userId) }, null, 0L, null, null, 0L, null, goal);
		}
		if (action == 2L && watching.containsKey(session.userId)) return Answer.of(streamInfo(stream), false, 0L);
		if (action == 3L && watching.containsKey(session.userId)) {
			likes.put(streamId, getLikes(streamId) + number(params, 1));
			log("user " + session.userId + " likes stream " + streamId);
			// {stream, comments blocked}, as a comment answers
			return Answer.of(streamInfo(stream), false);
		}
		if (action == 4L && watching.containsKey(session.userId)) return comment(session.userId, stream, string(params, 1));
		if (action == 5L && watching.containsKey(session.userId)) return Answer.of((Object) streamInfo(stream));
		// The stream's active moderators (7), whom the stand-in does not keep: none
		if (action == 7L && watching.containsKey(session.userId)) return Answer.of(streamInfo(stream), new CollectionWrapper[0]);
		return Answer.of(null, ERROR_NOT_EXISTS);
	}

	/**
	 * A viewer's comment: kept with the stream's comments and pushed to its viewers and streamer as a
	 * stream update ({stream id}, {{author id, nick, type 0 (comment), text, author, not by a donator,
	 * no voicing}}, as VideoStreamServerDataSource.listenStreamUpdates reads it). Answers the stream and
	 * {comments blocked} (no paid voicing: no status, no balance).
	 */
	private Answer comment(long userId, long[] stream, String text) {
		if (!comments.containsKey(stream[0])) comments.put(stream[0], new ArrayList<Object[]>());
		comments.get(stream[0]).add(new Object[] { userId, text });
		final User author = userById(userId);
		log("comment of user " + userId + " in stream " + stream[0]);
		final CollectionWrapper update = new CollectionWrapper();
		update.add(userId);
		update.add(author.nick);
		update.add(0L);
		update.add(text);
		update.add(streamUser(author));
		update.add(0L);
		update.add(null);
		final Answer answer = Answer.of(streamInfo(stream), false);
		final Set<Long> recipients = new LinkedHashSet<Long>(viewers.get(stream[0]).keySet());
		recipients.add(stream[1]);
		for (Long recipient : recipients) {
			answer.pushes.add(new Push(recipient, STREAM_UPDATES, new Object[] { new Long[] { stream[0] }, new CollectionWrapper[] { update } }));
		}
		return answer;
	}

	/** The likes a stream has got. */
	public synchronized long getLikes(long streamId) {
		return likes.containsKey(streamId) ? likes.get(streamId) : 0L;
	}

	/** The texts of a stream's comments, in the order sent. */
	public synchronized List<String> getComments(long streamId) {
		final List<String> texts = new ArrayList<String>();
		if (comments.containsKey(streamId)) {
			for (Object[] comment : comments.get(streamId)) texts.add((String) comment[1]);
		}
		return texts;
	}

	// ---- Streaming as the streamer: the user's own stream, its end and the streaming state ----

	/** Streams that ended, by id: {stream id, streamer id, start time, stop time}. */
	private final Map<Long, long[]> endedStreams = new LinkedHashMap<Long, long[]>();
	/** Everyone who joined each stream, by stream id. */
	private final Map<Long, Set<Long>> audiences = new HashMap<Long, Set<Long>>();
	/** The end of each user's streaming block (millis), by user id. */
	private final Map<Long, Long> streamingBlocks = new HashMap<Long, Long>();

	/**
	 * {stream id (0 to start one), action}[, data]: the user's own stream. Start (1) makes a new live
	 * stream of the user, listed by 208 as any other, and answers {the stream, {media uuid, token}};
	 * keep going (2) answers {the stream, {earned coins, earned diamonds, withdrawal rate, _,
	 * followers}, VIP viewers (none)}; stop (0) ends it, tells its viewers (a finished stream
	 * update) and answers {unique viewers}; moderators (8) answers {the stream, none, at most 0};
	 * the others answer {the stream}. A stream that is not the user's answers {null, not exists}.
	 */
	private Answer manageStreaming(Session session, Object[] params) {
		final long action = number(params, 1);
		if (action == 1L) {
			final long id = nextStreamId++;
			final long[] stream = { id, session.userId, System.currentTimeMillis() };
			streams.put(id, stream);
			log("user " + session.userId + " starts stream " + id);
			return Answer.of(streamInfo(stream), new String[] { "stream" + id, newPassword() });
		}
		final long[] stream = streams.get(number(params, 0));
		if (stream == null || stream[1] != session.userId) return Answer.of(null, ERROR_NOT_EXISTS);
		if (action == 0L) return stopStream(stream);
		if (action == 2L) {
			final CollectionWrapper earnings = new CollectionWrapper();
			earnings.add(streamGiftsWorth(stream[0]));
			earnings.add(0L);
			earnings.add(0L);
			earnings.add(0L);
			earnings.add(followers(stream[1]));
			return Answer.of(streamInfo(stream), earnings, new CollectionWrapper[0]);
		}
		if (action == 8L) return Answer.of(streamInfo(stream), new CollectionWrapper[0], 0L);
		return Answer.of((Object) streamInfo(stream));
	}

	/** Ends a live stream: its viewers get a finished stream update (type 3, {earned coins, earned diamonds, reason 0}). */
	private Answer stopStream(long[] stream) {
		streams.remove(stream[0]);
		endedStreams.put(stream[0], new long[] { stream[0], stream[1], stream[2], System.currentTimeMillis() });
		final Set<Long> audience = audiences.containsKey(stream[0]) ? audiences.get(stream[0]) : Collections.<Long>emptySet();
		log("stream " + stream[0] + " ends, watched by " + audience.size());
		final User streamer = userById(stream[1]);
		final CollectionWrapper earned = new CollectionWrapper();
		earned.add(streamGiftsWorth(stream[0]));
		earned.add(0L);
		earned.add(0L);
		final CollectionWrapper update = new CollectionWrapper();
		update.add(streamer.id);
		update.add(streamer.nick);
		update.add(3L);
		update.add(earned);
		update.add(streamUser(streamer));
		final Answer answer = Answer.of((long) audience.size());
		final Map<Long, String> watching = viewers.remove(stream[0]);
		for (Long viewer : watching == null ? Collections.<Long>emptySet() : watching.keySet()) {
			answer.pushes.add(new Push(viewer, STREAM_UPDATES, new Object[] { new Long[] { stream[0] }, new CollectionWrapper[] { update } }));
		}
		return answer;
	}

	/** The users subscribed to the user. */
	private long followers(long userId) {
		long count = 0L;
		for (Set<Long> authors : subscriptions.values()) {
			if (authors.contains(userId)) count++;
		}
		return count;
	}

	/** Answers {true} when the user may stream, else {the minutes left of the user's streaming block}. */
	private Answer streamingState(Session session) {
		final Long until = streamingBlocks.get(session.userId);
		final long left = until == null ? 0L : until - System.currentTimeMillis();
		if (left <= 0L) return Answer.of(true);
		return Answer.of(left / 60000L);
	}

	/** Bars the user of that phone from streaming for that many minutes, as a moderator's block does. */
	public synchronized void blockStreaming(String phone, long minutes) {
		streamingBlocks.put(usersByPhone.get(phone).id, System.currentTimeMillis() + minutes * 60000L);
	}

	/** Each streamer's goal, by user id: {type (0 none, 1 rubles), title, total, progress}. */
	private final Map<Long, Object[]> goals = new HashMap<Long, Object[]>();

	/**
	 * {{type, title, total, progress}, stat source}: the user's new goal (type 0 removes it), kept
	 * for the joins of the user's streams; the viewers of the user's live stream get it as a goal
	 * update (type 12). Answers nothing.
	 */
	private Answer changeGoal(Session session, Object[] params) {
		final Object[] goal = params[0] instanceof CollectionWrapper ? ((CollectionWrapper) params[0]).toArray() : (Object[]) params[0];
		goals.put(session.userId, new Object[] { number(goal, 0), string(goal, 1), number(goal, 2), number(goal, 3) });
		log("goal of user " + session.userId + ": " + describe(goals.get(session.userId)));
		final Answer answer = Answer.of();
		for (long[] stream : streams.values()) {
			if (stream[1] != session.userId || !viewers.containsKey(stream[0])) continue;
			final User streamer = userById(stream[1]);
			final CollectionWrapper update = new CollectionWrapper();
			update.add(streamer.id);
			update.add(streamer.nick);
			update.add(12L);
			update.add(goal(streamer.id));
			update.add(streamUser(streamer));
			for (Long viewer : viewers.get(stream[0]).keySet()) {
				answer.pushes.add(new Push(viewer, STREAM_UPDATES, new Object[] { new Long[] { stream[0] }, new CollectionWrapper[] { update } }));
			}
		}
		return answer;
	}

	/** The user's goal as ServerDataParser.parseUserGoal reads it: {type, title, total, progress}, or {0} with none. */
	private CollectionWrapper goal(long userId) {
		final CollectionWrapper goal = new CollectionWrapper();
		final Object[] kept = goals.get(userId);
		if (kept == null || (Long) kept[0] == 0L) {
			goal.add(0L);
			return goal;
		}
		for (Object value : kept) goal.add(value);
		return goal;
	}

	/** The user's goal, {type, title, total, progress}, or null. */
	public synchronized Object[] getGoal(String phone) {
		return goals.get(usersByPhone.get(phone).id);
	}

	// ---- Stream gifts: the gifts that viewers may send to streams, and those sent ----

	public static final long STREAM_GIFT = 213L;
	public static final long STREAM_AVAILABLE_GIFTS = 326L;
	public static final long STREAM_FANS_RATING = 327L;
	public static final long THANK_FANS = 380L;
	/** The gifts that viewers may send to streams: {gift id, price in coins, badge}. */
	private final List<long[]> streamGiftsOffered = new ArrayList<long[]>();
	/** The gifts sent to each stream, by stream id: {sender id, gift id, price}. */
	private final Map<Long, List<long[]>> streamGiftsSent = new HashMap<Long, List<long[]>>();
	/** The fans each streamer has thanked, by streamer id. */
	private final Map<Long, Set<Long>> thankedFans = new HashMap<Long, Set<Long>>();

	/** A gift that viewers may send to a stream, at a price in purchased coins; 326 serves it. */
	public synchronized void addStreamGift(long giftId, long price) {
		addStreamGift(giftId, price, 0L);
	}

	/** The same, with its badge (0 none, 1 new, 2 hot, 3 sale). */
	public synchronized void addStreamGift(long giftId, long price, long badge) {
		streamGiftsOffered.add(new long[] { giftId, price, badge });
	}

	/** The ids of the gifts sent to a stream, in the order sent. */
	public synchronized List<Long> getStreamGifts(long streamId) {
		final List<Long> ids = new ArrayList<Long>();
		for (long[] sent : streamGiftsSent.getOrDefault(streamId, Collections.<long[]>emptyList())) ids.add(sent[1]);
		return ids;
	}

	/** The coins that the gifts sent to a stream are worth. */
	private long streamGiftsWorth(long streamId) {
		long coins = 0L;
		for (long[] sent : streamGiftsSent.getOrDefault(streamId, Collections.<long[]>emptyList())) coins += sent[2];
		return coins;
	}

	/**
	 * {limit, offset}, {sex, vip (1 common, 2 VIP)}: {{_, has more}, gifts, each {{id, type, currency 1
	 * (coins), price, badge, sex, type, vip level}}, {new gifts counter}}. The stand-in's gifts need no
	 * VIP level and go to streamers of either sex: both lists hold them all.
	 */
	private Answer streamGifts(Object[] params) {
		final Object[] page = (Object[]) params[0];
		final List<long[]> all = streamGiftsOffered;
		final List<CollectionWrapper> list = new ArrayList<CollectionWrapper>();
		for (long[] gift : page(all, page)) {
			final CollectionWrapper item = new CollectionWrapper();
			item.add(new Long[] { gift[0], 0L, CURRENCY_COINS, gift[1], gift[2], 0L, 0L, 0L });
			list.add(item);
		}
		return Answer.of(new Boolean[] { false, number(page, 1) + list.size() < all.size() }, list.toArray(new CollectionWrapper[0]), new Long[] { 0L });
	}

	/**
	 * {stream id, streamer id, gift id}, unique: a gift to a live stream, paid from the sender's coins.
	 * Answers {result (0 sent, 1 no money, 2 no such stream or gift), balance}; a sent gift is kept with
	 * the stream, and its viewers and streamer get a gift update ({sender id, nick, 2, gift id, sender,
	 * _, currency, animation, vip level}) and, where the streamer has a goal, its new progress (12).
	 */
	private Answer streamGift(Session session, Object[] params) {
		final Object[] request = params[0] instanceof CollectionWrapper ? ((CollectionWrapper) params[0]).toArray() : (Object[]) params[0];
		final long userId = session.userId;
		final long[] stream = streams.get(number(request, 0));
		long[] gift = null;
		for (long[] offered : streamGiftsOffered) if (offered[0] == number(request, 2)) gift = offered;
		if (stream == null || gift == null || stream[1] != number(request, 1)) return Answer.of(2L, balance(userId));
		if (coins.getOrDefault(userId, 0L) < gift[1]) return Answer.of(1L, balance(userId));
		coins.put(userId, coins.get(userId) - gift[1]);
		streamGiftsSent.computeIfAbsent(stream[0], id -> new ArrayList<long[]>()).add(new long[] { userId, gift[0], gift[1] });
		log("user " + userId + " gives gift " + gift[0] + " to stream " + stream[0]);
		final User sender = userById(userId);
		final CollectionWrapper update = new CollectionWrapper();
		update.add(sender.id);
		update.add(sender.nick);
		update.add(2L);
		update.add(gift[0]);
		update.add(streamUser(sender));
		update.add(false);
		update.add(CURRENCY_COINS);
		update.add(0L);
		update.add(0L);
		final List<CollectionWrapper> updates = new ArrayList<CollectionWrapper>();
		updates.add(update);
		// the stream's fans have changed (7): its clients ask for them again (327)
		final CollectionWrapper fans = new CollectionWrapper();
		fans.add(sender.id);
		fans.add(sender.nick);
		fans.add(7L);
		fans.add(null);
		fans.add(streamUser(sender));
		updates.add(fans);
		// the gift counts toward the streamer's goal, which its viewers and streamer see fill
		final Object[] goal = goals.get(stream[1]);
		if (goal != null && (Long) goal[0] != 0L) {
			goal[3] = (Long) goal[3] + gift[1];
			final User streamer = userById(stream[1]);
			final CollectionWrapper filled = new CollectionWrapper();
			filled.add(streamer.id);
			filled.add(streamer.nick);
			filled.add(12L);
			filled.add(goal(streamer.id));
			filled.add(streamUser(streamer));
			updates.add(filled);
		}
		final Answer answer = Answer.of(0L, balance(userId));
		final Set<Long> recipients = new LinkedHashSet<Long>(viewers.getOrDefault(stream[0], Collections.<Long, String>emptyMap()).keySet());
		recipients.add(stream[1]);
		for (Long recipient : recipients) {
			answer.pushes.add(new Push(recipient, STREAM_UPDATES, new Object[] { new Long[] { stream[0] }, updates.toArray(new CollectionWrapper[0]) }));
		}
		return answer;
	}

	/**
	 * {{stream id, limit, offset}}: the stream's fans, who gave most first: {{complete, has more},
	 * fans, each {{user id, coins, diamonds, super like coins, super like diamonds, gifts}}, best gift
	 * (none), the fans as users}.
	 */
	private Answer streamFans(Object[] params) {
		final Object[] page = (Object[]) params[0];
		final Map<Long, long[]> given = new LinkedHashMap<Long, long[]>();
		for (long[] sent : streamGiftsSent.getOrDefault(number(page, 0), Collections.<long[]>emptyList())) {
			final long[] fan = given.computeIfAbsent(sent[0], id -> new long[] { id, 0L, 0L });
			fan[1] += sent[2];
			fan[2]++;
		}
		final List<long[]> all = new ArrayList<long[]>(given.values());
		all.sort((a, b) -> Long.compare(b[1], a[1]));
		final List<CollectionWrapper> fans = new ArrayList<CollectionWrapper>();
		final List<CollectionWrapper> users = new ArrayList<CollectionWrapper>();
		for (long[] fan : page(all, new Object[] { number(page, 1), number(page, 2) })) {
			final CollectionWrapper item = new CollectionWrapper();
			item.add(new Long[] { fan[0], fan[1], 0L, 0L, 0L, fan[2] });
			fans.add(item);
			users.add(streamUser(userById(fan[0])));
		}
		final boolean more = number(page, 2) + fans.size() < all.size();
		return Answer.of(new Boolean[] { !more, more }, fans.toArray(new CollectionWrapper[0]), null, users.toArray(new CollectionWrapper[0]));
	}

	/** {fan ids}: the streamer thanks those fans. Answers nothing. */
	private Answer thankFans(Session session, Object[] params) {
		final Set<Long> thanked = thankedFans.computeIfAbsent(session.userId, id -> new LinkedHashSet<Long>());
		for (Object fan : (Object[]) params[0]) thanked.add((Long) fan);
		log("user " + session.userId + " thanks fans " + thanked);
		return Answer.of();
	}

	/** The ids of the fans that the user of the phone has thanked. */
	public synchronized Set<Long> getThankedFans(String phone) {
		return new LinkedHashSet<Long>(thankedFans.getOrDefault(usersByPhone.get(phone).id, Collections.<Long>emptySet()));
	}

	/** The streamer of a live stream, or null. */
	public synchronized Long getStreamerId(long streamId) {
		return streams.containsKey(streamId) ? streams.get(streamId)[1] : null;
	}

	/** The nicks of the streamers of the live streams, in the order started. */
	public synchronized List<String> getLiveStreamers() {
		final List<String> nicks = new ArrayList<String>();
		for (long[] stream : streams.values()) nicks.add(userById(stream[1]).nick);
		return nicks;
	}

	/**
	 * {user id, limit}, server time to page before (null for the first page). Answers {_, has
	 * more}, the user's statuses newest first as status events ({type, user id, server time,
	 * id, likes, mark}, {text}), as EventFactory.getEvent reads them.
	 */
	private Answer statusList(Object[] params) {
		final Object[] page = (Object[]) params[0];
		final long limit = number(page, 1);
		final Long before = params.length > 1 && params[1] instanceof Long ? (Long) params[1] : null;
		final long userId = number(page, 0);
		final User user = userById(userId);
		final List<Object[]> statuses = user == null ? Collections.<Object[]>emptyList() : user.statuses;
		final List<CollectionWrapper> events = new ArrayList<CollectionWrapper>();
		boolean hasMore = false;
		for (int i = statuses.size() - 1; i >= 0; i--) {
			final Object[] status = statuses.get(i);
			final long time = (Long) status[1];
			if (before != null && time >= before) continue;
			if (events.size() >= limit) {
				hasMore = true;
				break;
			}
			events.add(statusEvent(userId, status));
		}
		return Answer.of(new Boolean[] { false, hasMore }, events.toArray(new CollectionWrapper[0]));
	}

	private User userById(Long id) {
		if (id != null && id == SYSTEM_USER_ID) return systemUser;
		for (User user : usersByPhone.values()) {
			if (id != null && user.id == id) return user;
		}
		return null;
	}

	/** A user's avatar: the first photo, 0 for none. */
	private static long avatar(User user) {
		return user.photos.isEmpty() ? 0L : user.photos.get(0);
	}

	/** The avatar as the users' string forms carry it: "" for none. */
	private static String avatarText(User user) {
		return user.photos.isEmpty() ? "" : String.valueOf(avatar(user));
	}

	/** The user form of ServerDataParser.parseExtendedUser: {id, country, year, month, day, city, _, role}, {nick, about, language, photo, _, status}, verified, {hidden services}, vip. */
	private static CollectionWrapper userData(User user) {
		final CollectionWrapper userData = new CollectionWrapper();
		userData.add(new Long[] { user.id, 0L, user.year, user.month, user.day, 0L, 0L, 0L });
		userData.add(new String[] { user.nick, "", user.language, avatarText(user), "", "" });
		userData.add(Boolean.FALSE);
		userData.add(new Boolean[] { Boolean.FALSE });
		userData.add(0L);
		userData.add(user.vipLevel);
		return userData;
	}

	/**
	 * {user id, quietly}. Answers the profile as UserProfileParser reads it: the field ids, then the
	 * values of each type in the order of the ids (texts, numbers, flags, number arrays, tag lists).
	 */
	private Answer profile(Session session, Object[] params) {
		final User user = userById(number(params, 0));
		if (user == null) return Answer.error(ERROR_NOT_EXISTS);
		final List<Push> visit = new ArrayList<Push>();
		// a visit that is not quiet makes the asker a guest of another user, who gets the guests pushed (77)
		if (user.id != session.userId && !Boolean.TRUE.equals(params[1])) {
			if (!guests.containsKey(user.id)) guests.put(user.id, new LinkedHashMap<Long, Long>());
			final LinkedHashMap<Long, Long> visitors = guests.get(user.id);
			visitors.remove(session.userId);
			visitors.put(session.userId, System.currentTimeMillis());
			visit.add(new Push(user.id, GUESTS, new Object[] { (long) visitors.size(), guestList(visitors) }));
		}
		// The own profile has the profile ad's text, phone (29, 30) and paid time (31)
		final Long[] ids = { 0L, 1L, FIELD_NAME, 4L, 5L, 6L, 7L, FIELD_BADGE, FIELD_PHOTOS, 29L, 30L, 31L };
		final Answer answer = Answer.of(java.util.Arrays.copyOf(ids, user.id == session.userId ? 12 : 9),
				new String[] { user.nick, user.texts.getOrDefault(FIELD_NAME, ""), user.region, user.city, user.texts.getOrDefault(29L, ""), user.texts.getOrDefault(30L, "") },
				new Long[] { user.id, user.badge, adTtls.getOrDefault(user.id, 0L) }, new Boolean[] { user.male },
				new Object[] { new Long[] { user.year, user.month, user.day }, user.photos.toArray(new Long[0]) },
				new CollectionWrapper());
		answer.pushes.addAll(visit);
		return answer;
	}

	/** The guests as GuestListener reads them: each {user in the form of UserInfoFactory.getUser, time of the last visit}. */
	private CollectionWrapper[] guestList(Map<Long, Long> visitors) {
		final List<CollectionWrapper> list = new ArrayList<CollectionWrapper>();
		for (Map.Entry<Long, Long> visitor : visitors.entrySet()) {
			final CollectionWrapper guest = new CollectionWrapper();
			guest.add(smallUser(userById(visitor.getKey())));
			guest.add(visitor.getValue());
			list.add(guest);
		}
		return list.toArray(new CollectionWrapper[0]);
	}

	/** User ids. Answers {users} in the form of UserInfoFactory.getUser. */
	private Answer smallUsers(Object[] params) {
		final List<CollectionWrapper> users = new ArrayList<CollectionWrapper>();
		for (Object id : params) {
			final User user = userById((Long) id);
			if (user != null) users.add(smallUser(user));
		}
		return Answer.of((Object) users.toArray(new CollectionWrapper[0]));
	}

	/** {id, photo, year, month, day}, {nick}, is male, {deleted}. */
	private static CollectionWrapper smallUser(User user) {
		final CollectionWrapper small = new CollectionWrapper();
		small.add(new Long[] { user.id, avatar(user), user.year, user.month, user.day });
		small.add(new String[] { user.nick });
		small.add(user.male);
		small.add(new Boolean[] { Boolean.FALSE });
		return small;
	}

	/**
	 * {{peer type, peer id}}: the dialog with a user (type 0), or a dialog of the asker by its chat
	 * id (type 1; the stand-in has no group chats). Answers the
	 * chat as ConversationParser.parseChat reads it ({id, _, _, last read, _, last activity, ttl},
	 * title, flags, participants as users, folders) and its meta (no restrictions).
	 */
	private Answer chatInfo(Session session, Object[] params) {
		final Object[] peer = (Object[]) params[0];
		final long type = number(peer, 0);
		final User other = type == 0L ? userById(number(peer, 1)) : type == 1L ? userById(otherOf(session.userId, number(peer, 1))) : null;
		if (other == null) return Answer.error(ERROR_NOT_EXISTS);
		return Answer.of(chat(session.userId, other, chatOf(session.userId, other.id)), new Long[] { 0L, 0L, 0L });
	}

	/**
	 * The dialog as ConversationParser.parseChat reads it (flags: the user takes part, a dialog); it
	 * is in the folder of all chats (ChatFolderType.ALL).
	 */
	private CollectionWrapper chat(long userId, User other, long chatId) {
		long lastActivity = 0L;
		for (Message message : messages) {
			if (message.chatId == chatId) lastActivity = message.time;
		}
		final CollectionWrapper chat = new CollectionWrapper();
		chat.add(new Long[] { chatId, 0L, 0L, 0L, 0L, lastActivity, 0L });
		chat.add(null);
		chat.add(new Boolean[] { Boolean.TRUE, Boolean.TRUE });
		chat.add(new CollectionWrapper[] { smallUser(userById(userId)), smallUser(other) });
		chat.add(new Long[] { 0L });
		return chat;
	}

	/**
	 * {{limit, offset, last chat id, folder id}}. Answers {{_, has more}, chats} as
	 * ChatListServerDataSourceImpl reads them: each the chat and its last message, the chat with
	 * the latest message first; only the dialogs that hold a message (the stand-in's chats are
	 * all in the folder of all chats).
	 */
	private Answer chats(Session session, Object[] params) {
		final Object[] page = (Object[]) params[0];
		final long limit = number(page, 0);
		final long offset = number(page, 1);
		final Map<Long, Message> last = new LinkedHashMap<Long, Message>();
		for (int i = messages.size() - 1; i >= 0; i--) {
			final Message message = messages.get(i);
			final long userId = session.userId;
			if ((message.senderId == userId || message.recipientId == userId || isMember(userId, message.chatId)) && !last.containsKey(message.chatId)
					&& !message.hiddenFor.contains(userId) && message.id > closedUpTo(userId, message.chatId)) {
				last.put(message.chatId, message);
			}
		}
		final List<CollectionWrapper> list = new ArrayList<CollectionWrapper>();
		int index = 0;
		for (Message message : last.values()) {
			if (index++ < offset || list.size() >= limit) continue;
			final long otherId = message.senderId == session.userId ? message.recipientId : message.senderId;
			final CollectionWrapper entry = new CollectionWrapper();
			entry.add(groups.containsKey(message.chatId) ? groupItem(session.userId, message.chatId) : chat(session.userId, userById(otherId), message.chatId));
			entry.add(messageItem(message));
			list.add(entry);
		}
		return Answer.of(new Boolean[] { false, offset + list.size() < last.size() }, list.toArray(new CollectionWrapper[0]));
	}

	/**
	 * {user id}: a friendship request to that user, or, when that user has asked the sender, the
	 * acceptance that makes them friends (the asker is told by a friendship-started push: {user,
	 * online}; the stand-in keeps no presence). Answers nothing.
	 */
	private Answer addToFriends(Session session, Object[] params) {
		final long userId = number(params, 0);
		if (userById(userId) == null || userId == session.userId) return Answer.error(ERROR_NOT_EXISTS);
		final Set<Long> askedByThem = friendshipRequests.get(userId);
		if (askedByThem != null && askedByThem.remove(session.userId)) {
			friends.computeIfAbsent(session.userId, id -> new HashSet<Long>()).add(userId);
			friends.computeIfAbsent(userId, id -> new HashSet<Long>()).add(session.userId);
			log("users " + session.userId + " and " + userId + " are friends");
			final Answer answer = Answer.of();
			answer.pushes.add(new Push(userId, FRIENDSHIP_STARTED, new Object[] { userData(userById(session.userId)), false }));
			return answer;
		} else if (!friends.getOrDefault(session.userId, Collections.<Long>emptySet()).contains(userId)) {
			if (friendshipRequests.computeIfAbsent(session.userId, id -> new HashSet<Long>()).add(userId)) {
				log("user " + session.userId + " asks user " + userId + " for friendship");
				// the asked user's new notification (NotificationFactory: {id, type 0: friendship request, time}, user as UserInfoFactory reads it, resolved, _)
				final Answer answer = Answer.of();
				answer.pushes.add(new Push(userId, NOTIFICATION_NEW, new Object[] { new CollectionWrapper(java.util.Arrays.asList(
						new Long[] { nextNoticeId++, 0L, System.currentTimeMillis() }, streamUser(userById(session.userId)), false, 0L)) }));
				return answer;
			}
		}
		return Answer.of();
	}

	/** {user id}: ends the friendship with that user both ways. Answers nothing. */
	private Answer removeFromFriends(Session session, Object[] params) {
		final long userId = number(params, 0);
		friends.getOrDefault(session.userId, Collections.<Long>emptySet()).remove(userId);
		friends.getOrDefault(userId, Collections.<Long>emptySet()).remove(session.userId);
		log("users " + session.userId + " and " + userId + " are no longer friends");
		return Answer.of();
	}

	/** {user id}: declines that user's friendship request to the sender. Answers nothing. */
	private Answer disagreeFriends(Session session, Object[] params) {
		final long userId = number(params, 0);
		friendshipRequests.getOrDefault(userId, Collections.<Long>emptySet()).remove(session.userId);
		log("user " + session.userId + " declines the friendship request of user " + userId);
		return Answer.of();
	}

	/**
	 * {limit, offset}. Answers {complete, count, friends} as FriendsServerDataSourceImpl reads
	 * them, in order of id: each {user, online, options bitmask, last time online}; the stand-in
	 * keeps no presence, so none is online.
	 */
	private Answer friendsList(Session session, Object[] params) {
		final List<Long> ids = new ArrayList<Long>(friends.getOrDefault(session.userId, Collections.<Long>emptySet()));
		Collections.sort(ids);
		final long limit = number(params, 0);
		final int from = (int) Math.min(number(params, 1), ids.size());
		final int to = (int) Math.min(ids.size(), from + limit);
		final List<CollectionWrapper> page = new ArrayList<CollectionWrapper>();
		for (Long id : ids.subList(from, to)) {
			final CollectionWrapper friend = new CollectionWrapper();
			friend.add(userData(userById(id)));
			friend.add(Boolean.FALSE);
			friend.add(0L);
			friend.add(0L);
			page.add(friend);
		}
		log("friends list of user " + session.userId + ": " + page.size() + " of " + ids.size());
		return Answer.of(to >= ids.size(), (long) ids.size(), page.toArray(new CollectionWrapper[0]));
	}

	/**
	 * {limit, offset, direction}: 1 the users who asked the user for friendship, 2 those the user
	 * asked. Answers {{no more, no new}, users} as FriendsServerDataSourceImpl reads them, in order of id.
	 */
	private Answer friendshipRequestList(Session session, Object[] params) {
		final List<Long> ids = new ArrayList<Long>();
		if (number(params, 2) == 2L) {
			ids.addAll(friendshipRequests.getOrDefault(session.userId, Collections.<Long>emptySet()));
		} else {
			for (Map.Entry<Long, Set<Long>> asked : friendshipRequests.entrySet()) {
				if (asked.getValue().contains(session.userId)) ids.add(asked.getKey());
			}
		}
		Collections.sort(ids);
		final int from = (int) Math.min(number(params, 1), ids.size());
		final int to = (int) Math.min(ids.size(), from + number(params, 0));
		final List<CollectionWrapper> page = new ArrayList<CollectionWrapper>();
		for (Long id : ids.subList(from, to)) page.add(userData(userById(id)));
		log("friendship requests " + number(params, 2) + " of user " + session.userId + ": " + page.size() + " of " + ids.size());
		return Answer.of(new Boolean[] { to >= ids.size(), true }, page.toArray(new CollectionWrapper[0]));
	}

	/** {user id}: marks that user as a favorite of the sender. Answers nothing. */
	private Answer addToFavorites(Session session, Object[] params) {
		final long userId = number(params, 0);
		if (userById(userId) == null || userId == session.userId) return Answer.error(ERROR_NOT_EXISTS);
		favorites.computeIfAbsent(session.userId, id -> new LinkedHashSet<Long>()).add(userId);
		log("user " + session.userId + " marks user " + userId + " as a favorite");
		return Answer.of();
	}

	/**
	 * {{limit, offset}, _}. Answers {{complete, has more}, users} in the order FavoriteServerDataSource
	 * hands them to FavoriteUsersResponse, the users in the order marked.
	 */
	private Answer favoritesList(Session session, Object[] params) {
		final List<Long> ids = new ArrayList<Long>(favorites.getOrDefault(session.userId, Collections.<Long>emptySet()));
		final Object[] page = (Object[]) params[0];
		final int from = (int) Math.min(number(page, 1), ids.size());
		final int to = (int) Math.min(ids.size(), from + number(page, 0));
		final List<CollectionWrapper> users = new ArrayList<CollectionWrapper>();
		for (Long id : ids.subList(from, to)) users.add(streamUser(userById(id)));
		log("favorites of user " + session.userId + ": " + users.size() + " of " + ids.size());
		return Answer.of(new Boolean[] { to >= ids.size(), to < ids.size() }, users.toArray(new CollectionWrapper[0]));
	}

	/**
	 * {{address, name, type}}: a device the user met. Counts the meeting and answers the device as
	 * BtFindCommand.getDevice reads it: {{address}, {meetings, meetings with the user, _}, notes count}.
	 */
	private Answer btFind(Session session, Object[] params) {
		final String address = ((String[]) params[0])[0];
		final Set<Long> met = btMeetings.computeIfAbsent(address, a -> new HashSet<Long>());
		met.add(session.userId);
		btMeetingTimes.computeIfAbsent(address, a -> new ArrayList<long[]>()).add(new long[] { session.userId, System.currentTimeMillis() });
		log("user " + session.userId + " met device " + address);
		return Answer.of(new CollectionWrapper(java.util.Arrays.asList(new String[] { address },
				new Long[] { (long) met.size(), 1L, 0L }, 0L)));
	}

	/** {user ids}: the users it knows, as UserServerDataSource.requestExtendedUsers reads them: {ids, users}. */
	private Answer extendedUsers(Object[] params) {
		final Object[] ids = params[0] instanceof Object[] ? (Object[]) params[0] : params;
		final List<CollectionWrapper> users = new ArrayList<CollectionWrapper>();
		for (Object id : ids) {
			final User user = userById((Long) id);
			if (user != null) users.add(userData(user));
		}
		return Answer.of(ids, users.toArray(new CollectionWrapper[0]));
	}

	/** The ids of a user's friends. */
	public synchronized Set<Long> getFriends(long userId) {
		return new HashSet<Long>(friends.getOrDefault(userId, Collections.<Long>emptySet()));
	}

	/** Rate-us results (command 352, RateUsServerDataSource): {result code, feedback}; the codes kept per user in the order sent. */
	public static final long RATE_US = 352L;
	private final Map<Long, List<Long>> rateUsResults = new HashMap<Long, List<Long>>();

	private Answer rateUs(Session session, Object[] params) {
		rateUsResults.computeIfAbsent(session.userId, id -> new ArrayList<Long>()).add(number(params, 0));
		return Answer.of();
	}

	/** The rate-us result codes (RateUsResult) the user sent, oldest first. */
	public synchronized List<Long> getRateUsResults(long userId) {
		return new ArrayList<Long>(rateUsResults.getOrDefault(userId, Collections.<Long>emptyList()));
	}

	/** The texts a user has been sent, oldest first. */
	public synchronized List<String> getMessagesTo(long userId) {
		final List<String> texts = new ArrayList<String>();
		for (Message message : messages) {
			if (message.recipientId == userId && message.type == 0L) texts.add(message.text);
		}
		return texts;
	}

	/**
	 * {peer type, peer id}, text, time, _, to top. Keeps the message in the dialog with the peer (a
	 * user, or a dialog by its chat id; the stand-in has no group chats) and answers {state, _, message id, chat id, time}.
	 */
	private Answer sendMessage(Session session, Object[] params) {
		final Object[] peer = (Object[]) params[0];
		// a user, or a chat (type 1) that is a dialog of the sender: its other user
		final long recipientId = number(peer, 0) == 1L ? dialogPeer(session.userId, number(peer, 1)) : number(peer, 0) == 0L ? number(peer, 1) : -1L;
		if (userById(recipientId) == null) return Answer.of("NO_USER", 0L, 0L, 0L, 0L);
		// the recipient ignores the sender: the message is not kept (ConversationParser: IGNORE)
		if (ignored.getOrDefault(recipientId, Collections.<Long>emptySet()).contains(session.userId)) return Answer.of("IGNORE", 0L, 0L, 0L, 0L);
		final Message message = new Message(nextMessageId++, chatOf(session.userId, recipientId), session.userId, recipientId,
				System.currentTimeMillis(), string(params, 1));
		messages.add(message);
		log("message " + message.id + " from user " + session.userId + " to user " + recipientId);
		final Answer answer = Answer.of("SUCCESS", 0L, message.id, message.chatId, message.time);
		// the recipient's new-message event (ConversationParser.parseEvent, type 7)
		answer.pushes.add(new Push(recipientId, CHAT_EVENT, new Object[] { message.chatId, 7L, messageItem(message) }));
		return answer;
	}

	/**
	 * {{count, before message id (0: the newest), peer type, peer id}}. Answers {{_, has more},
	 * messages} as ConversationParser.parseMessage reads them: {id, chat id, time, sender, type
	 * (0: text), ttl}, _, text; oldest first.
	 */
	private Answer history(Session session, Object[] params) {
		final Object[] request = (Object[]) params[0];
		final long count = number(request, 0);
		final long before = number(request, 1);
		final long chatId = number(request, 2) == 0L ? chatOf(session.userId, number(request, 3)) : number(request, 3);
		final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
		for (Message message : messages) {
			if (message.chatId != chatId || (before > 0 && message.id >= before) || message.hiddenFor.contains(session.userId)) continue;
			found.add(messageItem(message));
		}
		final int from = (int) Math.max(0, found.size() - count);
		return Answer.of(new Boolean[] { false, from > 0 }, found.subList(from, found.size()).toArray(new CollectionWrapper[0]));
	}

	private static CollectionWrapper folder(long id, String name) {
		final CollectionWrapper folder = new CollectionWrapper();
		folder.add(id);
		folder.add(name);
		return folder;
	}

	/**
	 * A message as ConversationParser.parseMessage reads it: {id, chat id, sender, time, type, ttl}, _, data
	 * (the text of a text). The parser's constructors take the sender third and the time fourth, as the
	 * older system.chat.Message reads them.
	 */
	private static CollectionWrapper messageItem(Message message) {
		final CollectionWrapper item = new CollectionWrapper();
		item.add(new Long[] { message.id, message.chatId, message.senderId, message.time, message.type, 0L });
		item.add(new Long[0]);
		item.add(message.data);
		return item;
	}

	/**
	 * {{chat id, limit, offset}, _}: the two users of a dialog of the asker. Answers {_, rows, users}
	 * as ChatsServerDataSourceImpl reads them: {user, inviter, first received, last received, last
	 * read, role} (the stand-in keeps no receipts), and the users in short form.
	 */
	private Answer participants(Session session, Object[] params) {
		final User other = userById(otherOf(session.userId, number((Object[]) params[0], 0)));
		if (other == null) return Answer.error(ERROR_NOT_EXISTS);
		final User user = userById(session.userId);
		return Answer.of(new Boolean[] { false }, new Long[][] { { user.id, 0L, 0L, 0L, 0L, 0L }, { other.id, 0L, 0L, 0L, 0L, 0L } },
				new CollectionWrapper[] { smallUser(user), smallUser(other) });
	}

	/** The other user of a dialog of the user by its chat id, or 0. */
	private long otherOf(long userId, long chatId) {
		for (Map.Entry<String, Long> dialog : dialogs.entrySet()) {
			if (dialog.getValue() != chatId) continue;
			final String[] ids = dialog.getKey().split(":");
			if (Long.parseLong(ids[0]) == userId) return Long.parseLong(ids[1]);
			if (Long.parseLong(ids[1]) == userId) return Long.parseLong(ids[0]);
		}
		return 0L;
	}

	/**
	 * {{chat id, message id}...}: the messages the asker's client got. Each other user of those
	 * chats gets the received event (ConversationParser.parseEvent, type 6).
	 */
	private Answer chatReceived(Session session, Object[] params) {
		final Answer answer = Answer.of();
		for (Object item : (Object[]) params[0]) {
			final Object[] received = (Object[]) item;
			final long other = otherOf(session.userId, number(received, 0));
			if (other != 0L) {
				answer.pushes.add(new Push(other, CHAT_EVENT, new Object[] { number(received, 0), 6L, number(received, 1), session.userId }));
			}
		}
		return answer;
	}

	// ---- Photo and voice messages: media uploaded in chunks (137), kept with their bytes, sent as a message ----

	public static final long MEDIA_MESSAGE = 137L;
	static final long MESSAGE_PHOTO = 5L;
	static final long MESSAGE_AUDIO = 6L;
	/** Uploads in progress by media id: the sender, the peer user and the bytes so far. */
	private final Map<Long, Object[]> mediaUploads = new HashMap<Long, Object[]>();
	/** The bytes of each uploaded media by media id. */
	private final Map<Long, byte[]> media = new HashMap<Long, byte[]>();
	private long nextMediaId = 1L;

	/** The media messages a user has been sent, oldest first: {message type, the media's bytes}. */
	public synchronized List<Object[]> getMediaTo(long userId) {
		final List<Object[]> found = new ArrayList<Object[]>();
		for (Message message : messages) {
			if (message.recipientId != userId || (message.type != MESSAGE_PHOTO && message.type != MESSAGE_AUDIO)) continue;
			found.add(new Object[] { message.type, media.get(((Long[]) ((CollectionWrapper) message.data).toArray()[0])[0]) });
		}
		return found;
	}

	/**
	 * {{peer type, peer id}, {chunk index, chunk count, time}, media id (null for the first chunk), bytes}:
	 * one chunk of a photo or voice message to a user. Answers {0 (taken), media id, chat id} as
	 * MediaDataSource reads them. After the last chunk the media is a voice message (an MP4 file, as the
	 * chat's recorder writes) or else a photo: the sender gets it as their message (137: {3, media id, chat id,
	 * message}) and the recipient as a new message of the dialog.
	 */
	private Answer mediaChunk(long userId, Object[] params) {
		final Object[] peer = (Object[]) params[0];
		final Object[] chunk = (Object[]) params[1];
		final long recipientId = number(peer, 0) == 1L ? dialogPeer(userId, number(peer, 1)) : number(peer, 1);
		if (userById(recipientId) == null) return Answer.of(2L, null, 0L);
		// the recipient ignores the sender: refused (7), nothing kept
		if (ignored.getOrDefault(recipientId, Collections.<Long>emptySet()).contains(userId)) return Answer.of(7L, null, 0L);
		final Long mediaId = params[2] == null ? Long.valueOf(nextMediaId++) : (Long) params[2];
		if (params[2] == null) mediaUploads.put(mediaId, new Object[] { userId, recipientId, new ByteArrayOutputStream() });
		final Object[] upload = mediaUploads.get(mediaId);
		if (upload == null || (Long) upload[0] != userId) return Answer.of(2L, null, 0L);
		final ByteArrayOutputStream bytes = (ByteArrayOutputStream) upload[2];
		bytes.write((byte[]) params[3], 0, ((byte[]) params[3]).length);
		final long chatId = chatOf(userId, recipientId);
		final Answer answer = Answer.of(0L, mediaId, chatId);
		if (number(chunk, 0) < number(chunk, 1) - 1) return answer;
		mediaUploads.remove(mediaId);
		final byte[] data = bytes.toByteArray();
		media.put(mediaId, data);
		final boolean photo = data.length < 8 || !"ftyp".equals(new String(data, 4, 4, StandardCharsets.US_ASCII));
		final CollectionWrapper item = new CollectionWrapper();
		// a photo: {media id, owner, rating}, one-time; a voice message: {media id, duration in seconds (unknown: 0)}, listened
		item.add(photo ? new Long[] { mediaId, userId, 0L } : new Long[] { mediaId, 0L });
		item.add(Boolean.FALSE);
		final Message message = new Message(nextMessageId++, chatId, userId, recipientId, System.currentTimeMillis(), photo ? MESSAGE_PHOTO : MESSAGE_AUDIO, item);
		messages.add(message);
		log((photo ? "photo " : "voice message ") + mediaId + " of " + data.length + " bytes from user " + userId + " to user " + recipientId);
		answer.pushes.add(new Push(userId, MEDIA_MESSAGE, new Object[] { 3L, mediaId, chatId, messageItem(message) }));
		answer.pushes.add(new Push(recipientId, CHAT_EVENT, new Object[] { chatId, 7L, messageItem(message) }));
		return answer;
	}

	// ---- Group chats: created with the users picked, members added and leaving, messages to every member ----

	public static final long CHAT_CREATE = 141L;
	public static final long CHAT_ADD_USERS = 143L;
	public static final long CHAT_DELETE_USERS = 144L;
	/** The members of each group chat by chat id, in the order they joined (the first created it). */
	private final Map<Long, Set<Long>> groups = new HashMap<Long, Set<Long>>();

	/** The texts of a group chat as its member's history holds them, oldest first (none for a non-member). */
	public synchronized List<String> getGroupHistory(long userId, long chatId) {
		final List<String> texts = new ArrayList<String>();
		for (Message message : messages) {
			if (message.chatId == chatId && message.type == 0L && isMember(userId, chatId) && !message.hiddenFor.contains(userId)) texts.add(message.text);
		}
		return texts;
	}

	/** The ids of the members of a group chat, in the order they joined. */
	public synchronized List<Long> getGroupMembers(long chatId) {
		return new ArrayList<Long>(groups.getOrDefault(chatId, Collections.<Long>emptySet()));
	}

	/** The group chats the user of the phone is a member of. */
	public synchronized List<Long> getGroups(String phone) {
		final List<Long> found = new ArrayList<Long>();
		for (Map.Entry<Long, Set<Long>> group : groups.entrySet()) {
			if (group.getValue().contains(usersByPhone.get(phone).id)) found.add(group.getKey());
		}
		return found;
	}

	private boolean isMember(long userId, long chatId) {
		return groups.getOrDefault(chatId, Collections.<Long>emptySet()).contains(userId);
	}

	/** A group chat as ConversationParser.parseChat reads it: not a dialog, its members as users, in the folder of all chats. */
	private CollectionWrapper groupItem(long userId, long chatId) {
		long lastActivity = 0L;
		for (Message message : messages) {
			if (message.chatId == chatId) lastActivity = message.time;
		}
		final List<CollectionWrapper> members = new ArrayList<CollectionWrapper>();
		for (Long id : groups.get(chatId)) members.add(smallUser(userById(id)));
		final CollectionWrapper chat = new CollectionWrapper();
		chat.add(new Long[] { chatId, 0L, 0L, 0L, 0L, lastActivity, 0L });
		chat.add(null);
		chat.add(new Boolean[] { isMember(userId, chatId), Boolean.FALSE });
		chat.add(members.toArray(new CollectionWrapper[0]));
		chat.add(new Long[] { 0L });
		return chat;
	}

	/** Pushes a chat event to every member of the group but the one who caused it. */
	private void toMembers(Answer answer, long chatId, long userId, Object[] event) {
		for (Long member : groups.get(chatId)) {
			if (member != userId) answer.pushes.add(new Push(member, CHAT_EVENT, event));
		}
	}

	/** The answers of this block, or null for another command or a peer that is no group chat. */
	private Answer groupChat(long userId, long code, Object[] params) {
		if (code == MEDIA_MESSAGE) return mediaChunk(userId, params);
		if (code == CHAT_CREATE) {
			// {user ids, _}: {{chat id, time}, the ids of the users who joined}; they get the new chat (ConversationParser type 1)
			final long chatId = nextChatId++;
			final Set<Long> members = new LinkedHashSet<Long>();
			members.add(userId);
			for (Object id : (Object[]) params[0]) {
				if (userById(((Number) id).longValue()) != null) members.add(((Number) id).longValue());
			}
			groups.put(chatId, members);
			log("user " + userId + " creates group chat " + chatId + " of " + members);
			final Answer answer = Answer.of(new Long[] { chatId, System.currentTimeMillis() }, members.toArray(new Long[0]));
			for (Long member : members) {
				if (member != userId) answer.pushes.add(new Push(member, CHAT_EVENT, new Object[] { chatId, 1L, 0L, groupItem(member, chatId) }));
			}
			return answer;
		}
		if (code == CHAT_ADD_USERS || code == CHAT_DELETE_USERS) {
			// {chat id, user ids}: a member adds users ({{user id, role}...} of those added; the members, the adder too, get type 3, the added the chat),
			// or removes themselves, as leaving does ({ids removed}; the members and the one who left get type 2)
			final long chatId = number(params, 0);
			if (!isMember(userId, chatId)) return Answer.error(ERROR_NOT_EXISTS);
			final List<Long[]> changed = new ArrayList<Long[]>();
			for (Object raw : (Object[]) params[1]) {
				final long id = ((Number) raw).longValue();
				if (code == CHAT_ADD_USERS && userById(id) != null && groups.get(chatId).add(id)) changed.add(new Long[] { id, 0L });
				if (code == CHAT_DELETE_USERS && id == userId && groups.get(chatId).remove(id)) changed.add(new Long[] { id, 0L });
			}
			final Answer answer;
			if (code == CHAT_ADD_USERS) {
				answer = Answer.of((Object) changed.toArray(new Long[0][]));
				for (Long[] added : changed) {
					answer.pushes.add(new Push(added[0], CHAT_EVENT, new Object[] { chatId, 1L, 0L, groupItem(added[0], chatId) }));
				}
				final Object[] joined = { chatId, 3L, new Long[] { 0L, 0L }, changed.toArray(new Long[0][]) };
				toMembers(answer, chatId, userId, joined);
				answer.pushes.add(new Push(userId, CHAT_EVENT, joined));
			} else {
				final Long[] removed = new Long[changed.size()];
				for (int i = 0; i < removed.length; i++) removed[i] = changed.get(i)[0];
				answer = Answer.of((Object) removed);
				toMembers(answer, chatId, userId, new Object[] { chatId, 2L, new Long[] { 0L, 0L }, removed });
			}
			log("user " + userId + (code == CHAT_ADD_USERS ? " adds to" : " leaves") + " group chat " + chatId + ": " + groups.get(chatId));
			return answer;
		}
		if (code == CHAT_PARTICIPANTS && groups.containsKey(number((Object[]) params[0], 0))) {
			final long chatId = number((Object[]) params[0], 0);
			final List<Long[]> rows = new ArrayList<Long[]>();
			final List<CollectionWrapper> users = new ArrayList<CollectionWrapper>();
			for (Long id : groups.get(chatId)) {
				rows.add(new Long[] { id, 0L, 0L, 0L, 0L, 0L });
				users.add(smallUser(userById(id)));
			}
			return Answer.of(new Boolean[] { false }, rows.toArray(new Long[0][]), users.toArray(new CollectionWrapper[0]));
		}
		if (code != CHAT_INFO && code != SEND_MESSAGE) return null;
		final Object[] peer = (Object[]) params[0];
		if (number(peer, 0) != 1L || !groups.containsKey(number(peer, 1))) return null;
		final long chatId = number(peer, 1);
		if (code == CHAT_INFO) return Answer.of(groupItem(userId, chatId), new Long[] { 0L, 0L, 0L });
		if (code == SEND_MESSAGE) {
			// as to a dialog, kept once for the chat and pushed to every other member
			if (!isMember(userId, chatId)) return Answer.of("NO_USER", 0L, 0L, 0L, 0L);
			final Message message = new Message(nextMessageId++, chatId, userId, 0L, System.currentTimeMillis(), string(params, 1));
			messages.add(message);
			log("message " + message.id + " from user " + userId + " to group chat " + chatId);
			final Answer answer = Answer.of("SUCCESS", 0L, message.id, message.chatId, message.time);
			toMembers(answer, chatId, userId, new Object[] { chatId, 7L, messageItem(message) });
			return answer;
		}
		return null;
	}

	// ---- Chats beyond text: balances, paid services, gifts, clearing and closing chats, the blacklist ----

	public static final long IGNORE = 44L;
	public static final long GIFT_CATEGORIES = 40L;
	public static final long GIFTS_OF_CATEGORY = 41L;
	public static final long USER_GIFTS = 45L;
	public static final long BALANCE = 53L;
	public static final long SEND_PRESENT = 57L;
	public static final long PAID_SERVICES = 60L;
	public static final long IGNORED_LIST = 78L;
	public static final long UNIGNORE = 97L;
	public static final long DELETE_CHAT_HISTORY = 123L;
	public static final long CHAT_CLOSE = 150L;
	public static final long DELETE_MESSAGES = 372L;
	public static final long STICKER_PACKS = 126L;
	public static final long STICKERS = 127L;
	public static final long SEND_STICKER = 128L;
	public static final long PURCHASE_STICKER_PACK = 129L;
	static final long MESSAGE_STICKER = 4L;
	/** The paid service of a gift (PaidService.Type.PRESENT) and the currency it is paid in (DvCurrency.COIN_PURCHASED). */
	public static final String SERVICE_PRESENT = "c";
	/** The paid services of a vote and of compliments (PaidService.Type.VOTE, COMPLIMENT). */
	public static final String SERVICE_VOTE = "e";
	public static final String SERVICE_COMPLIMENT = "h";
	public static final long VOTE = 54L;
	public static final long CHAT_TYPING = 147L;
	public static final long CHAT_FOLDERS_ORDER = 279L;
	public static final long PURCHASE_COMPLIMENT = 172L;
	static final long CURRENCY_COINS = 1L;
	static final long MESSAGE_PRESENT = 3L;

	/** Adds purchased coins to the user's balance, as a purchase would; the log-in and the balance request (53) serve it. */
	public synchronized void addCoins(String phone, long count) {
		final long id = usersByPhone.get(phone).id;
		coins.put(id, coins.getOrDefault(id, 0L) + count);
	}

	/** The price, in coins, of a paid service (PaidService.Type code) that the paid services list (60) serves. */
	public synchronized void setPaidService(String code, long cost) {
		paidServices.put(code, cost);
	}

	/** A gift of the category, at a price in coins, that the gift store (40, 41) serves. */
	public synchronized void addGift(long categoryId, long giftId, long price) {
		gifts.computeIfAbsent(categoryId, id -> new ArrayList<long[]>()).add(new long[] { giftId, price });
	}

	/** A sticker pack at a price in coins (0: free) with its stickers, that the sticker requests (126, 127) serve. */
	public synchronized void addStickerPack(long packId, long price, long... stickerIds) {
		final long[] pack = new long[stickerIds.length + 1];
		pack[0] = price;
		System.arraycopy(stickerIds, 0, pack, 1, stickerIds.length);
		stickerPacks.put(packId, pack);
	}

	/** The ids of the stickers a user has been sent, oldest first. */
	public synchronized List<Long> getStickersTo(long userId) {
		final List<Long> found = new ArrayList<Long>();
		for (Message message : messages) {
			if (message.recipientId == userId && message.type == MESSAGE_STICKER) found.add((Long) message.data);
		}
		return found;
	}

	/** The ids of the gifts a user has been given, oldest first. */
	public synchronized List<Long> getGiftsTo(long userId) {
		final List<Long> found = new ArrayList<Long>();
		for (Message message : presentsTo(userId)) found.add((Long) ((CollectionWrapper) message.data).toArray()[0]);
		return found;
	}

	/** The texts of the dialog of two users that the first one's history holds, oldest first. */
	public synchronized List<String> getHistory(long userId, long otherId) {
		final List<String> texts = new ArrayList<String>();
		for (Message message : messages) {
			if (message.chatId == chatOf(userId, otherId) && message.type == 0L && !message.hiddenFor.contains(userId)) texts.add(message.text);
		}
		return texts;
	}

	/** How many chats the user's chat list (149) holds. */
	public synchronized int getChatCount(long userId) {
		final Session session = new Session();
		session.userId = userId;
		return ((Object[]) chats(session, new Object[] { new Object[] { 1000L, 0L, 0L, 0L } }).data[1]).length;
	}

	/** Whether the user of the phone bought compliments (172). */
	public synchronized boolean hasCompliments(String phone) {
		return complimentsBought.contains(usersByPhone.get(phone).id);
	}

	/** The ids of the users the user of the phone ignores. */
	public synchronized Set<Long> getIgnored(String phone) {
		return new HashSet<Long>(ignored.getOrDefault(usersByPhone.get(phone).id, Collections.<Long>emptySet()));
	}

	/** The answers of this block, or null for another command. */
	private Answer chatsBeyondText(Session session, long code, Object[] params) {
		if (code == PAID_SERVICES) {
			log("paid services: " + paidServices);
			return paidServicesList();
		}
		if (session.userId == null) return null;
		final long userId = session.userId;
		if (code == BALANCE) return Answer.of((Object) balance(userId));
		if (code == GIFT_CATEGORIES) {
			final Object[] page = (Object[]) params[0];
			final List<Long> ids = page(new ArrayList<Long>(gifts.keySet()), page);
			return Answer.of(new Boolean[] { false, number(page, 1) + ids.size() < gifts.size() }, ids.toArray(new Long[0]));
		}
		if (code == GIFTS_OF_CATEGORY) {
			final Object[] page = (Object[]) params[0];
			final List<long[]> all = gifts.getOrDefault(number(params, 1), Collections.<long[]>emptyList());
			final List<Long[]> list = new ArrayList<Long[]>();
			for (long[] gift : page(all, page)) list.add(new Long[] { gift[0], gift[1] });
			return Answer.of(new Boolean[] { false, number(page, 1) + list.size() < all.size() }, list.toArray(new Long[0][]));
		}
		if (code == USER_GIFTS) return userGifts(params);
		if (code == DELETE_CHAT_HISTORY) {
			// {{chat id, newest message id}}: the user's history of the chat up to that message
			final Object[] chat = (Object[]) params[0];
			for (Message message : messages) {
				if (message.chatId == number(chat, 0) && message.id <= number(chat, 1)) message.hiddenFor.add(userId);
			}
			log("user " + userId + " clears chat " + number(chat, 0));
			return Answer.of();
		}
		if (code == CHAT_CLOSE) {
			long newest = 0L;
			for (Message message : messages) {
				if (message.chatId == number(params, 0)) newest = message.id;
			}
			closedChats.computeIfAbsent(userId, id -> new HashMap<Long, Long>()).put(number(params, 0), newest);
			log("user " + userId + " closes chat " + number(params, 0));
			return Answer.of();
		}
		if (code == DELETE_MESSAGES) return deleteMessages(userId, params);
		if (code == STICKER_PACKS) {
			// {{limit, offset}}: {{_, has more}, packs}, each {{id, _, price, duration, timestamp}, {promo, purchased}}
			final Object[] page = (Object[]) params[0];
			final List<CollectionWrapper> list = new ArrayList<CollectionWrapper>();
			for (Long id : page(new ArrayList<Long>(stickerPacks.keySet()), page)) {
				final CollectionWrapper pack = new CollectionWrapper();
				pack.add(new Long[] { id, 0L, stickerPacks.get(id)[0], 0L, 0L });
				pack.add(new Boolean[] { false, ownsPack(userId, id) });
				list.add(pack);
			}
			return Answer.of(new Boolean[] { false, number(page, 1) + list.size() < stickerPacks.size() }, list.toArray(new CollectionWrapper[0]));
		}
		if (code == STICKERS) {
			// {{limit, offset}, pack id}: {{_, has more}, sticker ids}
			final long[] pack = stickerPacks.getOrDefault(number(params, 1), new long[1]);
			final List<Long> all = new ArrayList<Long>();
			for (int i = 1; i < pack.length; i++) all.add(pack[i]);
			final List<Long> ids = page(all, (Object[]) params[0]);
			return Answer.of(new Boolean[] { false, number((Object[]) params[0], 1) + ids.size() < all.size() }, ids.toArray(new Long[0]));
		}
		if (code == SEND_STICKER) return sendSticker(userId, params);
		if (code == PURCHASE_STICKER_PACK) {
			// {pack id, unique}: {result (0 bought, 1 no money), balance}, as parsePurchaseAnswer reads them
			final long[] pack = stickerPacks.get(number(params, 0));
			if (pack == null) return Answer.of(2L, balance(userId));
			if (coins.getOrDefault(userId, 0L) < pack[0]) return Answer.of(1L, balance(userId));
			coins.put(userId, coins.getOrDefault(userId, 0L) - pack[0]);
			boughtPacks.computeIfAbsent(userId, id -> new HashSet<Long>()).add(number(params, 0));
			return Answer.of(0L, balance(userId));
		}
		if (code == SEND_PRESENT) return sendPresent(userId, params);
		if (code == CHAT_TYPING) {
			// {chat id, creating, type}: the other user of the dialog sees the user typing (ConversationParser type 0)
			final Answer answer = Answer.of();
			final long other = otherOf(userId, number(params, 0));
			if (other != 0L && Boolean.TRUE.equals(params[1])) answer.pushes.add(new Push(other, CHAT_EVENT, new Object[] { number(params, 0), 0L, userId, false }));
			return answer;
		}
		if (code == VOTE) return vote(userId, params);
		if (code == CHAT_FOLDERS_ORDER) {
			// {folder ids}: the new order of the user's folders (the stand-in's users have the folder of all chats only)
			for (Object id : (Object[]) params[0]) {
				if (((Number) id).longValue() != 0L) return Answer.of(3L);
			}
			log("folders order of user " + userId + ": " + describe((Object[]) params[0]));
			return Answer.of(0L);
		}
		if (code == PURCHASE_COMPLIMENT) {
			// {unique}: {result (0 bought, 1 no money, 3 bought before), _, coins left}, as ComplimentsServerDataSource reads them
			final Long price = paidServices.get(SERVICE_COMPLIMENT);
			if (complimentsBought.contains(userId)) return Answer.of(3L, 0L, coins.getOrDefault(userId, 0L));
			if (price == null || coins.getOrDefault(userId, 0L) < price) return Answer.of(1L, 0L, coins.getOrDefault(userId, 0L));
			coins.put(userId, coins.get(userId) - price);
			complimentsBought.add(userId);
			return Answer.of(0L, 0L, coins.get(userId));
		}
		if (code == IGNORE) {
			if (userById(number(params, 0)) == null) return Answer.error(ERROR_NOT_EXISTS);
			ignored.computeIfAbsent(userId, id -> new LinkedHashSet<Long>()).add(number(params, 0));
			log("user " + userId + " ignores user " + number(params, 0));
			return Answer.of();
		}
		if (code == UNIGNORE) {
			ignored.getOrDefault(userId, Collections.<Long>emptySet()).remove(number(params, 0));
			return Answer.of();
		}
		if (code == IGNORED_LIST) {
			final Object[] page = (Object[]) params[0];
			final List<Long> all = new ArrayList<Long>(ignored.getOrDefault(userId, Collections.<Long>emptySet()));
			final List<CollectionWrapper> users = new ArrayList<CollectionWrapper>();
			for (Long id : page(all, page)) users.add(userData(userById(id)));
			final boolean hasMore = number(page, 1) + users.size() < all.size();
			// {complete, has more}, as IgnoredListCommand hands them on
			return Answer.of(new Boolean[] { !hasMore, hasMore }, users.toArray(new CollectionWrapper[0]));
		}
		return null;
	}

	private boolean ownsPack(long userId, long packId) {
		final long[] pack = stickerPacks.get(packId);
		return pack != null && (pack[0] == 0L || boughtPacks.getOrDefault(userId, Collections.<Long>emptySet()).contains(packId));
	}

	/**
	 * {{peer type, peer id}, {sticker id, time}}: a sticker of a free or bought pack goes to the peer as a
	 * sticker message. Answers {message id, time, _} as ConversationParser.parseMessageAnswer reads them, or
	 * {null, 4 (not purchased)} for a pack the sender has not bought.
	 */
	private Answer sendSticker(long userId, Object[] params) {
		final Object[] peer = (Object[]) params[0];
		final long stickerId = number((Object[]) params[1], 0);
		long packId = -1L;
		for (Map.Entry<Long, long[]> pack : stickerPacks.entrySet()) {
			for (int i = 1; i < pack.getValue().length; i++) {
				if (pack.getValue()[i] == stickerId) packId = pack.getKey();
			}
		}
		if (number(peer, 0) != 0L || userById(number(peer, 1)) == null) return Answer.of(null, 0L, 0L);
		if (!ownsPack(userId, packId)) return Answer.of(null, 4L, 0L);
		final long recipientId = number(peer, 1);
		final Message message = new Message(nextMessageId++, chatOf(userId, recipientId), userId, recipientId, System.currentTimeMillis(),
				MESSAGE_STICKER, stickerId);
		messages.add(message);
		log("sticker " + stickerId + " from user " + userId + " to user " + recipientId);
		final Answer answer = Answer.of(message.id, message.time, 0L);
		answer.pushes.add(new Push(recipientId, CHAT_EVENT, new Object[] { message.chatId, 7L, messageItem(message) }));
		return answer;
	}

	private long closedUpTo(long userId, long chatId) {
		return closedChats.getOrDefault(userId, Collections.<Long, Long>emptyMap()).getOrDefault(chatId, 0L);
	}

	/**
	 * {{peer type, peer id, message ids...}, for all}: the messages leave the user's history, or every
	 * participant's when for all; those whose history they leave get the deletion event (ConversationParser
	 * type 13), by which the app drops them. Answers {0}.
	 */
	private Answer deleteMessages(long userId, Object[] params) {
		final Object[] request = (Object[]) params[0];
		final long chatId = number(request, 0) == 0L ? chatOf(userId, number(request, 1)) : number(request, 1);
		final boolean forAll = Boolean.TRUE.equals(params[1]);
		final List<Long> ids = new ArrayList<Long>();
		for (int i = 2; i < request.length; i++) ids.add(number(request, i));
		final Answer answer = Answer.of(0L);
		for (Message message : messages) {
			if (message.chatId != chatId || !ids.contains(message.id)) continue;
			message.hiddenFor.add(userId);
			answer.pushes.add(new Push(userId, CHAT_EVENT, new Object[] { chatId, 13L, new Long[] { message.id }, userId }));
			if (!forAll) continue;
			final long other = message.senderId == userId ? message.recipientId : message.senderId;
			message.hiddenFor.add(other);
			answer.pushes.add(new Push(other, CHAT_EVENT, new Object[] { chatId, 13L, new Long[] { message.id }, userId }));
		}
		log("user " + userId + " deletes messages " + ids + " of chat " + chatId + (forAll ? " for all" : ""));
		return answer;
	}

	/** The items of a {limit, offset} page. */
	private static <T> List<T> page(List<T> all, Object[] page) {
		final int from = (int) Math.min(number(page, 1), all.size());
		return all.subList(from, (int) Math.min(all.size(), from + number(page, 0)));
	}

	/** The balance as drug.vokrug.billing.Balance reads it: {bonus, purchased, diamonds, withdrawal, frozen, chips, vip score}. */
	private Long[] balance(long userId) {
		return new Long[] { purse(userId, 0L), coins.getOrDefault(userId, 0L), purse(userId, 2L), purse(userId, 3L), purse(userId, 4L), 0L, 0L };
	}

	/** {services}, each as PaidServiceServerDataSource reads it: {code, _, _, _, cost, _, _, currency}. */
	private Answer paidServicesList() {
		final List<String[]> list = new ArrayList<String[]>();
		for (Map.Entry<String, Long> service : paidServices.entrySet()) {
			list.add(new String[] { service.getKey(), "", "", "", String.valueOf(service.getValue()), "", "", String.valueOf(CURRENCY_COINS) });
		}
		return Answer.of((Object) list.toArray(new String[0][]));
	}

	/**
	 * {{recipient id, gift id}, text, time[, free]}: a gift paid from the sender's coins at the price of
	 * the gift service. Answers {{result (0 sent, 1 no money), _, message id}, balance} as
	 * PaidMessagesServerDataSourceImpl.presentParser reads them; a sent gift is kept as a present message
	 * of the dialog and pushed to the recipient.
	 */
	private Answer sendPresent(long userId, Object[] params) {
		final Object[] ids = (Object[]) params[0];
		final long recipientId = number(ids, 0);
		final Long price = paidServices.get(SERVICE_PRESENT);
		if (userById(recipientId) == null || price == null) return Answer.of(new Long[] { 2L, 0L, 0L }, balance(userId));
		if (coins.getOrDefault(userId, 0L) < price) return Answer.of(new Long[] { 1L, 0L, 0L }, balance(userId));
		coins.put(userId, coins.get(userId) - price);
		final CollectionWrapper present = new CollectionWrapper();
		present.add(number(ids, 1));
		present.add(string(params, 1));
		present.add(0L);
		final Message message = new Message(nextMessageId++, chatOf(userId, recipientId), userId, recipientId, System.currentTimeMillis(),
				MESSAGE_PRESENT, present);
		messages.add(message);
		log("gift " + number(ids, 1) + " from user " + userId + " to user " + recipientId);
		final Answer answer = Answer.of(new Long[] { 0L, 0L, message.id }, balance(userId));
		answer.pushes.add(new Push(recipientId, CHAT_EVENT, new Object[] { message.chatId, 7L, messageItem(message) }));
		return answer;
	}

	/**
	 * {user id, for}: a vote paid from the voter's coins at the price of the vote service, kept as a vote
	 * message (VOTE_FOR 1, VOTE_AGAINST 2) of the dialog and pushed to the user. Answers as a gift does.
	 */
	private Answer vote(long userId, Object[] params) {
		final long recipientId = number(params, 0);
		final Long price = paidServices.get(SERVICE_VOTE);
		if (userById(recipientId) == null || price == null) return Answer.of(new Long[] { 2L, 0L, 0L }, balance(userId));
		if (coins.getOrDefault(userId, 0L) < price) return Answer.of(new Long[] { 1L, 0L, 0L }, balance(userId));
		coins.put(userId, coins.get(userId) - price);
		final Message message = new Message(nextMessageId++, chatOf(userId, recipientId), userId, recipientId, System.currentTimeMillis(),
				Boolean.TRUE.equals(params[1]) ? 1L : 2L, null);
		messages.add(message);
		log("vote of user " + userId + " for user " + recipientId);
		final Answer answer = Answer.of(new Long[] { 0L, 0L, message.id }, balance(userId));
		answer.pushes.add(new Push(recipientId, CHAT_EVENT, new Object[] { message.chatId, 7L, messageItem(message) }));
		return answer;
	}

	/** The types of the messages a user has been sent (IMessage.Type codes), oldest first. */
	public synchronized List<Long> getMessageTypesTo(long userId) {
		final List<Long> types = new ArrayList<Long>();
		for (Message message : messages) {
			if (message.recipientId == userId) types.add(message.type);
		}
		return types;
	}

	private List<Message> presentsTo(long userId) {
		final List<Message> found = new ArrayList<Message>();
		for (Message message : messages) {
			if (message.recipientId == userId && message.type == MESSAGE_PRESENT) found.add(message);
		}
		return found;
	}

	/**
	 * {{limit, offset}, user id}: the gifts the user was given, oldest first. Answers {_, total, gifts} as
	 * GiftsServerDataSource reads them: each {gift id, its message id}, the giver, the text, the time.
	 */
	private Answer userGifts(Object[] params) {
		final List<Message> all = presentsTo(number(params, 1));
		final List<CollectionWrapper> list = new ArrayList<CollectionWrapper>();
		for (Message message : page(all, (Object[]) params[0])) {
			final Object[] present = ((CollectionWrapper) message.data).toArray();
			final CollectionWrapper gift = new CollectionWrapper();
			gift.add(new Long[] { (Long) present[0], message.id });
			gift.add(streamUser(userById(message.senderId)));
			gift.add(present[1]);
			gift.add(message.time);
			list.add(gift);
		}
		return Answer.of(new Boolean[] { false }, (long) all.size(), list.toArray(new CollectionWrapper[0]));
	}

	/** The chat id of the dialog of two users, made on first use. */
	/** The other user of the sender's dialog with that chat id, or -1. */
	private long dialogPeer(long userId, long chatId) {
		for (Map.Entry<String, Long> dialog : dialogs.entrySet()) {
			final String[] users = dialog.getKey().split(":");
			if (dialog.getValue() != chatId) continue;
			if (Long.parseLong(users[0]) == userId) return Long.parseLong(users[1]);
			if (Long.parseLong(users[1]) == userId) return Long.parseLong(users[0]);
		}
		return -1L;
	}

	private long chatOf(long first, long second) {
		final String key = Math.min(first, second) + ":" + Math.max(first, second);
		if (!dialogs.containsKey(key)) dialogs.put(key, nextChatId++);
		return dialogs.get(key);
	}

	private User userById(long id) {
		if (id == SYSTEM_USER_ID) return systemUser;
		for (User user : usersByPhone.values()) {
			if (user.verified && user.id == id) return user;
		}
		return null;
	}

	/** Full years since the birth date (its month counted from 0, as the app's Calendar reads it). */
	private static long age(User user) {
		final Calendar birth = Calendar.getInstance();
		birth.set((int) user.year, (int) user.month, (int) user.day);
		final Calendar now = Calendar.getInstance();
		long years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		birth.add(Calendar.YEAR, (int) years);
		if (birth.after(now)) years--;
		return years;
	}

	/** A badge of the store: a test adds the server's badges. */
	public synchronized void addBadge(long categoryId, long badgeId, long price) {
		if (!badgeCategories.containsKey(categoryId)) badgeCategories.put(categoryId, new LinkedHashMap<Long, Long>());
		badgeCategories.get(categoryId).put(badgeId, price);
	}

	/** One page of ids, {{_, has more}, ids} and, with prices, their prices. */
	private static Answer page(List<Long> ids, long size, long offset, Map<Long, Long> prices) {
		final List<Long> page = ids.subList((int) Math.min(offset, ids.size()), (int) Math.min(offset + size, ids.size()));
		final Boolean[] flags = { false, offset + size < ids.size() };
		if (prices == null) return Answer.of(flags, page.toArray(new Long[0]));
		final Long[] costs = new Long[page.size()];
		for (int i = 0; i < costs.length; i++) costs[i] = prices.get(page.get(i));
		return Answer.of(flags, page.toArray(new Long[0]), costs);
	}

	/** The own profile and account of the logged-in user: saving its fields, its password, deleting it. */
	private Answer ownProfile(Session session, long code, Object[] params) {
		final User user = userById(session.userId);
		if (user == null) return Answer.error(ERROR_NOT_EXISTS);
		if (code == NEW_PHOTO || code == CHANGE_DEFAULT_PHOTO || code == DELETE_ALBUM_PHOTO) return ownPhotos(user, code, params);
		if (code == BUY_BADGE) {
			// {badge id, purchase key (0: paid from the wallet), source}: {{badge id, key}}, the badge bought and
			// shown; without the coins it stays unpaid ({false})
			final long badgeId = number(params, 0);
			Long price = null;
			for (Map<Long, Long> badges : badgeCategories.values()) {
				if (badges.containsKey(badgeId)) price = badges.get(badgeId);
			}
			if (price == null || coins.getOrDefault(user.id, 0L) < price) return Answer.of(false);
			coins.put(user.id, coins.get(user.id) - price);
			user.badges.put(badgeId, price);
			user.badge = badgeId;
			log("badge " + badgeId + " bought by user " + user.id);
			return Answer.of((Object) new Long[] { badgeId, number(params, 1) });
		}
		if (code == CHANGE_PASS) {
			// {{old password salted with the phone, new password}}: {0} changed, {1} wrong old password
			final Object[] passwords = (Object[]) params[0];
			if (!passwordMatches(user.password, user.phone, string(passwords, 0))) return Answer.of(1L);
			user.password = string(passwords, 1);
			log("password of user " + user.id + " changed");
			return Answer.of(0L);
		}
		if (code == BADGE_CATEGORIES_LIST) {
			// {page size, offset}: {{_, has more}, category ids}; category 0 holds the asker's own badges
			final List<Long> ids = new ArrayList<Long>();
			ids.add(0L);
			ids.addAll(badgeCategories.keySet());
			return page(ids, number(params, 0), number(params, 1), null);
		}
		if (code == BADGES_LIST) {
			// {category, page size, offset}: {{_, has more}, badge ids, prices}
			final long category = number(params, 0);
			final Map<Long, Long> badges = category == 0L ? user.badges : badgeCategories.getOrDefault(category, Collections.<Long, Long>emptyMap());
			return page(new ArrayList<Long>(badges.keySet()), number(params, 1), number(params, 2), badges);
		}
		if (code == REQUEST_PHONE_CHANGE) {
			// {{current phone, new phone, region}}: RequestPhoneChangeResult; the SMS code goes to the new phone
			final Object[] phones = (Object[]) params[0];
			final String phone = string(phones, 1);
			if (!user.phone.equals(string(phones, 0))) return Answer.of(1L);
			if (!isPhone(phone)) return Answer.of(2L);
			if (usersByPhone.containsKey(phone)) return Answer.of(3L);
			phoneChanges.put(user.id, phone);
			sendSms(phone, VERIFY_PHONE_CHANGE);
			return Answer.of(0L);
		}
		if (code == APPLY_PHONE_CHANGE) {
			// {SMS code}: ApplyPhoneChangeResult; the user logs in with the new phone and the code
			final String phone = phoneChanges.get(user.id);
			final Verification verification = phone == null ? null : verifications.get(phone);
			if (verification == null) return Answer.of(4L);
			if (!verification.code.equals(string(params, 0))) return Answer.of(5L);
			if (usersByPhone.containsKey(phone)) return Answer.of(3L);
			verifications.remove(phone);
			phoneChanges.remove(user.id);
			usersByPhone.remove(user.phone);
			user.phone = phone;
			// the code is the password of the new phone, as the app's log-in fields take it
			user.password = verification.code;
			usersByPhone.put(phone, user);
			log("phone of user " + user.id + ": " + phone);
			return Answer.of(0L);
		}
		if (code == DELETE_ME) {
			// the server forgets the user: {0}
			usersByPhone.remove(user.phone);
			session.userId = null;
			log("user " + user.id + " deleted");
			final Answer deleted = Answer.of(0L);
			deleted.closeAfter = true;
			return deleted;
		}
		// SAVE_USER_INFO: {field id, value}...; answers {field id, 0 (saved), value} for each
		final List<Object> answer = new ArrayList<Object>();
		for (int i = 0; i + 1 < params.length; i += 2) {
			final long field = number(params, i);
			final Object value = params[i + 1];
			if (field == FIELD_NICK) user.nick = (String) value;
			else if (field == FIELD_SEX) user.male = (Boolean) value;
			else if (field == FIELD_BIRTH) {
				final Object[] birth = (Object[]) value;
				user.year = number(birth, 0);
				user.month = number(birth, 1);
				user.day = number(birth, 2);
			} else if (value instanceof String) user.texts.put(field, (String) value);
			answer.add(field);
			answer.add(0L);
			answer.add(value);
			log("field " + field + " of user " + user.id + ": " + describe(new Object[] { value }));
		}
		return Answer.of(answer.toArray());
	}

	// ---- Masks on the own photos ----
	public static final long MASKS_CATEGORIES = 191L;
	public static final long MASKS_USAGE = 193L;
	/** Each category's masks, {id, left eye x, y, right eye x, y, mouth x, y}, in the order a test adds them. */
	private final Map<Long, List<Long[]>> maskCategories = new LinkedHashMap<Long, List<Long[]>>();
	/** How many times each mask was put on a photo (193). */
	private final Map<Long, Long> maskUses = new HashMap<Long, Long>();

	public synchronized void addMask(long categoryId, Long... mask) {
		if (!maskCategories.containsKey(categoryId)) maskCategories.put(categoryId, new ArrayList<Long[]>());
		maskCategories.get(categoryId).add(mask);
	}

	public synchronized long getMaskUses(long maskId) {
		return maskUses.containsKey(maskId) ? maskUses.get(maskId) : 0L;
	}

	/** 191 {{limit, offset}}: {_, category ids}; 192 {{limit, offset}, category}: {_, its masks}; 193 {mask ids}: {}. */
	private Answer masks(long code, Object[] params) {
		if (code == MASKS_USAGE) {
			for (Object id : (Object[]) params[0]) maskUses.put((Long) id, getMaskUses((Long) id) + 1);
			return Answer.of();
		}
		final Object[] page = (Object[]) params[0];
		final List<Object> items = new ArrayList<Object>(code == MASKS_CATEGORIES ? maskCategories.keySet() : maskCategories.get(number(params, 1)));
		final List<Object> shown = items.subList((int) Math.min(number(page, 1), items.size()), (int) Math.min(number(page, 1) + number(page, 0), items.size()));
		return Answer.of(false, code == MASKS_CATEGORIES ? shown.toArray(new Long[0]) : shown.toArray(new Long[0][]));
	}

	// ---- The own profile's photos ----
	private static final long PHOTO_UPLOADED = 3L;
	/** The photos received, by photo id: their bytes, as uploaded. */
	private final Map<Long, byte[]> photoFiles = new HashMap<Long, byte[]>();
	/** Uploads under way, by photo id: the chunks received so far. */
	private final Map<Long, ByteArrayOutputStream> uploads = new HashMap<Long, ByteArrayOutputStream>();
	private long nextPhotoId = 7000L;

	/** The bytes of a photo the server received (null for an unknown one). */
	public synchronized byte[] getPhotoFile(long photoId) {
		return photoFiles.get(photoId);
	}

	/** Uploading, deleting a photo of the user and making one the avatar. */
	private Answer ownPhotos(User user, long code, Object[] params) {
		final long id = number(params, 0);
		if (code == NEW_PHOTO) {
			// {photo id (null for a new photo's first chunk), {chunk, chunks[, replaced photo]}, bytes}: {photo id, 0};
			// after the last chunk the photo is the user's, pushed as {photo id, 3 (uploaded), the user's photos}
			final long photoId = params[0] == null ? nextPhotoId++ : id;
			final Object[] chunk = (Object[]) params[1];
			uploads.putIfAbsent(photoId, new ByteArrayOutputStream());
			final byte[] file = appendChunk(uploads, photoId, (byte[]) params[2], number(chunk, 0) >= number(chunk, 1) - 1);
			final Answer answer = Answer.of(photoId, 0L);
			if (file == null) return answer;
			photoFiles.put(photoId, file);
			final int replaced = chunk.length > 2 ? user.photos.indexOf(number(chunk, 2)) : -1;
			if (replaced >= 0) photoFiles.remove(user.photos.set(replaced, photoId));
			else user.photos.add(photoId);
			log("photo " + photoId + " of user " + user.id + ", " + photoFiles.get(photoId).length + " bytes");
			answer.pushes.add(new Push(null, NEW_PHOTO, new Object[] { photoId, PHOTO_UPLOADED, user.photos.toArray(new Long[0]) }));
			return answer;
		}
		// {photo id}: {0} or {1} for a photo that is not the user's; a deletion also answers the photo id and the photos left
		if (!user.photos.remove(id)) return code == CHANGE_DEFAULT_PHOTO ? Answer.of(1L) : Answer.of(1L, id);
		if (code == CHANGE_DEFAULT_PHOTO) {
			user.photos.add(0, id);
			return Answer.of(0L);
		}
		photoFiles.remove(id);
		return Answer.of(0L, id, user.photos.toArray(new Long[0]));
	}

	/** Adds a chunk to the upload under way under the key; after the last one, ends it and gives its bytes (else null). */
	private static byte[] appendChunk(Map<Long, ByteArrayOutputStream> uploads, long key, byte[] chunk, boolean last) {
		uploads.get(key).write(chunk, 0, chunk.length);
		return last ? uploads.remove(key).toByteArray() : null;
	}

	private void logout(Session session) {
		if (session.userId != null) log("log-out of user " + session.userId);
		session.userId = null;
	}

	/**
	 * {{phone, region, device id}, null, false, device info, ids}. Answers {PassRecoveryResult}:
	 * 4 with the password for a known device, else 9 (SMS verification follows).
	 */
	private Answer passwordRecovery(Object[] params) {
		final Object[] data = (Object[]) params[0];
		final String phone = string(data, 0);
		final String deviceId = string(data, 2);
		if (!isPhone(phone)) return Answer.of(7L);
		final User user = usersByPhone.get(phone);
		if (user == null || !user.verified) return Answer.of(3L);
		if (tooManyAttempts(phone)) return Answer.of(2L);
		if (deviceId.length() > 0 && user.devices.contains(deviceId)) return Answer.of(4L, user.password);
		sendSms(phone, VERIFY_PASS_RECOVERY);
		return Answer.of(9L);
	}

	/**
	 * {limit, offset, client version}, parent region code (null for the top). Answers {complete,
	 * has more}, a page of regions as RegionInfo reads them ({code, phone prefix, pay code, ISO},
	 * {phone length, type}, {has child, live}, parent codes), and the regions version. The top is
	 * the world; the world's children are the countries.
	 */
	private Answer subRegions(Object[] params) {
		final Object[] page = (Object[]) params[0];
		final long limit = number(page, 0);
		final long offset = number(page, 1);
		final List<CollectionWrapper> children = new ArrayList<CollectionWrapper>();
		if (params.length < 2 || params[1] == null) {
			children.add(region(WORLD_REGION, "", 0L, REGION_TYPE_CONTINENT, true, new String[0]));
		} else if (WORLD_REGION.equals(params[1])) {
			for (Object[] country : regions.values()) {
				children.add(region((String) country[0], (String) country[1], (Long) country[2], REGION_TYPE_COUNTRY, false,
						new String[] { WORLD_REGION }));
			}
		}
		final int from = (int) Math.min(offset, children.size());
		final int to = (int) Math.min(children.size(), offset + limit);
		final CollectionWrapper[] list = children.subList(from, to).toArray(new CollectionWrapper[0]);
		return Answer.of(new Boolean[] { true, to < children.size() }, list, regionsVersion);
	}

	private CollectionWrapper region(String code, String phonePrefix, long phoneLength, long type, boolean hasChild,
			String[] parents) {
		final CollectionWrapper region = new CollectionWrapper();
		region.add(new String[] { code, phonePrefix, "", code });
		region.add(new Long[] { phoneLength, type });
		region.add(new Boolean[] { hasChild, walls.containsKey(code) });
		region.add(parents);
		return region;
	}

	private Object[] languages() {
		return new Object[] { 1L, new String[] { "ru", "Русский", "en", "English" } };
	}

	/**
	 * The SMS of a registration or password recovery carries the new password itself (the app
	 * logs in with it): the first log-in with it confirms the phone and sets the password.
	 */
	private void takeSmsPassword(User user, String login, String secret) {
		final Verification verification = verifications.get(user.phone);
		if (verification == null || verification.operation == VERIFY_NEW_DEVICE) return;
		if (!passwordMatches(verification.code, login, secret)) return;
		verifications.remove(user.phone);
		attempts.remove(user.phone);
		if (verification.operation == VERIFY_REGISTRATION) {
			user.verified = true;
			user.registrationDate = System.currentTimeMillis();
		}
		user.password = verification.code;
		log("password of " + user.phone + " from its SMS");
	}

	private void sendSms(String phone, long operation) {
		final String code = newPassword();
		verifications.put(phone, new Verification(operation, code));
		log("SMS to " + phone + ": code " + code);
	}

	private boolean tooManyAttempts(String phone) {
		final Integer count = attempts.get(phone);
		return count != null && count >= MAX_ATTEMPTS;
	}

	private String newPassword() {
		return String.valueOf(100000 + random.nextInt(900000));
	}

	/**
	 * The app sends md5(password + each of the phone's last five characters shifted by 10), in hex;
	 * the plain password is accepted too.
	 */
	private static boolean passwordMatches(String password, String login, String secret) {
		if (password == null) return false;
		if (password.equals(secret)) return true;
		final StringBuilder salted = new StringBuilder(password);
		for (int i = Math.max(0, login.length() - SALT_PHONE_OFFSET); i < login.length(); i++) {
			salted.append((char) (login.charAt(i) + SALT_CHAR_SHIFT));
		}
		return md5(salted.toString()).equalsIgnoreCase(secret);
	}

	private static String md5(String value) {
		try {
			final byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
			final StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static boolean isPhone(String phone) {
		final String digits = phone.startsWith("+") ? phone.substring(1) : phone;
		if (digits.length() < 7 || digits.length() > 15) return false;
		for (int i = 0; i < digits.length(); i++) {
			if (!Character.isDigit(digits.charAt(i))) return false;
		}
		return true;
	}

	private static byte[] gzip(String text) {
		try {
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			final GZIPOutputStream out = new GZIPOutputStream(bytes);
			out.write(text.getBytes(StandardCharsets.UTF_8));
			out.close();
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** System requests come either as {subtype, ...} or wrapped once more as {{subtype, ...}}. */
	private static Object[] unwrap(Object[] params) {
		if (params.length == 1 && params[0] instanceof Object[]) return (Object[]) params[0];
		return params;
	}

	private static String string(Object[] values, int index) {
		if (values == null || index >= values.length || values[index] == null) return "";
		return String.valueOf(values[index]);
	}

	private static long number(Object[] values, int index) {
		if (values == null || index >= values.length || !(values[index] instanceof Number)) return 0L;
		return ((Number) values[index]).longValue();
	}

	// ---- Money: bonus coins, diamonds and withdrawal, the exchange ----

	public static final long EXCHANGE = 324L;
	public static final long REQUEST_REWARD = 334L;
	static final long CURRENCY_WITHDRAWAL = 3L;
	static final long CURRENCY_FROZEN_WITHDRAWAL = 4L;
	public static final long SUBSCRIPTION_REQUEST = 263L;
	public static final long SUBSCRIPTION_PURCHASE = 264L;
	/** The periods and prices of each paid subscription (SubscriptionType id): {period, price in coins, ...}. */
	private final Map<Long, Long[]> paidSubscriptions = new HashMap<Long, Long[]>();
	/** The paid subscriptions each user bought, by subscription id: the period. */
	private final Map<Long, Map<Long, Long>> subscribed = new HashMap<Long, Map<Long, Long>>();

	/** The paid time of each user's profile ad (server time). */
	private final Map<Long, Long> adTtls = new HashMap<Long, Long>();

	/** The text of the profile ad the user of the phone saved, or null. */
	public synchronized String getProfileAd(String phone) {
		return usersByPhone.get(phone).texts.get(29L);
	}

	/** The periods and prices ({period, price in coins, ...}) at which the server sells a paid subscription (4: the profile ad). */
	public synchronized void setSubscriptionOptions(long subscriptionId, Long... periodsAndPrices) {
		paidSubscriptions.put(subscriptionId, periodsAndPrices);
	}

	/**
	 * The server asks the user of the phone for a paid subscription (a paid account, 1) at these
	 * periods and prices ({period, price in coins, ...}); returns the request push (263) for the
	 * user's clients.
	 */
	synchronized Push requestSubscription(String phone, long subscriptionId, Long... periodsAndPrices) {
		setSubscriptionOptions(subscriptionId, periodsAndPrices);
		return new Push(usersByPhone.get(phone).id, SUBSCRIPTION_REQUEST, new Object[] { subscriptionId, periodsAndPrices, true });
	}

	/** The period of the user's paid subscription, or null. */
	public synchronized Long getSubscription(String phone, long subscriptionId) {
		return subscribed.getOrDefault(usersByPhone.get(phone).id, Collections.<Long, Long>emptyMap()).get(subscriptionId);
	}

	private Long[] subscriptionOptions(long subscriptionId) {
		return paidSubscriptions.getOrDefault(subscriptionId, new Long[0]);
	}

	/**
	 * {subscription, unique, period}, paid from the coins: {{subscription, result (0 bought, 1 no
	 * money, 2 no such period)}, balance, capabilities}.
	 */
	private Answer purchaseSubscription(Session session, Object[] params) {
		final long subscriptionId = number(params, 0);
		final long period = number(params, 2);
		final Long[] options = subscriptionOptions(subscriptionId);
		Long price = null;
		for (int i = 0; i + 1 < options.length; i += 2) if (options[i] == period) price = options[i + 1];
		final long result = price == null ? 2L : purse(session.userId, CURRENCY_COINS) < price ? 1L : 0L;
		if (result == 0L) {
			coins.put(session.userId, purse(session.userId, CURRENCY_COINS) - price);
			subscribed.computeIfAbsent(session.userId, user -> new HashMap<Long, Long>()).put(subscriptionId, period);
			// the profile ad (4) is paid from now or its paid time on, for the days of the period (SubscriptionDuration)
			if (subscriptionId == 4L) adTtls.put(session.userId, Math.max(System.currentTimeMillis(), adTtls.getOrDefault(session.userId, 0L))
					+ new long[] { 0, 1, 2, 3, 5, 7, 14, 30, 60, 90, 180, 365 }[(int) period] * 86_400_000L);
		}
		return Answer.of(new Long[] { subscriptionId, result, period, adTtls.getOrDefault(session.userId, 0L) }, balance(session.userId), capabilities(session.userId));
	}

	/** Sets the VIP level (a UserVipLevel code) the user of the phone has reached, as the user's data carries it from the next log-in. */
	public synchronized void setVipLevel(String phone, long level) {
		usersByPhone.get(phone).vipLevel = level;
	}

	public static final long SALES = 289L;
	/** The sale of each user, as the log-in and addSale push it (289). */
	private final Map<Long, Object[]> sales = new HashMap<Long, Object[]>();

	/**
	 * A sale of coins for the user of the phone, for the given minutes from now, as SalesDataSource
	 * reads it: {{finish time, multiplier}, {id, appearance, deep link}, {sku codes}, {tiers},
	 * {popup type (1 timer, 2 timer and tiers), currency (1 coins)}}; each sku a Google Play tier
	 * {{old sku, new sku, service}, {coins}, {visible}}. Returns the push for the user's clients.
	 */
	synchronized Push addSale(String phone, String id, long minutes, long multiplier, long popupType, String... skus) {
		final CollectionWrapper[] tiers = new CollectionWrapper[skus.length];
		for (int i = 0; i < skus.length; i++) {
			tiers[i] = new CollectionWrapper();
			tiers[i].add(new String[] { skus[i], skus[i], "google" });
			tiers[i].add(new Long[] { multiplier * 100 });
			tiers[i].add(new Boolean[] { true });
		}
		final Object[] sale = { new Long[] { System.currentTimeMillis() + minutes * 60_000L, multiplier }, new String[] { id, "default", "" },
				skus, tiers, new Long[] { popupType, 1L } };
		final long userId = usersByPhone.get(phone).id;
		sales.put(userId, sale);
		return new Push(userId, SALES, sale);
	}

	/** The account capabilities (Capability ids) each user has, which the log-in answer carries. */
	private final Map<Long, Set<Integer>> capabilities = new HashMap<Long, Set<Integer>>();

	/** Gives the user of the phone an account capability (a Capability id, such as 15 for withdrawal) from the next log-in. */
	public synchronized void addCapability(String phone, int id) {
		capabilities.computeIfAbsent(usersByPhone.get(phone).id, user -> new HashSet<Integer>()).add(id);
	}

	/** The capabilities as the log-in answer lists them: a flag for each id up to the highest the user has. */
	private Boolean[] capabilities(long userId) {
		final Set<Integer> ids = capabilities.getOrDefault(userId, Collections.<Integer>emptySet());
		final Boolean[] flags = new Boolean[ids.isEmpty() ? 0 : Collections.max(ids) + 1];
		for (int i = 0; i < flags.length; i++) flags[i] = ids.contains(i);
		return flags;
	}

	/**
	 * A withdrawal request (334, no parameters): {status}, 0 (accepted: the whole withdrawal is
	 * frozen until it is paid, and the balance is pushed) or 1 (nothing to withdraw).
	 */
	private Answer requestReward(Session session) {
		final long withdrawal = purse(session.userId, CURRENCY_WITHDRAWAL);
		if (withdrawal <= 0) return Answer.of(1L);
		purses.put(session.userId + ":" + CURRENCY_WITHDRAWAL, 0L);
		purses.put(session.userId + ":" + CURRENCY_FROZEN_WITHDRAWAL, purse(session.userId, CURRENCY_FROZEN_WITHDRAWAL) + withdrawal);
		final Answer answer = Answer.of(0L);
		answer.pushes.add(new Push(session.userId, BALANCE, new Object[] { balance(session.userId) }));
		return answer;
	}
	/** Each user's bonus coins (DvCurrency 0), diamonds (2) and withdrawal (3, in millionths of a unit), by "user:currency". */
	private final Map<String, Long> purses = new HashMap<String, Long>();

	/** Adds to the user's bonus coins (0), diamonds (2) or withdrawal (3, in millionths), as a streamer's earnings would. */
	public synchronized void addCurrency(String phone, long currency, long amount) {
		final long id = usersByPhone.get(phone).id;
		purses.put(id + ":" + currency, purse(id, currency) + amount);
	}

	/** Credits purchased coins, as a confirmed payment does; returns the balance push (53) for the user's clients. */
	synchronized Push creditCoins(String phone, long count) {
		addCoins(phone, count);
		final long id = usersByPhone.get(phone).id;
		return new Push(id, BALANCE, new Object[] { balance(id) });
	}

	private long purse(long userId, long currency) {
		return currency == CURRENCY_COINS ? coins.getOrDefault(userId, 0L) : purses.getOrDefault(userId + ":" + currency, 0L);
	}

	/**
	 * {region code, {amount, source, destination}}: {{result (0 done, 1 not enough)}, balance}. The
	 * destination gets the amount at the rate of 325, counted as the client's exchange list counts
	 * it (ExchangeListViewModel): withdrawal in millionths of a unit.
	 */
	private Answer exchange(Session session, Object[] params) {
		final Object[] request = (Object[]) params[1];
		final long amount = number(request, 0);
		final long source = number(request, 1);
		final long destination = number(request, 2);
		final Long rate = exchangeRates.get(source + ":" + destination);
		if (rate == null || source == CURRENCY_COINS) return Answer.error(ERROR_NOT_EXISTS);
		if (amount <= 0 || purse(session.userId, source) < amount) return Answer.of(new Long[] { 1L }, balance(session.userId));
		final long unit = source == CURRENCY_WITHDRAWAL ? 1_000_000L : 1L;
		purses.put(session.userId + ":" + source, purse(session.userId, source) - amount);
		final long got = rate * (amount / unit) / unit;
		if (destination == CURRENCY_COINS) coins.put(session.userId, purse(session.userId, destination) + got);
		else purses.put(session.userId + ":" + destination, purse(session.userId, destination) + got);
		log("exchange of user " + session.userId + ": " + amount + " of " + source + " for " + got + " of " + destination);
		return Answer.of(new Long[] { 0L }, balance(session.userId));
	}

	private static String describe(Object[] values) {
		return java.util.Arrays.deepToString(values);
	}

	// Complaints and moderation
	/** Complaints: on a photo (74), a live chat message (84), a profile (159), a chat (164), a stream (215), a commentator (234). */
	private static final Set<Long> COMPLAINTS = new HashSet<Long>(java.util.Arrays.asList(74L, 84L, 159L, 164L, 215L, 234L));
	public static final long MODERATION_TASKS = 154L;
	public static final long MODERATION_DECISION = 155L;
	/** A moderator's deletion (50) or block (70) of a user's photo. */
	static final long DELETE_PHOTO = 50L;
	static final long BLOCK_PHOTO = 70L;
	/** The setting that makes a user a moderator (GetSettingsCommand: "1"). */
	static final long SETTING_MODERATOR = 111L;
	/** ModerationDecisionCommand's refusal of a user who is no moderator ("bad moderator"). */
	static final long ERROR_NOT_MODERATOR = 12L;
	/** Each complaint in the order sent: its code, the complainer, then the numbers it carries (ids, reason). */
	private final List<List<Long>> complaints = new ArrayList<List<Long>>();
	/** Each moderator's decisions in the order sent: {subject id, type, decision (0 good, 1 bad)}. */
	private final Map<Long, List<long[]>> decisions = new HashMap<Long, List<long[]>>();

	/** The onboarding trigger (381): pushed as {{screen, steps}}, asked back with the screen and each field's result. */
	public static final long ONBOARDING = 381L;
	/** The onboarding steps (a bitmask: 2 the profile photo, 8 the profile fields) each user is due at log-in, until they answer. */
	private final Map<Long, Long> onboardings = new HashMap<Long, Long>();

	/**
	 * Complaints are recorded; onboarding results end the onboarding due. A moderator's tasks are the text posts of others that they have not
	 * decided yet, at most the asked limit: each {{post id, type, _}, author, text}.
	 */
	private Answer moderation(Session session, long code, Object[] params) {
		if (COMPLAINTS.contains(code)) {
			final List<Long> complaint = new ArrayList<Long>(java.util.Arrays.asList(code, session.userId));
			numbers(params, complaint);
			complaints.add(complaint);
			log("complaint " + complaint);
			return Answer.of();
		}
		if (code == ONBOARDING) {
			// the results of the onboarding the user went through: it is no longer due
			onboardings.remove(session.userId);
			return Answer.of();
		}
		final User user = userById(session.userId);
		if (!"1".equals(user.settings.get(SETTING_MODERATOR))) return Answer.error(ERROR_NOT_MODERATOR);
		if (code == DELETE_PHOTO || code == BLOCK_PHOTO) {
			// {{user id, photo id}}: the photo is taken from its user
			final Object[] photo = (Object[]) params[0];
			userById(number(photo, 0)).photos.remove((Object) number(photo, 1));
			photoFiles.remove(number(photo, 1));
			return Answer.of();
		}
		final List<long[]> decided = decisions.computeIfAbsent(user.id, id -> new ArrayList<long[]>());
		if (code == MODERATION_DECISION) {
			final Object[] decision = (Object[]) params[0];
			decided.add(new long[] { number(decision, 0), number(decision, 1), number(decision, 2) });
			return Answer.of();
		}
		final long limit = number((Object[]) params[0], 0);
		final List<CollectionWrapper> tasks = new ArrayList<CollectionWrapper>();
		for (Post post : posts) {
			boolean done = post.authorId == user.id;
			for (long[] d : decided) done |= d[0] == post.id && d[1] == CONTENT_POST;
			if (done || tasks.size() >= limit) continue;
			final CollectionWrapper task = new CollectionWrapper();
			task.add(new Long[] { post.id, CONTENT_POST, 0L });
			task.add(smallUser(userById(post.authorId)));
			task.add(post.text);
			tasks.add(task);
		}
		return Answer.of(new CollectionWrapper(tasks));
	}

	private static void numbers(Object value, List<Long> out) {
		if (value instanceof Number) out.add(((Number) value).longValue());
		if (value instanceof Object[]) for (Object item : (Object[]) value) numbers(item, out);
		if (value instanceof long[]) for (long item : (long[]) value) out.add(item);
	}

	/** The onboarding steps (bitmask) that the user's next log-in starts. */
	public synchronized void setOnboarding(String phone, long steps) {
		onboardings.put(usersByPhone.get(phone).id, steps);
	}

	static final long SUBTYPE_UPDATE = 5L;
	/** The app's current version that clients are told of as they connect (none until a test sets one). */
	private String appVersion;

	/** The app's current version ("major.minor.build") for the clients that connect after. */
	public synchronized void setAppVersion(String version) {
		appVersion = version;
	}

	/** Makes the user a moderator, as their next log-in tells: the setting (the moderation screen's) and the account capability CAN_MODERATE (0, the menus'). */
	public synchronized void setModerator(String phone) {
		usersByPhone.get(phone).settings.put(SETTING_MODERATOR, "1");
		addCapability(phone, 0);
	}

	/** The complaints sent, oldest first: each its code, the complainer and the numbers it carried. */
	public synchronized List<List<Long>> getComplaints() {
		return new ArrayList<List<Long>>(complaints);
	}

	/** A moderator's decisions, oldest first: {subject id, type, decision}. */
	public synchronized List<long[]> getDecisions(String phone) {
		return new ArrayList<long[]>(decisions.getOrDefault(usersByPhone.get(phone).id, Collections.<long[]>emptyList()));
	}

	// A post's photos are uploaded in chunks, then the post is made of them.
	public static final long CREATE_CONTENT_ID = 202L;
	public static final long UPLOAD_POST_CONTENT = 311L;
	public static final long CREATE_POST = 306L;
	public static final long POST_COMMENTS = 299L;
	public static final long INVITE = 99L;
	/** The phones each user invited, by user id, in the order invited. */
	private final Map<Long, List<String>> invites = new HashMap<Long, List<String>>();

	/** The phones the user invited (99), oldest first. */
	public synchronized List<String> getInvites(long userId) {
		return new ArrayList<String>(invites.getOrDefault(userId, Collections.<String>emptyList()));
	}
	public static final long CREATE_POST_COMMENT = 302L;
	/** The comments of each post, by post id, oldest first: {comment id, author id, root comment id, date, text}. */
	private final Map<Long, List<Object[]>> postComments = new HashMap<Long, List<Object[]>>();
	private long nextCommentId = 1L;
	private static final long POST_DATA_IMAGE = 2L;
	/** The upload ends well (the push of 311) and a content id is granted (202). */
	private static final long UPLOAD_COMPLETED = 3L;
	private static final long CONTENT_ID_GRANTED = 9L;
	/** Contents being uploaded, by id: their owner and the bytes received so far; then the uploaded ones' owners. */
	private final Map<Long, Long> uploadOwners = new HashMap<Long, Long>();
	private final Map<Long, ByteArrayOutputStream> postUploads = new HashMap<Long, ByteArrayOutputStream>();
	private final Map<Long, Long> uploaded = new HashMap<Long, Long>();
	private long nextContentId = 7000L;

	/** The feed's requests of a logged-in user, or null for another code. */
	private Answer feed(Session session, long code, Object[] params) {
		if (session.userId == null) return null;
		if (code == CREATE_CONTENT_ID) {
			// {size, content type, hash}: {content id, result}
			final long id = nextContentId++;
			uploadOwners.put(id, session.userId);
			postUploads.put(id, new ByteArrayOutputStream());
			log("content " + id + " of user " + session.userId + ": " + number(params, 0) + " bytes");
			return Answer.of(id, CONTENT_ID_GRANTED);
		}
		if (code == UPLOAD_POST_CONTENT) {
			// {content id, last, bytes}: {content id, result}; the last chunk's end is pushed
			final long id = number(params, 0);
			if (!session.userId.equals(uploadOwners.get(id))) return Answer.error(ERROR_NOT_EXISTS);
			final byte[] content = appendChunk(postUploads, id, (byte[]) params[2], Boolean.TRUE.equals(params[1]));
			final Answer answer = Answer.of(id, 0L);
			if (content != null) {
				uploaded.put(id, session.userId);
				log("content " + id + " uploaded: " + content.length + " bytes");
				answer.pushes.add(new Push(null, UPLOAD_POST_CONTENT, new Object[] { id, UPLOAD_COMPLETED }));
			}
			return answer;
		}
		if (code == CREATE_POST) {
			// {contents {id, type}, text, to recommended, featured}: {result, {post id, date}, wrong content ids, contests, balance}
			final Post post = new Post(nextPostId++, session.userId, System.currentTimeMillis(), string(params, 1));
			final List<Long> wrong = new ArrayList<Long>();
			for (Object content : ((CollectionWrapper) params[0]).toArray()) {
				final long id = number((Object[]) content, 0);
				if (session.userId.equals(uploaded.remove(id))) post.photos.add(id);
				else wrong.add(id);
			}
			posts.add(post);
			log("post " + post.id + " of user " + session.userId + " with photos " + post.photos);
			return Answer.of(0L, new Long[] { post.id, post.date }, wrong.toArray(new Long[0]), new Long[0], 0L);
		}
		if (code == INVITE) {
			// {phone, _}: no answer data
			invites.computeIfAbsent(session.userId, id -> new ArrayList<String>()).add(string(params, 0));
			log("invite of user " + session.userId + " to " + string(params, 0));
			return Answer.of();
		}
		if (code == CREATE_POST_COMMENT) {
			// {post id, root comment id, text}: {result, comment id, the post's comment count}
			final List<Object[]> comments = postComments.computeIfAbsent(number(params, 0), id -> new ArrayList<Object[]>());
			comments.add(new Object[] { nextCommentId++, session.userId, number(params, 1), System.currentTimeMillis(), string(params, 2) });
			log("comment on post " + number(params, 0) + " of user " + session.userId + ": " + string(params, 2));
			return Answer.of(0L, nextCommentId - 1, (long) comments.size());
		}
		if (code == POST_COMMENTS) {
			// {post id, date, comment id, limit, replies limit}: {{_, has more}, comments, their authors}, the root comments oldest first
			final Object[] request = params;
			final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
			final Map<Long, CollectionWrapper> users = new LinkedHashMap<Long, CollectionWrapper>();
			for (Object[] comment : postComments.getOrDefault(number(request, 0), Collections.<Object[]>emptyList())) {
				if ((Long) comment[2] != 0L) continue;
				final CollectionWrapper item = new CollectionWrapper();
				item.add(new Long[] { (Long) comment[3], (Long) comment[0], (Long) comment[1], 0L, 0L, number(request, 0), 0L, 0L });
				item.add(comment[4]);
				item.add(new Long[0]);
				found.add(item);
				users.put((Long) comment[1], feedUser(userById((Long) comment[1])));
			}
			return Answer.of(new Boolean[] { false, false }, found.toArray(new CollectionWrapper[0]), users.values().toArray(new CollectionWrapper[0]));
		}
		return null;
	}

	// The profile fields that users may fill in, which the log-in pushes.
	private Long[] editableFieldIds;

	/** The profile fields (account.domain.Field ids) that the users who log in after may fill in. */
	public synchronized void setEditableFieldIds(Long... ids) {
		editableFieldIds = ids;
	}

	/** The meetings of each Bluetooth device address, in the order met: {user id, time}. */
	private final Map<String, List<long[]>> btMeetingTimes = new HashMap<String, List<long[]>>();
	static final long DEVICE_MEETINGS = 37L;

	/** {{limit, offset}, address}: {_, meetings}, each {user, _, time}: the first meeting, then the latest ones, newest first. */
	private Answer deviceMeetings(Object[] params) {
		final List<long[]> all = btMeetingTimes.getOrDefault(string(params, 1), Collections.<long[]>emptyList());
		final List<long[]> shown = new ArrayList<long[]>(all.subList(0, Math.min(1, all.size())));
		for (int i = all.size() - 1; i > 0 && shown.size() < number((Object[]) params[0], 0); i--) shown.add(all.get(i));
		final List<CollectionWrapper> meetings = new ArrayList<CollectionWrapper>();
		for (long[] meeting : shown) meetings.add(new CollectionWrapper(java.util.Arrays.asList(smallUser(userById(meeting[0])), 0L, meeting[1])));
		return Answer.of(0L, meetings.toArray(new CollectionWrapper[0]));
	}

	/** The notes left on each Bluetooth device address, oldest first: {author id, text}. */
	private final Map<String, List<Object[]>> btNotes = new HashMap<String, List<Object[]>>();
	static final long WRITE_NOTE = 75L;
	static final long NOTES_LIST = 76L;

	/** {{address, text}}: a note left on the device. */
	private Answer writeNote(Session session, Object[] params) {
		final String[] note = (String[]) params[0];
		btNotes.computeIfAbsent(note[0], a -> new ArrayList<Object[]>()).add(new Object[] { session.userId, note[1] });
		return Answer.of();
	}

	/** {{_, _}, address}: {{_, has more}, notes}, each {author, text}, newest first; all at once, as the screen's paging comes in either order. */
	private Answer notesList(Object[] params) {
		final List<Object[]> notes = btNotes.getOrDefault(string(params, 1), Collections.<Object[]>emptyList());
		final List<CollectionWrapper> rows = new ArrayList<CollectionWrapper>();
		for (int i = notes.size() - 1; i >= 0; i--) rows.add(new CollectionWrapper(java.util.Arrays.asList(smallUser(userById((Long) notes.get(i)[0])), notes.get(i)[1])));
		return Answer.of(new Boolean[] { false, false }, rows.toArray(new CollectionWrapper[0]));
	}

	// ---- The geo filter's places, notification lists, stories, wishes, contacts ----
	public static final long GEO_FILTER = 235L;
	private static final long GEO_COUNTRY = 0L;

	/**
	 * The places whose name holds the typed text (235): {names, {length, type[, parent]}, flags}.
	 * The stand-in knows the countries of its region list only. Answers {records, parent ids, parent
	 * names}, each record {{code, name}, {type}, has children, from history}.
	 */
	private Answer geoRecords(Object[] params) {
		final String text = string(params, 0).toLowerCase();
		final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
		if (number((Object[]) params[1], 1) == GEO_COUNTRY) {
			for (String code : regions.keySet()) {
				final String name = new java.util.Locale("", code).getDisplayCountry(java.util.Locale.ENGLISH);
				if (!name.toLowerCase().contains(text) || found.size() >= number((Object[]) params[1], 0)) continue;
				final CollectionWrapper record = new CollectionWrapper();
				record.add(new String[] { code, name });
				record.add(new Long[] { GEO_COUNTRY });
				record.add(false);
				record.add(false);
				found.add(record);
			}
		}
		return Answer.of(found.toArray(new CollectionWrapper[0]), new Long[0], new String[0]);
	}

	public static final long SHOW_STORIES = 342L;
	public static final long STORIES_PROGRESS = 343L;
	/** The slide ids of each story, by story id; the state (1 watched, 2 closed) of each slide each user left, by user id and slide id. */
	private final Map<Long, List<Long>> stories = new HashMap<Long, List<Long>>();
	private final Map<Long, Map<Long, Long>> slidesLeft = new HashMap<Long, Map<Long, Long>>();
	private long nextStoryId = 9000L;

	/** A story of slides (their texts, in order) for the user of the phone; returns its push (342). */
	synchronized Push addStory(String phone, String title, String... texts) {
		final long id = nextStoryId++;
		final List<Long> slides = new ArrayList<Long>();
		final List<CollectionWrapper> contents = new ArrayList<CollectionWrapper>();
		for (String text : texts) {
			// {slide id, image id (none), text, link}
			final CollectionWrapper slide = new CollectionWrapper();
			slides.add(nextStoryId);
			slide.add(nextStoryId++);
			slide.add(0L);
			slide.add(text);
			slide.add("");
			contents.add(slide);
		}
		stories.put(id, slides);
		return new Push(getUserId(phone), SHOW_STORIES, new Object[] { new Long[] { id, slides.get(0) }, title, true, contents.toArray(new CollectionWrapper[0]) });
	}

	/** The state the user of the phone left each slide in (343), by slide id. */
	public synchronized Map<Long, Long> getSlidesLeft(String phone) {
		return new HashMap<Long, Long>(slidesLeft.getOrDefault(getUserId(phone), Collections.<Long, Long>emptyMap()));
	}

	/** {story id, {slide id, state}...}: {the story's slides left so far}; a story the server never showed is an error. */
	private Answer storyProgress(Session session, Object[] params) {
		final List<Long> slides = stories.get(number(params, 0));
		if (slides == null) return Answer.error(ERROR_NOT_EXISTS);
		final Map<Long, Long> left = slidesLeft.computeIfAbsent(session.userId, id -> new HashMap<Long, Long>());
		for (Object slide : ((CollectionWrapper) params[1]).toArray()) {
			if (slides.contains(number((Object[]) slide, 0))) left.put(number((Object[]) slide, 0), number((Object[]) slide, 1));
		}
		log("story " + number(params, 0) + " left by user " + session.userId + ": " + left);
		return Answer.of(left.keySet().stream().filter(slides::contains).count());
	}

	public static final long WISH_NEAREST = 256L;
	public static final long WISH_CREATE = 259L;
	/** The wishes in the order made: {{id, type, latitude, longitude (the app's fixed point), start day, end day, time code, max participants}, creator id, ids of those who joined}. */
	private final List<Object[]> wishes = new ArrayList<Object[]>();
	private long nextWishId = 1L;

	/**
	 * A wish made by the user (259): {type, max participants, latitude, longitude}, {filter}[, texts]:
	 * {result, the wish, the wishes' count}. The nearest wishes to a point (256): {limit, offset,
	 * latitude, longitude}, {filter}: {_, wishes nearest first}.
	 */
	private Answer wishes(Session session, long code, Object[] params) {
		final Object[] point = (Object[]) params[0];
		if (code == WISH_CREATE) {
			final Object[] filter = (Object[]) ((CollectionWrapper) params[1]).toArray()[0];
			final Object[] wish = { new Long[] { nextWishId++, number(point, 0), number(point, 2), number(point, 3), number(filter, 0), number(filter, 1),
					number(filter, 2), number(point, 1) }, session.userId, new LinkedHashSet<Long>() };
			wishes.add(wish);
			log("wish " + ((Long[]) wish[0])[0] + " of user " + session.userId);
			return Answer.of(0L, wishItem(wish, session.userId), (long) wishes.size());
		}
		final List<Object[]> nearest = new ArrayList<Object[]>(wishes);
		nearest.sort((a, b) -> Double.compare(distance((Long[]) a[0], point), distance((Long[]) b[0], point)));
		final List<CollectionWrapper> page = new ArrayList<CollectionWrapper>();
		for (int i = (int) number(point, 1); i < nearest.size() && page.size() < number(point, 0); i++) page.add(wishItem(nearest.get(i), session.userId));
		return Answer.of(0L, page.toArray(new CollectionWrapper[0]));
	}

	private static double distance(Long[] wish, Object[] point) {
		return Math.hypot((double) wish[2] - number(point, 2), (double) wish[3] - number(point, 3));
	}

	/** {numbers}, its creator {{id, photo, age, badge}, {nick, status}, deleted, {male}, {vip}}, whether the asker joined, participants {{photo, sex}}. */
	@SuppressWarnings("unchecked")
	private CollectionWrapper wishItem(Object[] wish, Long asker) {
		final User creator = userById((Long) wish[1]);
		final CollectionWrapper user = new CollectionWrapper();
		user.add(new Long[] { creator.id, avatar(creator), age(creator), creator.badge });
		user.add(new String[] { creator.nick, "" });
		user.add(false);
		user.add(new Boolean[] { creator.male });
		user.add(new Long[] { 0L });
		final CollectionWrapper item = new CollectionWrapper();
		item.add(wish[0]);
		item.add(user);
		final Set<Long> joined = (Set<Long>) wish[2];
		item.add(joined.contains(asker));
		final List<CollectionWrapper> participants = new ArrayList<CollectionWrapper>();
		for (Long id : joined) {
			final User participant = userById(id);
			participants.add(new CollectionWrapper(java.util.Arrays.asList((Object) new Long[] { avatar(participant), participant.male ? 1L : 2L })));
		}
		item.add(participants.toArray(new CollectionWrapper[0]));
		return item;
	}

	// ---- The wish builder's types and places, a user's wishes, joining, leaving and deleting a wish ----
	public static final long WISH_TYPES = 255L;
	public static final long WISH_PLACES = 258L;
	public static final long WISH_DELETE = 260L;
	public static final long WISH_OF_USER = 261L;
	public static final long WISH_JOIN = 287L;
	public static final long WISH_UNJOIN = 288L;
	/** The wish types a test offers, {id, max count, colour}, and the places it adds, {{latitude, longitude (fixed point)}, {title, address, website, category}}. */
	private final List<Long[]> wishTypes = new ArrayList<Long[]>();
	private final List<Object[]> places = new ArrayList<Object[]>();

	public synchronized void addWishType(long id, long maxCount, long color) {
		wishTypes.add(new Long[] { id, maxCount, color });
	}

	/** A place that the builder's place search finds by its title, at a point given in degrees. */
	public synchronized void addPlace(String title, String address, double latitude, double longitude) {
		places.add(new Object[] { new Long[] { (long) ((latitude + 90) * 1e15), (long) ((longitude + 180) * 1e15) }, new String[] { title, address, "", "" } });
	}

	/**
	 * Wish types (255): {limit, offset}: {_, types}, each {{id, max count, colour}}. Places (258):
	 * {limit, offset, type, latitude, longitude}, query: {_, places whose title holds the query,
	 * nearest first}. A user's wishes (261): {user id}: {wishes}. Deleting (260: the maker's own),
	 * joining (287) and leaving (288) a wish: {wish id}: {0}; a wish not kept is an error.
	 */
	@SuppressWarnings("unchecked")
	private Answer wishActions(Session session, long code, Object[] params) {
		final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
		final Object[] page = params[0] instanceof Object[] ? (Object[]) params[0] : null;
		if (code == WISH_TYPES) {
			for (int i = (int) number(page, 1); i < wishTypes.size() && found.size() < number(page, 0); i++) found.add(new CollectionWrapper(java.util.Arrays.asList((Object) wishTypes.get(i))));
			return Answer.of(0L, found.toArray(new CollectionWrapper[0]));
		}
		if (code == WISH_PLACES) {
			final List<Object[]> near = new ArrayList<Object[]>();
			for (Object[] place : places) if (((String[]) place[1])[0].toLowerCase().contains(string(params, 1).toLowerCase())) near.add(place);
			near.sort(java.util.Comparator.comparingDouble(place -> Math.hypot((double) ((Long[]) place[0])[0] - number(page, 3), (double) ((Long[]) place[0])[1] - number(page, 4))));
			for (int i = (int) number(page, 1); i < near.size() && found.size() < number(page, 0); i++) found.add(new CollectionWrapper(java.util.Arrays.asList(near.get(i))));
			return Answer.of(0L, found.toArray(new CollectionWrapper[0]));
		}
		if (code == WISH_OF_USER) {
			for (Object[] wish : wishes) if (wish[1].equals(number(params, 0))) found.add(wishItem(wish, session.userId));
			return Answer.of((Object) found.toArray(new CollectionWrapper[0]));
		}
		Object[] wish = null;
		for (Object[] kept : wishes) if (((Long[]) kept[0])[0] == number(params, 0)) wish = kept;
		if (wish == null || (code == WISH_DELETE && !wish[1].equals(session.userId))) return Answer.error(ERROR_NOT_EXISTS);
		if (code == WISH_DELETE) wishes.remove(wish);
		else if (code == WISH_JOIN) ((Set<Long>) wish[2]).add(session.userId);
		else ((Set<Long>) wish[2]).remove(session.userId);
		log("wish " + number(params, 0) + " " + (code == WISH_DELETE ? "deleted" : code == WISH_JOIN ? "joined" : "left") + " by user " + session.userId);
		return Answer.of(0L);
	}

	// ---- The wish map's cells (262) and the wishes of one cell (284) ----
	public static final long WISH_CLUSTERS = 262L;
	public static final long WISH_CLUSTER_LIST = 284L;

	/**
	 * The map's cells (262): {geohashes}, {filter}: {the cells holding wishes, each {geohash, 1, {its
	 * wish}} when it holds one, else {geohash, 0, {{centre latitude, longitude, count}}}}. The wishes of
	 * a cell (284): {limit, offset}, geohash, {filter}: {_, wishes}.
	 */
	private Answer wishMap(Session session, long code, Object[] params) {
		final Object[] filter = (Object[]) ((CollectionWrapper) params[params.length - 1]).toArray()[0];
		final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
		if (code == WISH_CLUSTER_LIST) {
			for (Object[] wish : page(wishesIn(string(params, 1), filter), (Object[]) params[0])) found.add(wishItem(wish, session.userId));
			return Answer.of(0L, found.toArray(new CollectionWrapper[0]));
		}
		for (Object geohash : (Object[]) params[0]) {
			final List<Object[]> in = wishesIn((String) geohash, filter);
			if (in.isEmpty()) continue;
			final CollectionWrapper cell = new CollectionWrapper();
			cell.add(geohash);
			cell.add(in.size() == 1 ? 1L : 0L);
			long latitude = 0L, longitude = 0L;
			for (Object[] wish : in) {
				latitude += ((Long[]) wish[0])[2] / in.size();
				longitude += ((Long[]) wish[0])[3] / in.size();
			}
			cell.add(in.size() == 1 ? new CollectionWrapper[] { wishItem(in.get(0), session.userId) }
					: new CollectionWrapper(java.util.Arrays.asList((Object) new Long[] { latitude, longitude, (long) in.size() })));
			found.add(cell);
		}
		return Answer.of((Object) found.toArray(new CollectionWrapper[0]));
	}

	/**
	 * The wishes in the geohash's cell that pass the filter {start day, end day, time code, sex, age
	 * from, age to} as far as the stand-in keeps them: the wish's days and time, its maker's sex and age.
	 */
	private List<Object[]> wishesIn(String geohash, Object[] filter) {
		final ch.hsr.geohash.BoundingBox cell = ch.hsr.geohash.GeoHash.fromGeohashString(geohash).getBoundingBox();
		final List<Object[]> in = new ArrayList<Object[]>();
		for (Object[] wish : wishes) {
			final Long[] numbers = (Long[]) wish[0];
			final User maker = userById((Long) wish[1]);
			if (!cell.contains(new ch.hsr.geohash.WGS84Point(numbers[2] / 1e15 - 90, numbers[3] / 1e15 - 180))) continue;
			if (number(filter, 0) > 0 && numbers[5] > 0 && numbers[5] < number(filter, 0) || number(filter, 1) > 0 && numbers[4] > number(filter, 1)) continue;
			if (number(filter, 2) != 0 && numbers[6] != 0 && numbers[6] != number(filter, 2)) continue;
			if (number(filter, 3) != 0 && maker.male != (number(filter, 3) == 1) || age(maker) < number(filter, 4) || age(maker) > number(filter, 5)) continue;
			in.add(wish);
		}
		return in;
	}

	public static final long CONTACTS_ANALYZE = 103L;

	/** The phone book's rows, {digits, given name, family name}...: {each row of a user's phone: {user, {given name, family name}}}. */
	private Answer contactsAnalyze(Object[] params) {
		final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
		for (Object row : (Object[]) params[0]) {
			final User user = usersByPhone.get(string((Object[]) row, 0));
			if (user == null || !user.verified) continue;
			final CollectionWrapper match = new CollectionWrapper();
			match.add(smallUser(user));
			match.add(new String[] { string((Object[]) row, 1), string((Object[]) row, 2) });
			found.add(match);
		}
		return Answer.of((Object) found.toArray(new CollectionWrapper[0]));
	}

	// ---- Ads: rewarded actions (335), casino quests (364), interstitial and ad format pushes (362, 254) ----
	public static final long REWARDED_ACTIONS = 335L;
	public static final long CASINO_QUESTS = 364L;
	/** The A/B test groups (AbTest.Active codes) each user is in, which the log-in answer lists. */
	private final Map<Long, Set<Long>> abTests = new HashMap<Long, Set<Long>>();

	/** Puts the user of the phone in an A/B test group (such as 32, the offerwall's) from the next log-in. */
	public synchronized void addAbTest(String phone, long group) {
		abTests.computeIfAbsent(usersByPhone.get(phone).id, user -> new HashSet<Long>()).add(group);
	}

	/** Each user's rewarded actions: {paid service type, activities, available ads, ads availability time, ad source, reward coins, activities for the reward}. */
	private final Map<Long, List<Long[]>> rewardedActions = new HashMap<Long, List<Long[]>>();

	/** Gives the user of the phone a rewarded action of a paid service type (7: bonus coins); returns the push (335) of the user's actions. */
	synchronized Push addRewardedAction(String phone, long type, long availableAds, long rewardCoins, long forActions) {
		final long id = usersByPhone.get(phone).id;
		rewardedActions.computeIfAbsent(id, user -> new ArrayList<Long[]>()).add(new Long[] { type, 0L, availableAds, 0L, 1L, rewardCoins, forActions });
		return new Push(id, REWARDED_ACTIONS, new Object[] { rewardedActions(id) });
	}

	/** The user's rewarded actions as 335 lists them: each in a collection of its own. */
	private CollectionWrapper[] rewardedActions(long userId) {
		final List<CollectionWrapper> items = new ArrayList<CollectionWrapper>();
		for (Long[] action : rewardedActions.getOrDefault(userId, Collections.<Long[]>emptyList())) {
			final CollectionWrapper item = new CollectionWrapper();
			item.add(action);
			items.add(item);
		}
		return items.toArray(new CollectionWrapper[0]);
	}

	private Answer ads(Session session, long code) {
		if (code == REWARDED_ACTIONS) return Answer.of((Object) rewardedActions(session.userId));
		// the stand-in keeps no casino quests: {time until the next update, quests}, none for a day
		if (code == CASINO_QUESTS) return Answer.of(86_400_000L, new CollectionWrapper[0]);
		return null;
	}

	// The wall: the walls of regions and the notices written to them.
	public static final long WALLS = 200L;
	public static final long WALL_NOTICES = 27L;
	public static final long NEW_NOTICE = 29L;
	public static final long CREATE_NOTICE = 55L;
	/** The open walls by region code, {name, price in coins}; the notices of each, oldest first: {id, author id, date, text}. */
	private final Map<String, Object[]> walls = new LinkedHashMap<String, Object[]>();
	private final Map<String, List<Object[]>> notices = new HashMap<String, List<Object[]>>();
	private long nextWallNoticeId = 1L;

	/** Opens the wall of a region at a price; returns the walls as their push (200) gives them to every client. */
	public synchronized Object[] openWall(String region, String name, long price) {
		walls.put(region, new Object[] { name, price });
		return new Object[] { 0L, walls(null) };
	}

	/** A notice as ServerDataParser.parseNotice reads it: {author, {id, date, text type, version}, text}. */
	private CollectionWrapper notice(Object[] notice) {
		return new CollectionWrapper(java.util.Arrays.asList(userData(userById((Long) notice[1])), new Long[] { (Long) notice[0], (Long) notice[2], notice.length > 4 ? (Long) notice[4] : 0L, 0L }, notice[3]));
	}

	/** The wall's requests of a logged-in user, or null for another code. */
	private Answer wall(Session session, long code, Object[] params) {
		if (session.userId == null) return null;
		if (code == WALL_NOTICES) {
			// {{limit[, before date]}, {region[, theme]}}: {{_, has more}, notices newest first}
			final Object[] page = (Object[]) params[0];
			final List<Object[]> all = notices.getOrDefault(string((Object[]) params[1], 0), Collections.<Object[]>emptyList());
			final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
			int older = 0;
			for (int i = all.size() - 1; i >= 0; i--) {
				if (page.length > 1 && (Long) all.get(i)[2] >= number(page, 1)) continue;
				if (found.size() < number(page, 0)) found.add(notice(all.get(i)));
				else older++;
			}
			return Answer.of(new Boolean[] { false, older > 0 }, found.toArray(new CollectionWrapper[0]));
		}
		if (code == CREATE_NOTICE) {
			// {{region, text[, theme]}, unique, replied notice id}: paid from the coins at the wall's price; the others get it (29)
			final Object[] text = (Object[]) params[0];
			final Object[] wall = walls.get(string(text, 0));
			if (wall == null) return Answer.error(ERROR_NOT_EXISTS);
			final long price = (Long) wall[1];
			if (coins.getOrDefault(session.userId, 0L) < price) return Answer.of(1L, balance(session.userId));
			coins.put(session.userId, coins.getOrDefault(session.userId, 0L) - price);
			final Object[] notice = { nextWallNoticeId++, session.userId, System.currentTimeMillis(), string(text, 1) };
			notices.computeIfAbsent(string(text, 0), region -> new ArrayList<Object[]>()).add(notice);
			log("notice " + notice[0] + " of user " + session.userId + " on wall " + string(text, 0));
			final Answer answer = Answer.of(0L, balance(session.userId), notice[0]);
			for (User user : usersByPhone.values()) {
				if (user.id != session.userId) answer.pushes.add(new Push(user.id, NEW_NOTICE, new Object[] { notice(notice), string(text, 0), "" }));
			}
			return answer;
		}
		return null;
	}

	// The wall, continued: the wall chosen in the wall settings (200), the notice templates (161-163), notices deleted (43).
	public static final long NOTICE_DELETED = 43L;
	public static final long COMPLAINT_NOTICE = 84L;
	public static final long TEMPLATE_CATEGORIES = 161L;
	public static final long TEMPLATES = 162L;
	public static final long CREATE_NOTICE_TEMPLATE = 163L;
	/** The answer to a wall that is not an optional one (BroadcastUseCases shows "action_enable_wall_fail"). */
	private static final long WALL_NOT_CHOSEN = 2L;
	/** The notice templates by category, in the order added: each {id, type (1 text), text}. */
	private final Map<Long, List<Object[]>> noticeTemplates = new LinkedHashMap<Long, List<Object[]>>();
	private long nextNoticeTemplateId = 1L;
	/** The walls that only those who choose them get, by region code; the wall that each user chose in the wall settings. */
	private final Set<String> optionalWalls = new HashSet<String>();
	private final Map<Long, String> chosenWalls = new HashMap<Long, String>();

	/** The walls as a user gets them: every open wall but the optional ones, and the optional one the user chose (not automatic). */
	private CollectionWrapper[] walls(Long userId) {
		final List<CollectionWrapper> list = new ArrayList<CollectionWrapper>();
		for (Map.Entry<String, Object[]> wall : walls.entrySet()) {
			final boolean chosen = wall.getKey().equals(chosenWalls.get(userId));
			if (optionalWalls.contains(wall.getKey()) && !chosen) continue;
			// {region, theme, name}, {auto, enabled, popular templates only}, price
			list.add(new CollectionWrapper(java.util.Arrays.asList(new String[] { wall.getKey(), "", (String) wall.getValue()[0] },
					new Boolean[] { !chosen, true, false }, wall.getValue()[1])));
		}
		return list.toArray(new CollectionWrapper[0]);
	}

	/** Opens the wall of a region to those who choose it in the wall settings. */
	public synchronized void openOptionalWall(String region, String name, long price) {
		walls.put(region, new Object[] { name, price });
		optionalWalls.add(region);
	}

	/** A text template in a category; returns its id. */
	public synchronized long addNoticeTemplate(long category, String text) {
		final long id = nextNoticeTemplateId++;
		noticeTemplates.computeIfAbsent(category, c -> new ArrayList<Object[]>()).add(new Object[] { id, 1L, text });
		return id;
	}

	/** Deletes a notice from a region's wall, as a moderator does; returns its push (43) to the clients. */
	public synchronized Object[] deleteNotice(String region, long id) {
		notices.getOrDefault(region, new ArrayList<Object[]>()).removeIf(notice -> (Long) notice[0] == id);
		return new Object[] { id };
	}

	/** The wall settings' and templates' requests of a logged-in user, or null for another code. */
	private Answer wallChoices(Session session, long code, Object[] params) {
		if (session.userId == null) return null;
		if (code == WALLS) {
			// {{subscribe, themed}, region}: {result, the user's walls}
			final String region = (String) params[1];
			if (!optionalWalls.contains(region)) return Answer.of(WALL_NOT_CHOSEN, walls(session.userId));
			if ((Boolean) ((Object[]) params[0])[0]) chosenWalls.put(session.userId, region);
			else chosenWalls.remove(session.userId);
			return Answer.of(0L, walls(session.userId));
		}
		if (code == TEMPLATE_CATEGORIES) {
			// {{limit, offset}}: {{_, has more}, category ids}
			final Object[] page = (Object[]) params[0];
			final List<Long> ids = new ArrayList<Long>(noticeTemplates.keySet());
			final List<Long> shown = page(ids, page);
			return Answer.of(new Boolean[] { false, number(page, 1) + shown.size() < ids.size() }, shown.toArray(new Long[0]));
		}
		if (code == TEMPLATES) {
			// {{category, limit, offset}}: {{_, has more}, templates {id, type, text}}
			final Object[] page = (Object[]) params[0];
			final List<Object[]> all = noticeTemplates.getOrDefault(number(page, 0), Collections.<Object[]>emptyList());
			final List<Object[]> shown = page(all, new Object[] { number(page, 1), number(page, 2) });
			final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
			for (Object[] template : shown) found.add(new CollectionWrapper(java.util.Arrays.asList(template)));
			return Answer.of(new Boolean[] { false, number(page, 2) + shown.size() < all.size() }, found.toArray(new CollectionWrapper[0]));
		}
		if (code == CREATE_NOTICE_TEMPLATE) {
			// {region, {template, unique, replied notice id[, theme]}[, theme]}: paid as a notice; the app adds no template notice
			// itself, so every client on the wall gets it (29), the writer too
			final String region = (String) params[0];
			final Object[] wall = walls.get(region);
			Object[] template = null;
			for (List<Object[]> category : noticeTemplates.values()) {
				for (Object[] t : category) if ((Long) t[0] == number((Object[]) params[1], 0)) template = t;
			}
			if (wall == null || template == null) return Answer.error(ERROR_NOT_EXISTS);
			final long price = (Long) wall[1];
			if (coins.getOrDefault(session.userId, 0L) < price) return Answer.of(1L, balance(session.userId));
			coins.put(session.userId, coins.getOrDefault(session.userId, 0L) - price);
			final Object[] notice = { nextWallNoticeId++, session.userId, System.currentTimeMillis(), template[2], template[1] };
			notices.computeIfAbsent(region, r -> new ArrayList<Object[]>()).add(notice);
			final Answer answer = Answer.of(0L, balance(session.userId));
			for (User user : usersByPhone.values()) answer.pushes.add(new Push(user.id, NEW_NOTICE, new Object[] { notice(notice), region, "" }));
			return answer;
		}
		return null;
	}

	// Events: the posts of the users one is friends with or subscribes to, as events, and their comments.
	public static final long EVENTS = 23L;
	public static final long EVENT = 184L;
	public static final long EVENT_COMMENT = 217L;
	public static final long EVENT_COMMENTS = 219L;
	public static final long DELETE_EVENT = 205L;
	private static final long EVENT_CONTENT_POST = 15L;
	/** The answer of a comment sent (EventDetailsServerDataSource). */
	private static final long COMMENT_SENT = 3L;

	/**
	 * A post as EventFactory reads a content post event to a viewer: {type, author, date, id, likes, the viewer's mark, comments, reposts},
	 * {content type, text, photos {id, _}, and a repost's original author}.
	 */
	private CollectionWrapper postEvent(Post post, long viewerId) {
		final long comments = postComments.getOrDefault(post.id, Collections.<Object[]>emptyList()).size();
		final Set<Long> likers = eventLikers.getOrDefault(post.id, Collections.<Long>emptySet());
		final Post original = repostOf.get(post.id);
		final CollectionWrapper photos = new CollectionWrapper();
		for (Long photo : post.photos) photos.add(new Long[] { photo, 0L });
		// content type: 1 text, 2 images
		final CollectionWrapper content = new CollectionWrapper(java.util.Arrays.asList(post.photos.isEmpty() ? 1L : POST_DATA_IMAGE, post.text, photos));
		if (original != null) content.add(smallUser(userById(original.authorId)));
		return new CollectionWrapper(java.util.Arrays.asList(new Long[] { original == null ? EVENT_CONTENT_POST : EVENT_CONTENT_REPOST, post.authorId, post.date, post.id,
				(long) likers.size(), likers.contains(viewerId) ? 1L : 0L, comments, eventReposts.getOrDefault(post.id, 0L) }, content));
	}

	private Post postById(long id) {
		for (Post post : posts) {
			if (post.id == id) return post;
		}
		return null;
	}

	/** The events' requests of a logged-in user, or null for another code. */
	private Answer events(Session session, long code, Object[] params) {
		if (session.userId == null) return null;
		if (code == EVENTS) {
			// {chunk size, before date or null}: {{_, has more}, events newest first}
			final Set<Long> authors = new HashSet<Long>(friends.getOrDefault(session.userId, Collections.<Long>emptySet()));
			authors.addAll(subscriptions.getOrDefault(session.userId, Collections.<Long>emptySet()));
			final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
			boolean more = false;
			for (int i = posts.size() - 1; i >= 0; i--) {
				final Post post = posts.get(i);
				if (!authors.contains(post.authorId) || params[1] instanceof Long && post.date >= (Long) params[1]) continue;
				if (found.size() < number(params, 0)) found.add(postEvent(post, session.userId));
				else more = true;
			}
			return Answer.of(new Boolean[] { false, more }, found.toArray(new CollectionWrapper[0]));
		}
		final Post post = params.length > 0 && params[0] instanceof Long ? postById((Long) params[0]) : null;
		// {event id}: {event}
		if (code == EVENT) return post == null ? Answer.error(ERROR_NOT_EXISTS) : Answer.of(postEvent(post, session.userId));
		if (code == DELETE_EVENT && post != null && post.authorId == session.userId) {
			// {event id, with comments}: {deleted}
			posts.remove(post);
			return Answer.of(1L);
		}
		if (code == EVENT_COMMENT) {
			// {event id, text}: {sent, comment id, the event's comment count}
			if (post == null) return Answer.error(ERROR_NOT_EXISTS);
			final List<Object[]> comments = postComments.computeIfAbsent(post.id, id -> new ArrayList<Object[]>());
			comments.add(new Object[] { nextCommentId++, session.userId, 0L, System.currentTimeMillis(), string(params, 1) });
			log("comment on event " + post.id + " of user " + session.userId + ": " + string(params, 1));
			return Answer.of(COMMENT_SENT, nextCommentId - 1, (long) comments.size());
		}
		if (code == EVENT_COMMENTS) {
			// {event id, {the oldest comment id held or 0, count}} (EventCommentListDataProvider.query): {{_, has more}, the older comments newest first: {{event id, id, date, author}, text}}
			final long before = number((Object[]) params[1], 0);
			final long limit = number((Object[]) params[1], 1);
			final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
			boolean more = false;
			final List<Object[]> all = postComments.getOrDefault(number(params, 0), Collections.<Object[]>emptyList());
			for (int i = all.size() - 1; i >= 0; i--) {
				final Object[] comment = all.get(i);
				if (before != 0L && (Long) comment[0] >= before) continue;
				if (found.size() == limit) more = true;
				else found.add(new CollectionWrapper(java.util.Arrays.asList(new Long[] { number(params, 0), (Long) comment[0], (Long) comment[3], (Long) comment[1] }, comment[4])));
			}
			log("comments of event " + number(params, 0) + " for user " + session.userId + ": " + found.size());
			return Answer.of(new Boolean[] { false, more }, found.toArray(new CollectionWrapper[0]));
		}
		return eventActions(session, code, post, params);
	}

	// Events: an event's likes (182) and likers (204) and reposts (189), and a comment deleted (218).
	public static final long EVENT_LIKE = 182L;
	public static final long EVENT_LIKERS = 204L;
	public static final long REPOST = 189L;
	public static final long DELETE_EVENT_COMMENT = 218L;
	private static final long EVENT_CONTENT_REPOST = 16L;
	/** RepostCommand's results. */
	private static final long REPOST_OK = 0L;
	private static final long REPOST_INVALID_TYPE = 1L;
	private static final long REPOST_NOT_FOUND = 2L;
	/** The answer of a comment deleted (EventCommentListAdapter). */
	private static final long COMMENT_DELETED = 3L;
	/** By post id: the users who like it, the number of its reposts, and a repost's original post. */
	private final Map<Long, Set<Long>> eventLikers = new HashMap<Long, Set<Long>>();
	private final Map<Long, Long> eventReposts = new HashMap<Long, Long>();
	private final Map<Long, Post> repostOf = new HashMap<Long, Post>();

	private Answer eventActions(Session session, long code, Post post, Object[] params) {
		if (code == EVENT_LIKE) {
			// {{event id, mark: 1 like, 0 none}}: {done}
			final Object[] like = (Object[]) params[0];
			final Post liked = postById(number(like, 0));
			if (liked == null) return Answer.of(Boolean.FALSE);
			final Set<Long> likers = eventLikers.computeIfAbsent(liked.id, id -> new LinkedHashSet<Long>());
			if (number(like, 1) == 1L) likers.add(session.userId);
			else likers.remove(session.userId);
			return Answer.of(Boolean.TRUE);
		}
		if (code == EVENT_LIKERS) {
			// {event id, {limit, likers held}}: {{_, has more}, the next likers as UserInfoFactory.getUser reads them}
			final Object[] page = (Object[]) params[1];
			final List<Long> likers = new ArrayList<Long>(eventLikers.getOrDefault(number(params, 0), Collections.<Long>emptySet()));
			final List<CollectionWrapper> found = new ArrayList<CollectionWrapper>();
			for (int i = (int) number(page, 1); i < likers.size() && found.size() < number(page, 0); i++) found.add(smallUser(userById(likers.get(i))));
			return Answer.of(new Boolean[] { false, number(page, 1) + found.size() < likers.size() }, found.toArray(new CollectionWrapper[0]));
		}
		if (code == REPOST) {
			// {event id}: {result}; the repost is the user's post of the original's content, naming its author
			if (post == null) return Answer.of(REPOST_NOT_FOUND);
			final Post original = repostOf.getOrDefault(post.id, post);
			if (original.authorId == session.userId) return Answer.of(REPOST_INVALID_TYPE);
			final Post repost = new Post(nextPostId++, session.userId, System.currentTimeMillis(), original.text);
			repost.photos.addAll(original.photos);
			posts.add(repost);
			repostOf.put(repost.id, original);
			eventReposts.merge(original.id, 1L, Long::sum);
			log("repost " + repost.id + " of post " + original.id + " by user " + session.userId);
			return Answer.of(REPOST_OK);
		}
		if (code == DELETE_EVENT_COMMENT) {
			// {event id, comment id}: {deleted}, by the comment's author or the event's
			final List<Object[]> comments = postComments.getOrDefault(number(params, 0), Collections.<Object[]>emptyList());
			for (Object[] comment : comments) {
				if (!comment[0].equals(params[1])) continue;
				if (!session.userId.equals(comment[1]) && (post == null || post.authorId != session.userId)) return Answer.of(0L);
				comments.remove(comment);
				return Answer.of(COMMENT_DELETED);
			}
			return Answer.error(ERROR_NOT_EXISTS);
		}
		return null;
	}

	// ---- A stream shared into a chat (221) ----
	public static final long SHARE_STREAM = 221L;
	static final long MESSAGE_SHARE_STREAM = 7L;

	/**
	 * {{peer type, peer id}, {time, stream id}}: the stream goes to the user (or the other user of a dialog) as a shared-stream
	 * message. Answers {message id, time, _}, or {null, 0 (no user) or 1 (ignored)} as ConversationParser.parseMessageAnswer reads them.
	 */
	private Answer shareStream(long userId, Object[] params) {
		final Object[] peer = (Object[]) params[0];
		final long recipientId = number(peer, 0) == 1L ? dialogPeer(userId, number(peer, 1)) : number(peer, 1);
		if (userById(recipientId) == null) return Answer.of(null, 0L, 0L);
		if (ignored.getOrDefault(recipientId, Collections.<Long>emptySet()).contains(userId)) return Answer.of(null, 1L, 0L);
		final Message message = new Message(nextMessageId++, chatOf(userId, recipientId), userId, recipientId, System.currentTimeMillis(),
				MESSAGE_SHARE_STREAM, number((Object[]) params[1], 1));
		messages.add(message);
		log("stream " + message.data + " shared by user " + userId + " to user " + recipientId);
		final Answer answer = Answer.of(message.id, message.time, 0L);
		answer.pushes.add(new Push(recipientId, CHAT_EVENT, new Object[] { message.chatId, 7L, messageItem(message) }));
		return answer;
	}

	/** The ids of the streams shared to a user, oldest first. */
	public synchronized List<Long> getSharedStreamsTo(long userId) {
		final List<Long> found = new ArrayList<Long>();
		for (Message message : messages) {
			if (message.recipientId == userId && message.type == MESSAGE_SHARE_STREAM) found.add((Long) message.data);
		}
		return found;
	}
}
