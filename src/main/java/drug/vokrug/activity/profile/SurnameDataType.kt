package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class SurnameDataType : ButtonActionRunnable {
    /**
     * Row value is the surname, returned exactly as stored.
     */
    override fun getUserData(user: CurrentUserInfo) = user.surname
}
