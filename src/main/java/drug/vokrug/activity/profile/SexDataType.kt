/*
 * Supplies the SEX row from realSex, a property separate from the sex that UserProfileParser sets.
 */
package drug.vokrug.activity.profile

import profiledata.ProfileDataType
import drug.vokrug.objects.business.CurrentUserInfo

internal class SexDataType : ProfileDataType() {
    /**
     * Returns realSex as stored, with no formatting or localisation here.
     */
    override fun getUserData(user: CurrentUserInfo) = user.realSex
}
