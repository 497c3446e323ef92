/*
 * Turns an intent whose scheme equals the app scheme resource and that carries data into
 * navigation, picking the destination by comparing the URI host against string resources in order.
 * Any such intent counts as handled and returns true, even when no host branch matches; all other
 * intents return false. The public handle clears the intent data afterwards. Subclasses can call
 * the protected overload with clearData false to inspect the same data themselves and clear it
 * later. Wallet and profile links read extra query parameters to choose what to open.
 */
package drug.vokrug.activity.material.main

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

import drug.vokrug.R
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.dagger.Components
import drug.vokrug.inner.subscription.presentation.ProfileAdActivity
import drug.vokrug.messaging.chat.navigator.SupportNavigationSource
import drug.vokrug.system.component.ads.fyber.FyberWrapper
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.zone.quiz.presentation.ZoneQuizActivity

open class DeeplinkIntentHandler(private val activity: FragmentActivity) {

    open fun handle(intent: Intent): Boolean {
        return handle(intent, true)
    }

    protected fun handle(intent: Intent, clearData: Boolean): Boolean {
        // Both conditions must hold, so an app-scheme intent without data falls through to false.
        if (activity.getString(R.string.app_scheme) == intent.scheme && intent.data != null) {
            val data = intent.data
            val host = data.host
            if (host == getString(R.string.ads_profile_ad_buying)) {
                // Without a current user nothing is opened, but the link still counts as handled.
                val currentUserInfo = Components.getCurrentUserNullable()
                if (currentUserInfo != null) {
                    ProfileAdActivity.start(activity, currentUserInfo.adText, currentUserInfo.adPhone, currentUserInfo.adTtl,
                            ProfileAdActivity.Screen.PURCHASE)
                }
            } else if (host == getString(R.string.ads_zone_choice)) {
                ZoneQuizActivity.Companion.start(activity)
            } else if (host == getString(R.string.ads_vip)) {
                Components.getVipNavigator()?.launchFromInternalAd(activity)
            } else if (host == getString(R.string.ads_offer_wall)) {
                FyberWrapper.getInstance().showOffers(activity, INTERNAL_AD_TAG)
            } else if (host == getString(R.string.ads_self_profile)) {
                MyProfileActivity.start(activity)
            } else if (host == getString(R.string.ads_invite)) {
                InviteActivity.start(false, activity, INTERNAL_AD_TAG)
            } else if (host == getString(R.string.ads_profile)) {
                openProfile(intent)
            } else if (host == getString(R.string.ads_badges)) {
                BadgesStoreActivity.startForResult(activity, activity, INTERNAL_AD_TAG)
            } else if (host == getString(R.string.ads_wallet)) {
                openWallet(intent)
            } else if (host == getString(R.string.ads_gifts)) {
                Components.getGiftsNavigator()?.showGiftMarket(activity, 0, INTERNAL_AD_TAG)
            } else if (host == getString(R.string.deep_link_support)) {
                Components.getSupportNavigator()?.showSupport(activity, SupportNavigationSource.DeepLink(INTERNAL_AD_TAG, false))
            } else if (host == getString(R.string.ads_votes)) {
                // votes link is accepted without opening anything
            }
            // Uri.EMPTY has no scheme, so handling the same intent again returns false instead of
            // reopening the screen.
            if (clearData) intent.data = Uri.EMPTY
            return true
        }
        return false
    }

    private fun openWallet(intent: Intent) {
        // A missing source extra falls back to "deep_link", which is then passed to whichever
        // wallet call runs.
        var source = intent.getStringExtra(getString(R.string.source))
        if (source == null) source = "deep_link"
        if (intent.data != null) {
            val methodId = intent.data.getQueryParameter(getString(R.string.ads_wallet_method))
            // A missing, empty or whitespace-only method value opens the wallet without a method.
            if (methodId != null && !methodId.isBlank()) {
                BillingUtils.showWallet(activity, methodId, source)
                return
            }
        }
        BillingUtils.showWallet(activity, source)
    }

    private fun openProfile(intent: Intent) {
        if (intent.data != null) {
            val userIdValue = intent.data.getQueryParameter(getString(R.string.ads_profile_user_id))
            // A missing or non-numeric id such as "abc" makes toLongOrNull return null, so the
            // method returns without opening a profile.
            val userId = userIdValue?.toLongOrNull() ?: return
            ProfileActivity.startProfile(activity, userId, "MainScreen")
        }
    }

    protected fun getString(@StringRes resId: Int): String {
        return activity.getString(resId)
    }

    companion object {
        /**
         * Passed as the source or placement tag to most screens opened from these links.
         */
        const val INTERNAL_AD_TAG = "internal_ad"
    }
}
