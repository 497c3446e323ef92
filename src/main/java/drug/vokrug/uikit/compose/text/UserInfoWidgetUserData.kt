/*
 * A Compose-stable snapshot of a User's age, nick, sex, deleted flag and VIP level, for UI code
 * that needs only these fields.
 */
package drug.vokrug.uikit.compose.text

import androidx.compose.runtime.Stable
import drug.vokrug.user.User
import drug.vokrug.user.UserVipLevel

@Stable
data class UserInfoWidgetUserData(
    val age: Long,
    val nick: String,
    val sex: Boolean,
    val deleted: Boolean,
    val vipLevel: UserVipLevel
) {
    companion object {
        /**
         * Copies each field straight from the User, with no conversion or defaults.
         */
        fun fromUser(user: User) = UserInfoWidgetUserData(
            age = user.age,
            nick = user.nick,
            sex = user.sex,
            deleted = user.deleted,
            vipLevel = user.vipLevel,
        )
    }
}
