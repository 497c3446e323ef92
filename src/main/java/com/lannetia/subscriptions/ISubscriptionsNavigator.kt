/*
 * Opens subscriber or subscription screens, passing a statistics source string that defaults to
 * Profile.
 */
package com.lannetia.subscriptions

import androidx.fragment.app.FragmentActivity

interface ISubscriptionsNavigator {
    fun openSubscribers(context: FragmentActivity, statSource: String = "Profile")
    fun openSubscriptions(context: FragmentActivity, statSource: String = "Profile")
}
