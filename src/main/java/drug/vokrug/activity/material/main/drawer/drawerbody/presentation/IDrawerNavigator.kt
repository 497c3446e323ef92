/*
 * Opens the screen for a drawer tag inside the given activity.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.fragment.app.FragmentActivity

interface IDrawerNavigator {

    fun openFragmentByTag(activity: FragmentActivity, tag: DrawerTag)
}
