/*
 * Defines the app's settings as enum constants, each holding a dotted lookup key and a default
 * value stored as a string. Reads go through getStringValue(Config), which checks local overrides
 * first, then the remote client config, then the default. The typed getters (long, int, boolean,
 * color, JSON, list, A/B test objects) all parse that one string, and most of them fall back to 0,
 * false or null when parsing fails. init must run before any per-constant read, because
 * getStringValue(Config) dereferences localConfig without a null check. Defaults taken from raw
 * resources are read once, when the enum class is first initialized.
 */
package drug.vokrug.system;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvilin.net.client.IConfig;
import com.ralvilin.net.client.IConfigListener;

import drug.vokrug.R;
import drug.vokrug.app.DVApplication;
import drug.vokrug.debug.LocalConfig;
import drug.vokrug.system.config.IExperiment;
import drug.vokrug.IOUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.test.Assert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A constant built with only a default gets its key from its name, so NEW_PAID_CONFIRM looks up
 * "new.paid.confirm". A constant built with a key and a default uses that key as given. Every
 * default is turned into a string when the constant is built.
 */
public enum Config {
    NEW_PAID_CONFIRM(true),
    /**
     * The rawString defaults hold the full text of a raw resource file, read while the enum class
     * initializes. If no application context exists at that moment, the default is null.
     */
    WALL_REACTIONS(rawString(R.raw.cfg_wall_reactions)),
    MATERIAL_POPUP(true),
    BILLING(rawString(R.raw.cfg_billing)),
    NATIVE_AD(rawString(R.raw.cfg_native_ad)),
    ADS_APPODEAL(rawString(R.raw.cfg_appodeal_ad)),
    /**
     * The default here is an empty JSON array, so getJsonArray yields an array of length zero
     * rather than null.
     */
    ADS_BACKEND("[]"),
    REPEAT_REGIONS_REQUEST(true),
    PHOTO_EVENT_ANIMATE(true),
    OFFLINE_ON_TASK_REMOVED(false),
    PRESENT_FORCE_SHOW(true),
    /**
     * When set, the presents list of a category shows the present's price under its title.
     */
    PRESENTS_NEW_DIALOG_SKIP_MESSAGE(false),
    /**
     * The count asked for by the one-page list commands (present categories, stickers), which
     * take a whole short list in a single page.
     */
    LIMITED_DATA_COUNT(100L),
    FORCE_INVITES_AFTER_BILLING(true),
    SMS_RECEIVER_TTL(300000L),
    /**
     * An explicit key replaces the derived one, so this constant is looked up as
     * "command.list.chunk" and not "list.chunk.key".
     */
    LIST_CHUNK_KEY("command.list.chunk", "15"),
    MESSAGES_LIST_CHUNK_KEY("command.messages.list.chunk", "15"),
    L10N_DOWNLOAD_ATTEMPTS_KEY("l10n.download.attempts", "3"),
    /**
     * KB7 is the string "7168", which is 7 * 1024, so the chunk is 7168 units unless the server
     * sends another value.
     */
    UPLOAD_PHOTO_CHUNK_SIZE_KEY("photo.upload.chunk", Constants.KB7),
    UPLOAD_PHOTO_MAX_ATTEMPTS_KEY("photo.upload.attempts", "3"),
    UPDATE_LINK_KEY("update.link", "http://download.app.example/bt/app_androiddirect.apk"),
    UPDATE_DOWNLOAD_CHUNK_SIZE_KEY("update.download.chunk", Constants.KB7),
    UPDATE_DOWNLOAD_CONN_TIMEOUT_KEY("update.download.connection.timeout", "30000"),
    UPDATE_DOWNLOAD_READ_TIMEOUT_KEY("update.download.read.timeout", "300000"),
    LOGIN_TIMEOUT_KEY("login.timeout", "120000"),
    SAVE_USER_INFO_MAX_ATTEMPTS_KEY("command.user.save.attempts", "3"),
    COMMAND_TIMEOUT_KEY("command.timeout", "60000"),
    /**
     * The concatenation yields the single default string
     * "1:help_message_1;2:help_message_4,help_message_5". Nothing in this enum splits it;
     * getString returns it whole.
     */
    MESSAGE_HELP("messages.help", "1:" + "help_message_1" + ";" + "2:" + "help_message_4" + "," + "help_message_5"),
    PASSWORD_SMS_TEXT("password.sms.text", "Ваш па" + "|password|" + "drugvokrug"),
    USER_STORAGE_SIZE_KEY("cache.user.size", "5000"),
    PRESENT_RESENDING_ENABLED("present.resending.enabled", "true"),
    DEVICE_VISIBILITY_TIMEOUT("device.visibility.time", "900000"),
    BT_PENDING_TIME("bt.pending.time", "10000"),
    LIVE_ITEMS_COUNT("live.size","50"),
    MARK_APP_ANNOUNCEMENT("announcement.mark", "{}"),
    REGION_FORCE_KEYBOARD("activity.region.forceKeyboard", "false"),
    /**
     * The boolean overload stores "true", which getBooleanValue parses back to true.
     */
    STICKERS_ENABLED("stickers.enabled", true),
    EXPERIMENT_PROFILE_OPEN_KEYBOARD_BY_SWIPE("experiment.profile.open.keyboard.by.swipe", false),
    VOTES_EE("ee.votes", true),
    /**
     * DateUtils.DAY_IN_MILLIS is a long, so the (String, long) constructor is chosen. 42 *
     * 86400000 = 3628800000, which is above Integer.MAX_VALUE. This value can only be read through
     * getLong; getInt hits NumberFormatException and returns 0.
     */
    STICKER_CACHE_TTL("sticker.cache.ttl", 42 * DateUtils.DAY_IN_MILLIS),
    GUEST_SYNC_CHUNK_SIZE("guest.sync.chunk.size", 32),
    CONTACTS_ASK_PERMISSION("contacts.ask.permission", false),
    /**
     * String.valueOf(int) stores the hex literal in decimal, so the default is "3", and getInt
     * returns 3, which keeps both low bits set.
     */
    CONTACTS_SHOW_LEGACY_BTNS("contacts.show.legacy.btns", 0x03),
    CONTACTS_FORCE_ANALYSE("contacts.force.analyse", true),
    CONTACTS_USE_LEGACY("contacts.use.legacy", true),
    ONLINE_STATUS_COMMAND("command.online.strategy", 0x03),
    /**
     * The default is a JSON object whose keys are language codes and whose values are comma-joined
     * lists of codes. getJsonObject returns it parsed.
     */
    LANGUAGES_MAPPING("languages.mapping", "{" +
            "\"ru\":\"ru,kk,uk,be,tg,ky,hy,az,et,ka,lv,tk,uz\"," +
            "\"pt\":\"pt\"," +
            "\"es\":\"es\"" +
            "}"),
    BT_FORCE_SWITCHING_ON_TAB("bt.force.switching", true),
    CACHE_QUEUE_CAPACITY("cache.capacity", 100),
    PRESENT_CACHE_TTL("present.cache.ttl", 42 * DateUtils.DAY_IN_MILLIS),
    TEMPLATE_CATEGORY_CACHE_TTL("template.category.cache.ttl", 42 * DateUtils.DAY_IN_MILLIS),
    PHOTO_MESSAGE_MAX_WIDTH(900),
    PHOTO_MESSAGE_QUALITY(85),
    MEMORY_CACHE_PERCENT(20),
    /**
     * 25 * 1024 * 1024 = 26214400, which fits in an int, so the int constructor is used.
     */
    MEMORY_CACHE_MAX_SIZE(25 * 1024 * 1024),
    DEVELOPER_WISH_PRELOAD_RESOURCES(true),
    REGION_WALLS_SHOW_DIALOG(true),
    REGION_WALLS_USE_COMMON(true),
    CONFIG_TEST("clientValue"),
    EXPERIMENT_RATE_APP_TRICK(false),
    CONFIG_FIX_LG_CRASH("lge,samsung"),
    /**
     * 7*24*60*60*1000L = 604800000. The L suffix makes the product a long and selects the long
     * constructor.
     */
    FRIENDS_AVATARS_CACHE_TTL(7*24*60*60*1000L), // One week
    EXPERIMENT_STORE_SEARCH_PHOTO_TTL(10 * 60 * 1000L), // Ten minutes
    NEW_SEARCH_CHUNK_LIMIT(25),
    /**
     * 0xFF000000 as an int is -16777216, so the stored default is "-16777216". getInt returns the
     * same ARGB int, which is opaque black. Likewise 0xFFFFFFFF on the next constant is stored as
     * "-1".
     */
    NEW_SEARCH_BACKGROUND(0xFF000000),
    NEW_SEARCH_BACKGROUND_LIST(0xFFFFFFFF),
    NEW_SEARCH_NICK_BG("gradient"),
    NEW_SEARCH_SAVE_CITY(true),
    NEW_SEARCH_SAVE_INTERESTS(false),
    NEW_SEARCH_CACHE_CLEAR_PERIOD(30 * DateUtils.MINUTE_IN_MILLIS),
    CHAT_UP_BUTTON_FINISH(false),
    PREVIOUS_PACKAGE_NAME("drug.vokrug"),
    PACKAGE_NAME("drug.vokrug"),
    FORCE_RATE_APP_DIALOG(false),
    EMERGENCY_UPDATER(false),
    /**
     * This default is a JSON object holding an id and a list of login counts. It is a plain string
     * here and is parsed only when a caller asks for JSON.
     */
    EXPERIMENT_SHOW_INVITES_AFTER_LOGIN("{\"id\":1,\"logins\":[1, 2, 3, 5, 8, 13, 21 ]}"),
    MAX_CONCURRENT_REQUESTS(10),
    PROFILE_DELETE_MENU_ENABLED(true),
    REGISTRATION_RETENTION_TIME(""),
    REGISTRATION_RETENTION_ABSOLUTE_TIME("{\"hour\":12, \"minute\":12, \"days\":[]}"),
    LOGIN_RETENTION_ABSOLUTE_TIME("{\"hour\":12,\"minute\":12, \"days\":[]}"),
    ONLINE_RETENTION_ABSOLUTE_TIME("{\"hour\":12,\"minute\":12, \"days\":[]}"),
    SEARCH_HIDE_BUTTONS(0x02),
    APP_BAR_SHARE_FILTER("vk,facebook,whatsapp,ok,twitter,chat,vine,qip,tumblr,sgiggle," +
            "topface,badoo,askfm,instagram,talk,telegram,mail,icq,line,skype,viber,tinder," +
            "snapchat"),
    APP_BAR_SHARE("{\"enabled\":true,\"animate\":true," +
            "\"startAnimationLogins\":3,\"stopAnimationLogins\":-1," +
            "\"stopAnimationClicks\":1,\"animationSessionStart\":60000," +
            "\"animationSessionPeriod\":300000}"),
    CONTACTS_SYNC_ENABLED(true),
    CONTACTS_SYNC_PHOTO_ENABLED(true),
    CONTACTS_SYNC_PHOTO_SIZE(0),
    CREATE_SHORTCUT_MENU_ITEM_ENABLE(true),
    /**
     * The default is a JSON array of signed number strings, and getJsonArray reads it as four
     * string elements.
     */
    MODERATION_SCORE_RULES("[\"+1\",\"-10\",\"+5\",\"-20\"]"),
    @Deprecated
    MODERATION_DELAY_GET_SETTINGS(0),
    MODERATION_EMPTY_RESPONSE_RETRY(10),
    MODERATION_CHUNK_SIZE(25),
    MODERATION_FORCE_RULES(true),
    MODERATION_FORCE_RULES_FIRST(5),
    MODERATION_FORCE_RULES_FREQ(5),
    MODERATION_SHOW_SHOWCASE(true),
    FAIR_COST(true),
    SEARCH_NUM_COLUMNS(2),
    SEARCH_TYPES("list,grid2,grid3"),
    WALL_AVATAR_PRELOAD_DISABLE(false),
    WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT(60),
    WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT_NEARBY(20),
	WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT_PAUSED(60),
	WEAR_EXTENSION_ENABLED(true),
    WEAR_EXTENSION_FAST_REPLY_L10N("android_wear_fast_reply_1,android_wear_fast_reply_2," +
            "android_wear_fast_reply_3,android_wear_fast_reply_4"),
    FIX_ADJUST_PAN_SMILES_KEYBOARD(true),
    WALLET_PURCHASE_COST_FIX(true),
    APK_FILE_UPDATER_SLEEP(false),
    INVITES_CONFIG(rawString(R.raw.invites_default_config)),
    MODERATION3_CONFIG(rawString(R.raw.cfg_moderation)),
    PROMO_MENU_2(rawString(R.raw.cfg_promo)),
    SPECIFIC_WALL_SHOW_SNACK(true),
    CANCEL_TYPING_PERIOD(3000),
    TYPING_COMMAND_FREQUENCY(2000),
    CHAT_MAX_PARTICIPANTS(20),
    CHAT_MAX_PINS(4),
    CHAT_TIME_DIFF_SEPARATORS(1800000),
    OPEN_CHATS_COUNT(10),
    PLAY3_FIX_DOUBLE_CONSUME(true),
    SMS_BILLING_HIDE_SMS_NUMBERS_WITH_LENGTH(7),
    WALLS_LIMIT_MESSAGES_TO_HARDCODED(rawString(R.raw.cfg_hardcoded_messages)), // Hardcoded messages configuration
    ON_BOARDING_PAGES(rawString(R.raw.cfg_onboarding)),
    HIDE_DELETED_USERS(true),
    LOCAL_PASSWORD_RECOVERY_ENABLE(true),
    LOCAL_PASSWORD_RECOVERY_SMS_PROMO_URL("http://m.app.example,http://short.example,ДругВокруг"),
    BADGES_STORAGE_TTL_CONFIG(42 * DateUtils.DAY_IN_MILLIS),
    MENU_ABOUT_ACTIVITY_ENABLED(false),
    MENU_BADGES_STORE(true),
    BADGES_CFG(0x02),
    STICKER_HINT_DICTIONARY(rawString(R.raw.phrases_ru)),
    STICKER_HINT_ENABLED(true),
    COMPLIMENTS(rawString(R.raw.compliment_hints)),
    FYBER_OFFERWALL(rawString(R.raw.fyber_offerwall)),
    VOTE_ANSWER(rawString(R.raw.cfg_vote_answer)),
    STICKERS_PROMOTED("418,93,17,128,418,138,172,420,473,2"),
    CONTACTS_ANALYZE_DIFF_ENABLED(true),
    CONTACTS_ANALYZE_CHUNK_SIZE(45),
    CONTACTS_ANALYZE_FULL_SYNC_FREQ(8),
    /**
     * HARDCODED_MESSAGES_FORCED_REGIONS is a comma-joined list. getComaSeparatedList keeps every
     * entry, including a repeated one, since split does not remove duplicates.
     */
    HARDCODED_MESSAGES_FORCED_REGIONS("0,77,77_Astana,77_Almaty,77_Shymkent,77_Aktobe,77_Taraz,77_Atyrau,77_Karaganda," +
            "77_Oral,77_Kyzylorda,77_Aktau,77_Semey,77_Kokshetau,77_Kostanay,77_Pavlodar,77_Zharkent,77_Petropavl,77_Turkistan," +
            "77_Oskemen,77_Arkalyk,77_Taldykorgan,77_Temirtau,77_Kentau,77_Ekibastuz,77_Jezkazgan,77_Rudny,77_Sariagash,77_Zhanaozen," +
            "77_Balkhash,77_Shchuchinsk,77_Stepnogorsk,380,TM,998,996,994,374,995,375,373,370,371,372,374"), // List of region IDs
    FAQ_LINK("http://ask.app.example/list/41050-chasto-zadavaemyie-voprosyi/?category=17229"),
    AOC_HACK(rawString(R.raw.cfg_aoc_hack)),
    AOC_HACK_TEXT(true),
    POST_LOLLIPOP_GCM_REGISTER_PACKAGE(1),
    SEARCH_NEXT_USER_EXPERIMENT(true),
    NOTIFICATION_LED(rawString(R.raw.cfg_notification_led)),
    YANDEX_EXPERIMENT(rawString(R.raw.cfg_yandex_experiment)),
    NOTIFICATION_DELETE_COMMAND_SEND_IMMEDIATELY(true),
    LIVE_TEMPLATE_CHUNK_LIST(32),
    MYTARGET_SLOTS_IDS(rawString(R.raw.cfg_mytarget)),
    YANDEX_SLOTS_IDS(rawString(R.raw.cfg_yandex_ids)),
    UNSUPPORTED_VERSIONS("8"),
    CHUNK_LIMIT_PRESENTS(32),
    CHUNK_LIMIT_STICKERS(32),
    FORCED_VERSION("2.7.5"),
    HIDE_ADS_FOR_NEW_USERS_N_LOGINS(5),
    COMPACT_BADGE_PROMO(true),
    ASK_RULES_URL("http://ask.app.example/topic/757062-za-chto-mogut-zablokirovat-profil-udalit-soobschenie-iz-efira-na-android/"),
    USER_PRESENT_COMMAND_LIMIT(100),
    DEVELOPERS_IMEI("000000000000001," +
                    "000000000000002," +
                    "000000000000003," +
                    "000000000000004," +
                    "000000000000005," +
                    "000000000000006"),
    MY_TARGET_FIX(true),
    DEFAULT_REG_DATA("{\"sex\":true,\"age\":-25,\"city\":\"City\"}"),
    AUTH_PHOTO_COUNT(100),
    AUTH_PHOTO_STUB_STICKER(665),
    AUTH_TRY_FACE_CAMERA(true),
    COLOR_PROFILE(true),
    EXTERNAL_AUTH(rawString(R.raw.cfg_external_auth)),
    COMPRESS_ALBUM_PHOTO(true),
    ALBUM_PROMO_ITEM(rawString(R.raw.cfg_album_promo)),
    ALBUM_TOOLTIPS_ENABLED(true),
    REMOVE_CONVERSATION_AUTO_COMPLAINT(true),
    INCREASED_MAIN_STRIP(true),
    MATERIAL(rawString(R.raw.cfg_material)),
    FORCED_CHOICE_WALL_REGIONS("31,43,23,55,59"),
    DEFAULT_WALL_CHOICE(1),
    FRESH_FAMILIAR_COUNT(1),
    FRESH_FAMILIAR_REMOVE_ON_HIDE(true),
    L10N_EXPERIMENT(rawString(R.raw.cfg_l10n_exp)),
    TRACEROUTE_DIAG(rawString(R.raw.traceroute)),
    VOICE_MESSAGE(rawString(R.raw.voice_message)),
    CONNECT_CLEANER(rawString(R.raw.connect_cleaner)),
    RESOURCE_SERVER_ADDRESSES(rawString(R.raw.resource_adresses)),
    STATUS_PUSH(rawString(R.raw.push_status)),
    STATUS_INPUT_SCROLLABLE(false),
    SAVE_PHOTO_EDIT_TO_GALLERY(true),
    SHOW_CHAT_KEYBOARD(false),
    GHOST_MODE(rawString(R.raw.ghost_mode)),
    YANDEX_BANNER_AD_SIZE("medium"),
    MASK_ENABLED(true),
    SHOW_WALL_SELECTION_ICON(true),
    MEGACHAT(rawString(R.raw.megachat)),
    PHOTOLINE(rawString(R.raw.photoline)),
    AUTHORIZATION(rawString(R.raw.authorization)),
    STATS2(rawString(R.raw.stats2)),
    VIP_CONFIG(rawString(R.raw.vip_config)),
    SOCIAL_NETWORKS(rawString(R.raw.social_networks)),
    CELL_REGISTRATION(rawString(R.raw.cell_registration)),
    SEARCH(rawString(R.raw.search_config)),
    VOTE_CONFIRM_ENABLED(true),
    VIDEO_STREAM(rawString(R.raw.video_stream)),
    MATERIAL_MAIN_SCREEN_ORDER(rawString(R.raw.tabs_position)),
    INTERNAL_AD2(rawString(R.raw.internal_ad)),
    NOTIFICATION_CONFIG(rawString(R.raw.cfg_notifications)),
    EVENTS(rawString(R.raw.cfg_news)),
    PRIROVEL(rawString(R.raw.cfg_prirovel)),
    EXPERIMENT_AB_TEST(rawString(R.raw.cfg_ab_test)),
    READ_PHONE_STATE_PERMISSION(true),
    GEO_LOCATION_2(rawString(R.raw.cfg_geo_location)),
    DATE_EDIT_AB_TEST(rawString(R.raw.cfg_date_edit_ab_test)),
    CONTACTS_AB_TEST(rawString(R.raw.cfg_contacts_after_reg_ab_test)),
    GEO_RECORD_SEARCH_MIN_LEN(2),
    CHAT_VIP_OFFERING(rawString(R.raw.cfg_chat_vip_offering)),
    MESSAGE_FILE_UPLOAD_DELAY(1),
    VIDEO_MESSAGES(rawString(R.raw.cfg_video_messages)),
    FAKE_PRIVACY_PREFERENCES_ENABLED(false),
    VIP_COINS(rawString(R.raw.cfg_vip_coins)),
    CHANGE_PHONE_ENABLED(true),
    FAKE_EXPERIMENTS(rawString(R.raw.cfg_fake_experiments)),
    LOGIN_PROFILE_AGE_HISTO(rawString(R.raw.cfg_login_profile_age_histo)),
    FAKE_AUDIO_CALL_ENABLED(rawString(R.raw.cfg_fake_audio_call)),
    PAID_RATING(rawString(R.raw.cfg_chat_impress_style)),
    CHAT_IMPRESS_AB_TEST(rawString(R.raw.cfg_chat_impress_style)),
    BLOCK_VIEW_PHOTOS_ENABLED(true),
    BLOCK_CONVERSATION(rawString(R.raw.cfg_block_conversation)),
    FEEDBACK(rawString(R.raw.cfg_feedback)),
    ADS_BLOCK(rawString(R.raw.cfg_ads_block)),
    GAMES(rawString(R.raw.cfg_games));

