/*
 * Holds the integer codes that name commands exchanged with the server, plus the nested
 * SettingsCodes table of numeric keys for user settings. Every field is a static final int with a
 * literal value, so the compiler copies the number into each class that reads it, and any of them
 * can serve as a case label in a switch. The outer codes and the settings keys are separate number
 * ranges that overlap, so the same number, such as 34, names one constant in each. Only
 * SettingsCodes.ALL is built when the class loads, as a list of settings keys for code that walks
 * them all.
 */
package drug.vokrug.system;

/**
 * Final, so it cannot be subclassed; its fields are read statically, as in CommandCodes.LOGIN.
 * Because the values are inlined where they are used, changing one here has no effect on classes
 * compiled against the old value until they are compiled again.
 */
public final class CommandCodes {
	/**
	 * Declaration order is not numeric: MODERATION_SUGGESTION (158) comes after COMPLAINT_PROFILE
	 * (159), and codes under 100 are mixed in further down. Search the whole class for a number
	 * before giving it to a new code.
	 */
	public static final int GET_MODERATION_TASKS = 154;
	public final static int MODERATION_DECISION = 155;
	public final static int MODERATOR_STATS = 157;
	public final static int COMPLAINT_PROFILE = 159;
	public final static int MODERATION_SUGGESTION = 158;
	public static final int BROADCAST_TEMPLATE_CATEGORIES = 161;
	public static final int BROADCAST_TEMPLATES = 162;
	public final static int CREATE_NOTICE_TEMPLATE = 163;
	public static final int COMPLAINT_CHAT = 164;
	public static final int ADD_TO_FAVORITES = 165;
	public static final int FAVORITES_LIST = 166;
	public static final int REMOVE_FROM_FAVORITES = 167;
	public static final int USER_PAYING_STATUS = 169;
	public static final int GET_IS_COMPLEMENTS_PURCHASED = 171;
	public static final int PURCHASE_COMPLIMENT = 172;
	public final static int NEW_PHOTO = 174;
	public final static int SET_DEFAULT_PHOTO = 175;
	public final static int DELETE_PHOTO = 176;
	public final static int GET_STATUS_LIST = 181;
	public final static int SEND_EVENT_LIKE = 182;
	public final static int GET_EVENT_LIKE = 183;
	public final static int GET_EVENT_BY_ID = 184;
	public final static int WALL_REACTION_SET = 185;
	public final static int WALL_REACTION_PUSH_OTHERS = 186;
	public final static int WALL_REACTION_PUSH_SELF = 187;
	public final static int WALL_REACTIONS_LIST = 188;
	public final static int REPOST = 189;
	/**
	 * COMPLAINT_INCOME_NEW (87), WRITE_NOTE (75) and BALANCE (53) sit inside the 150 to 190 block
	 * above; declaration order has no effect on any value.
	 */
	public final static int COMPLAINT_INCOME_NEW = 87;
	public final static int WRITE_NOTE = 75;
	public final static int BALANCE = 53;
	public final static int BADGE_CATEGORIES_LIST = 130;
	public final static int BADGES_LIST = 131;
	public final static int SET_BADGE = 133;
	public final static int GET_STICKERS_PACKS_LIST = 126;
	public final static int GET_STICKERS = 127;
	public final static int PURCHASE_STICKER = 129;
	public final static int SEND_STICKER = 128;
	public final static int DELETE_CHAT_HISTORY = 123;
	public static final int CHAT_INFO = 148;
	/**
	 * SYSTEM is 0, the lowest code here. LOGIN is 2, while REGISTRATION (1) and LOGOUT (3) are
	 * declared further down.
	 */
	public final static int SYSTEM = 0;
	public static final int LOGIN = 2;
	public static final int COMPLAINT_NOTICE = 84;
	public static final int SMS_AND_PAID_SERVICES = 60;// Услуги к SMS(Спец:редактирование)
	public static final int COMPLAINT_ON_COMMENTATOR = 234;
	public static final int MODER_COMMENTATOR_BLOCK = 232;
	public static final int GET_VERIFICATION_PROVIDER_LIST = 237;
	public static final int COMPLAINT_ON_STREAM = 215;

	public final static int NEW_STATUS_SENDING = 6;
	public final static int REGISTRATION = 1;
	public final static int BT_MEETING_FROM_NET = 21;
	public final static int DEVICE_MEETINGS = 37;
	public final static int BUY_MEETINGS = 56;
	public final static int SEND_PRESENT = 57;
	public final static int SEND_MESSAGE = 8;
	public final static int MESSAGES_HISTORY = 12;
	public final static int ECHO = 20;
	public final static int CHANGE_PASS = 113;
	public final static int PASSWORD_RECOVERY = 38;
	public final static int MEGA_CHAT_PUSH = 197;

