/*
 * Reads the actions panel config from the JSON config store on every access and answers whether a
 * gift id has its own panel action.
 */
package drug.vokrug.video.domain.actionspanel

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases

class StreamActionsConfigUseCaseImpl(
    private val configUseCases: IConfigUseCases
) : IStreamActionsConfigUseCase {
    override val config: StreamActionsPanelConfig
        get() = configUseCases.getSafeJson(Config.STREAM_ACTIONS_PANEL, StreamActionsPanelConfig::class.java)

    override fun getHasGiftAction(giftId: Long): Boolean {
        // Reads the config once so both checks use the same snapshot instead of fetching it twice.
        val config = config
        return config.actionTypes.contains(StreamViewerActionType.CUSTOM_GIFT) &&
                config.defaultGiftIds.contains(giftId)
    }
}
