/*
 * Sealed set of image categories, each with a base server type, a cache TTL and the type strings
 * it supports with their fallbacks. create must run first: it reads the screen density once,
 * builds each category for it, and fills the lateinit singletons, allTypes and serverAlternatives;
 * reading any of them earlier throws. createAlterPolicy and createCachePolicy then derive lookups
 * from those lists.
 */
package drug.vokrug.imageloader.domain

import android.content.Context

sealed class ImageType {

    internal abstract val baseServerType: String
    internal abstract val ttl: Long
    internal abstract val supportedTypes: List<TypeWithAlternatives>
    /**
     * Empty unless overridden; it is only consulted for categories listed in serverAlternatives.
     */
    internal open val serverSupportedAlternativeTypes: List<TypeWithAlternatives> get() = emptyList()

    companion object {

        lateinit var AVATAR: AvatarImageType

        lateinit var STICKER: StickerImageType

        lateinit var PHOTO_MESSAGE: PhotoMessageImageType

        lateinit var VIDEO_MESSAGE_PREVIEW: VideoPreviewImageType

        lateinit var PHOTO_NEWS: PhotoNewsImageType

        lateinit var PHOTO_FEED_POST: PhotoFeedPostImageType

        lateinit var GIFT: GiftImageType

        lateinit var WISH: WishImageType

        lateinit var BADGE: BadgeImageType

        lateinit var LINK: LinkImageType

        lateinit var NOTICE_TEMPLATE: NoticeTemplateType

        lateinit var MASK: MaskType

        lateinit var STORIES: StoriesImageType

        lateinit var allTypes: List<ImageType>
        lateinit var serverAlternatives: List<ImageType>

        fun create(context: Context) {
            val densityDpi = context.resources.displayMetrics.densityDpi
            AVATAR = AvatarImageType.create(densityDpi)
            STICKER = StickerImageType.create(densityDpi)
            PHOTO_MESSAGE = PhotoMessageImageType.create(densityDpi)
            VIDEO_MESSAGE_PREVIEW = VideoPreviewImageType.create(densityDpi)
            PHOTO_NEWS = PhotoNewsImageType.create(densityDpi)
            PHOTO_FEED_POST = PhotoFeedPostImageType.create(densityDpi)
            GIFT = GiftImageType.create(densityDpi)
            WISH = WishImageType.create(densityDpi)
            BADGE = BadgeImageType.create(densityDpi)
            LINK = LinkImageType.create(densityDpi)
            NOTICE_TEMPLATE = NoticeTemplateType.create(densityDpi)
            MASK = MaskType.create(densityDpi)
            STORIES = StoriesImageType.create(densityDpi)

            // PHOTO_FEED_POST and BADGE are built above but not listed here, so they add no
            // alternatives and no TTL entry.
            allTypes = listOf(
                    AVATAR,
                    STICKER,
                    PHOTO_MESSAGE,
                    VIDEO_MESSAGE_PREVIEW,
                    PHOTO_NEWS,
                    WISH,
                    LINK,
                    GIFT,
                NOTICE_TEMPLATE,
                MASK,
                STORIES
            )

            serverAlternatives = listOf(
                GIFT
            )
        }

        fun createAlterPolicy(): AlternativeImagesPolicy = object : AlternativeImagesPolicy {
            // Scans every category in allTypes for a supported entry whose type equals ref.type
            // and collects its alternatives while keeping the id; e.g. type X with alternatives
            // [A, B] yields (id, A) and (id, B). Matches from several categories are all appended,
            // duplicates included, and an unmatched type gives an empty list.
            override fun getAlternative(ref: ImageReference): List<ImageReference> {
                val list = mutableListOf<String>()
                for (type in allTypes) {
                    val alternatives = type.supportedTypes.firstOrNull { it.type == ref.type }
                    list += alternatives?.alternatives.orEmpty()
                }
                return list.map { type -> ImageReference(ref.id, type) }
            }

            // Same lookup, but only over serverAlternatives and their server-side alternative
            // lists.
            override fun getServerAlternative(ref: ImageReference): List<ImageReference> {
                val list = mutableListOf<String>()
                for (type in serverAlternatives) {
                    val alternatives = type.serverSupportedAlternativeTypes.firstOrNull { it.type == ref.type }
                    list += alternatives?.alternatives.orEmpty()
                }
                return list.map { type -> ImageReference(ref.id, type) }
            }
        }

        // Passes day as the first argument and keys each TTL by base server type; if two
        // categories shared one, associate would keep the last.
        fun createCachePolicy() = CachePolicy(
                day,
                allTypes
                        .associate { it.baseServerType to it.ttl }
        )
    }
}