    /**
     * confKey is the key looked up in the remote client config; the local override map is keyed by
     * the constant itself.
     */
    private final String confKey;
    /**
     * defaultValue is always a string, whichever constructor built the constant, so every typed
     * getter parses it the same way as a server value.
     */
    private final String defaultValue;

    Config(boolean defaultValue) {
        this.confKey = createKeyFromEnum();
        this.defaultValue = String.valueOf(defaultValue);
    }

    Config(int defaultValue) {
        this.confKey = createKeyFromEnum();
        this.defaultValue = String.valueOf(defaultValue);
    }

    Config(String defaultValue) {
        this.confKey = createKeyFromEnum();
        this.defaultValue = defaultValue;
    }

    Config(long defaultValue) {
        this.confKey = createKeyFromEnum();
        this.defaultValue = String.valueOf(defaultValue);
    }

    /**
     * An experiment default stores only the string form of its id, not the experiment object.
     */
    Config(IExperiment defaultValue) {
        this.confKey = createKeyFromEnum();
        this.defaultValue = String.valueOf(defaultValue.getId());
    }

    /**
     * Enum.toString returns the constant's name, and that name is already set before the
     * constructor body runs. Locale.ROOT keeps the lowercasing independent of the device locale.
     * replaceAll takes "_" as a regex that matches only the underscore. For example,
     * SMS_RECEIVER_TTL becomes "sms.receiver.ttl".
     */
    private String createKeyFromEnum() {
        return this.toString().toLowerCase(Locale.ROOT).replaceAll("_", ".");
    }

