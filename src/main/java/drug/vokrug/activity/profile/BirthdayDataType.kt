/*
 * Supplies the BIRTHDAY row with a day-and-month string that a shared formatter builds from the
 * user's birthday.
 */
package drug.vokrug.activity.profile

import profiledata.ProfileDataType
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.utils.StringUtils

internal class BirthdayDataType : ProfileDataType() {
    /**
     * Birthday text comes from StringUtils.getDayAndMonth with its flag set to false.
     */
    override fun getUserData(user: CurrentUserInfo) = StringUtils.getDayAndMonth(user.birthday, false)
}
