/*
 * Result emitted by the drawer header interactor, carrying the current user to render.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import drug.vokrug.clean.base.presentation.mvi.MviResult
import drug.vokrug.user.User

sealed class DrawerHeaderResult : MviResult {
    data class CurrentStateResult(val currentUser: User) : DrawerHeaderResult()
}
