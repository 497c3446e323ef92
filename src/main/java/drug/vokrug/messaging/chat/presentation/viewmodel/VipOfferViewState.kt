/*
 * Holds a single button label string in a data class.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class VipOfferViewState (
        val labelButton: String
)
