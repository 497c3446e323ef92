/*
 * Collects image URIs from an incoming share intent into the launch intent under
 * "OPERATION_PARAMS", then runs the callback supplied by AbsShareActivity. A single SEND becomes a
 * one-item list, or an empty list if the stream is missing. Any other action reads the stream list
 * directly.
 */
package drug.vokrug.activity.share;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;

public abstract class AbsImageShareActivity extends AbsShareActivity {

    @Override
    public void putExtras(Intent activityIntent, Intent launchIntent, Runnable runnable) {

        ArrayList<Uri> imageUris;

        if (getActionType(activityIntent) == ActionType.SEND) {
            imageUris = new ArrayList<>();
            Uri imageUri = activityIntent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (imageUri != null) {
                // Grants read access on the URI to each matching activity that belongs to this
                // app's own package.
                for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(activityIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    if (getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        grantUriPermission(resolveInfo.activityInfo.packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                imageUris.add(imageUri);
            }
        } else {
            // MULTIPLE_SEND, and any unrecognized action, reads the list straight from the intent,
            // so it is null when the extra is absent.
            imageUris = activityIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        }
        launchIntent.putParcelableArrayListExtra("OPERATION_PARAMS", imageUris);
        // Runs after the extra is set, so the launch intent already carries the list when the
        // callback starts it.
        runnable.run();
    }
}
