/*
 * Builds a list that starts with one SaveUserInfoCommand entry pairing the DESCRIPTION field with
 * the given string.
 */
package drug.vokrug.activity.profile

import drug.vokrug.account.domain.Field
import drug.vokrug.system.command.SaveUserInfoCommand
import java.util.ArrayList

internal class MyProfileDataFragmentEditAboutDialogConsumer11(s: String) : ArrayList<SaveUserInfoCommand.UserInfoData>() {
    init {
        add(SaveUserInfoCommand.UserInfoData(Field.DESCRIPTION, s))
    }
}
