/*
 * Default friendship event group settings: carousel enabled, femaleFirstForMale true, and
 * eventsIntervalSeconds of 3600, one hour.
 */
package drug.vokrug.activity.mian.events

import drug.vokrug.config.GroupConfig

data class FriendshipEventConfig(
    val carouselEnabled: Boolean = true,
    val femaleFirstForMale: Boolean = true,
    val eventsIntervalSeconds: Long = 3600L
) : GroupConfig()
