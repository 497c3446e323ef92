/*
 * Collects app statistics through two channels: the IStatManager instance, where each stat name
 * becomes a "stat."-prefixed context that is marked as success or failure, and RalvilinAnalytics
 * events, with optional copies to Firebase. Plain actions go through trackAction to both channels.
 * Window enter and exit calls share contexts held in WINDOWS, and a class stack built from
 * activity and fragment callbacks supplies the screen path for scenario events. Long actions keep
 * a context from start until finish or fail removes it. All state is static, the stats
 * configuration is read at class load and again by readStats2Cfg, and most methods return quietly
 * when no IStatManager is present.
 */
package drug.vokrug.stats;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvilin.android.analytics.RalvilinAnalytics;
import com.ralvilin.android.analytics.SessionType;
import com.ralvilin.android.tracker.EventBuilder;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.stats.IStatManager.IStatContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Updates statistics
 * 
 */
public class Statistics {

	private static final String STAT_SCENARIO = "user.scenario";
	/**
	 * Prefix put before every stat name by getFullStatKey, so "payment" becomes the context key
	 * "stat.payment".
	 */
	private static final String STAT_ANCHOR = "stat.";

	public static final String STAT_NAME_REGISTRATION = "registration";
	public static final String STAT_NAME_NOTIFIER = "notifier";
	public static final String STAT_NAME_SESSION_INFO = "session.info";
	public static final String STAT_NAME_BLOCK = "blocks.shown";
	
	private static final String STAT_NAME_PAYMENT = "payment";
	
	public static final String STAT_NAME_USER_ACTION = "user.action";
	public static final String STAT_NAME_SYS_ACTION = "system.action";
	private static final String STAT_NAME_WALLET = "wallet";
	private static final String STAT_NAME_SERVER_REACTION = "server.reaction";
	private static final String STAT_NAME_PAGE_VISIT = "page.visit";
	
	/**
	 * Page-visit contexts by simple class name, filled by trackEnterWindow and read by
	 * trackExitWindow; an entry is overwritten on re-entry and not removed on exit.
	 */
	private static final Map<String, WindowStatContext> WINDOWS = new HashMap<String, WindowStatContext>();
	/**
	 * Classes of the activities and fragments on screen, top last; consecutive fragment entries
	 * never build up, because trackFragmentShown replaces a fragment on top instead of stacking
	 * another.
	 */
	private static final Stack<Class> WINDOWS_STACK = new Stack<Class>();
	
	/**
	 * Pending long actions nested as stat name, then action type, then key, mapping to the context
	 * captured at start; every level is a concurrent map.
	 */
	private static final Map<String, Map<String, Map<String, IStatContext>>> LONG_ACTIONS = new ConcurrentHashMap<String, Map<String, Map<String,IStatContext>>>();

	/**
	 * JSON-built stats settings: url is the tracker endpoint, enabled gates trackStats2 and
	 * trackLongActionStatEnd2, and depth caps how many dot-separated parts sendStats2action splits
	 * into separate keys. validate accepts any content.
	 */
	public static class StatsCfg implements IJsonConfig {

		public String url;
		public String apiKey;
		public boolean enabled;
		public int depth;

		@Override
		public boolean validate() {
			return true;
		}
	}

	private static StatsCfg stats2Cfg;
	private static StatsFirebaseConfig statsFirebaseConfig;

	static {
		// Read at class load so the settings exist before any call; readStats2Cfg repeats this and
		// also applies the endpoint url.
		stats2Cfg = Config.STATS_V430.objectFromJson(StatsCfg.class);
		statsFirebaseConfig = Config.STATS_FIREBASE.objectFromJson(StatsFirebaseConfig.class);
	}

	/**
	 * Set by storeSessionType and consumed by trackAppOpened, which reports it once and clears it.
	 */
	private static SessionType sessionType = null;

	public static void storeSessionType(SessionType type) {
		sessionType = type;
	}

	public static StatsCfg getStats2Cfg() {
		return stats2Cfg;
	}

