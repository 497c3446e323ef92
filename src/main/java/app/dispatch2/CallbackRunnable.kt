/*
 * Bundles a branch selector and up to four untyped arguments into one Runnable, so a caller can
 * hand any of several SDK callbacks to a Handler or executor without a dedicated class for each
 * call. The run method switches on kind, casts the four fields to the types that branch expects
 * and forwards them, mostly to a static method on another class. Three branches do their work
 * inline: starting a captcha activity, releasing an audio track under a shared counter, and
 * scheduling a transport event against a named backend. The companion helper logs the call and
 * then starts the activity for the captcha branch.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView

import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1
import com.applovin.impl.adview.a
import com.applovin.impl.h2
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1
import com.applovin.impl.z1
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.ironsource.cs
import com.ironsource.ur
import com.ironsource.wr
import com.safedk.android.utils.Logger
import com.vk.api.sdk.ui.VKCaptchaActivity
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload
import com.yandex.div.core.images.DivImageDownloadCallback

import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.bidmachine.iab.mraid.MraidPlacementType
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener
import io.bidmachine.util.Executable

import java.io.File

import com.google.android.datatransport.runtime.EventInternal
import backend.runtime.SchedulingRuntime
import coroutines.internal.LazyValue2
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import tasks.CompletionCallback
import com.google.android.datatransport.runtime.backends.TransportBackend

import org.json.JSONObject

import yads.co1
import yads.do1
import yads.in1
import yads.oh0
import yads.zn1

/**
 * Holds its arguments untyped, and each is cast only inside run. A field whose runtime type does
 * not match its branch therefore throws ClassCastException when the runnable runs, not when it is
 * built. kind picks the branch: 0 to 27 each have their own case, and every other value, including
 * negatives, falls to the last one.
 */