    Config(String confKey, long defaultValue) {
        this.confKey = confKey;
        this.defaultValue = String.valueOf(defaultValue);
    }

    Config(String confKey, String defaultValue) {
        this.confKey = confKey;
        this.defaultValue = defaultValue;
    }

    Config(String confKey, int defaultValue) {
        this.confKey = confKey;
        this.defaultValue = String.valueOf(defaultValue);
    }

    Config(String confKey, boolean defaultValue) {
        this.confKey = confKey;
        this.defaultValue = String.valueOf(defaultValue);
    }

    /**
     * clientConfig is volatile, so a value assigned by init is seen by other threads; localConfig
     * has no such modifier.
     */
    private static volatile IConfig clientConfig;
    private static LocalConfig localConfig;

    /**
     * Keeping the constant in a nested class lets the enum constant arguments refer to it. A
     * static field declared on the enum itself would come after the constants, and reading it
     * there would be an illegal forward reference.
     */
    private static class Constants {
        // 7*1kb
        public static final String KB7 = "7168";
    }

    /**
     * init replaces both sources on every call. Overrides added to an earlier LocalConfig are not
     * carried into the new one.
     */
    public static void init(IConfig clientConfig, LocalConfig localConfig) {
        Config.clientConfig = clientConfig;

        Config.localConfig = localConfig;
    }

