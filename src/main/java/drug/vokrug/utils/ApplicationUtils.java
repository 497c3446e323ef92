/*
 * Static helpers that ask the package manager whether a package is installed and what its
 * user-visible label is.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApplicationUtils {

    /**
     * True only when the package manager resolves the package; an absent package surfaces as
     * NameNotFoundException and yields false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName , PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppNameIfPresent(Context context, String packageName) {
        String name = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName , PackageManager.GET_ACTIVITIES);
            name = info.applicationInfo.loadLabel(packageManager).toString();
        } catch (Throwable ignored) {

        }
        return name;
    }
}
