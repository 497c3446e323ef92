/*
 * Central table of client settings: each enum constant pairs a lookup key with a default value
 * kept as text, and the static and instance getters resolve a current value and convert it to
 * boolean, int, long, color, JSON or a typed object. Every getter goes through
 * getStringValue(Config): a per-constant override in the shared static localConfig wins, otherwise
 * the provider from IConfigProvider.Companion.getInstance() is asked by key, and a null from
 * either source falls back to the default. Many defaults are read from raw resources while the
 * enum is being initialized, so a provider with a context must already exist before any constant
 * is first touched. Parse failures become 0, null or the default instead of exceptions, and some
 * are reported to CrashCollector.
 */
package drug.vokrug.config;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import drug.vokrug.IOUtils;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public enum Config {

    /**
     * A constant built from a default alone derives its key from its own name, here
     * edit.photo.enabled, and the boolean is stored as the text "false", which getBoolean parses
     * back.
     */
    EDIT_PHOTO_ENABLED(false),

    /**
     * rawString reads a whole raw resource as text once, during enum initialization, so this
     * default is the file content as it was at that moment and is kept for the life of the class.
     */
    INSTALLED_APPS (rawString(R.raw.cfg_check_installed_apps)),

    KG_DEVICE_INFO(rawString(R.raw.cfg_kg_device_info)),

    NEW_PAID_CONFIRM(true),
    WALLET_PURCHASE_COST_FIX(true),

    AUTOTEST_LEAKCANARY_ENABLED(false),

    BILLING_V504(rawString(R.raw.cfg_billing)),
    ADS_V530(rawString(R.raw.cfg_ads)),
    /**
     * A literal JSON array default, so getJsonArray returns an empty array here rather than null
     * unless an override or provider value is not valid JSON.
     */
    ADS_BACKEND("[]"),
    PRESENT_FORCE_SHOW(true),

    /**
     * The int default is kept as the text "50"; getInt parses it back, and returns 0 rather than
     * 50 if an override or provider value is not an integer.
     */
    FRIENDS_LIST_CHUNK_SIZE(50),

    // ---------------
    //  communication
    // ---------------

    LIST_CHUNK_KEY("command.list.chunk", "15"),
    /**
     * An explicit key replaces the name-derived one: without it this constant would be looked up
     * as messages.list.chunk.key instead of command.messages.list.chunk. Explicit-key constructors
     * also skip readProviders.
     */
    MESSAGES_LIST_CHUNK_KEY("command.messages.list.chunk", "15"),

    L10N_DOWNLOAD_ATTEMPTS_KEY("l10n.download.attempts", "3"),

    /**
     * Numeric defaults written as strings go through the same parsing as int defaults, so getInt
     * yields 7168 unless an override replaces the text.
     */
    UPLOAD_PHOTO_CHUNK_SIZE_KEY("photo.upload.chunk", "7168"),
    UPLOAD_PHOTO_MAX_ATTEMPTS_KEY("photo.upload.attempts", "3"),
    IMAGE_COMPRESSION("image.compression", rawString(R.raw.cfg_image_compression)),

    /**
     * A non-numeric provider value makes getInt or getLong return 0, not this 60000 default,
     * because the default is used only when the lookup gives null.
     */
    COMMAND_TIMEOUT_KEY("command.timeout", "60000"),
    MESSAGE_HELP("messages.help", "1:help_message_1;2:help_message_4,help_message_5"),
    /**
     * The (key, int) constructor stores "5000" under the explicit key cache.user.size.
     */
    USER_STORAGE_SIZE_KEY("cache.user.size", 5000),

    MARK_APP_ANNOUNCEMENT("announcement.mark", "{}"),

    GUEST_SYNC_CHUNK_SIZE("guest.sync.chunk.size", 32),

    CONTACTS_ASK_PERMISSION("contacts.ask.permission", false),
    CONTACTS_FORCE_ANALYSE("contacts.force.analyse", true),

    ONLINE_STATUS_COMMAND("command.online.strategy", 3),

    /**
     * The default is a JSON object literal whose values are comma-separated codes; getJsonObject
     * returns null if an override is not valid JSON.
     */
    LANGUAGES_MAPPING("languages.mapping", "{\"ru\":\"ru,kk,uk,be,tg,ky,hy,az,et,ka,lv,tk,uz\",\"pt\":\"pt\",\"es\":\"es\"}"),

    CACHE_QUEUE_CAPACITY("cache.capacity", 100),

    // --------------------
    //  photo processing
    // --------------------

    PHOTO_MESSAGE_MAX_WIDTH(900),
    PHOTO_MESSAGE_QUALITY(85),

    MEMORY_CACHE_PERCENT(20),
    /**
     * 1024 * 1024 * 25 is evaluated as an int, 26214400, before String.valueOf turns it into the
     * default text.
     */
    MEMORY_CACHE_MAX_SIZE(1024 * 1024 * 25),

    REGION_WALLS_SHOW_DIALOG(true),

    CONFIG_TEST("clientValue"),
    EXPERIMENT_RATE_APP_TRICK(false),

    NEW_SEARCH_CHUNK_LIMIT (25),


    CHAT_UP_BUTTON_FINISH(false),

    PREVIOUS_PACKAGE_NAME("drug.vokrug"),
    PACKAGE_NAME("drug.vokrug"),

    FORCE_RATE_APP_DIALOG(false),

    EMERGENCY_UPDATER(false),

    EXPERIMENT_SHOW_INVITES_AFTER_LOGIN("{\"id\":1,\"logins\":[1, 2, 3, 5, 8, 13, 21 ]}"),

    MAX_CONCURRENT_REQUESTS(10),


    PROFILE_DELETE_MENU_ENABLED(true),

    REGISTRATION_RETENTION_TIME(""),
    REGISTRATION_RETENTION_ABSOLUTE_TIME("{\"hour\":12, \"minute\":12, \"days\":[]}"),
    LOGIN_RETENTION_ABSOLUTE_TIME("{\"hour\":12,\"minute\":12, \"days\":[]}"),
    ONLINE_RETENTION_ABSOLUTE_TIME("{\"hour\":12,\"minute\":12, \"days\":[]}"),

    APP_BAR_SHARE_FILTER("vk,facebook,whatsapp,ok,twitter,chat,vine,qip,tumblr,sgiggle,topface,badoo,askfm,instagram,talk,telegram,mail,icq,line,skype,viber,tinder,snapchat"),
    /**
     * The concatenation splices the int literals 1, 60000 and 300000 into the JSON as plain
     * decimal text, so the finished default is a single JSON object.
     */
    APP_BAR_SHARE("{\"enabled\":true,\"animate\":true,\"startAnimationLogins\":3," +
            "\"stopAnimationLogins\":-1,\"stopAnimationClicks\":" + 1 + ",\"animationSessionStart\":" + 60000 +
            ",\"animationSessionPeriod\":" + 300000 + "}"),

    CREATE_SHORTCUT_MENU_ITEM_ENABLE(true),

    // ------------
    //  moderation
    // ------------

    MODERATION_SCORE_RULES("[\"+1\",\"-10\",\"+5\",\"-20\"]"),
    /**
     * The annotation only flags uses of this constant; lookup and defaults behave as for any other
     * entry.
     */
    @Deprecated MODERATION_DELAY_GET_SETTINGS(0),

    MODERATION_EMPTY_RESPONSE_RETRY(10),
    MODERATION_CHUNK_SIZE(25),
    MODERATION_FORCE_RULES(true),
    MODERATION_FORCE_RULES_FIRST(5),
    MODERATION_FORCE_RULES_FREQ(5),
    MODERATION_SHOW_SHOWCASE(true),

    INVITES_CONFIG(rawString(R.raw.invites_default_config)),
    MODERATION3_CONFIG(rawString(R.raw.cfg_moderation)),

    CANCEL_TYPING_PERIOD(3000),
    TYPING_COMMAND_FREQUENCY(2000),

    CHAT_MAX_PARTICIPANTS(20),
    CHAT_MAX_PINS(5),
    /**
     * 60 * 1000 * 30 evaluates to 1800000, which is stored as that text.
     */
    CHAT_TIME_DIFF_SEPARATORS(60 * 1000 * 30),

    WALLS_LIMIT_MESSAGES_TO_HARDCODED(rawString(R.raw.cfg_hardcoded_messages)),
    ON_BOARDING_PAGES(rawString(R.raw.cfg_onboarding)),

    HIDE_DELETED_USERS(true),

    // ----------------------
    //  compliments & stickers
    // ----------------------

    STICKER_HINT_DICTIONARY(rawString(R.raw.phrases_ru)),
    STICKER_HINT_ENABLED(true),
    COMPLIMENTS(rawString(R.raw.compliment_hints)),
    VOTE_ANSWER(rawString(R.raw.cfg_vote_answer)),
    /**
     * Read with getComaSeparatedList, this default yields nine strings, from "418" to "2", in the
     * order written.
     */
    STICKERS_PROMOTED("418,93,17,128,138,172,420,473,2"),

    //contacts

    CONTACTS_ANALYZE_DIFF_ENABLED(true),
    CONTACTS_ANALYZE_CHUNK_SIZE(45),
    CONTACTS_ANALYZE_FULL_SYNC_FREQ(8),

    /**
     * Adjacent literals are joined into one comma-separated default; getComaSeparatedList splits
     * on commas only, so each code becomes one entry in order, duplicates included.
     */
    HARDCODED_MESSAGES_FORCED_REGIONS("0,77,77_Astana,77_Almaty,77_Shymkent,77_Aktobe,77_Taraz," +
            "77_Atyrau,77_Karaganda,77_Oral,77_Kyzylorda,77_Aktau,77_Semey,77_Kokshetau,77_Kostanay," +
            "77_Pavlodar,77_Zharkent,77_Petropavl,77_Turkistan,77_Oskemen,77_Arkalyk,77_Taldykorgan," +
            "77_Temirtau,77_Kentau,77_Ekibastuz,77_Jezkazgan,77_Rudny,77_Sariagash,77_Zhanaozen," +
            "77_Balkhash,77_Shchuchinsk,77_Stepnogorsk,380,TM,998,996,994,374,995,375,373,370,371,372,374"),


    FAQ_LINK("http://ask.chatapp.example/list/41050-chasto-zadavaemyie-voprosyi/?category=17229"),
    SUPPORT_V504(rawString(R.raw.cfg_support)),

    NOTIFICATION_DELETE_COMMAND_SEND_IMMEDIATELY(true),

    LIVE_TEMPLATE_CHUNK_LIST(32),

    MYTARGET_SLOTS_IDS (rawString(R.raw.cfg_mytarget)),

    UNSUPPORTED_VERSIONS ("8"),

    CHUNK_LIMIT_PRESENTS(32),
    CHUNK_LIMIT_STICKERS(32),

    COMPACT_BADGE_PROMO(true),

    ASK_RULES_URL("http://ask.chatapp.example/topic/757062-za-chto-mogut-zablokirovat-profil-udalit-soobschenie-iz-efira-na-android/"),

    MY_TARGET_FIX(true),

    DEFAULT_REG_DATA("{\"sex\":true,\"age\":-25,\"city\":\"City\"}"),


    COLOR_PROFILE(true),

    EXTERNAL_AUTH_V467(rawString(R.raw.cfg_external_auth)),

    COMPRESS_ALBUM_PHOTO(true),

    ALBUM_PROMO_ITEM(rawString(R.raw.cfg_album_promo)),
    ALBUM_TOOLTIPS_ENABLED(true),

    REMOVE_CONVERSATION_AUTO_COMPLAINT(true),

    L10N_EXPERIMENT(rawString(R.raw.cfg_l10n_exp)),

    TRACEROUTE_DIAG(rawString(R.raw.traceroute)),

    VOICE_MESSAGE(rawString(R.raw.voice_message)),


    CONNECT_CLEANER_V560(rawString(R.raw.connect_cleaner)),

    RESOURCE_SERVER_ADDRESSES(rawString(R.raw.resource_adresses)),
    STATUS_PUSH(rawString(R.raw.push_status)),


    SAVE_PHOTO_EDIT_TO_GALLERY(true),

    SHOW_CHAT_KEYBOARD(false),

    GHOST_MODE(rawString(R.raw.ghost_mode)),
    MASK_ENABLED(true),
    MEGACHAT(rawString(R.raw.megachat)),

    PHOTOLINE(rawString(R.raw.photoline)),

    AUTHORIZATION(rawString(R.raw.cfg_authorization)),

    STATS_V430(rawString(R.raw.cfg_stats)),

    VIP_CONFIG(rawString(R.raw.vip_config)),
    SOCIAL_NETWORKS(rawString(R.raw.social_networks)),
    CELL_REGISTRATION(rawString(R.raw.cell_registration)),

    SEARCH(rawString(R.raw.search_config)),
    VIDEO_STREAM(rawString(R.raw.video_stream)),

    MATERIAL_MAIN_SCREEN_ORDER_V541 (rawString(R.raw.tabs_position)),

    EVENTS(rawString(R.raw.cfg_news)),
    PRIROVEL(rawString(R.raw.cfg_prirovel)),
    CONTACTS_AB_TEST(rawString(R.raw.cfg_contacts_after_reg_ab_test)),
    DATE_EDIT_AB_TEST(rawString(R.raw.cfg_date_edit_ab_test)),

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

    PAID_RATING(rawString(R.raw.cfg_paid_rating)),
    CHAT_IMPRESS_AB_TEST(rawString(R.raw.cfg_chat_impress_style)),
    BLOCK_VIEW_PHOTOS_ENABLED(true),

    BLOCK_CONVERSATION(rawString(R.raw.cfg_block_conversation)),
    TEXT_URL_MAP(rawString(R.raw.cfg_text_url_map)),

    PROFILE_DOWNVOTE_ENABLED(false),

    FEEDBACK(rawString(R.raw.cfg_feedback)),

    GEO_SEARCH_POPUP(rawString(R.raw.cfg_geo_search_popup)),

    PROFILE(rawString(R.raw.cfg_profile)),

    RECAPTCHA_PUBLIC_KEY(""),

    BILLING_FREE_CHARGE(rawString(R.raw.cfg_billing_free_charge)),
    SALES(rawString(R.raw.cfg_sales)),
    BOTTOM_AGE_RESTRICTION(18),
    TOP_AGE_RESTRICTION(100),

    GEO_SEARCH(rawString(R.raw.cfg_geo_search)),

    IMAGE_DATA_SOURCE(rawString(R.raw.cfg_image_cache)),

    CONNECT_FORCE_DISCONNECT(false),

    TABS_ALERT(rawString(R.raw.tabs_alert)),

    UPDATE_NOTIFIER_V462(rawString(R.raw.cfg_update_notifier)),

    EXCHANGE_CURRENCY(rawString(R.raw.cfg_exchange)),
    SHOW_EXCHANGE_LOGIN_COUNT(5),

    CURRENCY(rawString(R.raw.cfg_currency)),
    PAID_ACCOUNT_SUBSCRIPTION(rawString(R.raw.cfg_paid_account_subscription)),

    ONBOARDING_AB_TEST(rawString(R.raw.cfg_onbording_ab_test)),

    ADS_MEDIATION_AB_TEST(rawString(R.raw.cfg_ads_mediation_ab_test)),

    ABOUT_PREFERENCE(rawString(R.raw.cfg_about_preference)),
    STREAM_ONBOARDING(rawString(R.raw.cfg_stream_onboarding)),

    YANDEX_SLOTS_IDS_AB_TEST(rawString(R.raw.cfg_yandex_slots_ids_ab_test)),

    VIP_NEW(rawString(R.raw.cfg_vip_config)),
    YANDEX_METRICA(rawString(R.raw.cfg_yandex_metrica)),

    PUSH_SERVICE(rawString(R.raw.cfg_push_service)),

    CRASH_COLLECTOR(rawString(R.raw.cfg_crash_handler)),

    // album settings

    PROFILE_PHOTO_MAX_COUNT(5),

    // rewarded action

    REWARDED_ACTION_AB_TEST(rawString(R.raw.cfg_rewarded_action_ab_test)),

    // stories
    STORIES(rawString(R.raw.cfg_stories)),

    SEARCH_DEFAULT_PARAMS_AB_TEST(rawString(R.raw.cfg_default_search_bounds_ab_test)),

    // base resource loader

    RESOURCE_LOADER(rawString(R.raw.cfg_resource_loader)),

    // chat folders
    CHAT_FOLDERS(rawString(R.raw.cfg_chat_folders_ab_test)),

    // unsent messages
    UNSENT_MESSAGES(rawString(R.raw.cfg_unsent_messages)),

    // video stream
    VIDEO_STREAM_COMPETITION(rawString(R.raw.cfg_video_stream_competition)),

    // google billing

    GOOGLE_BILLING_CLIENT(rawString(R.raw.cfg_google_billing_client)),
    SEARCH_USERS_PARAMS(rawString(R.raw.cfg_search_users_params)),
    /**
     * Reads the same raw resource as GOOGLE_BILLING_CLIENT but under its own derived key
     * google.billing.client.v475, so the two can be overridden separately.
     */
    GOOGLE_BILLING_CLIENT_V475(rawString(R.raw.cfg_google_billing_client)),

    // anr detector
    ANR_DETECTOR(rawString(R.raw.cfg_anr_detector)),

    // yandex native ad

    YANDEX_NATIVE_ADS_AB_TEST(rawString(R.raw.cfg_yandex_native_ads_ab_test)),

    AUTH_PHOTO_SELECTION_AB_TEST(rawString(R.raw.cfg_auth_photo_selection_ab_test)),

    // screenshot lock

    SCREENSHOT_LOCK(rawString(R.raw.cfg_screenshot_lock)),

    // chunk limit friends

    CHUNK_LIMIT_FRIENDS(rawString(R.raw.cfg_chunk_limit_friends)),

    // offerwall ab

    OFFERWALL_AB_TEST(rawString(R.raw.cfg_offerwall)),

    // onboarding

    AUTH_ONBOARDING_ADDITIONAL_FIELDS_AB_TEST(rawString(R.raw.cfg_onboarding_additional_fields_ab_test)),

    // broadcast

    BROADCAST_AB_TEST(rawString(R.raw.cfg_broadcast_ab_test)),

    STREAM_PREVIEW(rawString(R.raw.cfg_stream_preview)),

    TOOLTIP_ABOUT_REWARDED_ACTION(rawString(R.raw.cfg_tooltip_about_rewarded_action)),

    MAX_USERS_CACHE_OFFSET(1000),
    BANK_INAPPS(rawString(R.raw.cfg_bank_inapps)),
    SMS_GOOGLE_INSTRUCTION_URL("https://qa.chatapp.example/sms_instruction"),
    DRAWER_MENU_V550(rawString(R.raw.cfg_drawer_menu)),

    BROADCAST_REWARDED_ACTION_BS_DISPLAY(rawString(R.raw.cfg_broadcast_rewarded_action_bs_display)),

    GALLERY_MEDIA_RESTRICTION(rawString(R.raw.cfg_gallery_media_restriction)),

    // profile interest tag

    PROFILE_INTERESTS_AB_TEST(rawString(R.raw.cfg_profile_interest_tags_ab_test)),

    DEFAULT_NIGHT_MODE(rawString(R.raw.cfg_themes_settings)),

    CAMERA(rawString(R.raw.cfg_camera)),

    FRIENDS_LIST(rawString(R.raw.cfg_friends_list)),

    GAMES_V501(rawString(R.raw.cfg_games)),
    FRIENDSHIP_EVENTS_CAROUSEL(rawString(R.raw.cfg_friendship_event_carousel)),
    EVENTS_CHUNK_SIZE(rawString(R.raw.cfg_events_chunk_size)),
    INAPP_NOTIFICATIONS(rawString(R.raw.cfg_inapp_notifications)),
    BANNER_CAROUSEL_AUTOSCROLL(rawString(R.raw.cfg_banner_carousel_auto_scroll)),
    CASINO_PROMO(rawString(R.raw.cfg_casino_promo)),
    CASINO_QUESTS(rawString(R.raw.cfg_casino_quests)),
    KEYBOARD_SMILES_CONFIG(rawString(R.raw.cfg_keyboard_smiles_config)),
    SUBSCRIPTIONS_CHUNK_SIZE_CONFIG(rawString(R.raw.subscriptions_chunk_size_config)),
    AUTH_REG_SOCIAL_AB_TEST(rawString(R.raw.cfg_auth_reg_social_ab_test)),
    FAVORITES_LIST_CONFIG(rawString(R.raw.cfg_favorites_list)),
    REPLENISHMENT_BS_PAYMENT_TYPE(rawString(R.raw.cfg_replenishment_bs_payment_type)),
    REPLENISHMENT_BS_TIERS_PREVIEW(rawString(R.raw.cfg_replenishment_bs_tiers_preview)),
    REPLENISHMENT_BS_TIERS_SORTING(rawString(R.raw.cfg_replenishment_bs_tiers_sorting)),

    YANDEX_GUESTS_BLOCK_ID(rawString(R.raw.cfg_yandex_guests_block_id)),
    YANDEX_FRIENDS_BLOCK_ID(rawString(R.raw.cfg_yandex_friends_block_id)),
    YANDEX_CHAT_BLOCK_ID(rawString(R.raw.cfg_yandex_chat_block_id)),

    REVIEW_MODE(rawString(R.raw.cfg_review_mode)),
    MEDIA_MESSAGE_MAX_SIZE(rawString(R.raw.cfg_media_message_max_size)),
    PROFILE_HEIGHT_MIN_MAX(rawString(R.raw.cfg_profile_height_min_max)),
    STATS_FIREBASE(rawString(R.raw.cfg_stats_firebase)),
    STREAMING_GOAL(rawString(R.raw.cfg_streaming_goal)),
    CASINO_XSOLLA(rawString(R.raw.cfg_casino_xsolla)),
    STREAM_GIFTS_NO_UI(rawString(R.raw.cfg_stream_gifts_no_ui)),
    STREAM_GIFTS_STYLE(rawString(R.raw.cfg_stream_gifts_style)),
    ONBOARDING_STORIES(rawString(R.raw.cfg_onboarding_stories_tags)),
    PLAY3_FIX_DOUBLE_CONSUME(true),
    SMS_BILLING_HIDE_SMS_NUMBERS_WITH_LENGTH(7),
    AOC_HACK(rawString(R.raw.cfg_aoc_hack)),
    FRESH_FAMILIAR_REMOVE_ON_HIDE(true),
    OFFLINE_ON_TASK_REMOVED(false),
    START_SERVICE_API_26(false),
    /**
     * The hex literal 0x03 is stored as the decimal text "3", so getInt returns 3.
     */
    CONTACTS_SHOW_LEGACY_BTNS("contacts.show.legacy.btns", 0x03),
    FAIR_COST(true),
    FYBER_OFFERWALL(rawString(R.raw.fyber_offerwall)),
    AUTOTEST_POPUPWINDOW_FOCUSABLE(false),
    /**
     * An empty JSON object default, so getJsonObject returns an object with no keys rather than
     * null.
     */
    RATE_US("{}"),
    RATE_US_TRIGGERS(rawString(R.raw.cfg_rate_us_triggers)),
    TOP_STREAMERS(rawString(R.raw.cfg_top_streamers)),
    CONTACTS_SEARCH_PRIVACY_PREFERENCES_ENABLED(false),
    MESSAGE_EDIT_CONFIG(rawString(R.raw.cfg_message_edit_config)),
    IN_APP_UPDATES(rawString(R.raw.cfg_in_app_updates)),
    TOP_FANS_MESSAGING(rawString(R.raw.cfg_top_fans_messaging)),
    PROFILE_STREAM_NOTIFICATOR_TEXT_KEY("streaming_profile_streaming_now"),

    STREAM_SUBSCRIBE_BUTTON(rawString(R.raw.cfg_stream_subscribe_button)),

    STREAM_ACTIONS_PANEL(rawString(R.raw.cfg_stream_actions_panel)),

    REPLENISHMENT_BS_REDIRECTS_V553(rawString(R.raw.cfg_replenishment_bs_redirects)),

    APPSFLYER(rawString(R.raw.cfg_appsflyer)),

    STREAM_LIST(rawString(R.raw.cfg_stream_list)),

    RECOMMENDED_STREAM(rawString(R.raw.cfg_recommended_stream)),

    STREAM_LIST_PROMO_BANNER(rawString(R.raw.cfg_stream_list_promo_banner)),

    STREAM_SUBSCRIPTIONS_LIST(rawString(R.raw.cfg_stream_subscriptions_list)),

    CONTENT_POST(rawString(R.raw.cfg_content_post)),

    VIP_ONBOARDING(rawString(R.raw.cfg_vip_onboarding)),

    VIP_ANIMATIONS(rawString(R.raw.cfg_vip_animations)),

    LOYALTY(rawString(R.raw.cfg_loyalty)),

    GOOGLE_INAPPS(rawString(R.raw.cfg_google_inapps)),

    MICROCURRENCIES_ENABLED(true),

    BROADCAST_PROMO(rawString(R.raw.cfg_broadcast_promo)),

    /**
     * The lone semicolon ends the constant list; all constants above are constructed in order
     * before the static field initializer below runs.
     */
    ;

    /**
     * Key sent to the provider, either given to the constructor verbatim or derived from the
     * constant name by createKeyFromEnum.
     */
    private final String confKey;
    /**
     * Text returned by getStringValue when neither an override nor the provider supplies a value;
     * numeric and boolean defaults are converted with String.valueOf.
     */
    private final String defaultValue;
    /**
     * Shared override store consulted first by getStringValue. Static field initializers run after
     * every enum constant is built, so this assignment replaces whatever readProviders stored
     * during construction.
     */
    private static LocalConfig localConfig = IConfigProvider.Companion.getLocalConf();

    /**
     * Add config listener to config module
     * @param key Config key
     * @param listener Listener for config
     * @return Whether the listener was added; false if the config module is not initialized yet
     */
    public static boolean addListener(String key, IConfigProvider.Listener listener) {
        // When no provider exists yet nothing is registered here, and the false result is the only
        // sign of it.
        IConfigProvider iConfigProvider = IConfigProvider.Companion.getInstance();

        if (iConfigProvider != null) {
            iConfigProvider.addListener(key, listener);
            return true;
        }

        return false;
    }

    /**
     * Global form registers through addGlobalListener; with no provider it does nothing and,
     * unlike the keyed form, reports nothing.
     */
    public static void addListener(IConfigProvider.Listener listener) {
        IConfigProvider iConfigProvider = IConfigProvider.Companion.getInstance();

        if (iConfigProvider != null) {
            iConfigProvider.addGlobalListener(listener);
        }
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case; any other text, such as
     * "1" or "yes", gives false.
     */
    public static boolean getBooleanValue(Config config) {
        return Boolean.parseBoolean(getStringValue(config));
    }

    /**
     * The override takes precedence over the provider in every getter for this constant until
     * removeLocalConfig drops it.
     */
    public static void addLocalConfig(Config config, String value) {
        localConfig.put(config, value);
    }

    /**
     * Tries the resolved value, then the default, each through Color.parseColor, logging every
     * failure; if both fail the result is 0. For example an override of "red" parses, while "12ab"
     * lacks the leading # and falls through to the default.
     */
    public static int getColor(Config config) {
        String value = getStringValue(config);
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            CrashCollector.logException(new IllegalStateException("wrong color config " + value));
        }

        try {
            return Color.parseColor(config.defaultValue);
        } catch (IllegalArgumentException e) {
            CrashCollector.logException(new IllegalStateException("wrong color config " + config.defaultValue));
        }
        return 0;
    }

    /**
     * Any text Integer.parseInt rejects, such as "12.5", a null or a number beyond the int range,
     * yields 0 instead of the default.
     */
    public static int getInt(Config config) {
        try {
            return Integer.parseInt(getStringValue(config));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same rule as getInt with the long range: unparsable text yields 0, not the default.
     */
    public static long getLongValue(Config config) {
        try {
            return Long.parseLong(getStringValue(config));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Raw lookup by key that skips local overrides and defaults, returning whatever the provider
     * holds, or null when there is no provider.
     */
    public static String getStringValue(String key) {
        IConfigProvider iConfigProvider = IConfigProvider.Companion.getInstance();

        if (iConfigProvider != null) {
            return iConfigProvider.get(key);
        }

        return null;
    }

    /**
     * Only a null result falls back to the default; any non-null text from an override or the
     * provider is returned unchanged.
     */
    public static String getStringValue(Config config) {
        String value = null;
        // A constant with an override never consults the provider, even if the stored override is
        // null; that null then falls back to the default below.
        if (localConfig != null && localConfig.containsKey(config)) {
            value = localConfig.get(config);
        } else {
            IConfigProvider iConfigProvider = IConfigProvider.Companion.getInstance();

            if (iConfigProvider != null) {
                value = iConfigProvider.get(config.confKey);
            }
        }

        if (value == null) {
            value = config.defaultValue;
        }

        return value;
    }

    /**
     * Reports only whether an override exists, not what value getStringValue would resolve.
     */
    public static boolean hasLocalConfig(Config config) {
        return localConfig.containsKey(config);
    }

    /**
     * TextUtils.isEmpty treats null and a zero-length result alike, so this is true only when the
     * provider returns at least one character.
     */
    public static boolean hasValue(String key) {
        return !TextUtils.isEmpty(IConfigProvider.Companion.getInstance().get(key));
    }

    /**
     * After removal getStringValue goes back to asking the provider for this constant.
     */
    public static void removeLocalConfig(Config config) {
        localConfig.remove(config);
    }

    /**
     * Name-derived constructors call readProviders first, reassigning the shared localConfig; the
     * explicit-key constructors below do not.
     */
    Config(String defaultValue) {
        readProviders();
        this.confKey = createKeyFromEnum();
        this.defaultValue = defaultValue;
    }

    /**
     * The given key is kept verbatim, with no case or separator conversion.
     */
    Config(String key, String defaultValue) {
        this.confKey = key;
        this.defaultValue = defaultValue;
    }

    /**
     * String.valueOf turns the flag into "true" or "false", which getBooleanValue parses back
     * unchanged.
     */
    Config(boolean defaultValue) {
        readProviders();
        this.confKey = createKeyFromEnum();
        this.defaultValue = String.valueOf(defaultValue);
    }

    Config(String key, boolean defaultValue) {
        this.confKey = key;
        this.defaultValue = String.valueOf(defaultValue);
    }

    Config(int defaultValue) {
        readProviders();
        this.confKey = createKeyFromEnum();
        this.defaultValue = String.valueOf(defaultValue);
    }

    Config(String key, int defaultValue) {
        this.confKey = key;
        this.defaultValue = String.valueOf(defaultValue);
    }

    /**
     * An int literal argument picks the int constructor by overload resolution, so the long forms
     * are chosen only for long arguments.
     */
    Config(long defaultValue) {
        readProviders();
        this.confKey = createKeyFromEnum();
        this.defaultValue = String.valueOf(defaultValue);
    }

    Config(String key, long defaultValue) {
        this.confKey = key;
        this.defaultValue = String.valueOf(defaultValue);
    }

    /**
     * Takes its default from the provider by the derived key, so a provider must already exist
     * when such a constant is constructed.
     */
    Config() {
        readProviders();
        this.confKey = createKeyFromEnum();
        this.defaultValue = IConfigProvider.Companion.getInstance().getDefault(this.confKey);
    }

    // e.g. CHAT_MAX_PINS -> "chat.max.pins"
    private String createKeyFromEnum() {
        // The enum does not override toString, so this is the constant name; Locale.ROOT keeps
        // lowercasing independent of the device language, and the pattern "_" matches a literal
        // underscore.
        return this.toString().toLowerCase(Locale.ROOT).replaceAll("_", ".");
    }

    /**
     * Reads an entire raw resource into one string through the provider's context. It runs inside
     * enum initialization, so getInstance must already return a provider, or the dereference
     * throws and the class fails to initialize.
     */
    @NotNull
    private static String rawString(int resId) {
        return IOUtils.toString(IConfigProvider.Companion.getInstance().getContext().getResources().openRawResource(resId));
    }

    /**
     * Refreshes the shared static override store; it runs once for each name-derived constant as
     * it is constructed.
     */
    private void readProviders() {
        localConfig = IConfigProvider.Companion.getLocalConf();
    }

    /**
     * The instance shortcuts delegate to the static getters, so they follow the same override,
     * provider, default order.
     */
    public boolean getBoolean() {
        return getBooleanValue(this);
    }

    public long getLong() {
        return getLongValue(this);
    }

    public int getInt() {
        return getInt(this);
    }

    public String getString() {
        return getStringValue(this);
    }

    public String getConfKey() {
        return confKey;
    }

    /**
     * Parses the resolved text on every call; invalid JSON yields null instead of an exception.
     */
    public JSONObject getJsonObject() {
        try {
            return new JSONObject(getStringValue(this));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Same contract as getJsonObject: a fresh parse each call, null on invalid JSON.
     */
    public JSONArray getJsonArray() {
        try {
            return new JSONArray(getStringValue(this));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Only JsonSyntaxException is caught, logged and turned into null; any other exception from
     * ConfigUtils propagates to the caller.
     */
    public <T extends IJsonConfig> T objectFromJson(Class<? extends T> clazz) {
        String json = getString();
        try {
            return ConfigUtils.INSTANCE.objectFromJson(clazz, json);
        } catch (JsonSyntaxException e) {
            CrashCollector.logException(e);
        }
        return null;
    }

    /**
     * The runtime class of the given instance is the target type, and that same instance is
     * returned when parsing yields null, so the argument doubles as the fallback.
     */
    public <T extends IJsonConfig> T objectFromJson(T config) {
        T t = objectFromJson((Class<T>) config.getClass());
        return t == null ? config : t;
    }

    /**
     * Parses in two passes: the whole value into abClass, then each entry of the groups array into
     * groupClass, with the resulting list handed to setGroups.
     */
    public <AB extends ABTestConfig, GROUP extends GroupConfig>
    AB parseABConfig(Class<AB> abClass, Class<GROUP> groupClass) {
        AB ab = objectFromJson(abClass);

        try {
            // getString on an element that is a JSON object returns its JSON text, which Gson then
            // parses; a missing groups key, invalid JSON or a null ab from the first pass all land
            // in the catch below.
            JSONArray groups = getJsonObject().getJSONArray("groups");
            List<GROUP> groupList = new ArrayList<>();

            for (int index = 0; index < groups.length(); index++) {
                groupList.add(new Gson().fromJson(groups.getString(index), groupClass));
            }

            ab.setGroups(groupList);
        } catch (Throwable e) {
            CrashCollector.logException(e);
        }

        return ab;
    }

    /**
     * Convenience form that uses the base ABTestConfig class itself as the target of the first
     * pass.
     */
    public <GROUP extends GroupConfig> ABTestConfig<GROUP>
    parseABConfig(Class<GROUP> groupClass) {
        return parseABConfig(ABTestConfig.class, groupClass);
    }

    /**
     * String.split drops trailing empty pieces and does not trim, so "a, b," gives "a" and " b";
     * the list from Arrays.asList is fixed-size, and add or remove throw
     * UnsupportedOperationException.
     */
    public List<String> getComaSeparatedList() {
        return Arrays.asList(getString().split(","));
    }
}
