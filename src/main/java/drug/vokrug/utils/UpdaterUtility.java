/*
 * Decides whether the app is out of date by comparing dotted version numbers, and guides the user
 * through updating. showDialog offers update or postpone, and postponing schedules the same prompt
 * again three minutes later. In emergency mode, a single-button dialog logs the user out before
 * updating. Depending on the build, confirming either installs a downloaded APK of the matching
 * version, starts its download, or opens the store listing. The static dialogShown flag stops a
 * second dialog from opening while one is up, and reset clears it.
 */
package drug.vokrug.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import drug.vokrug.AppProfile;
import drug.vokrug.BuildConfig;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.receivers.ApkFileDownloader;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.uikit.dialog.ConfirmDialog;

import java.net.MalformedURLException;
import java.util.TimerTask;

public class UpdaterUtility {
    private static final String UPDATE_NOW = "update.now";
    private static final String UPDATE_LATER = "update.later";
    /**
     * Holds the latest scheduled reminder. Each new schedule replaces it, and it is cancelled once
     * the user confirms.
     */
    private static TimerTask task;
    /**
     * 3 * 60 * 1000 = 180,000 ms, which is three minutes.
     */
    private static final int UPDATE_IS_AVALIBLE_NOTIFICATION_DELAY = 3 * 60 * 1000;
    /**
     * Guards against stacking update dialogs. It is volatile because it is written inside
     * runOnUiThread callbacks and read before them.
     */
    private volatile static boolean dialogShown = false;

    public static void reset() { dialogShown = false; }

