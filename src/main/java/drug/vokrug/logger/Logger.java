/*
 * Writes debug log lines under a fixed tag only while its switch is on; the switch starts off.
 */
package drug.vokrug.logger;

import android.util.Log;

public class Logger {

	private final String tag;
	/**
	 * Volatile so a switch flipped on one thread is seen by log calls on other threads.
	 */
	private volatile boolean enabled;

	public Logger(String tag) {
		this.tag = tag;
	}

	public void log(String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

}
