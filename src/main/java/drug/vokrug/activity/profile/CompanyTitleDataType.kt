/*
 * Supplies the COMPANY_TITLE row, capped at 100 characters by its editor, with the user's company
 * title.
 */
package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class CompanyTitleDataType : UserDataProvider {
    /**
     * Row value is the company title, returned without formatting.
     */
    override fun getUserData(user: CurrentUserInfo) = user.companyTitle
}
