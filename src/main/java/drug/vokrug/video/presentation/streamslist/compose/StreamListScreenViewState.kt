/*
 * Models the three states of the stream list screen: loaded data, a stub message, or a loader.
 * Each state passes its own isRefreshing up to the sealed base, so callers can read the refresh
 * flag without checking which state they have. The companion object builds sample states for
 * previews through getters, so every read creates a new object.
 */
package drug.vokrug.video.presentation.streamslist.compose

import drug.vokrug.user.User
import drug.vokrug.user.UserRole
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.presentation.streamslist.StreamListItem
import drug.vokrug.video.presentation.streamslist.StreamListItemBase
import drug.vokrug.video.presentation.streamslist.StreamsListLoader
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

/**
 * isRefreshing is open, and each subclass overrides it with its own constructor parameter while
 * also passing it to this constructor, so both values are always the same.
 */
sealed class StreamListScreenViewState(open val isRefreshing: Boolean) {
    companion object {
        /**
         * Built fresh by the getter on each read, so the preview list below holds three separate
         * items, all with id 0 and a zeroed user.
         */
        private val streamListItemPreview: StreamListItem
            get() = StreamListItem(
                0L,
                User(
                    0L,
                    0L,
                    0L,
                    0L,
                    "Test user",
                    "Some status",
                    true,
                    false,
                    UserVipLevel.NONE,
                    UserRole.USUAL,
                ),
                true
            )

        /**
         * Three stream items followed by a StreamsListLoader entry, so the preview shows items
         * with a loader after them.
         */
        private val streamListPreview: ImmutableList<StreamListItemBase>
            get() = persistentListOf(
                streamListItemPreview,
                streamListItemPreview,
                streamListItemPreview,
                StreamsListLoader()
            )

        val stubPreviewState: StubState
            get() = StubState(
                isRefreshing = false,
                photoId = 1,
                stubText = "Стримов нет, с этим надо что-то делать..."
            )

        /**
         * Three columns over the four-entry preview list give one full row and one partial row;
         * previewUpdateInterval is 15.
         */
        val dataPreviewState: DataState
            get() = DataState(
                isRefreshing = false,
                columnCount = 3,
                streamList = streamListPreview,
                needScrollToTop = false,
                previewUpdateInterval = 15L,
            )

        val loaderPreviewState: LoadingState
            get() = LoadingState(isRefreshing = false)
    }


    /**
     * Only this state carries list content, column layout and the scroll-to-top request.
     */
    data class DataState(
        override val isRefreshing: Boolean,
        val columnCount: Int,
        val streamList: ImmutableList<StreamListItemBase>,
        val needScrollToTop: Boolean,
        val previewUpdateInterval: Long
    ) : StreamListScreenViewState(isRefreshing)


    data class StubState(
        override val isRefreshing: Boolean,
        val photoId: Long,
        val stubText: String
    ) : StreamListScreenViewState(isRefreshing)


    /**
     * Carries nothing but the refresh flag.
     */
    data class LoadingState(
        override val isRefreshing: Boolean
    ) : StreamListScreenViewState(isRefreshing)
}
