/*
 * Runs a deferred action picked by an integer type, casting target and argument to the classes
 * that branch needs; any type above 28 falls through to the SphericalGLSurfaceView branch. Branch
 * 15 chains into branch 16: it downloads bytes from a URL, decodes a bitmap on the calling thread
 * and posts a new DispatchRunnable of type 16 to the main thread to update the captcha activity.
 * Several branches forward media events to metrics or audio listeners. The companion's
 * startActivityLogged writes a log line before each activity start it is asked for.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.Surface
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

import com.safedk.android.utils.Logger
import com.vk.api.sdk.ui.VKCaptchaActivity
import com.vk.api.sdk.ui.VKConfirmationActivity

import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.idsync.internal.model.RequestConfig

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.Request

import sdkutil.HttpClientProvider
import sdkutil.MainThreadRunner

import yads.bg
import yads.es2
import yads.fx2
import yads.g9
import yads.j5
import yads.l4_2
import yads.n7
import yads.ul2
import yads.ve
import yads.vl2
import yads.w12
import yads.w32
import yads.wc1
import yads.wl2
import yads.x02
import yads.x12

// Runs one of several deferred actions, picked by type, on the two given values.
class DispatchRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Each branch casts without checking, so a target or argument of the wrong class throws
     * ClassCastException here.
     */
    override fun run() {
        when (type) {
            0 -> ul2.a(target as n7, argument as ul2)
            1 -> ve.a(target as ve<*>, argument as bg)
            2 -> vl2.a(target as l4_2, argument as vl2)
            3 -> vl2.a(target as vl2, argument as es2)
            4 -> w12.a(target as w12, argument as x12)
            5 -> w12.a(target as w12, argument as w32)
            6 -> w12.a(target as w12, argument as ArrayList<*>)
            7 -> w12.a(target as w12, argument as l4_2)
            8 -> wc1.b(target as wc1<*>, argument as g9)
            9 -> wl2.a(target as wl2, argument as j5)
            10 -> wl2.a(target as wl2, argument as fx2)
            11 -> wl2.a(target as n7, argument as wl2)
            12 -> x02.a(target as x02, argument as j5)
            13 -> io.appmetrica.analytics.billing.impl.j_2.a(
                target as io.appmetrica.analytics.billing.impl.j_2,
                argument as ProductInfo
            )
            14 -> io.appmetrica.analytics.idsync.impl.n_2.a(
                target as io.appmetrica.analytics.idsync.impl.n_2,
                argument as RequestConfig
            )
            // execute() blocks until the response arrives, so the download runs on whichever
            // thread runs this branch; only the view update is handed to the main thread.
            15 -> {
                val url = target as String
                val activity = argument as VKCaptchaActivity
                var bValidBitmapsLiteral: ByteArray? = null
                try {
                    // Any exception here, whether a malformed URL rejected by the request builder
                    // or a network IOException, is caught below and leaves the bytes null.
                    val bValidBitmapsLiteral2 = HttpClientProvider().client().newCall(
                        Request.Builder().url(url).build()
                    ).execute()
                    val responseBody = bValidBitmapsLiteral2?.body
                    if (responseBody != null) {
                        try {
                            // The body is closed in finally, so it is released even when reading
                            // its bytes throws.
                            bValidBitmapsLiteral = responseBody.bytes()
                        } finally {
                            responseBody.close()
                        }
                    }
                } catch (e: Exception) {
                    // A failed download leaves the captcha image unset.
                }
                // Decoding happens on the current thread, and nothing is posted when the download
                // failed, returned no body or did not decode to an image.
                if (bValidBitmapsLiteral != null) {
                    val bitmap = BitmapFactory.decodeByteArray(
                        bValidBitmapsLiteral,
                        0,
                        bValidBitmapsLiteral.size
                    )
                    // decodeByteArray returns null for bytes that are not an image, and then
                    // nothing is posted.
                    if (bitmap != null) {
                        MainThreadRunner.post(DispatchRunnable(
                            16,
                            activity,
                            bitmap
                        ))
                    }
                }
            }
            // Reached through the post in branch 15, so these view changes happen on the main
            // thread.
            16 -> {
                val activity = target as VKCaptchaActivity
                activity.c.setImageBitmap(argument as Bitmap)
                activity.d.visibility = View.GONE
            }
            // Starts VKConfirmationActivity with the argument string as the "key_message" extra,
            // going through startActivityLogged.
            17 -> {
                val context = target as Context
                startActivityLogged(
                    context,
                    Intent(
                        context,
                        VKConfirmationActivity::class.java
                    ).addFlags(
                        268435456
                    ).putExtra(
                        "key_message",
                        argument as String
                    )
                )
            }
            18 -> (target as ResourcesCompat.FontCallback).b(argument as Typeface)
            // Writes the bytes to the descriptor's stream; closing in finally releases the
            // descriptor even after a failed write, and a failure while closing is ignored.
            19 -> {
                val bytes = target as ByteArray
                val outputStream = argument as ParcelFileDescriptor.AutoCloseOutputStream
                try {
                    outputStream.write(bytes)
                    outputStream.flush()
                } catch (e: IOException) {
                    Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", e)
                } finally {
                    try {
                        outputStream.close()
                    } catch (unused2: IOException) {
                    }
                }
            }
            20 -> {
                target as DispatchQueue
                argument as Runnable
                throw NullPointerException()
            }
            21 -> {
                // getSystemService may return null, and the nullable cast keeps that null in the
                // shared static field instead of throwing. The field is assigned before the
                // ConditionVariable call is made.
                AudioManagerCompat.a = (target as Context).getSystemService("audio") as AudioManager?
                (argument as ConditionVariable).g()
            }
            // Branches 22 to 26 each pass one android.media.metrics event to the matching report
            // method on the listener's d.
            22 -> (target as MediaMetricsListener).d.reportTrackChangeEvent(argument as TrackChangeEvent)
            23 -> (target as MediaMetricsListener).d.reportNetworkEvent(argument as NetworkEvent)
            24 -> (target as MediaMetricsListener).d.reportPlaybackErrorEvent(argument as PlaybackErrorEvent)
            25 -> (target as MediaMetricsListener).d.reportPlaybackMetrics(argument as PlaybackMetrics)
            26 -> (target as MediaMetricsListener).d.reportPlaybackStateEvent(argument as PlaybackStateEvent)
            27 -> {
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                // The !! makes this branch throw NullPointerException when the dispatcher's b is
                // null.
                eventDispatcher.b!!.onAudioDecoderReleased(argument as String?)
            }
            28 -> {
                val listener = target as AudioSink.Listener
                // The nullable cast lets a null config through to the listener.
                val audioTrackConfig = argument as AudioSink.AudioTrackConfig?
                listener.a(audioTrackConfig)
            }
            else -> {
                // Replaces the view's texture and surface with new ones, tells listeners about the
                // new surface, and only then releases the old pair, so listeners move to the new
                // surface before the old one is freed.
                val sphericalGLSurfaceView = target as SphericalGLSurfaceView
                val surfaceTexture = sphericalGLSurfaceView.h
                val surface: Surface? = sphericalGLSurfaceView.i
                val surfaceTexture2 = argument as SurfaceTexture
                val surface2 = Surface(surfaceTexture2)
                sphericalGLSurfaceView.h = surfaceTexture2
                sphericalGLSurfaceView.i = surface2
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not disturb it.
                for (videoSurfaceListener in sphericalGLSurfaceView.b as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
                    videoSurfaceListener.onVideoSurfaceCreated(surface2)
                }
                // On the first surface creation the previous texture and surface are null, and
                // nothing is released.
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
            }
        }
    }

    companion object {
        // Logs the call, then starts the activity unless the intent is null.
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
