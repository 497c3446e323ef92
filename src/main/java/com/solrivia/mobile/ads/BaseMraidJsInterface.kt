/*
 * Bridges an MRAID ad page running in a WebView to native code. The page calls the
 * @JavascriptInterface methods. These either answer with JSON built from the view's geometry and
 * display metrics, pass the call to the onClose, onOpen and onOrientationPropertiesChange hooks,
 * or report an error back through mraid.onError. Every void bridge method ends by calling
 * mraid.nativeCallComplete, so the page knows the call finished. Events going to the page pass
 * through evaluateJavascript, and the layout, scroll and attach listeners registered in init push
 * size, viewability and state changes, with defaultRect and isViewable as the shared state.
 */
package com.solrivia.mobile.ads

import com.solrivia.mobile.ads.mraid.OrientationProperties
import com.solrivia.mobile.js.defaultJson
import com.solrivia.mobile.ktx.pxToDp
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

open class BaseMraidJsInterface(
    @JvmField
    val webView: WebView
) : MraidJsInterface {

    companion object {
        private val TAG: String = BaseMraidJsInterface::class.java.simpleName
    }

    /**
     * Last viewability sent to the page. It is null until the first report, so the first
     * onViewableChange call is always sent, whichever value it carries.
     */
    private var isViewable: Boolean? = null

    /**
     * Set by AttachStateListener after the view is attached. While it is null, getDefaultPosition
     * answers "{}".
     */
    internal var defaultRect: Rect? = null

    /**
     * Hooks set by the host. Any Throwable thrown from them is logged, and the page still gets
     * nativeCallComplete.
     */
    var onOrientationPropertiesChange: ((OrientationProperties) -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var onOpen: ((String?) -> Unit)? = null

    init {
        // A size event fires only when the width or height changes. Moving from (0,0,300,250) to
        // (10,0,310,250) keeps 300x250, so onSizeChange is not sent, but viewability is still
        // checked again.
        webView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val width = right - left
            val height = bottom - top
            val oldWidth = oldRight - oldLeft
            val oldHeight = oldBottom - oldTop
            if (width != oldWidth || height != oldHeight) {
                onSizeChange(width.pxToDp(view.context), height.pxToDp(view.context))
            }
            // While detached, the detach handler has already reported the view as not viewable.
            if (view.isAttachedToWindow) {
                onViewableChange(isFullyVisible(webView))
            }
        }

        webView.addOnAttachStateChangeListener(AttachStateListener(this))

        // For transferring visibility change information to js
        webView.viewTreeObserver.addOnScrollChangedListener {
            onViewableChange(isFullyVisible(webView))
        }
    }

    @JavascriptInterface
    override fun expand() {
        // Delegates, so it reports the same error and completion as expand(url).
        expand(null)
    }

    @JavascriptInterface
    override fun expand(url: String?) {
        onError("not_implemented", "expand")
        notifyMraidEventHandler()
    }

    private fun evaluateJavascript(script: String) {
        // Calls to @JavascriptInterface methods arrive off the main thread, and WebView must be
        // driven from its own thread, so the script is posted there; the result callback ignores
        // the return value.
        webView.post {
            // Only run the script once the mraid object exists on the page
            webView.evaluateJavascript("javascript: if (window.mraid  ) { $script }") {}
        }
    }

    /**
     * Builds {x, y, width, height} in dp. Width and height are differences of converted edges, so
     * left 0 and right 300 px give pxToDp(300) - pxToDp(0).
     */
    private fun getPosition(rect: Rect): String {
        val position = mutableMapOf<String, Int>()
        val context = webView.context
        position["x"] = rect.left.pxToDp(context)
        position["y"] = rect.top.pxToDp(context)
        position["width"] = rect.right.pxToDp(context) - rect.left.pxToDp(context)
        position["height"] = rect.bottom.pxToDp(context) - rect.top.pxToDp(context)
        return defaultJson.encodeToString(position)
    }

    /**
     * True only when the visible part equals the whole view. A 300x250 view scrolled halfway off
     * screen has a visible height of 125, so the result is false. If none of the view is visible,
     * getGlobalVisibleRect returns false.
     */
    private fun isFullyVisible(view: View): Boolean {
        val boundingBox = Rect()
        return view.getGlobalVisibleRect(boundingBox) && boundingBox.height() == view.height && boundingBox.width() == view.width
    }

    private fun notifyMraidEventHandler() {
        evaluateJavascript("mraid.nativeCallComplete();")
    }

    @JavascriptInterface
    override fun close() {
        try {
            onClose?.invoke()
        } catch (t: Throwable) {
            Log.e(TAG, "Failed close() for MRAID: ${Log.getStackTraceString(t)}")
        }
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun createCalendarEvent(eventJSON: String?) {
        onError("not_implemented", "createCalendarEvent")
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun getCurrentAppOrientation(): String? {
        onError("not_implemented", "getCurrentAppOrientation")
        return "{}"
    }

    @JavascriptInterface
    override fun getCurrentPosition(): String? {
        val rect = Rect()
        // Fills in the visible part of the view in global coordinates, so any clipped area is left
        // out.
        webView.getGlobalVisibleRect(rect)

        return try {
            getPosition(rect)
        } catch (e: Exception) {
            Log.e(TAG, "Failed getCurrentPosition() for MRAID: ${Log.getStackTraceString(e)}")
            "{}"
        }
    }

    @JavascriptInterface
    override fun getDefaultPosition(): String? {
        return try {
            // Uses the bounds captured at attach time, not the current ones.
            defaultRect?.let { getPosition(it) } ?: "{}"
        } catch (e: Exception) {
            Log.e(TAG, "Failed getCurrentPosition() for MRAID: ${Log.getStackTraceString(e)}")
            "{}"
        }
    }

    @JavascriptInterface
    override fun getLocation(): String? {
        onError("not_implemented", "getLocation")
        return "{}"
    }

    @JavascriptInterface
    override fun getMaxSize(): String? {
        // The largest size the ad can be, in device-independent pixels.
        val maxSize = mutableMapOf<String, Int>()
        return try {
            val context = webView.context

            var width = webView.width
            var height = webView.height
            // Before layout the view measures 0x0, so the full display size in dp is reported
            // instead.
            if (width <= 0 || height <= 0) {
                width = context.resources.displayMetrics.widthPixels
                height = context.resources.displayMetrics.heightPixels
            }
            maxSize["width"] = width.pxToDp(context)
            maxSize["height"] = height.pxToDp(context)
            defaultJson.encodeToString(maxSize)
        } catch (e: Exception) {
            Log.e(TAG, "Failed getMaxSize() for MRAID: ${Log.getStackTraceString(e)}")
            "{}"
        }
    }

    @JavascriptInterface
    override fun getPlacementType(): String? {
        onError("not_implemented", "getPlacementType")
        // Unlike the other getters, this one answers null rather than "{}".
        return null
    }

    @JavascriptInterface
    override fun getScreenSize(): String? {
        val maxSize = mutableMapOf<String, Int>()
        return try {
            val context = webView.context
            // Always the display size, whatever the size of the view.
            val width = context.resources.displayMetrics.widthPixels.pxToDp(context)
            maxSize["width"] = width
            val height = context.resources.displayMetrics.heightPixels.pxToDp(context)
            maxSize["height"] = height
            defaultJson.encodeToString(maxSize)
        } catch (e: Exception) {
            Log.e(TAG, "Failed getMaxSize() for MRAID: ${Log.getStackTraceString(e)}")
            "{}"
        }
    }

    @JavascriptInterface
    override fun javaScriptCallback(url: String?, command: String?, message: String?) {
        // The arguments are ignored; the method only completes the call.
        notifyMraidEventHandler()
    }

    /**
     * Not exposed to the page. The bridge methods use it to report unsupported actions through
     * mraid.onError.
     */
    fun onError(message: String, action: String) {
        evaluateJavascript("mraid.onError('$message', '$action');")
    }

    @JavascriptInterface
    override fun onOrientationPropertiesChanged(orientationProperties: String?) {
        // A null argument skips decoding, but the call is still completed below.
        orientationProperties?.let {
            // Decoding failures and errors thrown by the hook are caught by the same handler and
            // only logged.
            try {
                onOrientationPropertiesChange
                    ?.invoke(defaultJson.decodeFromString<OrientationProperties>(it))
            } catch (t: Throwable) {
                Log.e(
                    TAG,
                    "Failed onOrientationPropertiesChanged() for MRAID: ${Log.getStackTraceString(t)}"
                )
            }
        }
        notifyMraidEventHandler()
    }

    /**
     * Nothing in this class calls it, so the host has to signal readiness itself.
     */
    fun onReady() = evaluateJavascript("mraid.onReady();")

    fun onSizeChange(width: Int, height: Int) =
        evaluateJavascript("mraid.onSizeChange($width, $height);")

    /**
     * Sends state.state quoted as a JavaScript string; the detach listener uses it with HIDDEN.
     */
    fun onStateChange(state: MraidJsInterface.State) =
        evaluateJavascript("mraid.onStateChange('${state.state}');")


    fun onViewableChange(isVisible: Boolean) {
        // Layout and scroll events fire often, but the page hears only about actual changes.
        if (isViewable != isVisible) {
            isViewable = isVisible
            evaluateJavascript("mraid.onViewableChange(${isViewable});")
        }
    }

    @JavascriptInterface
    override fun open(url: String?) {
        try {
            // The url is passed on as given, which may be null.
            onOpen?.invoke(url)
        } catch (t: Throwable) {
            Log.e(TAG, "Failed open() for MRAID: ${Log.getStackTraceString(t)}")
        }
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun playVideo(url: String?) {
        onError("not_implemented", "playVideo")
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun resize() {
        onError("not_implemented", "resize")
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun shouldUseCustomClose(isCustomClose: String?) {
        onError("not_implemented", "shouldUseCustomClose")
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun storePicture(url: String?) {
        onError("not_implemented", "storePicture")
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun supports(feature: String?): Boolean {
        // Declares every optional feature unsupported, whatever name is asked for.
        return false
    }

    @JavascriptInterface
    override fun unload() {
        onError("not_implemented", "unload")
        notifyMraidEventHandler()
    }
}
