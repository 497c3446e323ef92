/*
 * Builds a mutable list that starts with one UserInfoData pairing Field.SURNAME with the given
 * value, null included.
 */
package drug.vokrug.activity.profile

import drug.vokrug.account.domain.Field
import drug.vokrug.system.command.SaveUserInfoCommand

class SurnameUserInfoList(value: String?) : ArrayList<SaveUserInfoCommand.UserInfoData>() {
    init {
        this.add(SaveUserInfoCommand.UserInfoData(Field.SURNAME, value))
    }
}
