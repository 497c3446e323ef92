/*
 * Describes one selectable privacy option. It stores the privacy as its numeric id.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Stable
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType

@Stable
data class ContentPostCreateEventSettingsItemState(
    val text: String,
    val selected: Boolean,
    val enabled: Boolean,
    val privacyId: Long,
) {
    constructor(text: String, selected: Boolean, privacy: ContentPostPrivacyType, enabled: Boolean = true)
        : this(text, selected, enabled, privacy.id)

    /**
     * This is recomputed through getByCode on every read and is not a constructor property, so
     * equals and copy ignore it.
     */
    val privacy: ContentPostPrivacyType
        get() = ContentPostPrivacyType.getByCode(privacyId)
}
