/*
 * Builds a list that starts with one entry, pairing the marital state field with the fragment
 * user's marital status converted to Long at construction.
 */
package drug.vokrug.activity.profile

import drug.vokrug.account.domain.Field
import drug.vokrug.system.command.SaveUserInfoCommand.UserInfoData

internal class MaritalStateUserInfoList(fragment: MyProfileDataFragment) : ArrayList<UserInfoData>() {
    init {
        add(UserInfoData(Field.MARITAL_STATE, fragment.user.maritalStatus.toLong()))
    }
}
