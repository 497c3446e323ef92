/*
 * Packs several two-argument callbacks into one invokable class: the constructor captures a kind
 * code and two untyped values, and invoke casts both the captures and the call-time arguments to
 * what that kind needs. Kinds 0 and 1 forward to the bid registry and to an interstitial scene
 * handler. Kind 2 constructs an a0 from a context, a flow and two sizes. The remaining kinds take
 * a tap Offset: they run a captured click callback when one is present and otherwise pass a tap
 * position to a captured renderer.
 */
package com.solrivia.mobile

import B.F0_2
import i2.a_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.interstitialads.InterstitialAdBase
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.w
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.I
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.N0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h
import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.geometry.Offset

/** Several two-argument callbacks in one class; [kind] selects which one runs. */
class DispatchingFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {
	override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    0 -> { SplitBidRegistry.handleNotification(first as SplitBidRegistry, second as String, p1 as String, p2 as Double) }
    1 -> { InterstitialAdBase.onSceneClick(first as InterstitialAdBase, second as AdService.LoadResult, p1 as Int, p2 as String) }
    2 -> {
        val context = p1 as Context
        val flow = p2 as Flow
        val holder = a0.i
        // The first capture must be a non-null Int; a null here throws NullPointerException from
        // !!.
        val size = (first as Int?)!!
        // The second capture, with null treated as 0, is scaled by screen density and truncated:
        // 10 at density 2.625 gives 26.25, so 26.
        val pxValue = (((second as Int?) ?: 0) * context.resources.displayMetrics.density).toInt()
        a0(context, flow, size, pxValue)
    }
    3 -> {
        val offset = p1 as Offset
        val x = a_2.K(offset.x.toInt())
        val y = a_2.K(offset.y.toInt())
        val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(x, y)
        val renderer = first as i
        // The tap position is stored on the renderer before the branch, so it is set whether or
        // not a click callback was captured.
        renderer.j = position
        val onClick = second as (() -> Any?)?
        if (onClick != null) onClick() else renderer.b(com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(a_2.K(offset.x.toInt()), a_2.K(offset.y.toInt())))
        Unit
    }
    4 -> {
        val offset = p1 as Offset
        val onClick = first as (() -> Any?)?
        if (onClick != null) {
            onClick()
        } else {
            // The offset is truncated to whole pixels, then divided by the system display density:
            // an x of 540.7 at density 3.0 becomes 540 / 3 = 180.0.
            val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g((offset.x.toInt() / Resources.getSystem().displayMetrics.density), (offset.y.toInt() / Resources.getSystem().displayMetrics.density))
            val decorator = second as c
            val clickUrl = decorator.b.b
            // With no click URL, nothing is tracked, opened or launched.
            if (clickUrl != null) {
                val tracker: F0_2 = decorator.f
                val pendingEvents = tracker.b as List<*>?
                if (pendingEvents != null) {
                    val snapshot = (tracker.e as w).b()
                    val eventService = tracker.a as com.moloco.sdk.internal.services.events.c_2
                    // Pending click events are reported with the current snapshot and the
                    // converted tap position.
                    I.h(tracker.f_2 as N0, pendingEvents, snapshot, eventService, position)
                    // Tracking is reported only once
                    tracker.b = null
                }
                decorator.c.a(clickUrl)
                val clickTarget = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2.ClickThrough
                // The follow-up work runs as a coroutine in the decorator's own scope, so invoke
                // returns without waiting for it.
                decorator.d.launch(block = b(decorator, clickTarget, null))
            }
        }
        Unit
    }
    else -> {
        val offset = p1 as Offset
        val onClick = first as (() -> Any?)?
        if (onClick != null) {
            onClick()
        } else {
            // Uses the same pixel-to-density conversion as kind 4 before handing the position to
            // the linear renderer.
            val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g((offset.x.toInt() / Resources.getSystem().displayMetrics.density), (offset.y.toInt() / Resources.getSystem().displayMetrics.density))
            val linear = second as h
            linear.f(true, position)
        }
        Unit
    }
}
}
