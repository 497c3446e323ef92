/*
 * Builds a list that starts with one entry, pairing the phone field with the given nullable value.
 */
package drug.vokrug.activity.profile

import drug.vokrug.account.domain.Field
import drug.vokrug.system.command.SaveUserInfoCommand.UserInfoData

internal class PhoneUserInfoList(value: String?) : ArrayList<UserInfoData>() {
    init {
        add(UserInfoData(Field.PHONE, value))
    }
}
