/*
 * Holds a position for subscriptions among stream lists and the names of the lists that include
 * them.
 */
package drug.vokrug.video.domain.subscribe

import drug.vokrug.config.IJsonConfig
import drug.vokrug.videostreams.StreamListType

data class StreamSubscriptionsListConfig(
    val streamSubsListPosition: Int = 0,
    private val streamListsWithSubs: List<String> = listOf("TOP")
) : IJsonConfig {

    /**
     * Parsed once, on first access; the default "TOP" gives one list type.
     */
    val streamListTypesWithSubs: List<StreamListType> by lazy {
        streamListsWithSubs.map(StreamListType.Companion::parseFromString)
    }

    override fun validate(): Boolean = true
}
