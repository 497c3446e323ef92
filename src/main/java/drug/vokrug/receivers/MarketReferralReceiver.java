/*
 * Captures the Play Store install referrer broadcast, URL-decodes it and stores the utm_*
 * parameters plus a numeric campaign id in private preferences. Afterwards, callAdsBackend reads
 * those stored values and, for each configured ads backend whose param filters match, schedules a
 * request. The request goes to the backend's URL template with the values substituted in. Every
 * receive attempt, successful or not, leaves a short outcome string in the same preferences.
 */
package drug.vokrug.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import drug.vokrug.auth.ChunkSendTask;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.utils.StatTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketReferralReceiver extends BroadcastReceiver {
	public static final StatTracker s = new StatTracker("market.referral");

	private static final String PREFS_NAME = "drug.vokrug.ads";

	private final static String CAMPAIGN_PARAM = "utm_campaign";
	private final static String SOURCE_PARAM = "utm_source";
	private final static String MEDIUM_PARAM = "utm_medium";
	private final static String TERM_PARAM = "utm_term";
	private final static String CONTENT_PARAM = "utm_content";

	private final static String FROM_ID_PREF = "from id";
	private static final String REFERRER_PREF = "referrer";

	public static final List<String> allParams =
		Arrays.asList(CAMPAIGN_PARAM, SOURCE_PARAM, MEDIUM_PARAM, TERM_PARAM, CONTENT_PARAM);

	private final static String CONFIG_URL = "url";
	private final static String CONFIG_PARAMS = "params";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Collects the outcome, such as "referral.received.<referrer>.success" or
		// "referral.received.empty referrer". Only the final string survives, written in the
		// finally block.
		StringBuilder builder = new StringBuilder("referral.received.");
		final SharedPreferences prefs = getAdsPrefs(context);
		try {
			if (!intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
				builder.append("wrong action");
				return;
			}
			String referrer = intent.getStringExtra("referrer");
			if (TextUtils.isEmpty(referrer)) {
				builder.append("empty referrer");
				return;
			}
			try {
				referrer = URLDecoder.decode(referrer, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				builder.append("unsupported encoding exception");
				return;
			}

			builder.append(referrer);
			builder.append(".");

			parseReferrer(referrer, prefs, builder);
		} catch (Throwable t) {
			builder.append(t.getClass().getSimpleName());
			CrashCollector.logException(t);
		} finally {
			// Runs on early returns too, so rejected broadcasts still overwrite the stored
			// outcome.
			saveRefStats(builder.toString(), prefs);
		}
	}

	private void saveRefStats(String referrerStats, SharedPreferences prefs) {
		prefs.edit().putString(REFERRER_PREF, referrerStats).commit();
	}

	private static void dumpReferrerStat(SharedPreferences prefs) {
	}

	private static void parseReferrer(String referrer, SharedPreferences prefs, StringBuilder builder) {
		Map<String, String> params = new HashMap<>();
		String campaign = null;
		// Example: "utm_campaign=123&utm_source=ads" yields campaign "123" and stores both pairs.
		String[] string_params = referrer.split("&");
		for (String string_param : string_params) {
			String[] param = string_param.split("=");
			// Pairs without "=" are skipped, as are pairs with an empty value, since split drops
			// trailing empty strings. "a=b=c" keeps only "b".
			if (param.length >= 2) {
				String key = param[0];
				String value = param[1];
				// The campaign key matches case-insensitively, but allParams.contains is
				// case-sensitive. So "UTM_CAMPAIGN=5" sets the id without storing the pair.
				if (CAMPAIGN_PARAM.equalsIgnoreCase(key)) {
					campaign = value;
				}
				if (allParams.contains(key)) {
					params.put(key, value);
				}
			}
		}

		long value = -1;
		try {
			// parseLong throws NumberFormatException on null, so a missing campaign is recorded as
			// "wrong id format".
			value = Long.parseLong(campaign);
			builder.append("success");
		} catch (NumberFormatException e) {
			builder.append("wrong id format");
		}

		SharedPreferences.Editor editor = prefs.edit();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		// A negative id such as "-5" still records "success" but is not stored.
		if (value >= 0) {
			editor.putLong(FROM_ID_PREF, value);
		}
		editor.commit();
	}

	public static Long getFromId(Context context) {
		final SharedPreferences pref = getAdsPrefs(context);
		dumpReferrerStat(pref);
		// Returns -1 when no referral id was ever stored.
		return pref.getLong(FROM_ID_PREF, -1);
	}

	public static void callAdsBackend(Context context) {
		JSONArray jsonArray = Config.ADS_BACKEND.getJsonArray();
		if (jsonArray == null) {
			return;
		}

		Map<String, String> params = new HashMap<>();
		SharedPreferences pref = getAdsPrefs(context);
		for (String s : allParams) {
			String value = pref.getString(s, null);
			if (value != null) {
				params.put(s, value);
			}
		}

		// With no stored utm values, no backend is called, even if some backend has no filters.
		if (params.size() == 0) {
			return;
		}

		try {
			for (int i = 0; i < jsonArray.length(); ++i) {
				JSONObject backendConfig = (JSONObject) jsonArray.get(i);
				JSONObject backendParams = backendConfig.getJSONObject(CONFIG_PARAMS);

				boolean canCall = true;
				for (Map.Entry<String, String> entry : params.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();

					// A backend is skipped only when it names a stored key with a different value,
					// compared ignoring case. Keys it doesn't mention never block it.
					if (backendParams.has(key)) {
						if (!backendParams.getString(key).equalsIgnoreCase(value)) {
							canCall = false;
							break;
						}
					}
				}

				if (canCall) {
					String url = backendConfig.getString(CONFIG_URL);
					s.systemAction("call.backend." + url);
					for (Map.Entry<String, String> entry : params.entrySet()) {
						String key = entry.getKey();
						String value = entry.getValue();

						// Replaces placeholders of the form "{$utm_source}" with the URI-encoded
						// stored value. Placeholders for absent keys remain in the URL.
						url = url.replace(getUrlParam(key), Uri.encode(value));
					}
					callAdsBackend(context, url);
				}
			}
		} catch (Exception e) {
			CrashCollector.logException(e);
		}
	}

	private static String getUrlParam(String key) {
		return "{$" + key + "}";
	}

	private static void callAdsBackend(Context context, String url) {
		// Scheduled with zero delay, so the request runs off this call on the timer component.
		Components.getTimerComponent().schedule(new ChunkSendTask(3, url, false, context), 0L);
	}

	public static SharedPreferences getAdsPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
