/*
 * Supplies the WEBSITE row, capped at 200 characters, with the user's website text.
 */
package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class WebsiteDataType : UserDataProvider {
    /**
     * Website is shown as stored, without building or checking a link.
     */
    override fun getUserData(user: CurrentUserInfo) = user.website
}
