/*
 * Supplies the SURNAME row, up to 30 characters, with the user's surname.
 */
package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class SurnameDataType : UserDataProvider {
    /**
     * Row value is the surname, returned exactly as stored.
     */
    override fun getUserData(user: CurrentUserInfo) = user.surname
}
