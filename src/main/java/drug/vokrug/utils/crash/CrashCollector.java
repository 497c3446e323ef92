/*
 * Static facade over a single IExceptionCollector: init creates a CrashlyticsCollector, and every
 * other method forwards to it. init must run before any of the others, because none of them checks
 * for null. logException also writes the throwable to Timber before forwarding it.
 */
package drug.vokrug.utils.crash;

import android.content.Context;

import drug.vokrug.crash.IExceptionCollector;

import timber.log.Timber;

public class CrashCollector  {
	public static final String TAG = "CrashCollector";

	private static IExceptionCollector instance;
	
	public static IExceptionCollector instance() {
		return instance;
	}
	
	public static void init(Context context) {
		instance = new CrashlyticsCollector(context);
	}
	
	public static void logException(Throwable throwable) {
		Timber.e(throwable, "log exception");
		instance.logException(throwable);
	}

	public static void setString(String key, String value) {
		instance.setString(key, value);
	} 

	public static void setUserId(long userId) {
		instance.setUserId(userId);
	}

	public static void setInt(String key, Integer value) {
		instance.setInt(key, value);
	}

	public static void setBool(String key, Boolean value) {
		instance.setBool(key, value);
	}
	
	/**
	 * Reports a missing current user as an IllegalStateException through the same Timber and
	 * collector path.
	 */
	@Deprecated
	public static void logNoCurrentUser() {
		logException(new IllegalStateException("no current user"));
	}
}
