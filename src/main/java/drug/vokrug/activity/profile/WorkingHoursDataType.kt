/*
 * Supplies the WORKING_HOURS row, a multi-line field of up to 100 characters, with the user's
 * hours text.
 */
package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class WorkingHoursDataType : UserDataProvider {
    /**
     * Working hours are shown as stored text, with no parsing.
     */
    override fun getUserData(user: CurrentUserInfo) = user.workingHours
}