	/**
	 * FRIENDSHIP_ENDED and FRIENDSHIP_STARTED are the adjacent numbers 34 and 35. The value 34 is
	 * also SettingsCodes.INVISIBLE, so a bare 34 has to be read against the right table.
	 */
	public final static int FRIENDSHIP_ENDED = 34;
	public final static int FRIENDSHIP_STARTED = 35;

	public final static int GET_MT_PAYMENTS = 139;
	public final static int MT_PAYMENT = 124;
	public final static int REGISTER_BT_ADDRESS = 125;
	public final static int DELETE_ME_COMMAND = 140;
	/**
	 * The chat folder codes are split. CREATE and DELETE (272, 273) are here, while RENAME (274),
	 * GET (275) and CHANGE_CHAT_FOLDERS_ORDER (279) are declared after SettingsCodes.
	 */
	public final static int CREATE_CHAT_FOLDER = 272;
	public final static int DELETE_CHAT_FOLDER = 273;
	public final static int CHAT_ADD_USERS = 143;
	public final static int CHAT_DELETE_USERS = 144;
	public final static int CHAT_CREATE = 141;
	public final static int GET_CHATS = 149;
	public final static int MEDIA_MESSAGE = 137;
	public final static int CHAT_SEND_TYPING_EVENT = 147;
	public final static int CHAT_EDIT_TITLE = 145;
	public final static int CHAT_PARTICIPANTS = 160;
	public final static int CHAT_CLOSE = 150;
	public final static int GET_EXTENDED_USERS = 52;
	public final static int CHAT_RECEIVED = 151;
	public final static int CHAT_READ = 152;
	public final static int LOGOUT = 3;

	public final static int DELETE_MESSAGES = 372;
	public final static int USER_PROFILE_UPDATES  = 375;
	public final static int CHAT_RECEIVE_EVENT = 142;

	public final static int ONLINE_CHANGED = 18;
	public final static int ONLINE_STATUS = 136;

	public final static int FRIENDS_LIST = 17;

	public final static int RELOGIN = 13;
	public final static int SEARCH = 14;

	public final static int LANGUAGE_CHANGE = 122;

	public final static int ADD_TO_FRIENDS_REQUEST = 15;
	public final static int REMOVE_FROM_FRIENDS_REQUEST = 16;
	public final static int NEW_EVENT_COMMENT = 220;
	public final static int SEND_THANKS_TO_FANS = 380;

	/**
	 * MODER_DELETE_LIVE (49), MODER_DELETE_PHOTO (50) and USER_PROFILE_SMALL (51) are a numeric
	 * run declared in reverse order.
	 */
	public final static int USER_PROFILE_SMALL = 51;
	public final static int MODER_DELETE_PHOTO = 50;
	public final static int MODER_DELETE_LIVE = 49;
	public final static int BALANCE_CHANGES = 363;
	public final static int NOTIFY_APP_STATE = 365;
	public static final int ONBOARDING_STORIES = 378;

	public final static int SAVE_NEW_USER_INFO = 32;
	public final static int USER_PROFILE_FULL = 31;
	public final static int NEW_NOTICE = 29;
	public final static int NOTIFICATION_LIST = 111;
	public final static int NOTIFICATION_NEW = 110;
	public final static int NOTIFICATION_WORK = 112;
	/**
	 * RATE_US (352) has the same number as SettingsCodes.VIP_VISIBILITY, which belongs to the
	 * other table.
	 */
	public final static int RATE_US = 352;

	public static final int ONBOARDING_TRIGGER = 381;
	public final static int GET_SETTINGS = 81;
	public final static int TOP_STREAMERS_LIST = 344;
	public final static int SHOW_STORIES = 342;
	public static final int STORIES_PROGRESS = 343;

	public final static int PAYMENT_VERIFICATION = 114;

	/**
	 * Keys for single user settings, in their own number range. Values such as 16, 34, 42, 44,
	 * 154, 352, 356 and 357 also occur among the outer command codes, so a setting key and a
	 * command code with the same number are unrelated.
	 */
	public final static class SettingsCodes {
		public final static int INVISIBLE = 34;
		public final static int PROFILE_COMPLETENESS_AFTER_REGISTRATION = 40;
		public final static int VIP_VISIBILITY = 352;

