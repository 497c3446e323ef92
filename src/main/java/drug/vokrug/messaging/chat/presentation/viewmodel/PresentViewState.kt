/*
 * Present row state; priceText and the module-internal presentId both default to null.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class PresentViewState(
    val visibility: Int,
    val priceText: String? = null,
    internal val presentId: Long? = null
)
