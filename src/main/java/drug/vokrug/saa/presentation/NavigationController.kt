/*
 * Keeps the shared UI fragment in one container and swaps content fragments in another. Each
 * content fragment is added to the back stack. A fragment that implements the bottom bar interface
 * is then handed to the shared fragment so it can fill the bottom bar.
 */
package drug.vokrug.saa.presentation

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import drug.vokrug.IBottomBarUIConsumer

class NavigationController(private val fragmentManager: FragmentManager, private val contentContainer: View, private val sharedContainer: View) {

    private val sharedUIFragment = SharedUIFragment()

    init {
        // commit() is asynchronous, so sharedUIFragment may not be added yet when
        // showContentFragment first runs.
        fragmentManager.beginTransaction().replace(sharedContainer.id, sharedUIFragment).commit()
    }

    val sharedUIProvider get() = sharedUIFragment.presenter

    fun showContentFragment(fragment: Fragment) {
        Log.e("NavController", "showContentFragment: " + fragment.javaClass.simpleName)
        fragmentManager.beginTransaction().replace(contentContainer.id, fragment).addToBackStack(fragment.javaClass.simpleName).commit()
        val action = {
            if (fragment is IBottomBarUIConsumer) {
                sharedUIFragment.applyBottomBarConsumer(fragment, sharedContainer.context)
            }
        }
        // Until the shared fragment is added, the bottom bar setup is posted to the shared
        // container's queue instead of running immediately.
        if (sharedUIFragment.isAdded) action()
        else
            sharedContainer.post(action)
    }

}
