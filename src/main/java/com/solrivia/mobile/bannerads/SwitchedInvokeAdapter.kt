/*
 * Implements one two-argument function object whose behaviour depends on the integer kind chosen
 * at construction. Each call casts target and both arguments to the types that kind expects, then
 * either notifies a renderer, copies HTTP headers between builders, logs a retry, queues a media
 * stream job or checks a coroutine context element. Most kinds return Unit; kind 0 returns what
 * onFlowRender returns and kind 10 returns an Int. A kind or argument of the wrong type fails with
 * a ClassCastException.
 */
package com.solrivia.mobile.bannerads

import android.content.res.Resources

import androidx.compose.ui.geometry.Offset

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamJob
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ComposeRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ClickableRenderState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonElement
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Position

import io.ktor.http.HttpHeaders

import io.ktor.client.plugins.HttpRequestRetry

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

import okhttp3.Request

import io.ktor.http.HeadersBuilder
import io.ktor.client.request.HttpRequestBuilder

import io.ktor.util.StringValuesBuilder

/**
 * Two-argument callback whose behaviour is selected by [kind]; [target] is the object the
 * selected callback works on.
 */
class SwitchedInvokeAdapter(
    val target: Any,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Kinds 0 through 11 have their own branch; any other value, including a negative one, falls
     * through to the else branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? =
        when (kind) {
            0 -> (target as BannerSplitBidController).onFlowRender(arg1 as String, arg2 as BannerSplitBidController.ShowDescriptor)
            1 -> {
                val ctx = arg1 as HttpRequestRetry.ModifyRequestContext
                // Only the retry count and request URL of the context are read, and nothing in the
                // request is changed.
                MolocoLogger.info("ChunkedMediaDownloader", "Retry attempt #${ctx.retryCount} for ${ctx.request.url}")
            }
            2 -> {
                val ctx = arg1 as HttpRequestRetry.ModifyRequestContext
                MolocoLogger.info("LegacyMediaDownloader", "Retry attempt #${ctx.retryCount} for ${ctx.request.url}")
            }
            3 -> {
                (target as ProducerScope<MediaStreamJob>).trySend(MediaStreamJob(arg1 as File, arg2 as MediaStreamListener))
                Unit
            }
            4 -> {
                val from = arg1 as Offset
                // Density is read from the system display metrics rather than from a per-view
                // context.
                val density = Resources.getSystem().displayMetrics.density
                // coordinates are truncated to whole pixels before converting to dp
                val pos = Position(
                    from.x.toInt() / density,
                    from.y.toInt() / density,
                )
                (target as CompanionRenderer).position = pos
                Unit
            }
            5 -> {
                val pos = arg1 as Position
                val renderer = target as ComposeRenderer
                // The position is stored before the state check, so it is updated even when the
                // renderer is not showing the companion.
                renderer.companion.position = pos
                val current = renderer.state
                if (current is ClickableRenderState.Companion) {
                    val fn = renderer.onTapAction
                    // A set onTapAction takes precedence, and companion.onTap only runs when it is
                    // null.
                    if (fn != null) fn.invoke() else renderer.companion.onTap(pos)
                }
                Unit
            }
            6 -> {
                val btn = arg1 as ButtonElement
                val btnType = arg2 as ButtonType
                val renderer = target as LinearRenderer
                renderer.onButton(btn)
                // The button element is passed to the renderer before its type.
                renderer.onButtonType(btnType)
                Unit
            }
            7 -> {
                val name = arg1 as String
                val values = arg2 as List<String>
                // Content-Length and Content-Type are never copied, and the name comparison is
                // case-sensitive.
                if ("Content-Length" != name && "Content-Type" != name) {
                    if (name in HttpHeaders.UnsafeHeadersList) {
                        // Each value of a name in the unsafe headers list is sent separately, so
                        // the target is called once per value.
                        for (v in values) (target as (String, String) -> Any?)(name, v)
                    } else {
                        (target as (String, String) -> Any?)(name, values.joinToString(if ("Cookie" == name) "; " else ","))
                    }
                }
                Unit
            }
            8 -> {
                val key = arg1 as String
                val value = arg2 as String
                // Only the exact spelling Content-Length is skipped; other casings are still
                // added.
                if (key != "Content-Length") (target as Request.Builder).addHeader(key, value)
                Unit
            }
            9 -> {
                val name = arg1 as String
                val values = arg2 as List<String>
                // Unlike kind 8, this comparison ignores case, so content-length is skipped as
                // well.
                if (!name.equals("Content-Encoding", ignoreCase = true) &&
                    !name.equals("Content-Length", ignoreCase = true)
                ) {
                    (target as HeadersBuilder).addValues(values, name)
                }
                Unit
            }
            10 -> {
                // arg1 is a running count, and arg2 is the context element to compare with the
                // collector's stored context.
                var result = arg1 as Int
                val ctx = arg2 as CoroutineContext.Element
                val k = ctx.key
                val stored = (target as SafeCollector<*>).collectContext[k]
                if (k === Job) {
                    stored as Job?
                    ctx as Job
                    // walk up through scope coroutines until the collector's job is reached
                    var h: Job? = ctx
                    while (true) {
                        if (h == null) {
                            break
                        }
                        // The walk stops at the stored job, at null, or at the first job that is
                        // not a ScopeCoroutine.
                        if (h === stored) break
                        if (h !is ScopeCoroutine<*>) break
                        h = h.parentHandle?.parent
                    }
                    // The walk must end at the stored job, so an emission from an unrelated
                    // coroutine throws an IllegalStateException here.
                    check(h === stored) { "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $h, expected child of $stored.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'" }
                    // A matching Job adds one to the count only when the collector's context holds
                    // a job at all.
                    if (stored != null) result += 1
                } else {
                    // Any other element that is not the same instance sets the result to
                    // Int.MIN_VALUE, while each matching element adds one.
                    result = if (ctx !== stored) Int.MIN_VALUE else result + 1
                }
                result
            }
            11 -> {
                val name = arg1 as String
                val values = arg2 as List<String>
                (target as HttpRequestBuilder).headers.addValues(values, name)
                Unit
            }
            else -> {
                val name = arg1 as String
                val values = arg2 as List<String>
                (target as StringValuesBuilder).addValues(values, name)
                // The else branch uses the plain StringValuesBuilder, with no header filtering.
                Unit
            }
        }
}
