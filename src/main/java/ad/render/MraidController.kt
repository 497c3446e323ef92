/*
 * Drives an MRAID bridge for an interstitial ad from a renderer's state flows. setupBridge first
 * resets state to Default. It then sends the supports flags, the state and the placement type to
 * the bridge, and pushes the current view state. Finally it launches two collectors in scope: one
 * fires a state-change event for each emitted state, and the other re-sends each new view state.
 * The bridge, renderer, scope and context fields must already hold those types before setupBridge
 * runs, or the casts throw.
 */
package ad.render

import android.content.Context
import android.graphics.Rect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidState
import jsbridge.MraidJsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import units.toPx

class MraidController {
    var bridge: Any? = null
    var scope: Any? = null
    var context: Any? = null
    var state: Any? = null
    var renderer: Any? = null
    var callback: Any? = null
    var listeners: Any? = null
    var options: Any? = null
    var placeholder: Any? = null

    /**
     * Writes each edge of dp, passed through toPx with context, into the matching edge of pixels,
     * and leaves dp unchanged.
     */
    fun scaleRect(dp: Rect, pixels: Rect) {
        val context = this.context as Context
        pixels.left = dp.left.toFloat().toPx(context)
        pixels.top = dp.top.toFloat().toPx(context)
        pixels.right = dp.right.toFloat().toPx(context)
        pixels.bottom = dp.bottom.toFloat().toPx(context)
    }

    fun setupBridge() {
        state = MraidState.Default
        val bridge = this.bridge as MraidJsBridge

        bridge.onMraidMessage("mraidbridge.setSupports(${false},${false},${false},${false},${true})")
        val state = this.state as MraidState
        bridge.onMraidMessage("mraidbridge.setState(${JSONObject.quote(state.stateName)})")
        bridge.onMraidMessage("mraidbridge.setPlacementType(${JSONObject.quote("interstitial")})")

        val renderer = this.renderer as MraidAdRenderer
        bridge.updateMraidState(renderer.renderState.value.viewState)

        val scope = this.scope as CoroutineScope
        renderer.stateFlow
            .onEach { bridge.onMraidMessage("mraidbridge.fireStateChangeEvent(${JSONObject.quote(it.stateName)})") }
            .launchIn(scope)

        renderer.renderState
            .onEach {
                val screenPosition = Rect()
                // A missing ad position or max size is scaled as an empty rect at the origin.
                scaleRect(it.viewState.ad?.position ?: Rect(0, 0, 0, 0), screenPosition)
                val maxSize = Rect()
                scaleRect(it.viewState.ad?.maxSize ?: Rect(0, 0, 0, 0), maxSize)
                bridge.updateMraidState(it.viewState)
            }
            .launchIn(scope)
    }
}
