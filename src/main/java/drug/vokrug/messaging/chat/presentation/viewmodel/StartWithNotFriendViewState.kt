/*
 * Holds a CharSequence label and an isDeleted flag, and equality compares both.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class StartWithNotFriendViewState (
        val labelInfo: CharSequence,
        val isDeleted: Boolean
)
