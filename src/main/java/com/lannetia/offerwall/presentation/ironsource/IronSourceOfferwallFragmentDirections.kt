/*
 * Forwards to the navigation graph's directions so this screen can open the IronSource or quests
 * destinations. The private constructor leaves only the companion functions usable.
 */
package com.lannetia.offerwall.presentation.ironsource

import androidx.navigation.NavDirections
import com.lannetia.offerwall.OfferwallNavigationGraphDirections

class IronSourceOfferwallFragmentDirections private constructor() {
    companion object {
        fun showIronsource(): NavDirections =
            OfferwallNavigationGraphDirections.showIronsource()

        fun showQuests(kamaToken: String): NavDirections =
            OfferwallNavigationGraphDirections.showQuests(kamaToken)
    }
}
