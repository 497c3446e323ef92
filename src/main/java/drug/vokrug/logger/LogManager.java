/*
 * Hands out one cached Logger per name and keeps each logger's on/off switch in private shared
 * preferences keyed by that name. getLogger creates loggers under a lock on the map and seeds each
 * from the stored switch. setLoggerEnabled updates both the live logger and the stored value.
 */
package drug.vokrug.logger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogManager {

	private final Map<String, Logger> loggers = new HashMap<String, Logger>();
	private final SharedPreferences prefs;
	private final Context appContext;

	public LogManager(Context context) {
		appContext = context.getApplicationContext();
		prefs = context.getSharedPreferences("LogManager", Context.MODE_PRIVATE);
	}

	public Logger getLogger(String name) {
		synchronized (loggers) {
			Logger logger = loggers.get(name);
			if (logger == null) {
				logger = new Logger(name);
				// A name that has never been stored defaults to enabled.
				logger.setEnabled(prefs.getBoolean(name, true));
				loggers.put(name, logger);
			}
			return logger;
		}
	}

	public List<String> getLoggerNames() {
		synchronized (loggers) {
			return new ArrayList<String>(loggers.keySet());
		}
	}

	public void setLoggerEnabled(String loggerName, boolean enabled) {
		synchronized (loggers) {
			Logger logger = loggers.get(loggerName);
			if (logger != null) {
				logger.setEnabled(enabled);
			}
		}
		// Stored even when no logger of that name exists yet, so a later getLogger picks the
		// setting up; commit writes synchronously, outside the lock.
		prefs.edit().putBoolean(loggerName, enabled).commit();
	}

	public boolean isLoggerEnabled(String loggerName) {
		synchronized (loggers) {
			// Only names already created through getLogger may be passed, since the map result is
			// used without a null check.
			return loggers.get(loggerName).isEnabled();
		}
	}

}
