/*
 * Records an uncaught exception before passing it to the wrapped handler, and later reports the
 * saved exception. On the crashing thread, uncaughtException appends it to the file log and passes
 * it to the OOM helper. It then logs it, serializes it with a device summary into ex.ex in the
 * cache directory, and stores the crash time in shared preferences. Afterwards
 * sendExceptionStackTrace and sendExceptionStats each read that file back and count a report
 * through exSended.
 */
package drug.vokrug.crash.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;
import android.util.Log;
import android.util.Pair;

import com.ralvilin.net.client.IStatManager;

import drug.vokrug.crash.filelog.IFileLog;
import drug.vokrug.stats.Statistics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.Thread.UncaughtExceptionHandler;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ExceptionHandler implements UncaughtExceptionHandler {
	public static final String ERROR_HANDLING_PREFS = "error.handling.prefs";
	public static final String ERROR_TIME_PREF = "error.time";
	private static final String STAT_KEY_PREFIX = "error.unhandled.";
	private static final String TAG = "ExceptionHandler";
	/**
	 * Static, so the count of reports is shared by every handler instance in the process and
	 * resets only when the process restarts.
	 */
	private static boolean firstSend = false;

	private final Context applicationContext;
	private final UncaughtExceptionHandler decor;
	private final OutOfMemoryHelper oomHelper;
	private final IFileLog fileLog;
	private final Runnable onUncaughtException;
	private final String version;
	private final String buildFlavour;

	public ExceptionHandler(Context applicationContext, UncaughtExceptionHandler decor,
                            OutOfMemoryConfig oomConfig, IFileLog fileLog, Runnable onUncaughtException,
                            String version, String buildFlavour) {
		this.applicationContext = applicationContext;
		this.decor = decor;
		this.fileLog = fileLog;

		this.oomHelper = new OutOfMemoryHelper(applicationContext, oomConfig, version);
		// The dump check runs once per handler construction, before the remaining fields are set.
		oomHelper.checkOOMDump();
		this.onUncaughtException = onUncaughtException;
		this.version = version;
		this.buildFlavour = buildFlavour;
	}

	// The saved exception file is deleted only on the second report, so both senders can read it.
	private static void exSended(Context context) {
		if (firstSend) {
			File f = new File(getExceptionFilePath(context));
			f.delete();
		} else {
			firstSend = true;
		}
	}

	private static String getExceptionFilePath(Context context) {
		return context.getCacheDir().getAbsolutePath() + "/ex.ex";
	}

	private static Pair<Throwable, String> readEx(Context context) {
		File f = new File(getExceptionFilePath(context));
		if (!f.exists()) {
			// No file yields a pair of nulls rather than null, so callers can test p.first
			// directly.
			return new Pair<>(null, null);
		}
		Throwable res = null;
		String message = null;
		try {
			FileInputStream fis = new FileInputStream(f);
			ObjectInputStream ois = new ObjectInputStream(fis);
			try {
				res = (Throwable) ois.readObject();
				try {
					// The summary is optional: if it cannot be read, the throwable is still
					// returned with a null message.
					message = (String) ois.readObject();
				} catch (Throwable e) {
				}
			} catch (ClassNotFoundException e) {
			} finally {
				try {
					ois.close();
					fis.close();
				} catch (IOException e) {
				}
			}
		} catch (IOException e) {
		}
		return new Pair<>(res, message);
	}

	private void saveException(Throwable ex) {
		String exPath = getExceptionFilePath(applicationContext);
		try {
			File f = new File(exPath);
			// Any earlier crash file is removed so only the latest exception is kept.
			f.delete();
			f = new File(exPath);
			FileOutputStream fos = new FileOutputStream(f);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			try {
				oos.writeObject(ex);
				StringBuilder sb = new StringBuilder();
				NumberFormat formatter = new DecimalFormat("#.#");
				sb.append("SDK [").append(android.os.Build.VERSION.SDK).append("], ");
				sb.append("SDK_INT [").append(android.os.Build.VERSION.SDK_INT).append("], ");
				sb.append("MANUFACTURER [").append(android.os.Build.MANUFACTURER.toLowerCase()).append("], ");
				sb.append("MODEL [").append(android.os.Build.MODEL).append("], ");
				sb.append("dgvg version ").append(version).append(", ");
				sb.append("dgvg source [").append(buildFlavour).append("], ");
				// Sizes go from bytes to megabytes with at most one decimal, e.g. 25690112 bytes
				// gives 24.5.
				sb.append("native heap size [").append(formatter.format(Debug.getNativeHeapSize() / 1024.0 / 1024.0)).append("], ");
				sb.append("allocated heap size [").append(formatter.format(Debug.getNativeHeapAllocatedSize() / 1024.0 / 1024.0)).append("]");
				// Written after the throwable; readEx relies on this order, reading the throwable
				// first and the summary second.
				oos.writeObject(sb.toString());
			} catch (Throwable e1) {
			} finally {
				oos.close();
				fos.close();
			}
		} catch (Throwable e) {
		}
	}

	public void sendExceptionStackTrace(Context context, IStatManager statManager) {
		try {
			Pair<Throwable, String> p = readEx(context);
			if (p.first != null) {
				// exSended is reached only if registerError returns normally, so a failed report
				// neither counts nor deletes the file.
				statManager.registerError(p.first, p.second);
				exSended(context);
			}
		} catch (Throwable t) {
		}
	}

	public void sendExceptionStats(Context context) {
		try {
			Pair<Throwable, String> p = readEx(context);
			if (p != null && p.first != null) {
				// The key ends with the exception's simple class name, so a NullPointerException
				// is tracked as error.unhandled.NullPointerException.
				Statistics.trackAction("system.action", STAT_KEY_PREFIX + p.first.getClass().getSimpleName());
				exSended(context);
			}
		} catch (Throwable t) {
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try{
			fileLog.append(ex);
			SharedPreferences prefs = applicationContext.getSharedPreferences(ERROR_HANDLING_PREFS, Context.MODE_PRIVATE);

			oomHelper.processOutOfMemoryError(ex);

			Log.e(TAG, "UncaughtException", ex);
			saveException(ex);
			// commit writes synchronously, so the crash time is stored before the wrapped handler
			// runs.
			prefs.edit().putLong(ERROR_TIME_PREF, System.currentTimeMillis()).commit();

			onUncaughtException.run();
		} finally {
			// Runs even if logging or saving throws, so the wrapped handler always receives the
			// exception.
			decor.uncaughtException(thread, ex);
		}
	}
}
