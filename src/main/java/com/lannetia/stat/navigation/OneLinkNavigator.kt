package com.lannetia.stat.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.lannetia.statistics.domain.IOneLinkRepository
import drug.vokrug.L10n
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.deeplink.IOneLinkNavigator

/**
 * Shares profiles and streams as AppsFlyer OneLinks: the app's own deep link to the screen rides
 * in the link ("af_dp" and "deep_link_value"), so the link opens that screen in an installed app
 * and the store otherwise. A OneLink that opened the app comes back through the listener
 * registered here and goes to the one-link repository as a deep link.
 */
class OneLinkNavigator(
    private val context: Context,
    private val deeplinkUseCases: IDeepLinkUseCases,
    private val oneLinkRepository: IOneLinkRepository
) : IOneLinkNavigator {

    override fun shareUserProfile(activity: FragmentActivity, userId: Long, isMale: Boolean, isCurrentUser: Boolean) {
        // The current user gets the own-profile text whatever isMale says; otherwise the text
        // follows isMale.
        val textKey = when {
            isCurrentUser -> "share_my_profile_text"
            isMale -> "share_user_profile_text_male"
            else -> "share_user_profile_text_female"
        }
        share(activity, deeplinkUseCases.getProfileDeepLink(userId), L10n.localize(textKey))
    }

    override fun shareVideoStream(activity: FragmentActivity, userId: Long, streamId: Long, isMale: Boolean, isCurrentUser: Boolean) {
        val textKey = when {
            isCurrentUser -> "share_my_stream_text"
            isMale -> "share_user_stream_text_male"
            else -> "share_user_stream_text_female"
        }
        share(activity, deeplinkUseCases.getVideoStreamDeepLink(streamId, userId), L10n.localize(textKey))
    }

    override fun registerDeeplinkResultListener() {
        oneLinkRepository.setOneLinkResultListener(DeepLinkListener { result ->
            if (result.status != DeepLinkResult.Status.FOUND) return@DeepLinkListener
            // Only a FOUND result with a non-empty value reaches the repository; anything else is
            // dropped without notice.
            val value = result.deepLink?.deepLinkValue
            if (!value.isNullOrEmpty()) {
                oneLinkRepository.setOneLink(Uri.parse(value))
            }
        })
    }

    /**
     * Builds the OneLink around deepLink and offers it with text through the system's share
     * chooser; when no link can be made, the plain deep link is shared instead.
     */
    private fun share(activity: FragmentActivity, deepLink: Uri, text: String) {
        // af_dp carries the app's scheme and deep_link_value the screen's link; the listener above
        // reads deep_link_value back.
        ShareInviteHelper.generateInviteUrl(context)
            .addParameter("af_dp", deeplinkUseCases.oneLinkScheme)
            .addParameter("deep_link_value", deepLink.toString())
            .generateLink(context, object : LinkGenerator.ResponseListener {
                override fun onResponse(link: String) {
                    // The result may arrive off the main thread, so the chooser is always started
                    // on the UI thread.
                    activity.runOnUiThread { startChooser(activity, text, link) }
                }

                override fun onResponseError(error: String) {
                    // On error the plain deep link is shared, so sharing still happens without a
                    // OneLink.
                    activity.runOnUiThread { startChooser(activity, text, deepLink.toString()) }
                }
            })
    }

    private fun startChooser(activity: FragmentActivity, text: String, link: String) {
        // The link arrives asynchronously, and by then the activity may be finishing; in that case
        // nothing is shown.
        if (activity.isFinishing) return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "$text $link")
        activity.startActivity(Intent.createChooser(intent, L10n.localize("share")))
    }
}
