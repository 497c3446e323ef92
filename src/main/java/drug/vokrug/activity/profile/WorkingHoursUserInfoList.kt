/*
 * Builds a mutable list that starts with one UserInfoData pairing Field.WORKING_HOURS with the
 * given value, which may be null.
 */
package drug.vokrug.activity.profile

import drug.vokrug.account.domain.Field
import drug.vokrug.system.command.SaveUserInfoCommand

class WorkingHoursUserInfoList(value: String?) : ArrayList<SaveUserInfoCommand.UserInfoData>() {
    init {
        this.add(SaveUserInfoCommand.UserInfoData(Field.WORKING_HOURS, value))
    }
}
