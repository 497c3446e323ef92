/*
 * Builds a list that starts with one entry, pairing the company title field with the given
 * nullable value.
 */
package drug.vokrug.activity.profile

import drug.vokrug.account.domain.Field
import drug.vokrug.system.command.SaveUserInfoCommand.UserInfoData

internal class CompanyTitleUserInfoList(value: String?) : ArrayList<UserInfoData>() {
    init {
        add(UserInfoData(Field.COMPANY_TITLE, value))
    }
}
