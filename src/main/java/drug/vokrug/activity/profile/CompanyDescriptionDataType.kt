/*
 * Supplies the COMPANY_DESCRIPTION row, a multi-line field of up to 500 characters, with the
 * user's stored text.
 */
package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class CompanyDescriptionDataType : UserDataProvider {
    /**
     * Row value is the company description, returned without formatting.
     */
    override fun getUserData(user: CurrentUserInfo) = user.companyDescription
}
