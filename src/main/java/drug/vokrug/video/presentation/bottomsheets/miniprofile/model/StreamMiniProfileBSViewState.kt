/*
 * Holds everything the stream mini-profile bottom sheet renders, and offers two ways to build it:
 * one from a real UserInfo and one from fixed sample values for previews. The initial factory
 * turns the user's fields into display text and image sources. It still uses preview placeholders
 * for the subscription data and the subscribe button, and leaves the badge and gift empty.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile.model

import androidx.annotation.RawRes
import androidx.compose.runtime.Stable
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.account.domain.Field
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataViewState
import drug.vokrug.uikit.compose.text.UserInfoWidgetUserData
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.getAnimatedFrameResId
import drug.vokrug.user.User

@Stable
data class StreamMiniProfileBSViewState(
    val name: String,
    val city: String,
    val idText: String,
    val online: Boolean,
    val isStreaming: Boolean,
    val badgeSource: ImageSource?,
    val avaSource: ImageSource,
    val giftSource: ImageSource?,
    val bottomButtonsVisible: Boolean,
    @RawRes val frameResId: Int = 0,
    val subscriptionsData: ProfileSubscriptionsDataViewState,
    val userData: UserInfoWidgetUserData,
    val subscribeButtonViewState: StreamMiniProfileSubscribeButtonViewState,
    val showContextActions: Boolean
) {
    companion object {
        /**
         * The city text fills the streaming_profile_city localized template with the city and the
         * region name. isStreaming is true only when the user has a VIDEO_TRANSLATION_ID field.
         * The vip level picks the animated frame, and the avatar uses the middle-size reference of
         * photoId. Bottom buttons start visible and context actions start hidden.
         */
        fun initial(user: UserInfo): StreamMiniProfileBSViewState {
            return StreamMiniProfileBSViewState(
                name = user.name,
                city = L10n.localize("streaming_profile_city", user.city, user.getRegionName(true)),
                online = user.isOnline,
                isStreaming = user.hasField(Field.VIDEO_TRANSLATION_ID),
                frameResId = getAnimatedFrameResId(user.vipLevel),
                idText = "ID: ${user.id}",
                avaSource = ImageSource.Avatar(ImageType.AVATAR.getMiddleSizeRef(user.photoId), user.nick),
                subscriptionsData = ProfileSubscriptionsDataViewState.preview(),
                userData = user.toSharedUser().let { UserInfoWidgetUserData.fromUser(it) },
                subscribeButtonViewState = StreamMiniProfileSubscribeButtonViewState.preview(),
                badgeSource = null,
                giftSource = null,
                bottomButtonsVisible = true,
                showContextActions = false,
            )
        }

        /**
         * Built from drawable and raw resources and a default User, so previews render without
         * loading a profile.
         */
        fun preview() = StreamMiniProfileBSViewState(
            name = "Name S.",
            city = "Moscow",
            idText = "ID 486930673",
            online = true,
            isStreaming = true,
            badgeSource = ImageSource.ImageRes(R.drawable.ic_stream_goal_badge),
            avaSource = ImageSource.avatarPreview(),
            giftSource = ImageSource.ImageRes(R.drawable.ic_gift_colored),
            bottomButtonsVisible = true,
            frameResId = drug.vokrug.video.R.raw.anim_vip_frame_9,
            subscriptionsData = ProfileSubscriptionsDataViewState.preview(),
            userData = UserInfoWidgetUserData.fromUser(User.default()),
            subscribeButtonViewState = StreamMiniProfileSubscribeButtonViewState.preview(),
            showContextActions = false
        )
    }
}
