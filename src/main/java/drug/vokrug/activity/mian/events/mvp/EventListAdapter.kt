/*
 * Turns feed events into row types and builds the matching view holder for each type, on top of
 * AdsAdapter. One header row at position 0 holds the status input. For data rows,
 * getRealDataItemViewType unwraps each ListWithAdsItem to its Event and picks a type constant, and
 * createRealDataViewHolder later turns that constant into a holder with its layout. Both steps
 * read isFriendshipCarouselEnabled, and the meaning of FRIEND_TYPE_MULTIPLE depends on that flag,
 * so both must see the same value. Unmatched events and types get a hidden empty view instead of
 * an exception.
 */
package drug.vokrug.activity.mian.events.mvp

import android.content.Context
import android.view.View
import android.view.ViewGroup
import drug.vokrug.R
import drug.vokrug.activity.material.main.ads.AdsAdapter
import drug.vokrug.activity.material.main.search.ListWithAdsItem
import drug.vokrug.activity.mian.events.holder.BadgeFriendEventViewHolder
import drug.vokrug.activity.mian.events.holder.BadgePromoCompactEventViewHolder
import drug.vokrug.activity.mian.events.holder.BadgePromoEventViewHolder
import drug.vokrug.activity.mian.events.holder.FriendshipImageryEventViewHolder
import drug.vokrug.activity.mian.events.holder.FriendshipMultipleEventsViewHolder
import drug.vokrug.activity.mian.events.holder.FriendshipSingleEventViewHolder
import drug.vokrug.activity.mian.events.holder.IEventViewHolderPresenter
import drug.vokrug.activity.mian.events.holder.PhotoAlbumEventViewHolder
import drug.vokrug.activity.mian.events.holder.PhotoEventViewHolder
import drug.vokrug.activity.mian.events.holder.PhotoPostEventViewHolder
import drug.vokrug.activity.mian.events.holder.PhotoUploadEventViewHolder
import drug.vokrug.activity.mian.events.holder.PresentFriendEventViewHolder
import drug.vokrug.activity.mian.events.holder.PresentPromoEventViewHolder
import drug.vokrug.activity.mian.events.holder.StatusEventViewHolder
import drug.vokrug.activity.mian.events.holder.StatusInputViewHolder
import drug.vokrug.activity.mian.events.holder.StickerPromoEventViewHolder
import drug.vokrug.activity.mian.events.holder.TextPostEventViewHolder
import drug.vokrug.config.Config
import drug.vokrug.databinding.ViewStatusInputBinding
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.PhotoChangedEvent
import drug.vokrug.objects.system.StatusChangedEvent
import drug.vokrug.objects.system.events.BadgeAddedEvent
import drug.vokrug.objects.system.events.BadgePriceChangedEvent
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.objects.system.events.FriendshipEvent
import drug.vokrug.objects.system.events.MultipleFriendshipEvents
import drug.vokrug.objects.system.events.PhotoInAlbumEvent
import drug.vokrug.objects.system.events.PhotoUploadEvent
import drug.vokrug.objects.system.events.PresentFriendEvent
import drug.vokrug.objects.system.events.PresentNewEvent
import drug.vokrug.objects.system.events.PresentPromoEvent
import drug.vokrug.objects.system.events.StickerPromoEvent
import drug.vokrug.objects.system.events.UserChangedBadgeEvent
import drug.vokrug.uikit.recycler.ViewHolder