    /**
     * A value added here takes priority over the server value and the default in
     * getStringValue(Config), until it is removed.
     */
    public static void addLocalConfig(Config key, String value) {
        localConfig.put(key, value);
    }

    /**
     * After removal, reads fall back to the server value, or to the default if the server has
     * none.
     */
    public static void removeLocalConfig(Config key) {
        localConfig.remove(key);
    }

    public static boolean hasLocalConfig(Config key) {
        return localConfig.containsKey(key);
    }

    /**
     * Before init, nothing is registered and the method returns false. The listener is not kept
     * for later, so the caller must register again after init.
     */
    public static boolean addListener(String confKey, IConfigListener listener) {
        if (clientConfig != null) {
            clientConfig.addListener(confKey, listener);
            return true;
        }
        return false;
    }

    /**
     * Reads only the remote config by raw key. There is no local override and no default, and the
     * result is null before init or when the key is absent.
     */
    public static String getStringValue(String key) {
        return (clientConfig != null) ? clientConfig.get(key) : null;
    }

    /**
     * Lookup order is local override, then remote value for confKey, then default. A null remote
     * value counts as absent, while an empty string from the server is returned as is.
     */
    public static String getStringValue(Config config) {
        if (localConfig.containsKey(config)) {
            return localConfig.get(config);
        }

        String value = clientConfig != null ? clientConfig.get(config.confKey) : null;

        return (value == null) ? config.defaultValue : value;
    }

