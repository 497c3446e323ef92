/*
 * Supplies the NAME row, up to 30 characters, with the user's first name.
 */
package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class NameDataType : UserDataProvider {
    /**
     * Row value is the first name, returned exactly as stored.
     */
    override fun getUserData(user: CurrentUserInfo) = user.name
}
