/*
 * Supplies the ABOUT row of the own profile with the current user's free text.
 */
package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class AboutDataType : UserDataProvider {
    /**
     * Returns the free-text about field unchanged, null included.
     */
    override fun getUserData(user: CurrentUserInfo) = user.about
}
