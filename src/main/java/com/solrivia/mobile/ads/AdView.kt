package com.solrivia.mobile.ads

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.solrivia.mobile.ads.mraid.MraidEnv
import com.solrivia.mobile.ads.mraid.OrientationProperties
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.js.defaultJson
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Shows one [WebViewScene] of an ad: the scene's HTML in an [AdWebView], with the SDK's bridge
 * (solriviaBridge) and the MRAID bridge (jsBridge) installed. [load] renders the scene and reports
 * whether the page loaded.
 */
@SuppressLint("ViewConstructor")
open class AdView internal constructor(
    context: Context,
    private val scene: WebViewScene,
    private val webViewChannel: WebViewChannel,
    val isInterstitial: Boolean,
    private val mraidFactory: (AdWebView) -> BaseMraidJsInterface,
) : FrameLayout(context) {

    sealed class LoadResult

    /**
     * Carries this same view, ready to be placed by the caller.
     */
    data class LoadSuccess(val view: AdView) : LoadResult()

    data class LoadFailure(val error: String) : LoadResult()

    private var webView: AdWebView? = null
    private var solriviaJsInterface: SolriviaJsInterface? = null
    private var mraidJsInterface: BaseMraidJsInterface? = null
    /**
     * Detaching and reattaching calls onAttachedToWindow again. This flag keeps onDisplayed to the
     * first attach.
     */
    private var displayReported = false

    private var onClick: ((Int) -> Unit)? = null
    private var onWebViewClick: ((String) -> Unit)? = null
    private var onSwitchScene: ((Int) -> Unit)? = null

    /** Fires once, when the view is first attached to a window. */
    var onDisplayed: (() -> Unit)? = null

    /**
     * Renamed on the JVM because the generated setter would have the same signature as the
     * setOnCloseClick function below.
     */
    @set:JvmName("assignOnCloseClick")
    var onCloseClick: (() -> Unit)? = null

    var onOrientationPropertiesChange: ((OrientationProperties) -> Unit)? = null

    fun setOnClick(listener: (Int) -> Unit) {
        onClick = listener
    }

    fun setOnWebViewClick(listener: (String) -> Unit) {
        onWebViewClick = listener
    }

    fun setOnSwitchScene(listener: (Int) -> Unit) {
        onSwitchScene = listener
    }

    fun setOnCloseClick(listener: () -> Unit) {
        onCloseClick = listener
    }

    init {
        // A click on the view itself (outside the page, on no template element) only tells the
        // publisher; it carries NO_ELEMENT as the element index.
        setOnClickListener { onClick?.invoke(NO_ELEMENT) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!displayReported) {
            displayReported = true
            onDisplayed?.invoke()
        }
    }

    /**
     * Loads the scene's HTML and waits for the page: success once it has finished loading (or the
     * scene's time-out has passed without an error), failure on a load error.
     */
    suspend fun load(): LoadResult {
        // A scene with only a base URL still loads. Only when both are missing or empty does load
        // fail, and then no web view is created.
        if (scene.html.isNullOrEmpty() && scene.baseUrl.isNullOrEmpty()) {
            return LoadFailure("scene has no html")
        }
        val view = AdWebView(context)
        webView = view
        val mraid = mraidFactory(view)
        mraid.onClose = { onCloseClick?.invoke() }
        // A null URL from the page is dropped; the listener never sees null.
        mraid.onOpen = { url -> url?.let { onWebViewClick?.invoke(it) } }
        mraid.onOrientationPropertiesChange = { onOrientationPropertiesChange?.invoke(it) }
        view.addOnAttachStateChangeListener(AttachStateListener(mraid))
        mraidJsInterface = mraid
        // readyScript is empty when the scene has no MRAID environment.
        val bridge = SolriviaJsInterface(readyScript(scene.mraidEnv), view, webViewChannel)
        bridge.onSwitchScene = { onSwitchScene?.invoke(it) }
        bridge.onClose = { onCloseClick?.invoke() }
        solriviaJsInterface = bridge
        // Both interfaces are added before loadHtml because a WebView exposes JavaScript
        // interfaces only to pages loaded after they were added.
        view.addJavascriptInterface(mraid, "jsBridge")
        view.addJavascriptInterface(bridge, "solriviaBridge")
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Resumes once, on whichever of finish or error comes first. The isActive checks make any
        // later callback a no-op.
        return suspendCancellableCoroutine { continuation ->
            val client = AdWebViewClient(scene.timeoutMsec)
            // The bridges are told ready before the caller resumes, so LoadSuccess never precedes
            // their onReady.
            client.onFinishLoading = {
                bridge.onReady()
                mraid.onReady()
                if (continuation.isActive) continuation.resume(LoadSuccess(this))
            }
            // A null error is reported as "load error".
            client.onError = { error ->
                if (continuation.isActive) continuation.resume(LoadFailure(error ?: "load error"))
            }
            client.onOpenExternalLink = { url -> url?.let { onWebViewClick?.invoke(it) } }
            view.webViewClient = client
            view.loadHtml(scene.baseUrl, scene.html)
        }
    }

    /**
     * Safe to call again: the references are already null, so a second call only detaches this
     * view from a parent, if any.
     */
    fun destroy() {
        solriviaJsInterface?.destroy()
        solriviaJsInterface = null
        mraidJsInterface = null
        webView?.let {
            removeView(it)
            it.release()
            it.destroy()
        }
        webView = null
        (parent as? android.view.ViewGroup)?.removeView(this)
    }

    companion object {
        /** Element index of a click that hit no template element. */
        const val NO_ELEMENT = -1
    }

    /**
     * For a non-null env this yields "window.MRAID_ENV = {...};", the env encoded by defaultJson
     * with null fields omitted.
     */
    private fun readyScript(mraidEnv: MraidEnv?): String =
        if (mraidEnv == null) {
            ""
        } else {
            "window.MRAID_ENV = ${defaultJson.encodeToString(MraidEnv.serializer(), mraidEnv)};"
        }
}
