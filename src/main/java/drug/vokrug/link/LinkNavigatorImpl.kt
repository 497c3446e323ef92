/*
 * Routes a non-empty URL either to the deep-link navigator or to an external browser, depending on
 * the URL scheme.
 */
package drug.vokrug.link

import android.net.Uri
import drug.vokrug.annotations.UserScope
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.utils.R
import androidx.fragment.app.FragmentActivity

@UserScope
class LinkNavigatorImpl(
    private val deepLinkNavigator: IDeepLinkNavigator
): ILinkNavigator {

    override fun handleLink(activity: FragmentActivity, url: String) {
        if (url.isNotEmpty()) {
            val deeplink = Uri.parse(url)
            // The scheme must match the app scheme exactly, so an http or https URL goes to
            // openExternalLink.
            if (activity.getString(R.string.app_scheme) == deeplink.scheme) {
                deepLinkNavigator.handleDeepLink(activity, url)
            } else {
                openExternalLink(activity, url)
            }
        }
    }
}
