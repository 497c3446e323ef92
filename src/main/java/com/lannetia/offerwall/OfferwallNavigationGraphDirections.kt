package com.lannetia.offerwall

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class OfferwallNavigationGraphDirections private constructor() {
    companion object {
        fun showIronsource(): NavDirections = ActionOnlyNavDirections(R.id.show_ironsource)
        /**
         * kamaToken goes into ShowQuests, which is returned as the directions.
         */
        fun showQuests(kamaToken: String): NavDirections = ShowQuests(kamaToken)
    }

    /**
     * The show_quests action, carrying kamaToken as its one argument.
     */
    private data class ShowQuests(val kamaToken: String) : NavDirections {
        override val actionId: Int = R.id.show_quests

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("kamaToken", kamaToken)
                return result
            }
    }
}
