package drug.vokrug.stickers.domain

import android.net.Uri
import android.view.View
import drug.vokrug.activity
import drug.vokrug.dagger.Components
import drug.vokrug.link.openExternalLink

/**
 * Click on a link shown in text: a web link (or one without a scheme) opens outside the app, a
 * link of any other scheme goes to the app's deep link navigator, which needs the activity the
 * clicked view lives in. [linkSource] is the code of the place where the link is shown, as the
 * caller gives it; MessageBuilder passes 2 for the mapped links of message text.
 */
class LinkClickAction(
    val link: String,
    val linkSource: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val scheme = Uri.parse(link).scheme
        if (scheme == null || scheme == "http" || scheme == "https") {
            openExternalLink(view.context, link)
            return
        }
        val activity = view.context.activity ?: return
        Components.getDeepLinkNavigatorNullable()?.handleDeepLink(activity, link)
    }
}
