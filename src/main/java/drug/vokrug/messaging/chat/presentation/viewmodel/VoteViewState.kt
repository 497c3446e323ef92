/*
 * Holds an integer visibility and price text that defaults to null.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class VoteViewState(
        val visibility: Int,
        val priceText: String? = null
)
