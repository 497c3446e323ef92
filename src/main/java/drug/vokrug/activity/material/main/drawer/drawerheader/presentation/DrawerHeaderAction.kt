/*
 * Actions fed to the drawer header interactor: refresh the current state, or open the own profile
 * from an Activity.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import android.app.Activity
import drug.vokrug.clean.base.presentation.mvi.MviAction

sealed class DrawerHeaderAction : MviAction {
    object CurrentStateAction: DrawerHeaderAction()

    data class OpenProfileAction(val activity: Activity) : DrawerHeaderAction()
}
