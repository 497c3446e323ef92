/*
 * Holds a list of user ids together with an Int bookmark visibility value.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class BookmarkViewState(
    val usersIds: List<Long>,
    val bookmarkVisibility: Int
)
