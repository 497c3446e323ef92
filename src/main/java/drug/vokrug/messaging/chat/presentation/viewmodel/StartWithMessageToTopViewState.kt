/*
 * Holds an opponent User together with an integer cost value.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import drug.vokrug.user.User

data class StartWithMessageToTopViewState (
        val opponent: User,
        val cost: Int
)