	/************************** Statistics 2.0 **************************/

	public static void sendSpecificStat(String name, String... attributes) {
		// Attributes are read as key, value pairs, and a pair with a null value is left out.
		// Nothing is sent when the tracker gives no builder.
		EventBuilder eventBuilder = RalvilinAnalytics.trackEvent(name);
		if (eventBuilder == null) {
			return;
		}
		for (int i = 0; i < attributes.length; i = i + 2) {
			String key = attributes[i];
			String value = attributes[i + 1];
			if (value != null) {
				eventBuilder.setAttribute(key, value);
			}
		}
		eventBuilder.register();
	}

	public static void readStats2Cfg() {
		stats2Cfg = Config.STATS_V430.objectFromJson(StatsCfg.class);
		statsFirebaseConfig = Config.STATS_FIREBASE.objectFromJson(StatsFirebaseConfig.class);
		try {
			// A malformed url is logged to CrashCollector and the tracker keeps its previous
			// endpoint, while the reloaded configs stay in place.
			RalvilinAnalytics.getTracker().getConfiguration().setEndpointUrl(new URL(stats2Cfg.url));
		} catch (MalformedURLException e) {
			CrashCollector.logException(e);
		}
	}

	private static void sendStats2action(String name, String action, StatsCfg cfg) {
		EventBuilder eventBuilder = RalvilinAnalytics.trackEvent(name);
		if (eventBuilder == null) {
			return;
		}
		// With depth 0 or 1 the whole action goes into one attribute, key1.
		if (cfg.depth <= 1) {
			eventBuilder.setAttribute("key1", action).register();
			return;
		}
		int pos;
		int cnt = 0;
		// Splits off at most depth leading parts, and the rest, dots included, becomes the last
		// key. For depth 2 and "a.b.c.d": key1=a, key2=b, then the loop stops and key3="c.d".
		while ((pos = action.indexOf(".")) >= 0 && (cnt < cfg.depth)) {
			cnt++;
			eventBuilder.setAttribute("key" + cnt, action.substring(0, pos));
			action = action.substring(pos + 1);
		}
		eventBuilder.setAttribute("key" + (cnt + 1), action).register();
	}

	private static void sendStats2page(String action) {
		RalvilinAnalytics.setScreen(action);
	}

	public static FirebaseAnalytics firebaseInstance;

	/**
	 * Removes every occurrence, not only a trailing one, so "MaterialProfileFragment" becomes
	 * "Profile" and "MainActivity" becomes "Main".
	 */
	private static String cropWindowName(String winName) {
		// избавляемся от суффиксов
		winName = winName.replace("Activity", "");
		winName = winName.replace("Fragment", "");
		winName = winName.replace("Material", "");
		return winName;
	}

	/**
	 * Registers userAction in the statistics.
	 */
	public static void userAction(String params) {
		trackAction(STAT_NAME_USER_ACTION, params);
	}

	/**
	 * Registers systemAction in the statistics.
	 */
	public static void systemAction(String params) {
		trackAction(STAT_NAME_SYS_ACTION, params);
	}

	/**
	 * Registers error in the statistics.
	 */
	public static void registerFailure(String statName, String skill) {
		Log.e("STAT", statName + " " + skill);
		final IStatManager stats = getStatManagerIfPresent();
		if (stats == null)
			return;
		// The failure goes only to IStatManager, not to the analytics tracker, unlike trackAction.
		stats.registerFailure(stats.getContext(getFullStatKey(statName)), skill);
	}

	public static void block(String action) {
		trackAction(STAT_NAME_BLOCK, action);
	}

	public static void trackPaymentAction(PaymentActions action, PaymentResult result) {
		// Joined as action.result, for example present.fromWallet, under stat.payment; renaming an
		// enum constant changes the recorded value.
		trackAction(STAT_NAME_PAYMENT, action.name() + "." + result.name());
	}

	public static void trackEnter(Activity activity) {
		trackEnterWindow(activity.getClass().getSimpleName());
	}