class CallbackRunnable(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Runs exactly one branch per call and keeps no state of its own between calls.
     */
    override fun run() {
        when (kind) {

            // The only branch that calls an instance method on target; payload, second and third
            // become its three arguments in order.
            0 -> {
                (target as co1).a(
                    payload as do1,
                    second as zn1,
                    third as in1
                )
            }

            // Here target is passed as the first argument rather than used as the receiver.
            1 -> {
                oh0.a(
                    target as kotlin.jvm.internal.F_2,
                    payload as oh0,
                    second as String,
                    third as DivImageDownloadCallback
                )
            }

            // Opens the captcha screen for the given URL.
            2 -> {
                val ctx = target as Context
                val url = payload as String

                // FLAG_ACTIVITY_NEW_TASK is needed because ctx may be any Context, and starting an
                // activity from a non-Activity context without it throws. Height and width are
                // cast as nullable Int, so either may be null, and the extra is then stored as
                // null.
                val intent = Intent(ctx, VKCaptchaActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("key_url", url)
                    .putExtra("key_height", second as Int?)
                    .putExtra("key_width", third as Int?)

                // Goes through the companion wrapper, which logs the call before starting the
                // activity.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(ctx, intent)

            }

            // Releases an AudioTrack and keeps a count that decides when the shared m0 is shut
            // down.
            3 -> {
                val track = target as AudioTrack
                val listener = payload as AudioSink.Listener?
                val handler = second as Handler?
                val config = third as AudioSink.AudioTrackConfig?

                try {
                    // An exception from flush or release still lets the finally block notify the
                    // listener and decrement the counter.
                    track.flush()
                    track.release()
                } finally {
                    // The listener is notified only when one was supplied, and handler must then
                    // be non-null because of the !!. The post is skipped once the handler's looper
                    // thread has died, since a message sent to a dead looper would never run.
                    listener?.let {
                        if (handler!!.looper.thread.isAlive) {
                            // The notification runs on the handler's thread as a DispatchRunnable
                            // of kind 28, carrying the listener and config.
                            handler.post(
                                DispatchRunnable(
                                    28,
                                    it,
                                    config
                                )
                            )
                        }
                    }

                    // n0 is decremented once per released track, under the l0 lock. When it
                    // reaches zero, m0 is shut down and the field is set to null. With n0 at 2,
                    // the first release takes it to 1 and leaves m0 running, and the second takes
                    // it to 0 and shuts m0 down.
                    synchronized(DefaultAudioSink.l0) {
                        DefaultAudioSink.n0--
                        if (DefaultAudioSink.n0 == 0) {
                            DefaultAudioSink.m0.shutdown()
                            DefaultAudioSink.m0 = null
                        }
                    }
                }
            }

            // Arguments keep field order: target, payload, second, third.
            4 -> {
                a1.b(
                    target as a1,
                    payload as a,
                    second as Activity,
                    third as String
                )
            }

            // Argument order differs from field order: payload is passed last, after second and
            // third.
            5 -> {
                h2.e(
                    target as h2,
                    second as Activity,
                    third as AppLovinFullscreenAdViewObserver,
                    payload as ViewGroup
                )
            }

            6 -> {
                com.applovin.impl.i.a(
                    target as com.applovin.impl.i,
                    payload as com.applovin.impl.i.b_2,
                    second as String,
                    third as String
                )
            }

            // The listener arrives in target and is passed first.
            7 -> {
                l2.r(
                    target as AppLovinAdViewEventListener,
                    payload as AppLovinAd,
                    second as AppLovinAdView,
                    third as AppLovinAdViewDisplayErrorCode
                )
            }

            // Passes two contexts: payload cast as Activity and second as Context.
            8 -> {
                MaxFullscreenAdImpl.g(
                    this.target as MaxFullscreenAdImpl,
                    this.payload as Activity,
                    this.second as Context,
                    this.third as com.applovin.impl.h_2
                )
            }

            // Here the Activity comes last, after two strings.
            9 -> {
                MaxFullscreenAdImpl.d(
                    this.target as MaxFullscreenAdImpl,
                    this.payload as String,
                    this.second as String,
                    this.third as Activity
                )
            }

            // The call takes second and third before target and payload, so the field order is
            // rotated.
            10 -> {
                com.applovin.impl.privacy.cmp.a_2.g(
                    second as com.applovin.impl.g0_2,
                    third as com.applovin.impl.privacy.cmp.a_2.a_3,
                    target as com.applovin.impl.privacy.cmp.a_2,
                    payload as FormError
                )
            }

            // Both maps are cast with star projections, so their key and value types are not
            // checked here.
            11 -> {
                EventServiceImpl.b(
                    target as EventServiceImpl,
                    payload as String,
                    second as Map<*, *>,
                    third as Map<*, *>
                )
            }

            12 -> {
                com.applovin.impl.sdk.c.b(
                    target as com.applovin.impl.sdk.c,
                    payload as File,
                    second as com.applovin.impl.sdk.c.c_3,
                    third as com.applovin.impl.sdk.c.a_2
                )
            }

            // target is a String here, not an object to call on.
            13 -> {
                ImageViewUtils.d(
                    target as String,
                    payload as com.applovin.impl.sdk.k_2,
                    second as ImageView,
                    third as Uri
                )
            }

            14 ->{
                z1.a(
                    target as z1,
                    payload as String,
                    second as y1,
                    third as JSONObject
                )
            }

            // Kinds 15 and 16 call different methods on the same adapter class and differ in the
            // listener type cast from third: interstitial here, rewarded in 16.
            15 -> {
                SolriviaMediationAdapter.A(
                    target as SolriviaMediationAdapter,
                    payload as MaxAdapterResponseParameters,
                    second as Activity,
                    third as MaxInterstitialAdapterListener
                )
            }

            16 -> {
                SolriviaMediationAdapter.t(
                    target as SolriviaMediationAdapter,
                    payload as MaxAdapterResponseParameters,
                    second as Activity,
                    third as MaxRewardedAdapterListener
                )
            }

            // Only the outer types are checked; the element types of the map and the list are not.
            17 -> {
                UserMetadata.c(
                    target as UserMetadata,
                    payload as String,
                    second as Map<*, *>,
                    third as List<*>
                )
            }

            // target is cast to ur while the call goes to cs, and payload and third are both cast
            // as Context.
            18 -> {
                cs.i(
                    target as ur,
                    payload as Context,
                    second as wr,
                    third as Context
                )
            }

            19 -> {
                VungleInitializer.a(
                    target as Context,
                    payload as String,
                    second as VungleInitializer,
                    third as LazyValue2
                )
            }

            // The listener object arrives in payload and the file in target.
            20 -> {
                `BaseAdLoader$assetDownloadListener$1`.a(
                    target as File,
                    payload as `BaseAdLoader$assetDownloadListener$1`,
                    second as DownloadRequest,
                    third as BaseAdLoader
                )
            }

            // Kinds 21 and 22 both call into the MraidJsLoader lambda class: 21 with three files
            // and the payload, 22 with a download error in place of the first file.
            21 -> {
                `MraidJsLoader$downloadJs$1$2`.b(
                    target as File,
                    payload as File,
                    second as AdPayload,
                    third as File
                )
            }

            22 -> {
                `MraidJsLoader$downloadJs$1$2`.a(
                    target as AssetDownloadListener.DownloadError,
                    payload as DownloadRequest,
                    second as AdPayload,
                    third as File
                )
            }

            // Schedules a transport event. The backend name comes from payload, while the event
            // that is actually prepared is third.
            23 -> {
                val ev = payload as EventInternal
                val backendName = ev.backendName
                val callback = second as CompletionCallback
                val encoded = third as EventInternal

                val self = target as SchedulingRuntime
                val logger = SchedulingRuntime.logger

                try {
                    val backend = self.scheduler.get(backendName)
                    // A name with no registered backend does not throw. It is logged as a warning
                    // and reported through the callback as IllegalArgumentException.
                    if (backend == null) {
                        val reason = "Transport backend '$backendName' is not registered"
                        logger.warning(reason)
                        callback.complete(IllegalArgumentException(reason))
                    } else {
                        // The prepared event goes, with the original, into a CursorMapper of kind
                        // 12. That mapper runs inside the synchronizer's guard before the callback
                        // is told of success with null.
                        val eventInternal = (backend as TransportBackend).prepare(encoded)

                        (self.synchronizer as SynchronizationGuard).runSynchronized(
                            CursorMapper(self, ev, eventInternal, 12)
                        )

                        callback.complete(null)
                    }
                } catch (ex: Exception) {
                    // Any exception from lookup, prepare or the guarded block is logged and passed
                    // to the callback instead of propagating.
                    logger.warning("Error scheduling event ${ex.message}")
                    callback.complete(ex)
                }
            }

            24 -> {
                io.appmetrica.analytics.impl.F0_2.a(
                    target as io.appmetrica.analytics.impl.F0_2,
                    payload as String,
                    second as String,
                    third as String
                )
            }

            25 -> {
                io.appmetrica.analytics.impl.L0.a(
                    target as io.appmetrica.analytics.impl.L0,
                    payload as String,
                    second as String,
                    third as PluginErrorDetails
                )
            }

            // target is the dispatcher, and payload is the listener to be notified.
            26 -> {
                MediaSourceEventListener.EventDispatcher.e(
                    target as MediaSourceEventListener.EventDispatcher,
                    payload as MediaSourceEventListener,
                    second as MediaSource.MediaPeriodId,
                    third as MediaLoadData
                )
            }

            27 -> {
                io.bidmachine.rendering.internal.adform.html.a_2.G(
                    target as io.bidmachine.rendering.internal.adform.html.a_2,
                    payload as MraidPlacementType,
                    second as String,
                    third as String
                )
            }

            else -> {
                io.bidmachine.rendering.internal.l_2.b(
                    target as io.bidmachine.rendering.internal.l_2,
                    payload as Context,
                    second as Uri,
                    third as Executable
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            context: Context,
            intent: Intent?
        ) {
            // Logs before the null check, so a call with a null intent is still logged even though
            // nothing starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")

            // A null intent returns quietly instead of throwing.
            if (intent == null) return

            // SafeDK: Call context.startActivity(intent)
            context.startActivity(intent)
        }
    }
}
