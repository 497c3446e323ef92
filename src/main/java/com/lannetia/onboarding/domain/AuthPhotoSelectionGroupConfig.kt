/*
 * Group settings for the photo-selection test, where the bottom-sheet selection mode defaults to
 * off and validation always passes.
 */
package com.lannetia.onboarding.domain

import drug.vokrug.config.GroupConfig
import drug.vokrug.config.IJsonConfig

data class AuthPhotoSelectionGroupConfig(
    val bottomSheetSelectionModeEnabled: Boolean = false
) : GroupConfig(), IJsonConfig {
    override fun validate() = true
}
