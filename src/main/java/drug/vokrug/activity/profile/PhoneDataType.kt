/*
 * Supplies the PHONE row, limited to 20 characters and shown with a phone icon.
 */
package drug.vokrug.activity.profile

import profiledata.ProfileDataType
import drug.vokrug.StringUtils
import drug.vokrug.objects.business.CurrentUserInfo

internal class PhoneDataType : ProfileDataType() {
    /**
     * Phone is shown as formatted by StringUtils.getFormattedPhone, not as stored.
     */
    override fun getUserData(user: CurrentUserInfo) = StringUtils.getFormattedPhone(user.phone)
}