	public static void trackEnter(Object frLike) {
		trackEnterWindow(frLike.getClass().getSimpleName());
	}

	public static void trackEnterWindow(String windowName) {
		final IStatManager stats = getStatManagerIfPresent();
		if (stats == null)
			return;
		// The context is taken on entry and later closed by trackExitWindow; the screen name is
		// still sent to the tracker when no context is given.
		IStatContext context = stats.getContext(getFullStatKey(STAT_NAME_PAGE_VISIT));
		if (context != null) {
			WINDOWS.put(windowName, new WindowStatContext(context));
		}
		sendStats2page(cropWindowName(windowName));
	}

	public static void trackExit(Activity activity) {
		trackExitWindow(activity.getClass().getSimpleName());
	}

	public static void trackExit(Object frLike) {
		trackExitWindow(frLike.getClass().getSimpleName());
	}

	public static void trackExitWindow(String windowName) {
		final IStatManager stats = getStatManagerIfPresent();
		// Without a stored context for this name, no visit is registered.
		if (stats == null || WINDOWS.isEmpty())
			return;

		WindowStatContext context = WINDOWS.get(windowName);
		if (context == null)
			return;
		// The entry stays in WINDOWS, so a second exit without a new entry registers the same
		// context again.
		stats.registerSuccess(context.context, cropWindowName(windowName));
	}

	/**
	 * Registrate info in the statistics.
	 */
	public static void trackSessionInfo(String params) {
		final IStatManager stats = getStatManagerIfPresent();
		if (stats == null)
			return;
		IStatContext context = stats.getContext(getFullStatKey(STAT_NAME_SESSION_INFO));
		if (context != null)
			stats.registerSuccess(context, params);
	}

	public static void trackWithNumber(final String leadName, final String prefix, final int[] count, final int value) {
		final IStatManager stats = getStatManagerIfPresent();
		if (stats == null)
			return;
		// count is read as ascending bucket bounds. With {1, 5, 6}: value 0 gives "-1", 3 gives
		// "1-5", 5 gives "5" because that bucket is one wide, and 6 or more gives "+6" since no
		// bucket matches.
		if (count.length < 1)
			return;
		String number = null;
		if (value < count[0])
			number = "-" + count[0];
		for (int i = 0; i < count.length - 1; i++) {
			if (value >= count[i] && value < count[i + 1])
				if (count[i + 1] - count[i] > 1)
					number = count[i] + "-" + count[i + 1];
				else
					number = String.valueOf(count[i]);
		}
		if (number == null)
			number = "+" + count[count.length - 1];
		IStatManager.IStatContext context = stats.getContext(getFullStatKey(leadName));
		stats.registerSuccess(context, prefix + "." + number);
	}
	
	public static void trackAction(String actionName, String actionValue) {
		final IStatManager stats = getStatManagerIfPresent();
		if (stats == null)
			return;
		// Records to IStatManager under stat.<name>, then to the tracker, split into keys as in
		// sendStats2action.
		stats.registerSuccess(stats.getContext(getFullStatKey(actionName)), actionValue);
		sendStats2action(actionName, actionValue, stats2Cfg);
	}
	
	public static void trackActionWithSource(String action, String source) {
		StringBuilder foundValue = new StringBuilder(action).append(".");
		// Only the first letter is lowercased, and only for sources longer than one character.
		if( source != null && source.length() > 1 ) {
			source = Character.toLowerCase(source.charAt(0)) + source.substring(1);
		}
		foundValue.append(source).append(".");
		// Walks from the top of WINDOWS_STACK down, so with stack [MainActivity, ProfileFragment],
		// action send and source Chat, the value is send.chat.Profile.Main.
		for(int i = WINDOWS_STACK.size() - 1; i >= 0; --i) {
			String fragmentName = WINDOWS_STACK.elementAt(i).getSimpleName();
			fragmentName = cropWindowName(fragmentName);
			foundValue.append(fragmentName);
			if( i > 0 ) {
				foundValue.append(".");
			}
		}
		trackAction(STAT_SCENARIO, foundValue.toString());
	}
	