		public final static int PINNED_CHAT_IDS = 39;
		public final static int PUSH_SETTING = 16;
		public final static int PUSH_SETTING_VOTE = 18;
		public final static int PUSH_SETTING_MESSAGE = 17;
		public final static int PUSH_SETTING_PRESENT = 19;
		public final static int PUSH_SETTING_FRIENDSHIP_REQUEST = 20;
		public final static int PUSH_SETTING_FAMILIAR = 21;
		public final static int PUSH_SETTING_USER_NEARBY = 22;
		public final static int PUSH_SETTING_NEWS_STATUS = 31;
		public final static int PUSH_SETTING_NEWS_LIKE = 32;
		public final static int PUSH_SETTING_NEWS_COMMENT = 154;
		public final static int PUSH_SETTING_NEWS_PHOTO = 151;
		public final static int PUSH_SETTING_GUEST = 27;
		public final static int SETTING_SAVE_TO_GALLERY = 26;
		public final static int SETTING_PHOTO_PRIVACY = 24;
		public final static int SETTING_SHOW_STICKERS_HINT = 28;
		public final static int SETTING_STATUS_PRIVACY = 33;
		public final static int RATING_PRIVACY = 37;

		/**
		 * The sound keys are 2, 7, 8 and 9, declared from highest to lowest; SOUND_VOLUME (11) and
		 * VIBRATION_SETTING (12) follow that run.
		 */
		public final static int SOUND_THIN_SETTING_BT_MEETING = 9;
		public final static int SOUND_THIN_SETTING_EVENT = 8;
		public final static int SOUND_THIN_SETTING_NEW_MESSAGE = 7;
		public final static int SOUND_THIN_SETTING_LIVE_CHAT = 2;
		public final static int SOUND_VOLUME = 11;
		public final static int VIBRATION_SETTING = 12;
		public final static int BT_SCANNER_SETTING = 3;
		/**
		 * C2DM_SETTING (42), HMS_TOKEN (43) and FCM_SETTING (44) are one numeric run, declared in
		 * the order 42, 44, 43.
		 */
		public final static int C2DM_SETTING = 42;
		public final static int FCM_SETTING = 44;
		public final static int HMS_TOKEN = 43;
		public final static int QIWI_CARD_TOKEN = 38;
		public final static int PUSH_SETTING_VIDEO_STREAM = 36;
		public final static int IS_MODERATOR = 111;
		public final static int MEGACHAT_PUSH = 35;
		public final static int BONUS_CHIPS_FOR_CASINO_NEWCOMERS = 355;
		public final static int SETTING_PROFILE_AGE = 356;
		public final static int SETTING_CONTACTS_SEARCH = 357;
		/**
		 * ALL boxes 35 of the 38 keys above into Integer objects, in no numeric order (it opens
		 * with 2, 7, 8, 9). BT_SCANNER_SETTING, SETTING_SHOW_STICKERS_HINT and
		 * SETTING_CONTACTS_SEARCH are not in it, so a loop over ALL skips them. A new key reaches
		 * such loops only if it is also added here.
		 */
		public final static Integer[] ALL = new Integer[] {
				SOUND_THIN_SETTING_LIVE_CHAT,
				SOUND_THIN_SETTING_NEW_MESSAGE, SOUND_THIN_SETTING_EVENT,
				SOUND_THIN_SETTING_BT_MEETING, SOUND_VOLUME,
				VIBRATION_SETTING, PUSH_SETTING, PUSH_SETTING_MESSAGE,
				PUSH_SETTING_VOTE, PUSH_SETTING_PRESENT,
				PUSH_SETTING_FRIENDSHIP_REQUEST, PUSH_SETTING_FAMILIAR,
				PUSH_SETTING_USER_NEARBY, PUSH_SETTING_GUEST,
				SETTING_PHOTO_PRIVACY, C2DM_SETTING, HMS_TOKEN,
				FCM_SETTING,  SETTING_SAVE_TO_GALLERY,
				IS_MODERATOR, PUSH_SETTING_NEWS_STATUS,
				PUSH_SETTING_NEWS_LIKE, SETTING_STATUS_PRIVACY,
				MEGACHAT_PUSH, INVISIBLE, PUSH_SETTING_NEWS_PHOTO,
				PUSH_SETTING_NEWS_COMMENT, PUSH_SETTING_VIDEO_STREAM, RATING_PRIVACY, QIWI_CARD_TOKEN,
				PINNED_CHAT_IDS, PROFILE_COMPLETENESS_AFTER_REGISTRATION, BONUS_CHIPS_FOR_CASINO_NEWCOMERS, SETTING_PROFILE_AGE, VIP_VISIBILITY
		};
	}

