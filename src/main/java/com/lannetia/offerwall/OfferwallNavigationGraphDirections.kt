package com.lannetia.offerwall

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class OfferwallNavigationGraphDirections private constructor() {
    companion object {
        fun showIronsource(): NavDirections = ActionOnlyNavDirections(R.id.show_ironsource)
        /**
         * kamaToken goes into ButtonClickListener, which is returned as the directions.
         */
        fun showQuests(kamaToken: String): NavDirections = ButtonClickListener(kamaToken)
    }
}
