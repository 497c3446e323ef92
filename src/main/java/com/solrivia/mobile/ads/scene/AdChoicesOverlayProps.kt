/*
 * Describes an AdChoices overlay element with a required url, serialized under the name
 * AdChoicesOverlay.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("AdChoicesOverlay")
data class AdChoicesOverlayProps (
    override val type: ElementType? = ElementType.AD_CHOICES_OVERLAY,
    val url: String
) : Element()