	/**
	 * GET_OPTIONS and SET_OPTIONS are the consecutive pair 107 and 108, as are FAMILIAR_LIST (104)
	 * and FAMILIARS_LIST_EDIT (105) below.
	 */
	public final static int GET_OPTIONS = 107;
	public final static int SET_OPTIONS = 108;

	public final static int FAMILIARS_LIST_EDIT = 105;

	public final static int FAMILIAR_LIST = 104;

	public final static int CHANGE_CHAT_FOLDERS_ORDER = 279;
	public final static int RENAME_CHAT_FOLDER = 274;
	public final static int GET_CHAT_FOLDERS = 275;

	public final static int COMPLAINT_OUTCOME_PHOTO = 74;

	public final static int CAN_CHANGE_PHOTO = 73;

	public final static int CAN_WRITE_TO_LIVE = 72;

	public final static int MODER_BLOCK_PHOTO_CHANGE = 70;
	public final static int GET_LIST_OF_IGNORED = 78;
	public final static int GET_LIST_OF_GUESTS = 77;
	public final static int CONTACTS_ANALYZE = 103;
	public final static int PUT_SETTING_ON_SERVER = 80;
	public final static int SUB_REGIONS_INFO = 115;
	public final static int BUY_BADGE = 132;

	public final static int MIN_TTS_PRICE_UPDATE = 350;

	/**
	 * Codes 40 to 46 are declared here out of order, and NOTICE_DELETED (43) is set apart just
	 * below them.
	 */
	public final static int GET_AD_LIST = 42;
	public static final int GET_GIFTS_FOR_CATEGORY = 41;
	public static final int GET_GIFTS_CATEGORIES = 40;
	public static final int GET_USER_GIFTS = 45;
	public static final int IGNORE = 44;
	public static final int DISAGREE_FRIENDS_REQUEST = 46;

	public final static int NOTICE_DELETED = 43;

	public final static int UNIGNOR = 97;

	public final static int MARK_USER = 98;

	public final static int SMS_INVITE = 99;

	/**
	 * PHOTOLINE_ITEM_LIST, PHOTOLINE_STATUS and PHOTOLINE_PURCHASE take the consecutive numbers
	 * 242 to 244.
	 */
	public final static int PHOTOLINE_ITEM_LIST = 242;
	public final static int PHOTOLINE_STATUS = 243;
	public final static int PHOTOLINE_PURCHASE = 244;
	public static final int ADS_FORMAT = 254;
	public static final int APPLY_PHONE_CHANGE = 228;
	public static final int REQUEST_PHONE_CHANGE = 227;
	public final static int FANS_RATING_FOR_NOW = 327;
	public final static int FANS_RATING_FOR_PERIOD = 340;
	/**
	 * The stream codes are spread through the class. STREAM_UPDATES, STREAM_LIKE and STREAM_GIFT
	 * run 211 to 213 here, STREAM_INFO is 222, and STREAMING_STATE and MODER_STREAMING_BLOCK (225,
	 * 226) are declared much later.
	 */
	public final static int STREAM_INFO = 222;
	public final static int STREAM_UPDATES = 211;
	public final static int STREAM_LIKE = 212;
	public final static int STREAM_GIFT = 213;
	public static final int ADD_INTEREST_TAGS = 345;
	public static final int SORT_INTEREST_TAGS = 347;
	public static final int REMOVE_INTEREST_TAG = 346;
	public static final int FRIENDSHIP_REQUEST_LIST = 349;
	public static final int AVAILABLE_REWARDED_ACTIONS = 335;
	public static final int REQUEST_REWARD = 334;
	public static final int WATCHED_REWARDED_AD = 336;
	public final static int EVENT_NEW = 22;
	public static final int STREAM_SUPER_LIKES_LIST = 230;
	public static final int STREAM_GIFTS_LIST = 231;

	/**
	 * STREAM_END_NOTIFICATION (357) has the same number as SettingsCodes.SETTING_CONTACTS_SEARCH.
	 */
	public final static int STREAM_END_NOTIFICATION = 357;

	public static final int MANAGE_STREAMING = 209;
	/**
	 * The event codes 202 to 207 are declared in scattered order: CREATE_EVENT_CONTENT_ID 202,
	 * UPLOAD_EVENT_CONTENT 203, GET_EVENT_LIKERS_LIST 204, DELETE_EVENT 205, CREATE_EVENT 206 and
	 * DELETE_EVENT_CONTENT 207. UPDATE_EVENT_PRIVACY (385) lies far outside that range.
	 */
	public static final int CREATE_EVENT = 206;

