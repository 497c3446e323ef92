/*
 * Holds the configured order of panel actions and the ids of default gifts, parsed from JSON
 * config.
 */
package drug.vokrug.video.domain.actionspanel

import drug.vokrug.config.IJsonConfig

data class StreamActionsPanelConfig(
    val actionTypes: List<StreamViewerActionType> = listOf(
        StreamViewerActionType.OPEN_GIFTS,
        StreamViewerActionType.SUPER_LIKE,
        StreamViewerActionType.VOTE_UP,
        StreamViewerActionType.LIKE,
    ),
    val defaultGiftIds: List<Long> = emptyList()
) : IJsonConfig {
    /**
     * Each CUSTOM_GIFT entry is one slot needing a gift; e.g. [LIKE, CUSTOM_GIFT, CUSTOM_GIFT]
     * gives 2.
     */
    val customGiftsCount: Int
        get() = actionTypes.count { it == StreamViewerActionType.CUSTOM_GIFT }

    override fun validate(): Boolean = true
}
