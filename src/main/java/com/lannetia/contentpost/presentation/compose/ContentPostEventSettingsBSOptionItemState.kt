/*
 * Holds one option row's label, its selected flag and its privacy as a numeric id. The secondary
 * constructor takes the enum and stores its id. The privacy getter maps the id back on every read
 * and may return null.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Stable

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType

@Stable
data class ContentPostEventSettingsBSOptionItemState(
    val text: String,
    val selected: Boolean,
    val privacyId: Long
) {

    constructor(
        text: String,
        selected: Boolean,
        privacy: ContentPostPrivacyType
    ) : this(
        text = text,
        selected = selected,
        privacyId = privacy.id
    )

    val privacy: ContentPostPrivacyType?
        get() = ContentPostPrivacyType.getByCode(privacyId)
}