    /**
     * Long.parseLong throws NumberFormatException for null as well as for bad text, so both give
     * 0. For example, "30000" gives 30000 and "7.5" gives 0.
     */
    public static long getLongValue(Config config) {
        try {
            return Long.parseLong(getStringValue(config));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same fallback as getLongValue, with int range. "120000" gives 120000, while "3628800000"
     * overflows, throws and gives 0.
     */
    public static int getInt(Config config) {
        try {
            return Integer.parseInt(getStringValue(config));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Boolean.parseBoolean is true only for "true", in any case. Any other text, and null, gives
     * false.
     */
    public static boolean getBooleanValue(Config config) {
        return Boolean.parseBoolean(getStringValue(config));
    }

    /**
     * If the configured string is not a valid color, the failure is logged and the default is
     * parsed instead. If the default also fails, that is logged too and 0 is returned.
     */
    public static int getColor(Config config) {
        String colorString = getStringValue(config);
        try {
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            CrashCollector.logException(new IllegalStateException("wrong color config " + colorString));
            try {
                return Color.parseColor(config.defaultValue);
            } catch (IllegalArgumentException e1) {
                CrashCollector.logException(new IllegalStateException("wrong color config " + config.defaultValue));
                return 0;
            }
        }
    }

    /**
     * These instance methods call the static getters with this, so they follow the same override
     * order and the same fallbacks.
     */
    public boolean getBoolean() {
        return getBooleanValue(this);
    }

    public int getInt() {
        return getInt(this);
    }

    public long getLong() {
        return getLongValue(this);
    }

    public String getString() {
        return getStringValue(this);
    }

    /**
     * When the resolved string is not valid JSON, this returns null rather than throwing, so
     * callers must check for null.
     */
    @Nullable
    public JSONObject getJsonObject() {
        try {
            return new JSONObject(getStringValue(this));
        } catch (JSONException e) {
            return null;
        }
    }

    @Nullable
    public JSONArray getJsonArray() {
        try {
            return new JSONArray(getStringValue(this));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The JSON-to-object mapping is left to ConfigUtils.objectFromJson. A JsonSyntaxException from
     * it is logged and turned into null.
     */
    @Nullable
    public <T extends IJsonConfig> T objectFromJson(Class<? extends T> clazz) {
        String json = getString();
        try {
            return ConfigUtils.objectFromJson(clazz, json);
        } catch (JsonSyntaxException e) {
            CrashCollector.logException(e);
            return null;
        }
    }

    /**
     * split(",") drops trailing empty entries, so "a,b," gives [a, b], and Arrays.asList returns a
     * fixed-size list that rejects add and remove. For example, "31,43,23,55,59" gives five
     * strings.
     */
    public List<String> getComaSeparatedList() {
        return Arrays.asList(getString().split(","));
    }

    public String getConfKey() {
        return confKey;
    }

    /**
     * The resource stream is read into a string by IOUtils.toString. This method runs during enum
     * initialization through the constant arguments, so a missing context at that moment leaves
     * every raw-backed default null.
     */
    @NotNull
    private static String rawString(int config) {
        final Context context = DVApplication.getContext();
        if (context == null) {
            return null;
        }

        Resources res = context.getResources();
        String cfg = IOUtils.toString(res.openRawResource(config));
        Assert.assertNotNull(cfg);
        return cfg;
    }



    /**
     * This overload passes the base ABTestConfig class, so the result holds only the base fields
     * plus the parsed groups.
     */
    @androidx.annotation.Nullable
    public <GROUP extends GroupConfig> ABTestConfig<GROUP> parseABConfig(Class<GROUP> groupClazz) {
        return parseABConfig(ABTestConfig.class, groupClazz);
    }

    /**
     * Returns {@link ABTestConfig}-instance with a list of {@link GroupConfig}-s taken from this config.
     * Uses key {@code "groups"} to parse groups.
     *
     * @param groupClazz custom {@link GroupConfig}-class used in groups list.
     * @param abClazz custom {@link ABTestConfig}-class to be returned.
     *                @see GroupConfig
     */
    @androidx.annotation.Nullable
    public <AB extends ABTestConfig, GROUP extends GroupConfig> AB parseABConfig(Class<AB> abClazz, Class<GROUP> groupClazz) {
        // The whole object is built first through objectFromJson. The "groups" array is then
        // parsed again, element by element, with a plain Gson into groupClazz, since the first
        // pass does not produce the custom group type.
        AB abTestConfig = objectFromJson(abClazz);

        // Any failure in the groups step is logged and swallowed, and the object from
        // objectFromJson is returned with its groups left as they were. A missing "groups" key and
        // unparsable JSON both end up here.
        try {
            JSONArray groupArray = getJsonObject().getJSONArray("groups");
            List<GROUP> groupConfigs = new ArrayList<>();
            for (int i = 0; i < groupArray.length(); i++) {
                // JSONArray.getString returns an object element as its JSON text, which Gson can
                // then parse into groupClazz.
                String groupJson = groupArray.getString(i);
                GROUP groupConfig = new Gson().fromJson(groupJson, groupClazz);
                groupConfigs.add(groupConfig);
            }
            abTestConfig.groups = groupConfigs;
        } catch (Throwable e) {
            CrashCollector.logException(e);
        }
        return abTestConfig;
    }

    /**
     * Checks only the remote config, so local overrides and defaults are ignored. A null or empty
     * value gives false. clientConfig is dereferenced directly, so init must have run first.
     */
    public static boolean hasValue(String key) {
        return !TextUtils.isEmpty(clientConfig.get(key));
    }
}
