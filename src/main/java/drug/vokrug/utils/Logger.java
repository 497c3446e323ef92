/*
 * Logging entry points with empty bodies, so calls have no effect.
 */
package drug.vokrug.utils;

public class Logger {

	public static final void logDebug(final String tag, final String message) {
	}
	
	public static final void logInfo(final String tag, final String message) {
	}
}
