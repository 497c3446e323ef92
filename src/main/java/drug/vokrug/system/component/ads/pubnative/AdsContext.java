/*
 * Captures the user and device data used for ad targeting, once, at construction. User id, sex,
 * age and locale are kept as given. OS version, device model, package name and an icon size chosen
 * from screen density are added.
 */
package drug.vokrug.system.component.ads.pubnative;

import android.content.Context;
import android.os.Build;

public class AdsContext {
    public final long userId;
    public final boolean isMale;
    public final int age;
    public final String locale;
    public final String os = "android";
    public final String osVersion;
    public final String deviceModel;
    public final String bundleId;
    public final String iconSize;

    public AdsContext(Context ctx, long userId, boolean isMale, int age, String locale) {
        this.userId = userId;
        this.isMale = isMale;
        this.age = age;
        this.locale = locale;
        this.osVersion = android.os.Build.VERSION.RELEASE;
        this.deviceModel = android.os.Build.MODEL;
        this.bundleId = ctx.getPackageName();

        // Icon size follows density: above 240 dpi gives 150x150, above 120 gives 100x100, and
        // anything else gives 50x50; e.g. exactly 240 dpi gets 100x100.
        int dpi = ctx.getResources().getDisplayMetrics().densityDpi;
        if (dpi > 240) {
            iconSize = "150x150";
        } else if (dpi > 120) {
            iconSize = "100x100";
        } else {
            iconSize = "50x50";
        }
    }
}
