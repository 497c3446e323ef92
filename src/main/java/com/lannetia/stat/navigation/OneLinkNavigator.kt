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
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.deeplink.IOneLinkNavigator

/**
 * Shares profiles and streams as AppsFlyer OneLinks whose deep link value is the app's own deep
 * link under the one-link scheme; an opened OneLink comes back through the repository's flow,
 * which the main screen hands to the deep link navigator. When no OneLink can be made, the deep
 * link itself is shared.
 */
@ApplicationScope
class OneLinkNavigator(
    private val context: Context,
    private val deeplinkUseCases: IDeepLinkUseCases,
    private val oneLinkRepository: IOneLinkRepository
) : IOneLinkNavigator {

    /**
     * Own and other users' profiles are shared alike: the link opens the profile by its id.
     */
    override fun shareUserProfile(activity: FragmentActivity, userId: Long, isMale: Boolean, isCurrentUser: Boolean) {
        share(
            activity,
            deeplinkUseCases.getProfileDeepLink(userId),
            L10n.localizeSex(PROFILE_SHARE_TEXT, isMale)
        )
    }

    override fun shareVideoStream(activity: FragmentActivity, userId: Long, streamId: Long, isMale: Boolean, isCurrentUser: Boolean) {
        share(
            activity,
            deeplinkUseCases.getVideoStreamDeepLink(streamId, userId),
            L10n.localizeSex(STREAM_SHARE_TEXT, isMale)
        )
    }

    override fun registerDeeplinkResultListener() {
        oneLinkRepository.setOneLinkResultListener(DeepLinkListener { result ->
            if (result.status != DeepLinkResult.Status.FOUND) return@DeepLinkListener
            val value = result.deepLink?.deepLinkValue
            if (!value.isNullOrEmpty()) {
                oneLinkRepository.setOneLink(Uri.parse(value))
            }
        })
    }

    private fun share(activity: FragmentActivity, deepLink: Uri, text: String) {
        val oneLinkValue = deepLink.buildUpon().scheme(deeplinkUseCases.oneLinkScheme).build().toString()
        ShareInviteHelper.generateInviteUrl(context)
            .addParameter(DEEP_LINK_VALUE, oneLinkValue)
            .generateLink(context, object : LinkGenerator.ResponseListener {
                override fun onResponse(link: String) {
                    activity.runOnUiThread { startChooser(activity, "$text $link") }
                }

                override fun onResponseError(error: String) {
                    activity.runOnUiThread { startChooser(activity, "$text $oneLinkValue") }
                }
            })
    }

    /**
     * Nothing is started when no app can take the text.
     */
    private fun startChooser(activity: FragmentActivity, shareText: String) {
        if (activity.isFinishing) return
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, shareText)
            .setType("text/plain")
        val chooser = Intent.createChooser(intent, L10n.localize(SHARE_TITLE))
        if (chooser.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(chooser)
        }
    }

    private companion object {
        const val DEEP_LINK_VALUE = "deep_link_value"
        const val PROFILE_SHARE_TEXT = "deeplink_share_profile"
        const val STREAM_SHARE_TEXT = "streaming_notification_share_stream"
        const val SHARE_TITLE = "share"
    }
}
