/*
 * Keeps the ad's text, phone and TTL in the hosting activity rather than in the navigator, so
 * every screen of that activity reads the same values. Every method except finish casts the
 * activity to IProfileAdView, which throws ClassCastException if the host does not implement it.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity

abstract class ProfileAdNavigator {

    fun getAdText(activity: FragmentActivity): String? {
        return (activity as IProfileAdView).adText
    }

    fun getAdPhone(activity: FragmentActivity): String? {
        return (activity as IProfileAdView).adPhone
    }

    fun getAdTtl(activity: FragmentActivity): Long? {
        return (activity as IProfileAdView).adTtl
    }

    fun setAdText(activity: FragmentActivity, text: String?) {
        (activity as IProfileAdView).adText = text
    }

    fun setAdPhone(activity: FragmentActivity, phone: String?) {
        (activity as IProfileAdView).adPhone = phone
    }

    fun setAdTtl(activity: FragmentActivity, ttl: Long?) {
        (activity as IProfileAdView).adTtl = ttl
    }

    fun saveAdDataToServer(activity: FragmentActivity) {
        (activity as IProfileAdView).saveAdDataToServer()
    }

    fun goToScreen(activity: FragmentActivity, screen: ProfileAdActivity.Screen?, addToBackStack: Boolean) {
        (activity as IProfileAdView).goToScreen(screen, addToBackStack)
    }

    /**
     * Ends the whole hosting activity, not only the current screen, and needs no IProfileAdView
     * cast.
     */
    fun finish(activity: FragmentActivity) {
        activity.finish()
    }

}