	public static void trackActivityOnCreate(Activity activity) {
		WINDOWS_STACK.push(activity.getClass());
	}
	
	public static void trackActivityOnDestroy() {
		// Pops fragment entries and stops after popping the topmost activity, dropping it along
		// with anything shown above it.
		while(!WINDOWS_STACK.empty()) {
			Class aClass = WINDOWS_STACK.pop();
			if( Activity.class.isAssignableFrom(aClass) ) {
				return;
			}
		}
	}
	
	public static void trackFragmentShown(Object object) {
		if( !WINDOWS_STACK.isEmpty() ) {
			Class ofClass = WINDOWS_STACK.peek();
			// Only a fragment on top is replaced; an activity on top stays beneath the new entry.
			if( !Activity.class.isAssignableFrom(ofClass) ) {
				WINDOWS_STACK.pop();
			}
		}
		WINDOWS_STACK.push(object.getClass());
	}
	
	public static void trackServerActionStart(String name, String key) {
		trackLongActionStart(STAT_NAME_SERVER_REACTION, name, key);
	}
	public static void trackServerActionFinish(String name, String key) {
		trackLongActionFinish(STAT_NAME_SERVER_REACTION, name, key);
	}
	public static void trackServerActionFail(String name, String key) {
		trackLongActionFail(STAT_NAME_SERVER_REACTION, name, key);
	}
	
	public static void trackLongActionStart(String statName, String actionType, String key) {
		final IStatManager stats = getStatManagerIfPresent();
		if (stats == null || TextUtils.isEmpty(actionType) || TextUtils.isEmpty(statName))
			return;
		// A null key is stored as the empty string, matching the lookup in getLongActionContext.
		key = key == null ? "" : key;
		Map<String, Map<String, IStatContext>> lActions = LONG_ACTIONS.get(statName);
		if (lActions == null) {
			lActions = new ConcurrentHashMap<String, Map<String, IStatContext>>();
			LONG_ACTIONS.put(statName, lActions);
		}
		Map<String, IStatContext> keys = lActions.get(actionType);
		if (keys == null) {
			keys = new ConcurrentHashMap<String, IStatManager.IStatContext>();
			lActions.put(actionType, keys);
		}
		// A start already pending for this key is kept; a repeated start does not reset it.
		if (keys.get(key) != null) {
			return;
		}
		IStatContext context = stats.getContext(getFullStatKey(statName));
		if (context == null) {
			return;
		}
		keys.put(key, context);
	}
	
	private static IStatContext getLongActionContext(String statName, String actionType, String key) {
		if (TextUtils.isEmpty(actionType) || TextUtils.isEmpty(statName)) {
			return null;
		}
		key = key == null ? "" : key;
		Map<String, Map<String, IStatContext>> lActions = LONG_ACTIONS.get(statName);
		if (lActions == null) {
			return null;
		}
		Map<String, IStatContext> keys = lActions.get(actionType);
		if (keys == null) {
			return null;
		}
		// Removing makes each start end once: a second finish or fail for the same key gets null.
		return keys.remove(key);
	}
	
	public static void trackLongActionFinish(String statName, String actionType, String key) {
		final IStatManager stats = getStatManagerIfPresent();
		if (stats == null) {
			return;
		}
		IStatContext context = getLongActionContext(statName, actionType, key);
		stats.registerSuccess(context, actionType);
	}
	
	public static void trackLongActionFail(String statName, String actionType, String key) {
		final IStatManager stats = getStatManagerIfPresent();
		if (stats == null) {
			return;
		}
		IStatContext context = getLongActionContext(statName, actionType, key);
		stats.registerFailure(context, actionType);
	}

	public static void flush() {
		final IStatManager stats = getStatManagerIfPresent();
		if (stats != null) {
			stats.flush();
		}
	}
	
	private static String getFullStatKey(String key) {
		// A null key yields just "stat.".
		return STAT_ANCHOR + (key == null ? "" : key);
	}

