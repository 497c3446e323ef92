/*
 * Holds the immutable UI state for the VIP main page: the user avatar, the current level progress,
 * one page per VIP level, the progress bars, the button label and a shake flag. Each field is
 * read-only, so a change produces a new copy of the state.
 */
package com.lannetia.vip.presentation.mainpage.model

import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.UserVipLevel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * initialVipPageIndex is a position in vipLevelPages. In the initial state it is 0 while that list
 * is empty, so it points at no page until pages are filled in.
 */
data class MyVipScreenViewState(
        val userAvatar: ImageSource,
        val currentVipLevelProgress: Long,
        val initialVipPageIndex: Int,
        val vipLevelPages: ImmutableList<VipLevelPageViewState>,
        val progressBarViewStates: ImmutableList<VipScreenProgressBarViewState>,
        val buttonText: String,
        val shakeButton: Boolean
) {
    companion object {
        /**
         * Empty starting state: both lists are empty, the button label is blank and shakeButton is
         * false.
         */
        fun initial() = MyVipScreenViewState(
                userAvatar = ImageSource.avatarPreview(),
                currentVipLevelProgress = 0,
                initialVipPageIndex = 0,
                vipLevelPages = persistentListOf(),
                progressBarViewStates = persistentListOf(),
                buttonText = "",
                shakeButton = false
        )

        /**
         * Sample data with six pages for LEVEL_1 to LEVEL_6 and two progress bars, one in progress
         * and one completed. Index 0 opens it on the LEVEL_1 page.
         */
        fun preview() = MyVipScreenViewState(
                userAvatar = ImageSource.avatarPreview(),
                currentVipLevelProgress = 2000,
                initialVipPageIndex = 0,
                vipLevelPages = persistentListOf(
                        VipLevelPageViewState.preview(UserVipLevel.LEVEL_1),
                        VipLevelPageViewState.preview(UserVipLevel.LEVEL_2),
                        VipLevelPageViewState.preview(UserVipLevel.LEVEL_3),
                        VipLevelPageViewState.preview(UserVipLevel.LEVEL_4),
                        VipLevelPageViewState.preview(UserVipLevel.LEVEL_5),
                        VipLevelPageViewState.preview(UserVipLevel.LEVEL_6)
                ),
                progressBarViewStates = persistentListOf(
                        VipScreenProgressBarViewState.previewInProgress(),
                        VipScreenProgressBarViewState.previewCompleted(),
                ),
                buttonText = "Хочу такой же",
                shakeButton = false
        )
    }
}
