/*
 * Maps a user to true only when their role is USUAL; any other role gives false.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.user.User
import drug.vokrug.user.UserRole

import io.reactivex.functions.Function

object UsualRoleFilter : Function<User, Boolean> {
    override fun apply(t: User): Boolean {
        return t.role == UserRole.USUAL
    }
}
