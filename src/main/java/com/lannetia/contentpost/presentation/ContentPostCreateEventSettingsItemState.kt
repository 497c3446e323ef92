/*
 * Describes one selectable privacy option row, keeping the privacy type as its numeric id and
 * exposing it back as the enum on demand.
 */
package com.lannetia.contentpost.presentation

import androidx.compose.runtime.Stable
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType

@Stable
data class ContentPostCreateEventSettingsItemState(
    val text: String,
    val selected: Boolean,
    val enabled: Boolean,
    val privacyId: Long
) {
    /**
     * Convenience constructor that takes the enum and stores only its id; rows are enabled unless
     * told otherwise.
     */
    constructor(text: String, selected: Boolean, privacy: ContentPostPrivacyType, enabled: Boolean = true) :
        this(
            text = text,
            selected = selected,
            enabled = enabled,
            privacyId = privacy.id
        )

    /**
     * Looked up again on every read and nullable, so callers must handle an id that matches no
     * type.
     */
    val privacy: ContentPostPrivacyType?
        get() = ContentPostPrivacyType.getByCode(privacyId)
}
