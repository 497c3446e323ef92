// Stand-in for Play Core's internal in-app review client (obfuscated in Play Core; not to be had
// under this name). It never binds the Play Store's review service, so connection stays null and
// every request answers as if the Play Store were missing: no review is shown.
package inappreview;

import android.content.Context;

import playservice.ServiceConnectionManager;
import state.SuspendState;

public class ReviewClient {
    public static final SuspendState logger = new SuspendState("ReviewService");

    public final String packageName;
    public final ServiceConnectionManager connection;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.connection = null;
    }
}
