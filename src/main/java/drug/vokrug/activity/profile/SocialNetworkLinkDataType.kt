/*
 * Drives one social-network row of the own profile for the network given at construction. Its
 * caption colour and icon show whether the user has a non-empty link id for that network, and its
 * text is that id. It can also open the network's app for a user and log to Statistics whether
 * that worked. The whole row is switched on or off by the network's config flag.
 */
package drug.vokrug.activity.profile

import android.content.Context
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import drug.vokrug.R
import drug.vokrug.crash.CrashCollector
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.SocialNetwork
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.stats.Statistics

/*
 * Строка профиля со ссылкой на аккаунт в социальной сети
 */
internal class SocialNetworkLinkDataType(private val socialNetwork: SocialNetwork)
    : BindingInflaterRef() {

    /**
     * Active colour needs a non-empty link id; a null user or empty id gets quaternary.
     */
    @ColorRes
    override fun getCaptionColor(user: CurrentUserInfo?): Int {
        return if (user == null) {
            R.color.labels_quaternary
        } else if (!TextUtils.isEmpty(user.getSocialNetworkLink(socialNetwork)?.id)) {
            R.color.on_surface_high
        } else {
            R.color.labels_quaternary
        }
    }

    /**
     * Same rule as the caption colour: only a non-empty link id gets the active icon.
     */
    @DrawableRes
    override fun getIconResId(user: CurrentUserInfo?): Int {
        return if (user == null) {
            socialNetwork.inactiveIcon
        } else if (!TextUtils.isEmpty(user.getSocialNetworkLink(socialNetwork)?.id)) {
            socialNetwork.icon
        } else {
            socialNetwork.inactiveIcon
        }
    }

    /**
     * The background stays transparent for every user and network.
     */
    override fun getBackgroundColor(user: CurrentUserInfo) = R.color.transparent

    /**
     * The value text uses on_primary_light regardless of user or network.
     */
    @ColorRes
    override fun getUserDataColor(user: CurrentUserInfo) = R.color.on_primary_light

    /**
     * Exposes the network given at construction; isEnabled reads it through this getter.
     */
    override fun getSocialNetwork() = socialNetwork

    /**
     * Null when there is no user or no link for this network.
     */
    override fun getUserData(user: CurrentUserInfo?) = user?.getSocialNetworkLink(socialNetwork)?.id

    override fun isEnabled(): Boolean {
        // Only the network's config flag decides; the user plays no part.
        return getSocialNetwork().enabledByConfig()
    }

    override fun openApp(user: UserInfo, context: Context) {
        // Catching Throwable sends any failure in the block, whether a missing link or openApp
        // itself, to the crash log and one cant_open event instead of the open event.
        try {
            // A missing link throws here; the catch logs it and records cant_open.
            user.getSocialNetworkLink(socialNetwork)!!.openApp(context)
            // Sent only after openApp returns, e.g. appId.MyProfileFragment.open.female for a
            // non-male user.
            Statistics.userAction("${socialNetwork.appId}.MyProfileFragment.open.${if (user.isMale) "male" else "female"}")
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            Statistics.userAction("${socialNetwork.appId}.MyProfileFragment.cant_open")
        }

    }

    override fun isAppInstalled(user: UserInfo, context: Context): Boolean {
        // No link for this network counts as not installed.
        return user.getSocialNetworkLink(socialNetwork)?.isAppInstalled(context) ?: false
    }
}
