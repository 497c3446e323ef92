/*
 * Models each row a viewers-list bottom sheet can show as one case of a sealed class: section
 * titles, a divider, empty-state rows, moderator and viewer rows, and a horizontal strip of users.
 * Every case supplies an Int itemKey computed from its own data so a list can tell rows apart. The
 * companion factories build sample rows with fixed text and VIP levels.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.compose

import drug.vokrug.uikit.compose.text.UserInfoWidgetUserData
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.User
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.presentation.subscriptions.UserHorizontalItemViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

sealed class ViewersListBottomSheetItemViewState {
    /**
     * Each subclass derives this key differently, and two rows whose derived values match get
     * equal keys.
     */
    abstract val itemKey: Int

    data class ViewerTypeTitle(
        val title: String,
        val modersCount: String,
        val showMaxCount: Boolean,
        val showInfoButton: Boolean,
    ) : ViewersListBottomSheetItemViewState() {
        /**
         * Keyed by the count text, not the title, so a viewers title and a moderators title that
         * both show "3/5" get the same key, and changing the count changes the key.
         */
        override val itemKey: Int
            get() = modersCount.hashCode()

        /**
         * The two samples differ only in title, count text and whether the max-count and
         * info-button flags are set.
         */
        companion object {
            fun previewViewer() =
                ViewerTypeTitle(
                    title = "Зрители",
                    modersCount = "3/5",
                    showMaxCount = false,
                    showInfoButton = false,
                )

            fun previewModers() =
                ViewerTypeTitle(
                    title = "Модераторы",
                    modersCount = "2/5",
                    showMaxCount = true,
                    showInfoButton = true,
                )
        }
    }

    /**
     * Singleton rows use the object's own hashCode, which stays fixed for the life of the process.
     */
    object Divider : ViewersListBottomSheetItemViewState() {
        override val itemKey: Int
            get() = hashCode()
    }

    object NoModersAndViewers : ViewersListBottomSheetItemViewState() {
        override val itemKey: Int
            get() = hashCode()
    }

    data class ModeratorItem(
        val userId: Long,
        val imageSource: ImageSource,
        val userInfoData: UserInfoWidgetUserData,
        val userVipLevel: UserVipLevel,
        val isActive: Boolean,
        val status: String,
        val showOptions: Boolean,
        val isCurrentUser: Boolean,
    ) : ViewersListBottomSheetItemViewState() {
        /**
         * The Long id is narrowed to Int by keeping its low 32 bits, so 4294967297 gives 1, and an
         * id beyond Int range can share a key with a smaller one.
         */
        override val itemKey: Int
            get() = userId.toInt()

        companion object {
            // The same VIP level is set both inside the user data and in the row's own field.
            fun preview(id: Long, name: String) =
                ModeratorItem(
                    userId = id,
                    imageSource = ImageSource.avatarPreview(),
                    userInfoData =
                        UserInfoWidgetUserData.fromUser(
                            User.default(nick = name, vipLevel = UserVipLevel.LEVEL_9)
                        ),
                    userVipLevel = UserVipLevel.LEVEL_9,
                    isActive = true,
                    status = "Активен",
                    showOptions = true,
                    isCurrentUser = false,
                )
        }
    }

    data class UserHorizontalList(
        val users: ImmutableList<UserHorizontalItemViewState?>,
    ) : ViewersListBottomSheetItemViewState() {
        /**
         * Keyed by the content hash of the whole list, null entries included, so the key changes
         * whenever any entry changes or the order changes.
         */
        override val itemKey: Int
            get() = users.hashCode()

        companion object {
            fun preview(): UserHorizontalList {
                // The same preview item is shown twice
                val state =
                    UserHorizontalItemViewState(
                        User.default(vipLevel = UserVipLevel.LEVEL_8),
                        false,
                        0L,
                        "",
                        true,
                    )
                return UserHorizontalList(
                    users = persistentListOf(state, state)
                )
            }
        }
    }

    data class NoViewersOrModersPlaceholder(
        val text: String,
    ) : ViewersListBottomSheetItemViewState() {
        /**
         * Placeholder rows with the same text share a key.
         */
        override val itemKey: Int
            get() = text.hashCode()
    }

    data class ViewerItem(
        val userId: Long,
        val imageSource: ImageSource,
        val userInfoData: UserInfoWidgetUserData,
        val userCity: String,
        val userVipLevel: UserVipLevel,
        val showOptions: Boolean,
        val isCurrentUser: Boolean,
    ) : ViewersListBottomSheetItemViewState() {
        /**
         * Uses the same Long-to-Int narrowing as ModeratorItem, so a viewer and a moderator with
         * the same id get the same key.
         */
        override val itemKey: Int
            get() = userId.toInt()

        companion object {
            fun preview(id: Long, name: String) =
                ViewerItem(
                    userId = id,
                    imageSource = ImageSource.avatarPreview(),
                    userInfoData =
                        UserInfoWidgetUserData.fromUser(
                            User.default(nick = name, vipLevel = UserVipLevel.LEVEL_5)
                        ),
                    userCity = "Москва",
                    userVipLevel = UserVipLevel.LEVEL_5,
                    showOptions = false,
                    isCurrentUser = false,
                )
        }
    }
}