	public static final int UPDATE_EVENT_PRIVACY = 385;
	public static final int DELETE_EVENT = 205;
	public static final int DELETE_EVENT_CONTENT = 207;

	public static final int DELETE_EVENT_COMMENT = 218;

	public static final int UPLOAD_EVENT_CONTENT = 203;

	public static final int CREATE_EVENT_CONTENT_ID = 202;

	public static final int GET_EVENT_LIKERS_LIST = 204;

	public static final int CHANGE_STREAMING_GOAL = 376;

	public final static int GET_RECOMMENDED_STREAM = 384;
	public static final int SEND_LOCATION = 199;
	
	public final static int LEAVE_WALLET_WITHOUT_PURCHASE = 358;
	
	/**
	 * GET_QUESTIONNAIRE_TAGS (356) has the same number as SettingsCodes.SETTING_PROFILE_AGE.
	 */
	public final static int GET_QUESTIONNAIRE_TAGS = 356;
	
	public static final int GIFT_UPDATES = 377;
	
	public static final int SHOW_INTERSTITIAL = 362;

	public static final int YOO_KASSA_TOKENIZE = 297;
	public static final int CASINO_QUESTS = 364;
	/**
	 * CASINO_RECEIVE_INVITE and CASINO_SEND_INVITE are the consecutive pair 266 and 267.
	 * CASINO_QUESTS (364) is not near them in number.
	 */
	public static final int CASINO_RECEIVE_INVITE = 266;
	public static final int CASINO_SEND_INVITE = 267;
	
	public static final int NEW_STREAM_NOTIFICATION = 224;

	public final static int SMS_LOGGER = 138;

	public static final int SUBSCRIBE_TO_BROADCAST = 200;
	public final static int MODER_STREAMING_BLOCK = 226;
	public final static int STREAMING_STATE = 225;

	public final static int CREATE_NOTICE = 55;

	public final static int VOTE = 54;
	public static final int SET_USER_BITMASK = 180;
	public static final int GET_STREAM_VIEWERS = 223;

	public static final int GET_STREAM_COMPETITION_STATE = 359;
	
	public static final int INNER_ADS = 257;

	public static final int EXTERNAL_PAYMENT = 295;
	public static final int SET_GHOST_CHAT_TTL = 190;
	
	public static final int SMART_SEARCH = 307;
	public static final int REQUEST_SUBS = 322;

	/**
	 * INIT_PHONE_VERIFICATION, EXCHANGE and GET_EXCHANGE_RATE take 323 to 325 after REQUEST_SUBS
	 * (322). PAYMENT_METHODS jumps to 337.
	 */
	public static final int INIT_PHONE_VERIFICATION = 323;
	public static final int EXCHANGE = 324;
	public static final int GET_EXCHANGE_RATE = 325;
	public static final int PAYMENT_METHODS = 337;

	public final static int STREAM_AVAILABLE_GIFTS_LIST = 326;

	public final static int SHARE_STREAM = 221;

	public static final int SALES_ANNOUNCEMENT = 289;
	/**
	 * MASKS_CATEGORIES (191) is numerically first in this group, even though it is declared after
	 * MASKS_CATEGORY_LIST (192) and MASKS_USAGE (193).
	 */
	public final static int MASKS_CATEGORY_LIST = 192;
	public final static int MASKS_USAGE = 193;
	public final static int MASKS_CATEGORIES = 191;

	public final static int EVENT_LIST = 23;
	public final static int GET_NOTICES = 27;
	public final static int RATING = 26;
	public final static int MANAGE_VIEW_STREAM = 210;
	public final static int STREAMS_LIST = 208;
	public final static int EVENT_COMMENTS_LIST = 219;
	public final static int SEND_EVENT_COMMENT = 217;
	public final static int REMOVE_SUBSCRIBER = 216;
	public final static int SET_SUBSCRIPTION = 214;
	public final static int GEO_FILTER = 235;
	public final static int CONFIRM_VERIFICATION = 236;

	public static final int PAID_RATING = 241;
	public static final int PURCHASE_VIP = 238;
	public static final int SUBSCRIPTION_REQUEST = 263;
	public static final int SUBSCRIPTION_PURCHASE = 264;
	public final static int WEB_PURCHASE_DATA_APPSFLYER = 383;

	/**
	 * GET_ZONES (248) is the last field but not the highest number; the largest outer code is
	 * UPDATE_EVENT_PRIVACY (385).
	 */
	public static final int GET_ZONES = 248;
}
