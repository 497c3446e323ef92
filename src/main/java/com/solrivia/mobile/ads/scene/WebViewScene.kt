/*
 * Describes a serializable web-view scene whose fields are all optional; the type defaults to
 * WEB_VIEW and the rest default to null.
 */
package com.solrivia.mobile.ads.scene

import com.solrivia.mobile.ads.mraid.MraidEnv
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "WebView" serial name identifies this class when serialized as a Scene, and clickBrowser is
 * encoded by ClickBrowserSerializer.
 */
@Serializable
@SerialName("WebView")
data class WebViewScene(
    override val type: SceneType? = SceneType.WEB_VIEW,
    val baseUrl: String? = null,
    val html: String? = null,
    val timeoutMsec: Long? = null,
    val template: List<Element>? = null,
    val skadn: BidExtSkadn? = null,
    val aak: BidExtAak? = null,
    val mraidEnv: MraidEnv? = null,
    @Serializable(with = ClickBrowserSerializer::class)
    val clickBrowser: BidExtClickBrowser? = null,
) : Scene()
