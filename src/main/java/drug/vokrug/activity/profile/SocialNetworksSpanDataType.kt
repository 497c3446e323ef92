/*
 * Supplies the SOCIAL_NETWORKS_SPAN row, whose value does not depend on the user at all.
 */
package drug.vokrug.activity.profile

import profiledata.ProfileDataType
import drug.vokrug.objects.business.CurrentUserInfo

internal class SocialNetworksSpanDataType : ProfileDataType() {
    /**
     * Always a single space, so this row's value is never empty.
     */
    override fun getUserData(user: CurrentUserInfo) = " "
}
