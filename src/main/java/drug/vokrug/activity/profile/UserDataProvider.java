/*
 * Single-method contract behind each MyProfileDataType row, mapping one user record to the row's
 * display text.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.objects.business.CurrentUserInfo;

/**
 * Gives the text a profile data row shows for a user. The row types of MyProfileDataFragment
 * (MyProfileDataType) each hold one. The user may be null when no one is logged in.
 */
public interface UserDataProvider {
    String getUserData(CurrentUserInfo user);
}
