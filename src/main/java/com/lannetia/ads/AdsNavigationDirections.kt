/*
 * Holds the navigation action that opens the rewarded ad destination, with no arguments attached.
 */
package com.lannetia.ads

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AdsNavigationDirections private constructor() {
    companion object {
        fun showRewardedAd(): NavDirections = ActionOnlyNavDirections(R.id.show_rewarded_ad)
    }
}
