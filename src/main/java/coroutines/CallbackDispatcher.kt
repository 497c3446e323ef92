/*
 * Packs many small callbacks into one function object. The integer tag picks a branch in invoke,
 * and captured and dependency are cast to whatever that branch needs. Each branch casts its
 * argument o to a fixed type and then forwards it to the captured functions or objects. Branches
 * 1, 2 and 8 return the result of that call, and every other branch returns Unit. A tag paired
 * with the wrong captured values fails with ClassCastException only when invoke runs, so whoever
 * builds the object must match the tag to its values.
 */
package coroutines

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt

import com.applovin.mediation.adapter.MaxAdapter
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter
import com.solrivia.mobile.InitResult
import com.solrivia.mobile.interstitialads.InterstitialAdActivity
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b

import java.util.ArrayList

import io.ktor.http.content.OutgoingContent
import handlers.ViewCarrier
import http.EncodingHolder
import io.ktor.util.StringValues
import io.ktor.http.HeadersBuilder
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CompletableDeferred
import kotlin.Result

/**
 * Any tag outside 0 to 11, including a negative one, reaches the final branch, which completes a
 * deferred.
 */
class CallbackDispatcher(val tag: Int, val captured: Any?, val dependency: Any?) : (Any) -> Any {

    /**
     * Always uses tag 7 and stores the callback as captured and the state as dependency, so in
     * branch 7 the first value is the callback and the second is the current state.
     */
    constructor(
        state: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2,
        callback: (Any) -> Any
    ) : this(7, callback, state)

    override fun invoke(o: Any): Any {
        val unit = Unit
        val first = captured
        val second = dependency
        return when (tag) {
            0 -> {
                // Tag 0 chains two callbacks. The earlier one may be null and runs first, then the
                // newer one runs, so a chain built by PluginRegistry.install runs its configure
                // blocks in the order they were installed.
                val previous = first as ((Any) -> Any)?
                previous?.invoke(o)
                (second as (Any) -> Any).invoke(o)
                unit
            }

            1 -> {
                // Tag 1 returns whatever the static helper returns, with captured used as a
                // Context and dependency as the completion listener.
                val result = o as InitResult
                SolriviaMediationAdapter.u(
                    first as Context,
                    second as MaxAdapter.OnCompletionListener,
                    result
                )
            }

            2 -> {
                val intValue = o as Int
                InterstitialAdActivity.b(first as List<*>, second as InterstitialAdActivity, intValue)
            }

            3 -> {
                // The cast only checks that o is a Boolean, and its value is not used.
                o as Boolean
                val ad = createAdInfo((second as com.moloco.sdk.internal.publisher.f).c)
                (first as com.moloco.sdk.internal.publisher.g).onRewardedVideoCompleted(ad)
                unit
            }

            4 -> {
                val event = o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
                val renderer = first as M
                // The events b.e, b.a and b.c all call renderer.i.k(null, true). The other known
                // events map to methods on controls. The events b.f and b.d are accepted and
                // ignored, and any other event throws NoWhenBranchMatchedException.
                val setsFlag = event == b.e
                val flag = renderer.i
                if (setsFlag) {
                    flag.k(null, true)
                } else if (event == b.a) {
                    flag.k(null, true)
                } else if (event == b.c) {
                    flag.k(null, true)
                } else {
                    val callsWithTrue = event == b.g
                    val controls = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2
                    if (callsWithTrue) {
                        controls.a(true)
                    } else if (event == b.h) {
                        controls.a()
                    } else if (event == b.b) {
                        controls.a(false)
                    } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.a) {
                        controls.b()
                    } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2) {
                        controls.c(event.a)
                    } else if (event == b.f || event == b.d) {
                    } else throw NoWhenBranchMatchedException()
                }
                unit
            }

            5 -> {
                // The no-argument callback runs before the handler. A null handler means only the
                // callback runs and the string is dropped.
                val url = o as String
                (first as () -> Any).invoke()
                val handler = second as k?
                handler?.a(url)
                unit
            }

            6 -> {
                // The Compose state is written before the callback is notified, so a callback that
                // reads the state sees the new value.
                val state = o as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                (second as MutableState<Any?>).value = state
                (first as (Any) -> Any).invoke(state)
                unit
            }

            7 -> {
                val coordinates = o as LayoutCoordinates
                val current = second as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val buttonType = current.a
                // Each pixel coordinate is truncated to Int and then divided by the screen
                // density. For example, 300 px at density 2.0 gives 150.0.
                val x = Offset.c(LayoutCoordinatesKt.e(coordinates)).toInt() / Resources.getSystem().displayMetrics.density
                val y = Offset.d(LayoutCoordinatesKt.e(coordinates)).toInt() / Resources.getSystem().displayMetrics.density
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(x, y)
                // the packed size keeps the width in the high 32 bits and the height in the low 32 bits
                val height = (coordinates.a() and 0xFFFFFFFFL).toInt() / Resources.getSystem().displayMetrics.density
                val width = (coordinates.a() shr 32).toInt() / Resources.getSystem().displayMetrics.density
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2(width, height)
                val updated = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2(buttonType, position, size)
                // The callback fires only for a positive size that differs from the current state.
                // A zero-sized layout pass, or a repeat of identical bounds, notifies nobody.
                if (height > 0.0f && width > 0.0f && updated != current) {
                    (first as (Any) -> Any).invoke(updated)
                }
                unit
            }

            8 -> {
                val context = o as Context
                // The cast makes the two-argument factory's result a View, and that View is the
                // branch's return value.
                val playerState = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2
                (first as (Any, Any) -> Any).invoke(context, playerState) as View
            }

            9 -> {
                val builder = o as HeadersBuilder
                // The captured header values go in first and the content's own headers second.
                // appendAll adds values rather than replacing them, so a name present in both
                // keeps both values.
                builder.appendAll(first as StringValues)
                builder.appendAll((second as OutgoingContent).headers())
                unit
            }

            10 -> {
                (first as ViewCarrier).handler.removeCallbacks(second as io.bidmachine.media3.exoplayer.audio.d)
                unit
            }

            11 -> {
                val builder = o as HeadersBuilder
                (first as HttpResponse).headers().forEachEntry(com.solrivia.mobile.bannerads.a_2(builder, 9))
                val list = second as ArrayList<String>
                val filtered = arrayListOf<Any?>()
                for (item in list) {
                    // Entries already in EncodingHolder.encodings are dropped. For example, if
                    // encodings holds "gzip", a list of "gzip" and "br" yields "br".
                    if (!EncodingHolder.encodings.contains(item)) {
                        filtered.add(item)
                    }
                }
                // When every entry is filtered out, no Content-Encoding header is added. Otherwise
                // the joined value is appended next to any Content-Encoding copied from the
                // response.
                if (filtered.isNotEmpty()) {
                    val encodings = EncodingHolder.encodings
                    builder.append("Content-Encoding", filtered.joinToString(","))
                }
                unit
            }

            else -> {
                // complete takes effect only if the deferred has not already been completed;
                // otherwise it returns false and the value is discarded.
                val value = (second as Result<*>).value
                (first as CompletableDeferred).complete(value)
                unit
            }
        }
    }
}
