package drug.vokrug.activity.profile;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.SocialNetwork;
import drug.vokrug.objects.business.UserInfo;
import profiledata.ProfileDataType;

/**
 * Provider of a profile row that links to a social network account: besides its text it gives
 * the row's colours and icon for the user, whether the network may be edited, and opens the
 * network's app.
 */
public abstract class BindingInflaterRef extends ProfileDataType {

    /**
     * These return colour resource ids, not ARGB values, and must be resolved through resources
     * before use. Each may differ per user.
     */
    @ColorRes
    public abstract int getCaptionColor(CurrentUserInfo user);

    @DrawableRes
    public abstract int getIconResId(CurrentUserInfo user);

    @ColorRes
    public abstract int getBackgroundColor(CurrentUserInfo user);

    @ColorRes
    public abstract int getUserDataColor(CurrentUserInfo user);

    public abstract SocialNetwork getSocialNetwork();

    public abstract boolean isEnabled();

    public abstract void openApp(UserInfo user, Context context);

    public abstract boolean isAppInstalled(UserInfo user, Context context);
}
