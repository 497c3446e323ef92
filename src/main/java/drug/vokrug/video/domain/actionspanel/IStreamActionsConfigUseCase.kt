/*
 * Supplies panel config and tells whether a gift has an action.
 */
package drug.vokrug.video.domain.actionspanel

interface IStreamActionsConfigUseCase {
    val config: StreamActionsPanelConfig
    fun getHasGiftAction(giftId: Long): Boolean
}
