/*
 * Supplies the ADDRESS row of the own profile with the current user's address.
 */
package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class AddressDataType : UserDataProvider {
    /**
     * Row value is the stored address, returned without any formatting.
     */
    override fun getUserData(user: CurrentUserInfo) = user.address
}
