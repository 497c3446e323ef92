package com.solrivia.mobile.ads.scene

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One scene of an ad as the bid response describes it; decoded polymorphically by its serial
 * name ([WebViewScene] is "WebView").
 */
@Serializable
sealed class Scene {
    abstract val type: SceneType?
}

@Serializable
enum class SceneType {
    /**
     * The JSON value is "WebView"; the Kotlin name WEB_VIEW never appears on the wire.
     */
    @SerialName("WebView")
    WEB_VIEW,
}

/**
 * One element of a scene template ([ButtonProps] is "Button", [AdChoicesOverlayProps] is
 * "AdChoicesOverlay").
 */
@Serializable
sealed class Element {
    abstract val type: ElementType?
}

@Serializable
enum class ElementType {
    /**
     * On the wire these are "Button" and "AdChoicesOverlay", not the Kotlin names.
     */
    @SerialName("Button")
    BUTTON,

    @SerialName("AdChoicesOverlay")
    AD_CHOICES_OVERLAY,
}
