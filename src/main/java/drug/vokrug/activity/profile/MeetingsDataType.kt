/*
 * Supplies the MEETINGS row, which hides when empty, with the user's meetings counter rendered as
 * decimal text.
 */
package drug.vokrug.activity.profile

import profiledata.ProfileDataType
import drug.vokrug.objects.business.CurrentUserInfo
import java.util.Locale

internal class MeetingsDataType : ProfileDataType() {
    /**
     * Locale.ENGLISH keeps Western digits whatever the device locale, e.g. "42".
     */
    override fun getUserData(user: CurrentUserInfo) = String.format(Locale.ENGLISH, "%d", user.meetingsCounter)
}
