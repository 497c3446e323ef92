/*
 * Describes a serializable button scene element, written under the name Button, with an optional
 * action, tint color and default-behavior flag.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Button")
data class ButtonProps(
    override val type: ElementType? = ElementType.BUTTON,
    val action: ButtonAction? = null,
    val tintColor: Color? = null,
    val disableDefaultBehavior: Boolean? = null
) : Element()
