/*
 * Extends the data wrapper contract with, for each user, an icon resource and the background,
 * caption and user-data colors, all as ints.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.objects.business.CurrentUserInfo;

abstract class SelectableDataWrapper extends SimpleDataWrapper {
    abstract int getIconResId(CurrentUserInfo userInfo);
    abstract int getBackgroundColor(CurrentUserInfo userInfo);
    abstract int getCaptionColor(CurrentUserInfo userInfo);
    abstract int getUserDataColor(CurrentUserInfo userInfo);
}
