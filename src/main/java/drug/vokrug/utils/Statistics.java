/*
 * Reports app events to two back ends: a stat manager fetched from ClientCoreUtils, whose contexts
 * are looked up by names prefixed with "stat.", and an analytics event tracker configured by
 * stats2Cfg. Methods that use the manager stop when it is absent, which also skips any analytics
 * step that follows in the same method. Window enter and exit calls share one page-visit context
 * per window name. Long actions keep a context in a three-level map from start until finish or
 * fail. A stack of activity and fragment classes, fed by lifecycle hooks, supplies the screen path
 * that trackActionWithSource appends to scenario events.
 */
package drug.vokrug.utils;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.ralvilin.android.analytics.RalvilinAnalytics;
import com.ralvilin.android.analytics.SessionType;
import com.ralvilin.android.tracker.EventBuilder;
import com.ralvilin.net.client.IStatManager;

import drug.vokrug.app.Components;
import drug.vokrug.system.Config;
import drug.vokrug.system.IJsonConfig;
import drug.vokrug.utils.crash.CrashCollector;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public class Statistics {

    public static final String STAT_NAME_USER_ACTION = "user.action";
    public static final String STAT_NAME_SYS_ACTION = "system.action";
    public static final String STAT_NAME_BLOCK = "blocks.shown";
    private static final String STAT_NAME_PAYMENT = "payment";
    private static final String STAT_NAME_WALLET = "wallet";
    public static final String STAT_NAME_REGISTRATION = "registration";
    public static final String STAT_NAME_NOTIFIER = "notifier";
    public static final String STAT_NAME_SESSION_INFO = "session.info";
    private static final String STAT_SCENARIO = "user.scenario";
    private static final String STAT_ANCHOR = "stat.";
    private static final String STAT_NAME_SERVER_REACTION = "server.reaction";
    private static final String STAT_NAME_PAGE_VISIT = "page.visit";
    /**
     * Set by storeSessionType and consumed once by trackAppOpened, which clears it after
     * reporting.
     */
    private static SessionType sessionType;

    /**
     * Pairs a window name with the page-visit context fetched on entering that window, so the exit
     * can report against it.
     */
    private static class StatisticEntry {
        final String name;
        final IStatManager.IStatContext context;

        private StatisticEntry(String name, IStatManager.IStatContext context) {
            this.name = name;
            this.context = context;
        }
    }

    /**
     * Keyed by the uncropped simple class name. A new enter for the same name replaces the entry
     * and an exit leaves it in place, so each exit reports against the latest enter.
     */
    private static final Map<String, StatisticEntry> WINDOWS = Maps.newHashMap();
    /**
     * Bottom-to-top history of activity classes, each with at most one fragment class directly
     * above it, kept by the onCreate, onDestroy and fragment-shown hooks.
     */
    private static final Stack<Class> WINDOWS_STACK = new Stack<>();
    /**
     * Maps statName to key to subKey to the context of a started long action; a null subKey is
     * stored under the empty string.
     */
    private static final Map<String, Map<String, Map<String, IStatManager.IStatContext>>> LONG_ACTIONS = new ConcurrentHashMap<>();

    /**
     * The screen is set in the analytics tracker even when no context is returned, but not when
     * there is no stat manager. Example: "ChatFragment" is stored under that name and reported as
     * screen "Chat".
     */
    public static void trackEnterWindow(String name) {
        final IStatManager statManager = ClientCoreUtils.getStatManagerIfPresent();
        if (statManager == null) {
            return;
        }

        final IStatManager.IStatContext context = statManager.getContext(getFullStatKey(STAT_NAME_PAGE_VISIT));
        if (context != null) {
            WINDOWS.put(name, new StatisticEntry(name, context));
        }

        sendStats2page(cropWindowName(name));
    }

    /**
     * Registers success with the cropped name on the context stored at enter; a name that was
     * never entered is ignored.
     */
    public static void trackExitWindow(String name) {
        final IStatManager statManager = ClientCoreUtils.getStatManagerIfPresent();
        if (statManager == null || WINDOWS.isEmpty()) {
            return;
        }

        final StatisticEntry statisticEntry = WINDOWS.get(name);
        if (statisticEntry == null) {
            return;
        }

        final String croppedName = cropWindowName(name);
        statManager.registerSuccess(statisticEntry.context, croppedName);
    }

    /**
     * Removes every occurrence of the three words, not only suffixes: "MaterialProfileActivity"
     * becomes "Profile".
     */
    private static String cropWindowName(String name) {
        return name.replace("Activity", "")
                .replace("Fragment", "")
                .replace("Material", "");
    }

    /**
     * Windows are identified by simple class name, so two classes with the same simple name in
     * different packages share one entry.
     */
    public static void trackEnter(Fragment fragment) {
        trackEnterWindow(fragment.getClass().getSimpleName());
    }

    public static void trackExit(Fragment fragment) {
        trackExitWindow(fragment.getClass().getSimpleName());
    }

    public static void trackEnter(Activity activity) {
        trackEnterWindow(activity.getClass().getSimpleName());
    }

    public static void trackExit(Activity activity) {
        trackExitWindow(activity.getClass().getSimpleName());
    }

    public static void trackActivityOnCreate(Activity activity) {
        WINDOWS_STACK.push(activity.getClass());
    }

    public static void trackActivityOnDestroy() {
        // pops the fragments shown above the activity, then the activity itself
        while (!WINDOWS_STACK.empty() && Fragment.class.isAssignableFrom(WINDOWS_STACK.pop())) {

        }
    }

    /**
     * A fragment already on top is replaced rather than stacked: [MainActivity, FeedFragment]
     * followed by showing ChatFragment gives [MainActivity, ChatFragment].
     */
    public static void trackFragmentShown(Fragment fragment) {
        if (!WINDOWS_STACK.isEmpty() && Fragment.class.isAssignableFrom(WINDOWS_STACK.peek())) {
            WINDOWS_STACK.pop();
        }
        WINDOWS_STACK.push(fragment.getClass());
    }

    /**
     * Registers the value as a success comment under stat.session.info and sends nothing to the
     * analytics tracker.
     */
    public static void trackSessionInfo(String value) {
        final IStatManager statManager = ClientCoreUtils.getStatManagerIfPresent();
        if (statManager == null) {
            return;
        }

        final IStatManager.IStatContext context = statManager.getContext(getFullStatKey(Statistics.STAT_NAME_SESSION_INFO));
        if (context != null) {
            statManager.registerSuccess(context, value);
        }
    }

    /**
     * Server reactions use the long-action map under the server.reaction stat, so start, finish
     * and fail must pass the same key and subKey to meet.
     */
    public static void trackServerActionStart(String key, String subKey) {
        trackLongActionStart(STAT_NAME_SERVER_REACTION, key, subKey);
    }

    public static void trackServerActionFinish(String key, String subKey) {
        trackLongActionFinish(STAT_NAME_SERVER_REACTION, key, subKey);
    }

    public static void trackServerActionFail(String key, String subKey) {
        trackLongActionFail(STAT_NAME_SERVER_REACTION, key, subKey);
    }

    /**
     * An empty key or stat name is ignored. A second start with the same triple while one is
     * pending is also ignored, so the first context stays in use until it is finished or failed.
     */
    public static void trackLongActionStart(String statName, String key, String subKey) {
        final IStatManager statManager = ClientCoreUtils.getStatManagerIfPresent();
        if (statManager == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(statName)) {
            return;
        }

        // Null and empty subKeys are treated alike here and in getLongActionContext, so they match
        // each other.
        if (subKey == null) {
            subKey = "";
        }

        Map<String, Map<String, IStatManager.IStatContext>> statMap = LONG_ACTIONS.get(statName);
        if (statMap == null) {
            statMap = new ConcurrentHashMap<>();
            LONG_ACTIONS.put(statName, statMap);
        }

        Map<String, IStatManager.IStatContext> contextMap = statMap.get(key);
        if (contextMap == null) {
            contextMap = new ConcurrentHashMap<>();
            statMap.put(key, contextMap);
        }


        final IStatManager.IStatContext oldContextMap = contextMap.get(subKey);
        if (oldContextMap != null) {
            return;
        }

        // A context is requested only after the duplicate check, so a duplicate start never
        // creates a context.
        final IStatManager.IStatContext context = statManager.getContext(getFullStatKey(statName));
        if (context == null) {
            return;
        }

        contextMap.put(subKey, context);
    }

    /**
     * The key, not the subKey, becomes the comment of the registered result.
     */
    public static void trackLongActionFinish(String statName, String key, String subKey) {
        final IStatManager statManager = ClientCoreUtils.getStatManagerIfPresent();
        if (statManager == null) {
            return;
        }

        statManager.registerSuccess(getLongActionContext(statName, key, subKey), key);
    }

    public static void trackLongActionFail(String statName, String key, String subKey) {
        final IStatManager statManager = ClientCoreUtils.getStatManagerIfPresent();
        if (statManager == null) {
            return;
        }

        statManager.registerFailure(getLongActionContext(statName, key, subKey), key);
    }

    /**
     * Logs before the manager check, so the failure shows in logcat even without a manager. Unlike
     * trackAction, it sends nothing to the analytics tracker.
     */
    public static void registerFailure(String statName, String comments) {
        Log.e("STAT", statName + " " + comments);
        final IStatManager statManager = ClientCoreUtils.getStatManagerIfPresent();
        if (statManager == null) {
            return;
        }

        final IStatManager.IStatContext context = statManager.getContext(getFullStatKey(statName));
        statManager.registerFailure(context, comments);
    }

    /**
     * Removes the entry rather than reading it, so each start is consumed by at most one finish or
     * fail. Returns null when no start is pending for the triple. Emptied inner maps stay in
     * place.
     */
    @Nullable
    private static IStatManager.IStatContext getLongActionContext(String statName, String key, String subKey) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(statName)) {
            return null;
        }

        if (subKey == null) {
            subKey = "";
        }

        final Map<String, Map<String, IStatManager.IStatContext>> statMap = LONG_ACTIONS.get(statName);
        if (statMap == null) {
            return null;
        }

        final Map<String, IStatManager.IStatContext> contextMap = statMap.get(key);
        if (contextMap == null) {
            return null;
        }

        return contextMap.remove(subKey);
    }

    /**
     * The stat name becomes the analytics event name, and sendStats2action splits the action
     * string into attributes according to the configured depth.
     */
    public static void trackAction(String statName, String action) {
        final IStatManager statManager = ClientCoreUtils.getStatManagerIfPresent();
        if (statManager == null) {
            return;
        }

        final IStatManager.IStatContext context = statManager.getContext(getFullStatKey(statName));
        statManager.registerSuccess(context, action);

        sendStats2action(statName, action, stats2Cfg);
    }

    public static void userAction(String comments) {
        trackAction(STAT_NAME_USER_ACTION, comments);
    }

    public static void systemAction(String comments) {
        trackAction(STAT_NAME_SYS_ACTION, comments);
    }

    public static void block(String comment) {
        trackAction(STAT_NAME_BLOCK, comment);
    }

    /**
     * Example: present with fromWallet is reported under stat.payment as "present.fromWallet".
     */
    public static void trackPaymentAction(PaymentActions action, PaymentResult result) {
        trackAction(STAT_NAME_PAYMENT, action.name() + '.' + result.name());
    }

    /**
     * Builds action.source.path. The first letter of a source longer than one character is
     * lowercased, and cropped window names are appended from the top of the stack down. Example:
     * "open", "Button" and stack [MainActivity, ChatFragment] give "open.button.Chat.Main". An
     * empty stack leaves a trailing dot, and a null source appears as "null".
     */
    public static void trackActionWithSource(String action, String source) {
        final StringBuilder builder = new StringBuilder();
        builder.append(action)
                .append(".");
        builder.append(source == null || source.length() <= 1 ? source : (Character.toLowerCase(source.charAt(0)) + source.substring(1)))
                .append(".");

        for (int i = WINDOWS_STACK.size() - 1; i >= 0; --i) {
            builder.append(cropWindowName(WINDOWS_STACK.elementAt(i).getSimpleName()));
            if (i > 0) builder.append(".");
        }

        trackAction(STAT_SCENARIO, builder.toString());
    }

    /**
     * Turns number into a bucket label from ascending limits and appends it to action after a dot.
     * With {5, 10, 20}, 2 gives "-4", 7 gives "5-9", 15 gives "10-19" and 25 gives "20+". A bucket
     * one wide is labelled by its single value: {5, 6} with 5 gives "5". Nothing is sent to the
     * analytics tracker.
     */
    public static void trackWithNumber(String statName, String action, int[] limits, int number) {
        IStatManager statManager = ClientCoreUtils.getStatManagerIfPresent();
        if (statManager == null) {
            return;
        }
        if (limits.length < 1) {
            return;
        }

        String comment = null;
        if (number < limits[0]) {
            comment = "-" + (limits[0] - 1);
        }
        for (int i = 0; i < limits.length - 1; ++i) {
            if (number >= limits[i] && number < limits[i + 1]) {
                if (limits[i + 1] - limits[i] > 1) {
                    comment = limits[i] + "-" + (limits[i + 1] - 1);
                } else {
                    comment = String.valueOf(limits[i]);
                }
            }
        }

        // With ascending limits, no label so far means number is at or above the last limit.
        if (comment == null) {
            comment = limits[limits.length - 1] + "+";
        }

        final IStatManager.IStatContext iContext = statManager.getContext(getFullStatKey(statName));
        statManager.registerSuccess(iContext, action + "." + comment);
    }

    public static void flush() {
        final IStatManager statManager = ClientCoreUtils.getStatManagerIfPresent();
        if (statManager != null) {
            statManager.flush();
        }
    }

    public static String getFullSysActionKey() {
        return getFullStatKey(STAT_NAME_SYS_ACTION);
    }

    /**
     * Example: "payment" gives "stat.payment"; null gives the bare prefix.
     */
    private static String getFullStatKey(String statName) {
        return STAT_ANCHOR.concat(statName == null ? "" : statName);
    }

    // Statistics 2.0

    public static class StatsCfg implements IJsonConfig {
        public String apiKey;
        public String url;
        public int depth;
        public boolean enabled;

        @Override
        public boolean validate() {
            return true;
        }
    }

    /**
     * Read once at class initialization and replaced by readStats2Cfg.
     */
    private static StatsCfg stats2Cfg = Config.STATS2.objectFromJson(StatsCfg.class);

    private static void sendStats2page(final String screen) {
        RalvilinAnalytics.setScreen(screen);
    }

    /**
     * With depth d above 1, up to d leading dot-separated tokens become key1 to keyd and the rest
     * becomes the next key. Example: depth 2 and "open.button.Chat.Main" give key1 "open", key2
     * "button" and key3 "Chat.Main". With depth 1 or less, the whole string goes to key1.
     */
    private static void sendStats2action(final String action, String fullActionAndComment, final StatsCfg cfg) {
        final EventBuilder builder = RalvilinAnalytics.trackEvent(action);

        if (cfg.depth <= 1) {
            builder.setAttribute("key1", fullActionAndComment).register();
            return;
        }

        int endOfToken = -1;
        int keyId = 0;

        while ((endOfToken = fullActionAndComment.indexOf(".")) >= 0 && keyId < cfg.depth) {
            keyId++;
            builder.setAttribute("key" + keyId, fullActionAndComment.substring(0, endOfToken));
            fullActionAndComment = fullActionAndComment.substring(endOfToken + 1);
        }

        builder.setAttribute("key" + (keyId + 1), fullActionAndComment).register();
    }

    /**
     * Attributes come as name, value pairs, and pairs with a null value are skipped. An odd count
     * throws, but only after the disabled check, which returns first.
     */
    static void trackStats2(final String statName, final String... attr) {
        if (!stats2Cfg.enabled) return;

        if (attr.length % 2 != 0) {
            throw new IllegalArgumentException("Wrong attributes param");
        }

        final EventBuilder builder = RalvilinAnalytics.trackEvent(statName);

        for (int i = 0; i < attr.length; i += 2) {
            if (attr[i + 1] != null) {
                builder.setAttribute(attr[i], attr[i + 1]);
            }
        }

        builder.register();
    }

    /**
     * Uses the same pairing as trackStats2 but sends regardless of the enabled flag and without
     * the even-count check, so callers must pass complete pairs.
     */
    public static void sendSpecificStat(final String name, final String... attr) {

        final EventBuilder builder = RalvilinAnalytics.trackEvent(name);

        for (int i = 0; i < attr.length; i += 2) {
            if (attr[i + 1] != null) {
                builder.setAttribute(attr[i], attr[i + 1]);
            }
        }

        builder.register();
    }

    public static void storeSessionType(SessionType sessionType) {
        Statistics.sessionType = sessionType;
    }

    /**
     * Reports only when a session type was stored, then clears it, so a later call without a new
     * storeSessionType reports nothing.
     */
    public static void trackAppOpened(boolean isFirstSession) {
        if (sessionType != null) {
            UnifyStatistics.clientAppOpened(Components.getDeepLinkContainer().appOpenedFromDeeplink(), isFirstSession, sessionType.statsValue);
            storeSessionType(null);
        }
    }

    /**
     * The new config is kept even when its url is malformed. In that case the exception goes to
     * the crash collector and the tracker's endpoint stays as it was.
     */
    public static void readStats2Cfg() {
        stats2Cfg = Config.STATS2.objectFromJson(StatsCfg.class);
        try {
            RalvilinAnalytics.getTracker().getConfiguration().setEndpointUrl(new URL(stats2Cfg.url));
        } catch (MalformedURLException e) {
            CrashCollector.logException(e);
        }
    }

    public static StatsCfg getStats2Cfg() {
        return stats2Cfg;
    }

    /**
     * Constant names are sent verbatim by trackPaymentAction, so renaming one changes the reported
     * strings.
     */
    public enum PaymentActions {
        voteFor,
        voteAgainst,
        present,
        buyMeetings,
        liveChat,
        sticker,
        unblockPhoto,
        buyBadge,
        compliment,
        videoStreamLike,
        videoStreamPresent,
        vipWeek,
        vipMonth,
        photoline
    }

    public enum PaymentResult {
        fromWallet,
        disagreeInPaymentChoice,
        disagreeInNeedPaymentDialog,
        agreeSendSms,
        agreePayByGoogle,
        agreePayByMtPayment
    }

    public enum ErrorType {
        unhandled,
        contacts
    }
}
