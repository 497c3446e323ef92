/*
 * Reports errors locally instead of sending them anywhere. logException writes to logcat and shows
 * a long toast with the exception type, message and full stack trace; logError wraps a message in
 * an IllegalStateException and takes the same path. The delay, user id and key-value setters do
 * nothing.
 */
package drug.vokrug.utils.crash;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import drug.vokrug.utils.ThreadingUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class EmptyCollector implements IExceptionCollector {

	final Context context;
	
	public EmptyCollector(Context context) {
		this.context = context;
	}
	
	@Override
	public void logException(final Throwable error) {
		Log.e("EmptyCollector", "log exception", error);
		// The toast must be shown on the UI thread, so it is posted there, while the logcat write
		// happens on the caller's thread.
		ThreadingUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String type = error.getClass().getSimpleName();
				String message = error.getMessage();
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				error.printStackTrace(pw);
				
				Toast.makeText(context, type + " " + message + sw.toString(), Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void setDelay(long delay) {
		//nothing;
	}

	@Override
	public void setUserId(long userId) {
		//nothing;
	}

	public void logError(String message) {
		logException(new IllegalStateException(message));
	}

	@Override
	public void setBool(String key, Boolean value) {
		//nothing;
	}

	@Override
	public void setInt(String key, Integer value) {
		//nothing;
	}

	@Override
	public void setString(String key, String value) {
		//nothing;
	}
}
