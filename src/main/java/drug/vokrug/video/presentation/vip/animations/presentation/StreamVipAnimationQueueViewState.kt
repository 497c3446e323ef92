/*
 * Models the entries of a queue of VIP animations on a stream. Each entry holds an animation
 * length, a time, and what the view needs to draw one of three events: a user joining, a user's
 * VIP upgrade, or a coin gift. The sealed base keeps an id, taken from the user id or the gift id,
 * and derives an integer item key from that id and the time. The companion objects give factories
 * for an empty starting state and for fixed three-second preview states.
 */
package drug.vokrug.video.presentation.vip.animations.presentation

import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.R

/**
 * The subclasses pass their own duration and time up unchanged, so the base and overridden values
 * always agree.
 */
sealed class StreamVipAnimationQueueViewState(
    val id: Long,
    open val animationDurationMs: Long,
    open val time: Long
) {
    // Item key built from the id and the time of the animation
    val itemId: Int
        get() {
            // Example: id 5 and time 100 give 31 * 5 + 100 = 255, since Long.hashCode of a small
            // non-negative value is the value itself. The same id at another time gives a
            // different key.
            var result = id.hashCode()
            result = 31 * result + time.hashCode()
            return result
        }

    /**
     * The id passed to the base is the user id.
     */
    data class VipJoined(
        override val animationDurationMs: Long,
        override val time: Long,
        val userId: Long,
        val imageSource: ImageSource,
        val vipLevel: UserVipLevel,
        val userNick: String,
        val userSex: Boolean
    ) : StreamVipAnimationQueueViewState(userId, animationDurationMs, time) {
        /**
         * Two entries count as equal when their images share a source id, even if the ImageSource
         * objects differ in other fields.
         */
        override fun equals(other: Any?): Boolean {
            // Compared by content; the image and the VIP level by their source id and level code
            val otherTyped = other as? VipJoined ?: return false
            return animationDurationMs == otherTyped.animationDurationMs
                    && time == otherTyped.time
                    && userId == otherTyped.userId
                    && imageSource.sourceId == otherTyped.imageSource.sourceId
                    && vipLevel.levelCode == otherTyped.vipLevel.levelCode
                    && userNick == otherTyped.userNick
                    && userSex == otherTyped.userSex
        }

        // hashed by time only
        override fun hashCode(): Int {
            // Equal entries always share a time, so the equals and hashCode contract still holds.
            // Entries with the same time collide even when their users differ.
            return time.hashCode()
        }

        companion object {
            /**
             * Every field is zero, empty or NONE, for use before any real event arrives.
             */
            fun initial() = VipJoined(
                animationDurationMs = 0L,
                time = 0L,
                userId = 0L,
                imageSource = ImageSource.avatarPreview(),
                vipLevel = UserVipLevel.NONE,
                userNick = "",
                userSex = true
            )

            /**
             * The time is 0, so all previews built here share one hash.
             */
            fun preview(id: Long, vipLevel: UserVipLevel) =
                VipJoined(
                    animationDurationMs = 3000L,
                    time = 0L,
                    userId = id,
                    imageSource = ImageSource.avatarPreview(),
                    vipLevel = vipLevel,
                    userNick = "Test User",
                    userSex = true
                )
        }
    }

    /**
     * No equals override here, so the data class compares ImageSource and UserVipLevel through
     * their own equals.
     */
    data class VipUpgraded(
        override val animationDurationMs: Long,
        override val time: Long,
        val userId: Long,
        val imageSource: ImageSource,
        val vipLevel: UserVipLevel,
        val userNick: String,
        val userSex: Boolean
    ) : StreamVipAnimationQueueViewState(userId, animationDurationMs, time) {

        companion object {
            fun initial() = VipUpgraded(
                animationDurationMs = 0L,
                time = 0L,
                userId = 0L,
                imageSource = ImageSource.avatarPreview(),
                vipLevel = UserVipLevel.NONE,
                userNick = "",
                userSex = true
            )

            fun preview(id: Long, vipLevel: UserVipLevel) =
                VipUpgraded(
                    animationDurationMs = 3000L,
                    time = 0L,
                    userId = id,
                    imageSource = ImageSource.avatarPreview(),
                    vipLevel = vipLevel,
                    userNick = "Test User",
                    userSex = true
                )
        }
    }

    /**
     * The gift id serves as the base id, so itemId mixes the gift id, not a user id, with the
     * time.
     */
    data class CoinsGift(
        override val animationDurationMs: Long,
        override val time: Long,
        val giftId: Long,
        val giftImageSource: ImageSource,
        val avatarImageSource: ImageSource,
        val userVipLevel: UserVipLevel,
        val fromText: String
    ) : StreamVipAnimationQueueViewState(giftId, animationDurationMs, time) {

        companion object {
            /**
             * The gift image is a fixed drawable, and the sender text is a constant preview label.
             */
            fun preview(id: Long, vipLevel: UserVipLevel) =
                CoinsGift(
                    animationDurationMs = 3000L,
                    time = 0L,
                    giftId = id,
                    giftImageSource = ImageSource.ImageRes(R.drawable.ic_gift_colored),
                    avatarImageSource = ImageSource.avatarPreview(),
                    userVipLevel = vipLevel,
                    fromText = "\u043e\u0442 Test User"
                )
        }
    }

}
