package com.lannetia.contentpost.presentation

import androidx.compose.runtime.Stable
import collections.BenefitList

/**
 * Post and comment privacy options are kept as separate lists.
 */
@Stable
data class ContentPostCreateEventSettingsBSState(
    val title: String,
    val postPrivacyTitle: String,
    val commentsPrivacyTitle: String,
    val postPrivacyItems: BenefitList,
    val commentsPrivacyItems: BenefitList
)
