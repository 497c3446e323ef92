package drug.vokrug.activity.profile

import android.text.TextUtils
import drug.vokrug.objects.business.UserInfo

/**
 * Common base of the profile data pages, one's own (MyProfileDataFragment) and another user's
 * (ProfileDataFragment).
 */
abstract class BaseProfileDataFragment : ProfileFragment() {

    companion object {
        /**
         * The location line of a profile: region name and city, as "Region, City". With no city
         * only the region is given; with neither, an empty string.
         */
        @JvmStatic
        fun getGeoInfo(user: UserInfo?): String {
            if (user == null) return ""
            val city = user.city
            val region = user.getRegionName(true)
            return when {
                // A null city gives an empty string. Example: region "Tver Oblast" and city "Tver"
                // give "Tver Oblast, Tver".
                TextUtils.isEmpty(region) -> city.orEmpty()
                TextUtils.isEmpty(city) -> region
                else -> "$region, $city"
            }
        }
    }
}