	public static String getFullSysActionKey() {
		return getFullStatKey(STAT_NAME_SYS_ACTION);
	}
	
	private static IStatManager getStatManagerIfPresent() {
		return IStatManager.Companion.getInstance();
	}

	public static void trackStats2(String action, String... params) {
		// A disabled config stops both Firebase and tracker sending. Firebase gets every complete
		// pair, null values included, unless the action is listed as ignored or no instance has
		// been set; the even-count check in getEventBuilder runs only after that.
		if (!getStats2Cfg().enabled) {
			return;
		} else if (statsFirebaseConfig.getSendToFirebase() && !statsFirebaseConfig.getIgnoredStatEvents().contains(action)
				&& firebaseInstance != null) {
			Bundle firebaseParams = new Bundle();
			for (int i = 0; i + 1 < params.length; i = i + 2) {
				firebaseParams.putString(params[i], params[i + 1]);
			}
			firebaseInstance.logEvent(action, firebaseParams);
		}
		EventBuilder eventBuilder = getEventBuilder(action, params);
		if (eventBuilder == null) {
			return;
		}
		eventBuilder.register();
		// The registered attributes are also passed to UnifyStatisticsLogger.
		UnifyStatisticsLogger.logTrackedEvent(eventBuilder.getAttributes());
	}

	private static EventBuilder getEventBuilder(String action, String[] params) {
		// An odd params count throws before any tracker event is created.
		if (params.length % 2 != 0) {
			throw new IllegalArgumentException("Wrong attributes param");
		}
		EventBuilder eventBuilder = RalvilinAnalytics.trackEvent(action);
		for (int i = 0; eventBuilder != null && i < params.length; i = i + 2) {
			String attrValue = params[i + 1];
			if (attrValue != null) {
				eventBuilder.setAttribute(params[i], attrValue);
			}
		}
		return eventBuilder;
	}

	public static void trackLongActionStatEnd2(String action, Long duration, String... params) {
		if (!getStats2Cfg().enabled) {
			return;
		}
		EventBuilder eventBuilder = getEventBuilder(action, params);
		if (eventBuilder != null) {
			// Unlike trackStats2, this path sends nothing to Firebase or UnifyStatisticsLogger.
			eventBuilder.setDuration(duration);
			eventBuilder.register();
		}
	}

	public static void trackStats2Public(String action, String... params) {
		trackStats2(action, params);
	}

	public static void trackAppOpened(boolean isFirstOpening, boolean isFirstOpeningForCurrentVersion) {
		// Reports only when a session type was stored, then clears it, so a repeat call reports
		// nothing until storeSessionType runs again.
		if (sessionType != null) {
			String region = "";
			UnifyStatistics.clientAppOpened(isFirstOpeningForCurrentVersion, region, isFirstOpening, sessionType.statsValue);
			storeSessionType(null);
		}
	}

	public enum PaymentActions {
		voteFor, // за
		voteAgainst,
		present, // подарок
		buyMeetings, // покупка свиданий
		liveChat, // live
		sticker, // sticker
		unblockPhoto, // unblock
		buyBadge,
		compliment, // compliment
		videoStreamLike,
		videoStreamSuperLike,
		videoStreamGift,
		vipWeek,
		vipMonth,
		photoline,
		payAccount,
		coinsBonus,
		messageToTop,
	}
	
	public enum PaymentResult {
		fromWallet, // плата прошла из кошелька
		fromCharge, // платеж сложился, потому что изначально была денежка
		disagreeInPaymentChoice, // юзер отказался в нативном выборе способа оплаты
		disagreeInNeedPaymentDialog, // юзер отказался в диалоге "успешно за подарок, тебе денег выслать"
		agreeSendSms, // юзер согласился отправить смску
		agreePayByGoogle, // юзер оплатил гугликом
		agreePayByMtPayment, // юзер оплатил мтпейментом
	}
	
	public static enum ErrorType {
		unhandled,
		contacts,
	}

}
