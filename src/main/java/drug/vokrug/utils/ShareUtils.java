/*
 * Builds share intents for the system chooser: a plain text send, a PNG send backed by a file
 * written from a bitmap, and a chooser limited by a config list of package fragments. The chooser
 * method queries the activities that can handle the given intent and keeps those whose package
 * name contains a listed fragment. It makes the first kept activity the chooser's target and
 * passes the rest as initial intents. Each method is static and keeps no state.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

import drug.vokrug.L10n;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    public static Intent createFilteredChooser(Context context, Intent defaultIntent) {
        String chooserTitle = L10n.localize("share");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> available = pm.queryIntentActivities(defaultIntent, 0);
        List<String> blacklistPackages = Config.APP_BAR_SHARE_FILTER.getComaSeparatedList();

        Intent chooserIntent = Intent.createChooser(defaultIntent, chooserTitle);
        // With an empty config list nothing is filtered, and the plain system chooser is returned.
        if (blacklistPackages.isEmpty()) return chooserIntent;

        List<LabeledIntent> filteredRes = new ArrayList<>();
        for (ResolveInfo info : available) {
            String pkgName = info.activityInfo.packageName;
            for (String filter : blacklistPackages) {
                // This is a substring match, so a fragment such as mail keeps every package whose
                // name contains it.
                if (pkgName.contains(filter)) {
                    // Each kept activity gets its own copy of the intent, pinned to its package
                    // and class, so picking it launches that exact activity. The label and icon
                    // come from the resolved entry.
                    Intent intent = (Intent) defaultIntent.clone();
                    intent.setPackage(pkgName);
                    intent.setClassName(pkgName, info.activityInfo.name);
                    filteredRes.add(new LabeledIntent(intent, pkgName, info.loadLabel(pm), info.icon));
                }
            }
        }

        // If no installed activity matched a fragment, the unfiltered chooser is returned instead
        // of an empty one.
        if (filteredRes.isEmpty()) return chooserIntent;

        // Intent.createChooser needs one target, so the first kept entry is taken from the list
        // and the remainder become EXTRA_INITIAL_INTENTS. With a single match, that extra is an
        // empty array.
        chooserIntent = Intent.createChooser(filteredRes.remove(0), chooserTitle);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, filteredRes.toArray(new Parcelable[filteredRes.size()]));
        return chooserIntent;
    }

    public static Intent createSharePhotoIntent(Context context, Bitmap photo) {
        // Returns null for a null bitmap or when the file cannot be opened. The image always goes
        // to sharingAva.png in the app's external files dir, so each call overwrites the previous
        // shared photo.
        if (photo == null) return null;
        File dir = context.getExternalFilesDir(null);
        FileOutputStream fOut = null;
        try {
            final String PHOTO_FILE_NAME = "sharingAva.png";
            File sharingFile = new File(dir, PHOTO_FILE_NAME);
            fOut = new FileOutputStream(sharingFile);
            photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            Uri uri = Uri.fromFile(sharingFile);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            return intent;
        } catch (FileNotFoundException e) {
            CrashCollector.logException(e);
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                CrashCollector.logException(e);
            }
        }
        return null;
    }

    public static Intent createShareTextIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
