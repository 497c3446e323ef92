/*
 * Turns the current user's info into a string of user data.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.objects.business.CurrentUserInfo;

interface DataWrapper {
    String getUserData(CurrentUserInfo userInfo);
}
