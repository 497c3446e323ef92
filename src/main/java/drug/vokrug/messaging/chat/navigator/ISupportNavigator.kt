/*
 * Declares the entry point for opening support from a given source, optionally as the web form.
 */
package drug.vokrug.messaging.chat.navigator

import androidx.fragment.app.FragmentActivity

interface ISupportNavigator {

    fun showSupport(
        activity: FragmentActivity,
        source: SupportNavigationSource,
        showWebForm: Boolean = false
    )
}
