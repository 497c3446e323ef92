/*
 * Supplies the SOCIAL_ID row, which has no hint and no placeholder, with the user's strId.
 */
package drug.vokrug.activity.profile

import profiledata.ProfileDataType
import drug.vokrug.objects.business.CurrentUserInfo

internal class SocialIdDataType : ProfileDataType() {
    /**
     * Row value is the user's string id, passed through unchanged.
     */
    override fun getUserData(user: CurrentUserInfo) = user.strId
}
