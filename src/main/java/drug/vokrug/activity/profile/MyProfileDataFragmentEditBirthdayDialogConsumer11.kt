/*
 * Builds a one-entry list pairing DATE_BIRTH with the birthday SaveUserInfoCommand derives from
 * the given user info; a null birthday makes construction throw.
 */
package drug.vokrug.activity.profile

import drug.vokrug.account.domain.Field
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.system.command.SaveUserInfoCommand
import java.util.ArrayList

internal class MyProfileDataFragmentEditBirthdayDialogConsumer11(info: CurrentUserInfo) : ArrayList<SaveUserInfoCommand.UserInfoData>() {
    init {
        add(SaveUserInfoCommand.UserInfoData(Field.DATE_BIRTH, SaveUserInfoCommand.getBirthday(info)!!))
    }
}
