/*
 * Holds an opponent User plus label strings for the info and the button.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import drug.vokrug.user.User

data class StartWithVoteViewState (
        val opponent: User,
        val labelInfo: String,
        val labelButton: String
)
