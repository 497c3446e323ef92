/*
 * Forwards both builders to the graph-level directions, so this screen navigates identically. The
 * private constructor leaves only the companion functions callable.
 */
package com.lannetia.offerwall.presentation

import androidx.navigation.NavDirections
import com.lannetia.offerwall.OfferwallNavigationGraphDirections

class OfferwallLoaderFragmentDirections private constructor() {
    companion object {

        fun showIronsource(): NavDirections = OfferwallNavigationGraphDirections.showIronsource()

        fun showQuests(kamaToken: String): NavDirections = OfferwallNavigationGraphDirections.showQuests(kamaToken)
    }
}
