package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Stable
import benefits.BenefitList

/**
 * Stable lets Compose skip recomposing when an equal state arrives.
 */
@Stable
data class ContentPostEventSettingsBSState(
    val title: String,
    val subtitle: String,
    val options: BenefitList
)
