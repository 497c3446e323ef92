/*
 * Pairs whether selection mode is on with whether this message is selected.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class MessageSelectionState(
    val selectionEnabled: Boolean,
    val messageSelected: Boolean
)
