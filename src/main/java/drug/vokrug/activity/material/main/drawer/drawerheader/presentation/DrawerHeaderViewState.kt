/*
 * Immutable state rendered by the drawer header: the current user, a formatted nick and a header
 * background drawable.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import android.text.SpannableString
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.mvi.MviViewState
import drug.vokrug.user.User
import drug.vokrug.user.UserRole
import drug.vokrug.user.UserVipLevel

data class DrawerHeaderViewState(
    val currentUser: User,
    val nick: SpannableString?,
    val headerBgResource: Int): MviViewState{

    companion object{
        /**
         * Placeholder state before any result arrives: a user with zero numeric fields and empty
         * strings, an empty nick and the permanent gradient background.
         */
        fun idle() = DrawerHeaderViewState(
            currentUser = User(
            0L, 0L, 0L, 0L, "",
            "", true, false,
            UserVipLevel.NONE, UserRole.USUAL),
            nick = SpannableString(""),
            headerBgResource = R.drawable.gradient_permanent_product)
    }
}
