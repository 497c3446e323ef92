/*
 * Top-level state for the VIP page: the avatar, the current level page, and the action button's
 * text and enabled flag, with two factory states.
 */
package com.lannetia.vip.presentation.mainpage.model

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.uikit.widget.image.ImageSource

@StabilityInferred(parameters = 1)
data class VipScreenViewState(
    val userAvatar: ImageSource,
    val vipLevelPage: VipLevelPageViewState,
    val buttonText: String,
    val isButtonEnabled: Boolean,
) {

    companion object {
        /**
         * Starting state with empty button text and the button enabled; the avatar and level page
         * reuse preview content.
         */
        fun initial(): VipScreenViewState {
            return VipScreenViewState(
                userAvatar = ImageSource.avatarPreview(),
                vipLevelPage = VipLevelPageViewState.preview(),
                buttonText = "",
                isButtonEnabled = true,
            )
        }

        /**
         * Sample state with filled-in button text and the button disabled, the opposite flag from
         * initial().
         */
        fun preview(): VipScreenViewState {
            return VipScreenViewState(
                userAvatar = ImageSource.avatarPreview(),
                vipLevelPage = VipLevelPageViewState.preview(),
                buttonText = "Хочу так же",
                isButtonEnabled = false,
            )
        }
    }
}
