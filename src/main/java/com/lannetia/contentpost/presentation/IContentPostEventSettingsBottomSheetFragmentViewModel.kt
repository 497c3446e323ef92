/*
 * Contract for the privacy settings bottom sheet: the sheet draws from state and passes the user's
 * pick to select.
 */
package com.lannetia.contentpost.presentation

import androidx.compose.runtime.State
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import com.lannetia.contentpost.presentation.compose.ContentPostEventSettingsBSState
import io.reactivex.Maybe

interface IContentPostEventSettingsBottomSheetFragmentViewModel {
    /**
     * A Maybe emits at most once, so this can signal only one finish.
     */
    val finishedMaybe: Maybe<Unit>

    val state: State<ContentPostEventSettingsBSState>
    fun select(privacy: ContentPostPrivacyType)
}
