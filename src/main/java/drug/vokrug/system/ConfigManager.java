/*
 * Central source of client settings looked up by string key. Each lookup asks the attached IConfig
 * first and falls back to a built-in table of defaults, and the typed getters then parse the
 * resulting string. The single instance can be created by getInstance with no IConfig, in which
 * case only defaults answer, and init later attaches or replaces the IConfig on that same
 * instance, so code already holding the instance sees the new values. A missing or unparsable
 * number reads as 0 through getLongValue, and anything but "true" reads as false through
 * getBooleanValue.
 */
package drug.vokrug.system;

import com.ralvilin.net.client.IConfig;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager {

    /**
     * Keys shared by the client config and defaultValues. The default assigned to each key in
     * initDafaultValues shows which getter it is read with: numbers, "true"/"false" switches, or
     * free text such as links and lists.
     */
    public static final String COMMAND_TIMEOUT_KEY                      = "command.timeout";
    public static final String CONNECTION_ERROR_TIMEOUT                 = "connection.error.timeout";
    public static final String L10N_DOWNLOAD_ATTEMPTS_KEY               = "l10n.download.attempts";
    public static final String DOWNLOAD_RESOURCE_MAX_ATTEMPTS_KEY       = "resource.max.attempts";
    public static final String LOGIN_TIMEOUT_KEY                        = "login.timeout";
    public static final String SPLASH_TIMEOUT_KEY                       = "splash.timeout";
    public static final String LIST_CHUNK_KEY                           = "command.list.chunk";
    public static final String MESSAGES_LIST_CHUNK_KEY                  = "command.messages.list.chunk";
    public static final String MESSAGES_MIN_COUNT                       = "messages.count.min";
    public static final String UPDATE_DOWNLOAD_CHUNK_SIZE_KEY           = "update.download.chunk";
    public static final String UPDATE_DOWNLOAD_CONN_TIMEOUT_KEY         = "update.download.connection.timeout";
    public static final String UPDATE_DOWNLOAD_READ_TIMEOUT_KEY         = "update.download.read.timeout";
    public static final String UPLOAD_PHOTO_CHUNK_SIZE_KEY              = "photo.upload.chunk";
    public static final String UPLOAD_PHOTO_MAX_ATTEMPTS_KEY            = "photo.upload.attempts";
    public static final String SAVE_USER_INFO_MAX_ATTEMPTS_KEY          = "command.user.save.attempts";
    public static final String UPDATE_LINK_KEY                          = "update.link";
    public static final String MESSAGE_HELP                             = "messages.help";
    public static final String QIWI_LINK_KEY                            = "qiwi.link";
    public static final String PASSWORD_SMS_TEXT                        = "password.sms.text";
    public static final String PASSWORD_SMS_SENDER                      = "password.sms.sender";
    public static final String USER_STORAGE_SIZE_KEY                    = "cache.user.size";
    public static final String CHECKOUT_ENABLED                         = "googleplay.payments.enabled";
    public static final String SHORT_SMS_PAYMENTS_ENABLED               = "sms.payment.short.enabled";
    public static final String GOOGLE_PLAY_PRODUCTS                     = "googleplay.products";
    public static final String WALLET_PRODUCTS_IDS                      = "googleplay.wallet.id";
    public static final String PRESENT_RESENDING_ENABLED                = "present.resending.enabled";
    public static final String GRID_SEARCH_RESULTS_ENABLED              = "grid.search.results.enabled";
    public static final String TAB_NOTIFIER_ANIMATION_ENABLED           = "animations.tab.notifier.enabled";
    public static final String AGE_AS_DIALOG_ENABLED                    = "age.dialog.enabled";
    public static final String CHOICE_BIG_SMILES_ENABLED                = "big.smiles.choice.enabled";
    public static final String BIG_PRESENTS_DOWNLOADING_ENABLED         = "big.presents.downloading.enabled";
    public static final String DEVICE_VISIBILITY_TIMEOUT                = "device.visibility.time";
    public static final String SEND_BTN_ENABLED                         = "search.send.btn.enabled";
    public static final String USE_CITY_DEBUG                           = "city.debug.enabled";
    public static final String BT_PENDING_TIME                          = "bt.pending.time";
    public static final String LIVE_ITEMS_COUNT                         = "live.size";
    public static final String MARK_APP_ANNOUNCEMENT                    = "announcement.mark";
    public static final String DELETE_CHAT                              = "chat.delete.enabled";
    public static final String REGION_FORCE_KEYBOARD                    = "activity.region.forceKeyboard";
    public static final String QIWI_ENABLED                             = "qiwi.enabled";
    public static final String COMEPAY_LINK_KEY                         = "comepay.link";
    public static final String COMEPAY_ENABLED                          = "comepay.enabled";
    public static final String RU_LIKE_LANGUAGES                        = "language.ruSimilar";
    public static final String PHONE_CORRECTION                         = "phone.correction.enabled";

    /**
     * Filled once by the constructor. It is only consulted when the client config has no value for
     * a key.
     */
    private final Map<String, String> defaultValues = new HashMap<String, String>();

    /**
     * Assigned inside the constructor rather than by the callers. That is why init can simply call
     * new without storing the result.
     */
    private static ConfigManager instance = null;
    private IConfig clientConfig;

    private ConfigManager(IConfig clientConfig) {
        this.clientConfig = clientConfig;
        initDafaultValues();
        instance = this;
    }


    /**
     * The first call, if getInstance has not run yet, builds the instance. Every later call only
     * swaps clientConfig, keeping the defaults and the identity of the instance. It shares the
     * class lock with getInstance, so the two cannot both create an instance.
     */
    static synchronized void init(IConfig clientConfig) {
        if (instance == null) {
            new ConfigManager(clientConfig);
        } else {
            instance.clientConfig = clientConfig;
        }
    }

    /**
     * When called before init, this creates an instance with a null config, so every getter
     * answers from defaults until init supplies an IConfig.
     */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager(null);
        }
        return instance;
    }

    /**
     * All defaults are stored as strings and parsed only when read. For example, LIST_CHUNK_KEY
     * holds "15", and getLongValue turns it into 15.
     */
    private void initDafaultValues() {
        defaultValues.put(LIST_CHUNK_KEY, "15");
        defaultValues.put(MESSAGES_LIST_CHUNK_KEY, "15");
        defaultValues.put(MESSAGES_MIN_COUNT, "5");
        defaultValues.put(L10N_DOWNLOAD_ATTEMPTS_KEY, "3");
        defaultValues.put(UPLOAD_PHOTO_CHUNK_SIZE_KEY, "7168");
        defaultValues.put(UPLOAD_PHOTO_MAX_ATTEMPTS_KEY, "3");
        defaultValues.put(UPDATE_LINK_KEY, "http://service.example/bt/client_android.apk");
        defaultValues.put(UPDATE_DOWNLOAD_CHUNK_SIZE_KEY, "7168");
        defaultValues.put(UPDATE_DOWNLOAD_CONN_TIMEOUT_KEY, "30000");
        defaultValues.put(UPDATE_DOWNLOAD_READ_TIMEOUT_KEY, "300000");
        defaultValues.put(LOGIN_TIMEOUT_KEY, "120000");
        defaultValues.put(SPLASH_TIMEOUT_KEY, "30000");
        defaultValues.put(SAVE_USER_INFO_MAX_ATTEMPTS_KEY, "3");
        defaultValues.put(COMMAND_TIMEOUT_KEY, "60000");
        defaultValues.put(CONNECTION_ERROR_TIMEOUT, "60000");
        defaultValues.put(DOWNLOAD_RESOURCE_MAX_ATTEMPTS_KEY, "3");

        // The text has groups separated by ';', each made of a number, a ':' and a comma-separated
        // list of names.
        defaultValues.put(MESSAGE_HELP, "1:help_message_1,help_message_2;2:help_message_3;3:help_message_4,help_message_5");
        defaultValues.put(QIWI_LINK_KEY, "http://m.service.example/qiwi.htm");

        defaultValues.put(PASSWORD_SMS_TEXT, "Ваш па|password");
        defaultValues.put(PASSWORD_SMS_SENDER, "ДругВокург|FastFriend|Info");

        defaultValues.put(USER_STORAGE_SIZE_KEY, "5000");

        defaultValues.put(CHECKOUT_ENABLED, "false");
        defaultValues.put(SHORT_SMS_PAYMENTS_ENABLED, "false");
        // The text has pairs separated by ';', each made of an id and a number separated by a
        // comma.
        defaultValues.put(GOOGLE_PLAY_PRODUCTS, "dr_1,1;dr_2,2;dr.6,6;dr_7,7;dr_10,10");
        defaultValues.put(WALLET_PRODUCTS_IDS, "dr.6");

        defaultValues.put(PRESENT_RESENDING_ENABLED, "true");

        defaultValues.put(GRID_SEARCH_RESULTS_ENABLED, "true");
        defaultValues.put(TAB_NOTIFIER_ANIMATION_ENABLED, "false");
        defaultValues.put(AGE_AS_DIALOG_ENABLED, "true");
        defaultValues.put(CHOICE_BIG_SMILES_ENABLED, "true");
        defaultValues.put(BIG_PRESENTS_DOWNLOADING_ENABLED, "true");

        defaultValues.put(DEVICE_VISIBILITY_TIMEOUT, "900000");
        defaultValues.put(SEND_BTN_ENABLED, "true");
        defaultValues.put(USE_CITY_DEBUG, "false");
        defaultValues.put(BT_PENDING_TIME, "10000");
        defaultValues.put(LIVE_ITEMS_COUNT, "50");

        defaultValues.put(MARK_APP_ANNOUNCEMENT, "{}");
        defaultValues.put(DELETE_CHAT, "false");

        defaultValues.put(REGION_FORCE_KEYBOARD, "false");

        // This switch and COMEPAY_ENABLED hold words rather than "true"/"false". Read through
        // getBooleanValue they yield false, since only "true" in any letter case parses as true.
        defaultValues.put(QIWI_ENABLED, "rus");

        defaultValues.put(COMEPAY_LINK_KEY, "http://m.service.example");
        defaultValues.put(COMEPAY_ENABLED, "none");

        // Comma-separated language codes with no spaces.
        defaultValues.put(RU_LIKE_LANGUAGES, "ru,kk,uk,be,tg,ky,hy,az,et,ka,lv,tk,uz");

        defaultValues.put(PHONE_CORRECTION, "true");
    }

    /**
     * Only a null from the client config causes a fallback to the default. Any non-null string,
     * even an empty one, wins. A key unknown to both sources returns null.
     */
    public String getStringValue(String key) {
        String value = null;
        if (clientConfig != null) {
            value = clientConfig.get(key);
        }
        if (value == null) {
            value = defaultValues.get(key);
        }
        return value;
    }

    /**
     * Returns 0 when the value is absent or is not a plain integer. Long.parseLong rejects null
     * with NumberFormatException, which is caught here. For example, "7168" gives 7168, while
     * "abc" or "7168 " gives 0.
     */
    public long getLongValue(String key) {
        long res = 0;
        try {
            res = Long.parseLong(getStringValue(key));
        } catch (NumberFormatException e) {
        }
        return res;
    }

    /**
     * Boolean.parseBoolean returns false for null and for any text other than "true" in any letter
     * case.
     */
    public boolean getBooleanValue(String key) {
        return Boolean.parseBoolean(getStringValue(key));
    }

    /**
     * Falls back to 1, not 0, when the text is not a number. For example, "x" gives 1.0.
     */
    public double getDoubleValue(String key) {
        double res = 1;
        try {
            res = Double.parseDouble(getStringValue(key));
        } catch (NumberFormatException e) {
        }
        return res;
    }
}
