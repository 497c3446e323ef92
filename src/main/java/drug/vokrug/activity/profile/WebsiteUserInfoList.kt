/*
 * Builds a mutable list that starts with one UserInfoData pairing Field.WEB_SITE with the given
 * value, null included.
 */
package drug.vokrug.activity.profile

import drug.vokrug.account.domain.Field
import drug.vokrug.system.command.SaveUserInfoCommand

class WebsiteUserInfoList(value: String?) : ArrayList<SaveUserInfoCommand.UserInfoData>() {
    init {
        this.add(SaveUserInfoCommand.UserInfoData(Field.WEB_SITE, value))
    }
}
