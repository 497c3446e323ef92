/*
 * View-side intents of the drawer header, paralleling DrawerHeaderAction: show the current state,
 * or open the own profile from an Activity.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import android.app.Activity
import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class DrawerHeaderIntent : MviIntent {
    object CurrentStateIntent : DrawerHeaderIntent()

    data class OpenProfileIntent(val activity: Activity) : DrawerHeaderIntent()
}
