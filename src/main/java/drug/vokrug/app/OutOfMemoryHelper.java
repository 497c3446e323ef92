/*
 * Writes a heap dump when an OutOfMemoryError is reported and, on a later check, uploads that dump
 * over Wi-Fi and deletes it. Three settings read once in the constructor control this: whether
 * dumping happens, whether an existing dump is simply deleted, and the upload address. The
 * constructor also sets the static dump directory, so static callers get the app files directory
 * only after an instance exists. Every dump uses the same fixed file name.
 */
package drug.vokrug.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Debug;
import android.os.Environment;

import drug.vokrug.BuildConfig;
import drug.vokrug.app.cfg.v2.BooleanConfiguration;
import drug.vokrug.app.cfg.v2.ConfigurationFactory;
import drug.vokrug.app.cfg.v2.StringConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OutOfMemoryHelper {
    final Context ctx;
    final ConfigurationFactory cfg;
    private final BooleanConfiguration oomDumpEnabled;
    private final BooleanConfiguration oomDumpForceDelete;
    private final StringConfiguration oomDumpUrl;
    /**
     * Static and volatile so the static dump methods, called from any thread, see the directory
     * set by the most recent constructor.
     */
    private static volatile File dumpDir;

    public OutOfMemoryHelper(Context context, ConfigurationFactory cfg) {
        this.ctx = context;
        this.cfg = cfg;
        dumpDir = context.getFilesDir();

        oomDumpEnabled = cfg.getBoolean("oom.dump.enabled", false);
        oomDumpForceDelete = cfg.getBoolean("oom.dump.force.delete", false);
        oomDumpUrl = cfg.getString("oom.dump.url", "https://203.0.113.107:9000/upload");
    }

    public void processOutOfMemoryError(Throwable e) {
        // The enabled flag is checked first, and throwables other than OutOfMemoryError never
        // trigger a dump.
        if (!oomDumpEnabled.get()) return;
        if (e instanceof OutOfMemoryError) {
            dumpHPROF();
        }
    }

    public static void dumpHPROF() {
        // Dumping runs while memory is short, so any Throwable is swallowed to keep error handling
        // from throwing again.
        try {
            Debug.dumpHprofData(getHprofFileName());
        } catch (Throwable th) {
            // ignore dump failure
        }
    }

    public static String getHprofFileName() {
        // Before any instance sets dumpDir, the path falls back to the java.io.tmpdir system
        // property.
        return new File(dumpDir != null ? dumpDir : new File(System.getProperty("java.io.tmpdir", "")), "dump.hprof").getAbsolutePath();
    }

    public void checkOOMDump() {
        try {
            File dump = new File(OutOfMemoryHelper.getHprofFileName());
            if (!dump.exists()) return;

            // Force-delete takes priority, so the dump is discarded even when Wi-Fi is available.
            if (oomDumpForceDelete.get()) {
                dump.delete();
                return;
            }

            // Off Wi-Fi the file is kept for a later check.
            if (!isWiFi()) return;

            uploadDumpAsync(dump);
        } catch (Exception ex) {
            // nop
        }
    }

    private void uploadDumpAsync(final File dump) {
        final String url = oomDumpUrl.get();
        OkHttpClient client = new OkHttpClient.Builder()
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .build();
        RequestBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("dump", dump.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), dump))
                .addFormDataPart("version", "4.5.6")
                .addFormDataPart("direct", String.valueOf(BuildConfig.DIRECT_APK))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        // The call runs asynchronously, and the file is deleted on failure and on any response,
        // whatever its status, so each dump gets one upload attempt.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dump.delete();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dump.delete();
            }
        });
    }

    private boolean isWiFi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null result means no Wi-Fi network information, which counts as not connected.
        return wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
    }
}
