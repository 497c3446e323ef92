/*
 * Writes region and city values into the current user object through the setFieldValues override.
 * On each received answer it runs parseAnswer, then tells the preferences component that the user
 * region changed.
 */
package drug.vokrug.activity.profile

import com.ralvilin.net.client.ICommandListener
import drug.vokrug.account.domain.Field
import drug.vokrug.dagger.Components
import drug.vokrug.system.command.SaveUserInfoCommand

class UpdateProfileCommandListener : SaveUserInfoCommand(mutableListOf()), ICommandListener {

    override fun setFieldValues(field: Field?, value: Any) {
        // Returns without writing anything when no current user exists; fields other than REGION
        // and CITY are ignored.
        val userInfo = Components.getCurrentUser() ?: return

        when (field) {
            Field.REGION -> {
                userInfo.regionId = value as String
            }
            Field.CITY -> {
                userInfo.city = value as String
            }
            else -> {
            }
        }
    }

    override fun commandReceived(cid: Long?, data: Array<Any>) {
        // Throws if the command id is null.
        val commandId = cid!!
        parseAnswer(commandId, data)
        Components.getPreferencesComponent()?.userRegionChanged()
    }

    override fun timeout() {
    }
}
