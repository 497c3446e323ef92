/*
 * Declares the single entry point for opening a link from an activity.
 */
package drug.vokrug.link

import androidx.fragment.app.FragmentActivity

interface ILinkNavigator {

    fun handleLink(activity: FragmentActivity, url: String)
}
