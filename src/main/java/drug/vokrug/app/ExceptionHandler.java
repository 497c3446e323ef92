/*
 * Records app crashes so they can be reported on a later run, then passes each one on to the
 * handler it wraps. On a crash, uncaughtException logs the throwable to the file log and hands it
 * to the out-of-memory helper. It then serializes the throwable and a device and heap summary into
 * ex.ex in the cache directory, stops the service and stores the crash time. Later,
 * sendExceptionStats and sendExceptionStackTrace each read that file through readEx. The shared
 * static firstSend flag keeps the file after the first report and deletes it after the second.
 */
package drug.vokrug.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;
import android.util.Log;
import android.util.Pair;

import com.ralvilin.net.client.IStatManager;

import drug.vokrug.AppProfile;
import drug.vokrug.BuildConfig;
import drug.vokrug.app.cfg.v2.ConfigurationFactory;
import drug.vokrug.app.filelog.IFileLog;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.DrugVokrugService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final String ERROR_HANDLING_PREFS = "error.handling.prefs";
    public static final String ERROR_TIME_PREF = "error.time";
    private static final String STAT_KEY_PREFIX = "error.unhandled.";
    /**
     * Static, so it is shared by all instances and lasts for the process; it is false until the
     * first successful report.
     */
    private static boolean firstSend;
    private static final String TAG = "ExceptionHandler";
    /**
     * Handler that was installed before this one; it always receives the exception last, so normal
     * crash handling still happens.
     */
    private final Thread.UncaughtExceptionHandler decor;
    private final Context applicationContext;
    private final IFileLog fileLog;
    private final OutOfMemoryHelper oomHelper;

    public ExceptionHandler(final Context applicationContext, Thread.UncaughtExceptionHandler decor, ConfigurationFactory cfg, IFileLog fileLog) {
        this.applicationContext = applicationContext;
        this.decor = decor;
        this.fileLog = fileLog;
        this.oomHelper = new OutOfMemoryHelper(applicationContext, cfg);
        // Runs once, when the handler is built, before any crash can reach it.
        this.oomHelper.checkOOMDump();
    }

    private static String getExceptionFilePath(Context c) {
        // One fixed file, so each saved crash replaces the previous one.
        return c.getCacheDir().getAbsolutePath() + "/ex.ex";
    }

    public static void sendExceptionStats(Context context) {
        try {
            Pair<Throwable, String> ex = readEx(context);
            if (ex != null && ex.first != null) {
                // Only the simple class name is sent; an OutOfMemoryError becomes the action
                // error.unhandled.OutOfMemoryError.
                Statistics.trackAction("system.action", STAT_KEY_PREFIX + ex.first.getClass().getSimpleName());
                exSended(context);
            }
        } catch (Throwable th) {
            //ignore stat error
        }
    }

    public static void sendExceptionStackTrace(Context context, IStatManager mngr) {
        try {
            Pair<Throwable, String> ex = readEx(context);
            // readEx never returns null, so only the throwable is checked; a missing or unreadable
            // file gives a null first.
            if (ex.first != null){
                mngr.registerError(ex.first, ex.second);
                exSended(context);
            }
        } catch (Throwable throwable){
            //ignore stat error
        }
    }

    private static Pair<Throwable, String> readEx(Context context) {
        final File file = new File(getExceptionFilePath(context));
        if (!file.exists()) {
            // No file means no pending crash; callers get a pair of nulls rather than null.
            return new Pair<Throwable, String>(null, null);
        }
        Throwable t = null;
        String comment = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            ObjectInputStream ois = new ObjectInputStream(fis);
            try {
                t = (Throwable) ois.readObject();
                // The comment is read on its own, so a missing or bad comment still leaves the
                // throwable with a null comment.
                try {
                    comment = (String) ois.readObject();
                } catch (Throwable th) {
                    //ignore comment reading
                }
            } catch (ClassNotFoundException e2) {
                //ignore reading error
            } finally {
                try {
                    ois.close();
                    fis.close();
                } catch (IOException e1) {
                    //close error, just ignore
                }
            }
        } catch (IOException e) {
            // open error, ignore
        }
        return new Pair<Throwable, String>(t, comment);
    }

    private static void exSended(Context context) {
        // The first call in a process only sets the flag; the second call, from either send
        // method, deletes the file.
        if (firstSend) {
            new File(getExceptionFilePath(context)).delete();
        }
        else {
            firstSend = true;
        }
    }

    private void saveException(Throwable th) {
        final String path = getExceptionFilePath(this.applicationContext);
        try {
            // Deleting first means that if opening the new file fails, no older crash is left to
            // be reported again.
            new File(path).delete();
            File file = new File(path);
            FileOutputStream fos = new FileOutputStream(file);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            try {
                oos.writeObject(th);
                try {
                    // Heap sizes are bytes divided twice by 1024, shown in megabytes with at most
                    // one decimal: 12582912 bytes gives 12.0, printed as 12, and 13000000 gives
                    // 12.4.
                    DecimalFormat df = new DecimalFormat("#.#");
                    oos.writeObject(new StringBuilder()
                            .append("SDK [")
                            .append(Build.VERSION.SDK)
                            .append("], SDK_INT [")
                            .append(Build.VERSION.SDK_INT)
                            .append("], MANUFACTURER [")
                            .append(Build.MANUFACTURER.toLowerCase())
                            .append("], MODEL [")
                            .append(Build.MODEL)
                            .append("], dgvg version ")
                            .append(Arrays.toString(AppProfile.VERSION_NAME))
                            .append(", dgvg source [")
                            .append(BuildConfig.DIRECT_APK ? "direct" : "market")
                            .append("], native heap size [")
                            .append(df.format(Debug.getNativeHeapSize() / 1024.0 / 1024) + "], allocated heap size [" + df.format(Debug.getNativeHeapAllocatedSize() / 1024.0 / 1024) + "]")
                            .toString());
                } catch (Throwable e) {
                    //fail build comment, ignore it
                }
            } finally {
                oos.close();
                fos.close();
            }
        } catch (Throwable th2) {
            //fail saving, ignore it too
        }
    }

    /**
     * Sets the time with commit, which writes synchronously, because the wrapped handler may end
     * the process next; the finally block passes the exception on even if a step here throws.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            fileLog.append(ex);
            SharedPreferences p = this.applicationContext.getSharedPreferences(ERROR_HANDLING_PREFS, Context.MODE_PRIVATE);
            oomHelper.processOutOfMemoryError(ex);

            ex.printStackTrace();
            Log.e(TAG, "UncaughtException", ex);

            saveException(ex);

            DrugVokrugService.stop();

            p.edit().putLong(ERROR_TIME_PREF, System.currentTimeMillis()).commit();
        } finally {
            decor.uncaughtException(thread, ex);
        }


    }
}
