/*
 * Builds a list that starts with one entry, pairing the gender field with the current user's
 * isMale flag as read at construction.
 */
package drug.vokrug.activity.profile

import drug.vokrug.account.domain.Field
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.system.command.SaveUserInfoCommand.UserInfoData

internal class GenderUserInfoList(info: CurrentUserInfo) : ArrayList<UserInfoData>() {
    init {
        add(UserInfoData(Field.GENDER, info.isMale))
    }
}
