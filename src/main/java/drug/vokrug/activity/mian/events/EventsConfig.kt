/*
 * Holds feature toggles for posts, reposts, comments and likes, plus a tooltip cooldown in
 * milliseconds, all defaulted; validate accepts any values.
 */
package drug.vokrug.activity.mian.events

import drug.vokrug.config.IJsonConfig

data class EventsConfig(
        val enablePosts: Boolean = true,
        val enablePostsComments: Boolean = true,
        val v2EnablePhotoPost: Boolean = true,
        val v2EnablePhotoRepost: Boolean = true,
        val v2EnableTextRepost: Boolean = false,
        val v2EnableEventComments: Boolean = true,
        val v2EnableEventLike: Boolean = true,
        val friendsCommentsTooltipCooldownMs: Long = 60000L
) : IJsonConfig {
    override fun validate() = true
}
