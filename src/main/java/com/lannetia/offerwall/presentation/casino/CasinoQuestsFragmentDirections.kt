/*
 * Navigation actions for the quests fragment, forwarding both to the graph-wide directions; the
 * private constructor leaves only the companion functions usable.
 */
package com.lannetia.offerwall.presentation.casino

import androidx.navigation.NavDirections

import com.lannetia.offerwall.OfferwallNavigationGraphDirections

class CasinoQuestsFragmentDirections private constructor() {
  companion object {
    fun showIronsource(): NavDirections = OfferwallNavigationGraphDirections.showIronsource()

    fun showQuests(kamaToken: String): NavDirections =
        OfferwallNavigationGraphDirections.showQuests(kamaToken)
  }
}
