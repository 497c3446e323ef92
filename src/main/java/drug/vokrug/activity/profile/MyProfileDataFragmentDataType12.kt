package drug.vokrug.activity.profile

import profiledata.ProfileDataType
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.utils.StringUtils

internal class MyProfileDataFragmentDataType12 : ProfileDataType() {
    /**
     * Birthday text comes from StringUtils.getDayAndMonth with its flag set to false.
     */
    override fun getUserData(user: CurrentUserInfo) = StringUtils.getDayAndMonth(user.birthday, false)
}
