/*
 * Extends the selectable wrapper with a social network, an enabled flag, and ways to check for and
 * open an app for a given user.
 */
package drug.vokrug.activity.profile;

import android.content.Context;

import drug.vokrug.objects.business.SocialNetwork;
import drug.vokrug.objects.business.UserInfo;

abstract class SocialDataWrapper extends SelectableDataWrapper implements DataWrapper {
     abstract boolean isEnabled();
     abstract SocialNetwork getSocialNetwork();
     abstract void openApp(UserInfo userInfo, Context context);
     abstract boolean isAppInstalled(UserInfo userInfo, Context context);
}
