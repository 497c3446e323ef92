package com.lannetia.contentpost.presentation

import androidx.compose.runtime.State
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import com.lannetia.contentpost.presentation.compose.ContentPostEventSettingsBSState
import yl.m_2

interface IContentPostEventSettingsBottomSheetFragmentViewModel {
    val finishedMaybe: m_2<Unit>

    /**
     * Compose State, so composables reading it recompose whenever a new settings state is set.
     */
    val state: State<ContentPostEventSettingsBSState>
    fun select(privacy: ContentPostPrivacyType)
}
