/*
 * Gives the CITY_REGION row, a vertical row with default editor limits, its location text for the
 * current user.
 */
package drug.vokrug.activity.profile

import profiledata.ProfileDataType
import drug.vokrug.objects.business.CurrentUserInfo

internal class CityRegionDataType : ProfileDataType() {
    /**
     * Location text comes from the shared BaseProfileDataFragment.getGeoInfo helper.
     */
    override fun getUserData(user: CurrentUserInfo) = BaseProfileDataFragment.getGeoInfo(user)
}
