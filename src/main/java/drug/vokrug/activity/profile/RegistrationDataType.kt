/*
 * Supplies the REGISTER row, which hides when empty, by turning the server registration time into
 * text through ProfileDataFragment.getRegisterString.
 */
package drug.vokrug.activity.profile

import profiledata.ProfileDataType
import drug.vokrug.objects.business.CurrentUserInfo

internal class RegistrationDataType : ProfileDataType() {
    /**
     * A null registration time gives null instead of a registration string.
     */
    override fun getUserData(user: CurrentUserInfo): String? =
            user.serverRegistrationTime?.toLong()
                    ?.let { ProfileDataFragment.getRegisterString(it) }
}