    public static void gotoMarket(Context context) {
        // A missing store app is ignored silently, and any other failure is logged.
        try {
            context.startActivity(getMarketIntent(context));
        } catch (ActivityNotFoundException e) {
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
    }

    public static void gotoSite(Context context) {
        try {
            Intent intent = getSiteIntent();
            context.startActivity(intent);
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
    }

    private static Intent getSiteIntent() throws MalformedURLException {
        String urlString = Config.UPDATE_LINK_KEY.getString();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        return intent;
    }

    private static void startUpdateNotificationTimer(final String serverVersion) {
        task = new TimerTask() {
            @Override
            public void run() {
                // The reminder acts only if the UI is visible and the current activity is a
                // FragmentActivity. Otherwise it is dropped and not rescheduled.
                ActivityTracker activityTracker = Components.getActivityTracker();
                if (activityTracker.isUIVisible()) {
                    final Activity activity = activityTracker.getCurrentActivity();
                    if (activity instanceof FragmentActivity) {
                        showDialog((FragmentActivity) activity, serverVersion);
                    }
                }
            }
        };
        Components.getTimerComponent().schedule(task, UPDATE_IS_AVALIBLE_NOTIFICATION_DELAY);
    }

    private static void showDialog(FragmentActivity activity, final String version) {
        if (dialogShown) {
            return;
        }

        // Emergency mode applies only to builds that are not direct APK, and only when the config
        // flag is on.
        if(!BuildConfig.DIRECT_APK && Config.EMERGENCY_UPDATER.getBoolean()) {
            showEmergencyDialog(activity, version);
            return;
        }

        activity.runOnUiThread(() -> {
            dialogShown = true;
            ConfirmDialog confirmDialog = new ConfirmDialog();
            // Both buttons clear the flag first, and postponing also schedules a new reminder.
            confirmDialog.setPositiveAction(() -> {
                dialogShown = false;
                dialogConfirmed(activity, version);
            });
            confirmDialog.setNegativeAction(() -> {
                dialogShown = false;
                Statistics.trackAction("user.action", UPDATE_LATER);
                startUpdateNotificationTimer(version);
            });
            // The dialog is not cancelable, so the user must choose one of the two buttons.
            confirmDialog.setCancelable(false);
            confirmDialog.setCaption(L10n.localize("update_is_avalible"));
            confirmDialog.setText(MessageBuilder.Companion.build(activity, L10n.localize("do_you_want_to_update_right_now", activity.getString(R.string.real_app_name)),
                    IRichTextInteractor.BuildType.TAGS));
            confirmDialog.setPositiveText(L10n.localize("update"));
            confirmDialog.setNegativeText(L10n.localize("postpone"));
            // If showing on the given activity throws IllegalStateException, the exception is
            // logged and the dialog is shown once more on the tracker's current activity.
            try {
                confirmDialog.show(activity);
                dialogShown = true;
            } catch (IllegalStateException e) {
                CrashCollector.logException(e);
                try {
                    Activity currentActivity = Components.getActivityTracker().getCurrentActivity();
                    if (currentActivity != null && currentActivity instanceof FragmentActivity) {
                        confirmDialog.show((FragmentActivity) currentActivity);
                        dialogShown = true;
                    }
                } catch (Throwable ex) {
                    CrashCollector.logException(ex);
                }
            }
        });
    }

    private static void dialogConfirmed(FragmentActivity activity, final String version) {
        Statistics.trackAction("user.action", UPDATE_NOW);

        // Direct APK builds install a downloaded file of the requested version, or else start a
        // download unless one is already running. While a download runs, nothing happens here.
        if (BuildConfig.DIRECT_APK) {
            boolean isUpToDate = checkApkFile(activity, version);
            if (isUpToDate) {
                activity.startActivity(getInstallAPKIntent());
            } else if (!ApkFileDownloader.isDownloadingActive()) {
                activity.sendBroadcast(getDowloadAPKIntent(activity));
            }
        } else {
            gotoMarket(activity);
        }

        // Confirming cancels any pending postponed reminder.
        if (task != null) {
            task.cancel();
        }
    }

    private static void showEmergencyDialog(FragmentActivity activity, String version) {
        activity.runOnUiThread(() -> {
            ConfirmDialog dialog = new ConfirmDialog()
                    .setCaption(L10n.localize("updater_emergency_text"))
                    .setNegativeVisible(false)
                    .setPositiveText(L10n.localize("updater_emergency_ok_button"))
                    .setPositiveAction(() -> {
                        // Logs the user out, then waits 300 ms on the UI thread before running the
                        // normal confirm path.
                        Components.getUserStateComponent().setLogout(true);
                        ThreadingUtils.UI_THREAD_HANDLER.postDelayed(() -> {
                            dialogConfirmed(activity, version);
                        }, 300L);
                    });
            // There is no negative button and the dialog is not cancelable, so confirming is the
            // only way out.
            dialog.setCancelable(false);
            try {
                dialog.show(activity);
                dialogShown = true;
            } catch (IllegalStateException e) {
                CrashCollector.logException(e);
                try {
                    Activity currentActivity = Components.getActivityTracker().getCurrentActivity();
                    if (currentActivity != null && currentActivity instanceof FragmentActivity) {
                        dialog.show((FragmentActivity) currentActivity);
                        dialogShown = true;
                    }
                } catch (Throwable ex) {
                    CrashCollector.logException(ex);
                }
            }
        });
    }

    private static boolean checkApkFile(Context context, String version) {
        try {
            // Compares the downloaded file's version without regard to case, and any exception
            // counts as no match.
            String fileVer = ApkFileDownloader.getApkFileVersion(context);
            return fileVer.equalsIgnoreCase(version);
        } catch (Exception e) {
        }
        return false;
    }

    public static Intent getDowloadAPKIntent(Context context) {
        Intent intent = new Intent(context, ApkFileDownloader.class);
        intent.setAction("START_DOWNLOADING_INTENT");
        intent.putExtra("APK_FILE_PATH", ApkFileDownloader.getApkFilePath());
        return intent;
    }

    public static Intent getInstallAPKIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the downloaded file with the Android package archive MIME type, so the system
        // installer handles it.
        intent.setDataAndType(Uri.fromFile(ApkFileDownloader.getAPKFile()), "application/vnd.android.package-archive");
        return intent;
    }

    public static Intent getMarketIntent(Context context) {
        String packageName = Config.PACKAGE_NAME.getString();
        // Falls back to this app's own package name when the configured one is empty.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    public static boolean hasMarketOnDevice(Context context) {
        // True when at least one activity can resolve the store link.
        return !context.getPackageManager().queryIntentActivities(getMarketIntent(context), 0).isEmpty();
    }

    public static boolean needUpdate(String server) {
        // Compares the running version and the configured forced version against the server's
        // version.
        return needUpdate(getVersionBytes(AppProfile.VERSION_NAME), getVersionBytes(server), getVersionBytes(Config.FORCED_VERSION.getString()));
    }

    public static boolean needUpdate(String curVersion, String serverVersion, String forceVersion) {
        byte[] client = getVersionBytes(curVersion);
        byte[] server = getVersionBytes(serverVersion);
        byte[] force = getVersionBytes(forceVersion);
        return needUpdate(client, server, force);
    }

    public static boolean needUpdate(byte[] client, byte[] server, byte[] force) {
        // The forced version is the target only when it has at least as many parts as both other
        // versions; otherwise the server version is the target. Walking the shared leading parts,
        // the result is false as soon as a client part exceeds the server's or the target's part,
        // true as soon as it is below the target's, and false if all parts are equal. Example:
        // client 1.2.3, server 1.4.0, forced 1.3.0 gives true at index 1, since 2 < 3. Client 1.2
        // against server 1.2.1 stops after two equal parts and returns false.
        boolean justForce = (force.length >= server.length && force.length >= client.length);
        for (int i = 0; i < server.length && i < client.length; i++) {
            if (client[i] > server[i]) {
                return false;
            }
            byte b = justForce ? force[i] : server[i];
            if (client[i] < b) {
                return true;
            }
            if (client[i] > b) {
                return false;
            }
        }
        return false;
    }

    public static byte[] getVersionBytes(String version) {
        // Splits on dots and parses each part as a signed byte. Parts that are not numbers or
        // exceed 127 become 0, so "1.200.7" gives {1, 0, 7}.
        String[] verStrings = version.split("\\.");
        byte[] versionBytes = new byte[verStrings.length];
        for (int i = 0; i < verStrings.length; i++) {
            try {
                versionBytes[i] = Byte.parseByte(verStrings[i]);
            } catch (Exception e) {
                versionBytes[i] = 0;
            }
        }
        return versionBytes;
    }

    public static void doSmthWithNewVersion(Activity act, final String version) {
        // A direct APK build without a matching downloaded file starts the download silently when
        // none is running. Every other case shows the update dialog, if the activity is a
        // FragmentActivity.
        boolean isUpToDate = checkApkFile(act, version);
        if (BuildConfig.DIRECT_APK && !isUpToDate && !ApkFileDownloader.isDownloadingActive()) {
            act.sendBroadcast(UpdaterUtility.getDowloadAPKIntent(act));
        } else {
            if (act instanceof FragmentActivity) {
                showDialog((FragmentActivity) act, version);
            }
        }
    }
}
