/*
 * Holds content post settings parsed as a JSON config, defaulting to a maximum length of 140 and
 * FRIENDS for both privacies; validate accepts every value.
 */
package com.lannetia.contentpost.domain

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import drug.vokrug.config.IJsonConfig

data class ContentPostConfig (
    val maxLength: Int = 140,
    val defaultPrivacy: ContentPostPrivacyType = ContentPostPrivacyType.FRIENDS,
    val defaultCommentsPrivacy: ContentPostPrivacyType = ContentPostPrivacyType.FRIENDS
) : IJsonConfig {
    override fun validate() = true
}
