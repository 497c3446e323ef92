/*
 * Describes the header shown over a stream: avatar, user info, private and streamer flags,
 * subscription state and an optional timer. Factories provide a default state built from a real
 * user and a fixed preview.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.compose.runtime.Composable
import drug.vokrug.uikit.compose.text.UserInfoWidgetUserData
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.User
import drug.vokrug.user.UserVipLevel

/**
 * timer is nullable; the default state leaves it null, while the preview sets it to 0.
 */
data class StreamHeaderViewState(
    val imageSource: ImageSource,
    val userInfoData: UserInfoWidgetUserData,
    val isPrivate: Boolean,
    val isStreamer: Boolean,
    val isUnsubscribed: Boolean,
    val isSubButtonExpanded: Boolean,
    val timer: Long?
) {
    companion object {
        @Composable
        fun default(user: User): StreamHeaderViewState =
            StreamHeaderViewState(
                imageSource = ImageSource.avatarPreview(),
                userInfoData = UserInfoWidgetUserData.fromUser(user),
                isPrivate = false,
                isStreamer = false,
                isUnsubscribed = false,
                isSubButtonExpanded = true,
                timer = null
            )

        /**
         * Fixed sample: a 27-year-old user at vip level 5, with no private, streamer or
         * unsubscribed flags, and timer 0 instead of null.
         */
        fun preview(): StreamHeaderViewState {
            return StreamHeaderViewState(
                imageSource = ImageSource.avatarPreview(),
                userInfoData = UserInfoWidgetUserData(
                    age = 27,
                    nick = "Стример",
                    sex = true,
                    deleted = false,
                    vipLevel = UserVipLevel.LEVEL_5
                ),
                isPrivate = false,
                isStreamer = false,
                isUnsubscribed = false,
                isSubButtonExpanded = true,
                timer = 0L
            )
        }
    }
}