class EventListAdapter(
        context: Context?,
        private val presenter: IEventViewHolderPresenter
) : AdsAdapter<Event>(context, "events") {

    /**
     * Exactly one header row: position 0, which getHeaderItemViewType maps to STATUS_INPUT and
     * updateStatusInput refreshes.
     */
    override fun getHeaderCount() = 1

    /**
     * Fallback holder for any unmatched type: a GONE view with a no-op bind, so an unrecognised
     * row takes no space instead of crashing.
     */
    private fun getEmptyViewHolder(context: Context): ViewHolder<Any> {
        val emptyView = View(context).apply {
            visibility = View.GONE
        }
        return object : ViewHolder<Any>(emptyView) {
            override fun bind(item: Any) {}
        }
    }

    /**
     * Any header position other than 0 returns 0, which matches no header case and so gets the
     * empty holder.
     */
    override fun getHeaderItemViewType(position: Int): Int {
        return when (position) {
            0 -> STATUS_INPUT
            else -> 0
        }
    }

    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        return when (viewType) {
            // The photo-post flag is read once and passed in when the holder is created, not on
            // each bind.
            STATUS_INPUT -> StatusInputViewHolder(
                    ViewStatusInputBinding.bind(
                            viewFactory.inflate(
                                    R.layout.view_status_input,
                                    parent,
                                    false
                            )
                    ),
                    presenter.eventsConfigUseCases.eventPhotoPostEnabled()
            )
            else -> getEmptyViewHolder(parent.context)
        }
    }

    override fun createRealDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        return when (viewType) {
            // Every layout is inflated with attachToRoot false, so the RecyclerView attaches the
            // row itself.
            STATUS_TYPE -> StatusEventViewHolder(viewFactory.inflate(R.layout.view_event_status, parent, false), presenter)
            PHOTO_TYPE -> PhotoEventViewHolder(viewFactory.inflate(R.layout.view_event_photo, parent, false), presenter)
            // Album photos reuse the plain photo layout; only the holder class differs.
            PHOTO_ALBUM_TYPE -> PhotoAlbumEventViewHolder(viewFactory.inflate(R.layout.view_event_photo, parent, false), presenter)
            // With the carousel on, this type means more than two friendships and gets the
            // carousel holder with true. With it off, it means an opposite-sex friendship and gets
            // the imagery holder.
            FRIEND_TYPE_MULTIPLE -> when (presenter.eventsConfigUseCases.isFriendshipCarouselEnabled) {
                true -> FriendshipMultipleEventsViewHolder(viewFactory.inflate(R.layout.view_event_friendship_multiple, parent, false), presenter, true)
                false -> FriendshipImageryEventViewHolder(viewFactory.inflate(R.layout.view_event_friendship_imagery, parent, false), presenter)
            }
            FRIEND_TYPE_SINGLE -> FriendshipSingleEventViewHolder(viewFactory.inflate(R.layout.view_event_friendship_single, parent, false), presenter)
            // Exactly two friendships use the same layout and holder as the carousel, but with
            // false.
            FRIEND_TYPE_DOUBLE -> FriendshipMultipleEventsViewHolder(viewFactory.inflate(R.layout.view_event_friendship_multiple, parent, false), presenter, false)
            BADGE_FRIEND_TYPE -> BadgeFriendEventViewHolder(viewFactory.inflate(R.layout.view_event_badge_friend, parent, false), presenter)
            BADGE_PROMO_NEW,
            BADGE_PROMO_PRICE -> {
                // Compact or full layout is read from Config each time a holder is created, and
                // the feature key passed along differs by promo type.
                val compactBadge = Config.COMPACT_BADGE_PROMO.getBoolean()
                val feature = when (viewType) {
                    BADGE_PROMO_NEW -> "events.promo_new"
                    else -> "events.promo_price"
                }
                if (compactBadge) {
                    BadgePromoCompactEventViewHolder(viewFactory.inflate(R.layout.view_event_badge_promo_compact, parent, false), feature, presenter)
                } else {
                    BadgePromoEventViewHolder(viewFactory.inflate(R.layout.view_event_badge_promo, parent, false), feature, presenter)
                }
            }
            PRESENT_FRIEND_TYPE -> PresentFriendEventViewHolder(viewFactory.inflate(R.layout.view_event_present_friend, parent, false), presenter)
            // New and promo presents share one layout and holder and differ only in the boolean.
            PRESENT_NEW -> PresentPromoEventViewHolder(viewFactory.inflate(R.layout.view_event_present_promo, parent, false), false, presenter)
            PRESENT_PROMO -> PresentPromoEventViewHolder(viewFactory.inflate(R.layout.view_event_present_promo, parent, false), true, presenter)
            // Both sticker types get the same holder. Separate type values still keep them in
            // separate recycle pools.
            STICKER_NEW,
            STICKER_PROMO -> StickerPromoEventViewHolder(viewFactory.inflate(R.layout.view_event_sticker_promo, parent, false), presenter)
            // Both post kinds inflate the shared view_event_post frame. Each holder then adds its
            // own body, as TextPostEventViewHolder does in its init.
            POST_TEXT_TYPE -> TextPostEventViewHolder(viewFactory.inflate(R.layout.view_event_post, parent, false), presenter)
            POST_PHOTO_TYPE -> PhotoPostEventViewHolder(viewFactory.inflate(R.layout.view_event_post, parent, false), presenter)
            PHOTO_UPLOAD_TYPE -> PhotoUploadEventViewHolder(viewFactory.inflate(R.layout.view_event_photo_upload, parent, false), presenter)

            else -> getEmptyViewHolder(parent.context)
        }
    }

    override fun getRealDataItemViewType(position: Int): Int {
        // Throws IllegalArgumentException when the wrapped data is null, and ClassCastException
        // when the row is not a ListWithAdsItem or its data is not an Event.
        val item = (getData()[position] as ListWithAdsItem<*>)
                .data as Event?
                ?: throw IllegalArgumentException("Position should match only data items!")

        // The first matching is-branch wins, so an event class that matches two branches gets the
        // earlier type.
        return when (item) {
            is PhotoChangedEvent -> PHOTO_TYPE
            is PhotoInAlbumEvent -> PHOTO_ALBUM_TYPE
            is FriendshipEvent -> when (presenter.eventsConfigUseCases.isFriendshipCarouselEnabled) {
                true -> getFriendshipViewHolderType(item)
                false -> getOldFriendshipViewHolderType(item)
            }
            is StatusChangedEvent -> STATUS_TYPE
            is BadgePriceChangedEvent -> BADGE_PROMO_PRICE
            is UserChangedBadgeEvent -> BADGE_FRIEND_TYPE
            is BadgeAddedEvent -> BADGE_PROMO_NEW
            is PresentPromoEvent -> PRESENT_PROMO
            is PresentNewEvent -> PRESENT_NEW
            is PresentFriendEvent -> PRESENT_FRIEND_TYPE
            is StickerPromoEvent -> if (item.newPack) STICKER_NEW else STICKER_PROMO
            is ContentPostEvent -> when (item.contentType) {
                // Content types other than TEXT and IMAGE map to UNKNOWN_TYPE and so show as the
                // hidden empty view.
                ContentPostEvent.ContentType.TEXT -> POST_TEXT_TYPE
                ContentPostEvent.ContentType.IMAGE -> POST_PHOTO_TYPE
                else -> UNKNOWN_TYPE
            }
            is PhotoUploadEvent -> PHOTO_UPLOAD_TYPE

            else -> UNKNOWN_TYPE
        }
    }

    /**
     * Example: a MultipleFriendshipEvents with 3 entries gives FRIEND_TYPE_MULTIPLE, with 2 gives
     * FRIEND_TYPE_DOUBLE, and with 1 or 0 falls back to FRIEND_TYPE_SINGLE, as does any plain
     * FriendshipEvent.
     */
    private fun getFriendshipViewHolderType(event: FriendshipEvent) = when {
        event !is MultipleFriendshipEvents -> FRIEND_TYPE_SINGLE
        event.eventsList.size > 2 -> FRIEND_TYPE_MULTIPLE
        event.eventsList.size == 2 -> FRIEND_TYPE_DOUBLE
        else -> FRIEND_TYPE_SINGLE
    }

    /**
     * Legacy mapping chooses by sex, not by count. It compares the current user's sex value with
     * the other user's isMale: equal gives FRIEND_TYPE_SINGLE, different gives
     * FRIEND_TYPE_MULTIPLE. For example, if the current user's sex matches isMale true, a male
     * friend gives single.
     */
    private fun getOldFriendshipViewHolderType(event: FriendshipEvent): Int {
        // an unknown other user counts as male
        val isSameSexUser = presenter.userUseCases.getSharedCurrentUser().sex == (event.otherUser?.isMale ?: true)
        val friendshipAvatarViewType = if (isSameSexUser) FRIEND_TYPE_SINGLE else FRIEND_TYPE_MULTIPLE
        return friendshipAvatarViewType
    }

    /**
     * Refreshes only the header row at adapter position 0, which rebinds the status input; data
     * rows are left alone.
     */
    fun updateStatusInput() {
        notifyItemChanged(0)
    }

    companion object {
        /**
         * Both values are negative, while every event type is positive, so header and unknown rows
         * never share a type with an event row.
         */
        const val UNKNOWN_TYPE = -10
        const val STATUS_INPUT = -6

        const val STATUS_TYPE = 1
        private const val PHOTO_TYPE = 10

        private const val FRIEND_TYPE_MULTIPLE = 11
        private const val FRIEND_TYPE_SINGLE = 12
        /**
         * The numbers are not contiguous. A new type needs an unused value, because a repeated
         * value would send both events to the first matching holder branch and share its recycle
         * pool.
         */
        private const val FRIEND_TYPE_DOUBLE = 35
        private const val PHOTO_ALBUM_TYPE = 13
        private const val BADGE_FRIEND_TYPE = 14
        private const val BADGE_PROMO_NEW = 16
        private const val BADGE_PROMO_PRICE = 17
        private const val PRESENT_FRIEND_TYPE = 20
        private const val PRESENT_NEW = 22
        private const val PRESENT_PROMO = 23
        private const val STICKER_NEW = 30
        private const val STICKER_PROMO = 31
        private const val POST_TEXT_TYPE = 32
        private const val POST_PHOTO_TYPE = 33
        private const val PHOTO_UPLOAD_TYPE = 34
    }
}
