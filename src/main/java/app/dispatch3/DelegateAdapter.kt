/*
 * Bundles many single-method callback interfaces into one class, so each registration can pass a
 * DelegateAdapter that holds a target object and an integer case. Each override casts obj to the
 * type the case implies and forwards its arguments to a helper on that target. Where an override
 * uses a when, a matched case picks one target and every other case falls to the else branch. Only
 * sendRequest, the SQLite factory method b, updateDisplayRefreshRate and timeUsToTargetTime
 * compute anything here instead of just forwarding. If the case does not match the real type of
 * obj or of an argument, the cast throws ClassCastException.
 */
package app.dispatch3

import com.google.android.datatransport.cct.CctTransportBackend

import functions.ThrowingFunction

import com.google.android.datatransport.cct.internal.LogResponse

import android.content.Context
import android.location.LocationManager
import android.util.Log
import android.view.Display
import android.view.View

import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.media3.common.util.Util
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.google.android.exoplayer2.video.VideoFrameReleaseHelper

import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.d
import com.applovin.impl.v4
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFd1dSDK
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.mbridge.msdk.config.component.vc.VCCpt
import com.my.target.ads.BaseInterstitialAd
import com.my.target.core.ui.views.nativeslider.CardRecyclerLayoutManager
import com.my.target.hd
import com.my.target.i9
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.NativeAppwallAd
import com.my.target.nativeads.NativeBannerAd
import com.my.target.nativeads.views.PromoCardRecyclerView
import com.my.target.p
import com.my.target.s
import com.my.target.sd
import com.my.target.x
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.platform.AndroidPlatform

import core.activity.CorePlayerActivity
import core.services.AndroidContactsService
import core.services.AndroidLocationService
import core.services.PushService
import core.services.RateUsService
import core.services.permissions.AndroidPermissions
import core.utils.LegacyKeyboardHeightChangeListener

import dv.ads.AndroidAdsManager

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u

import com.google.android.datatransport.runtime.logging.Logging


import com.google.android.datatransport.runtime.backends.TransportBackend

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * One callback object shared by several call sites: [case] selects which
 * handler runs and what kind of target [obj] is.
 */
class DelegateAdapter(@JvmField val obj: Any?, @JvmField val case: Int) : FunctionWithThrowable<Any?, Any?>,
    InputConnectionCompat.OnCommitContentListener,
    BinarySearchSeeker.SeekTimestampConverter,
    SupportSQLiteOpenHelper.Factory,
    Function<Any?, Any?>,
    c.b_2,
    AFd1bSDK,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    ThrowingFunction,
    com.mbridge.msdk.config.activity.backdispatcher.b_2,
    p.b_2,
    CardRecyclerLayoutManager.a_2,
    OnApplyWindowInsetsListener,
    OnSuccessListener<Any?>,
    LegacyKeyboardHeightChangeListener,
    AndroidPermissions.ISinglePermissionResult,
    OnCompleteListener<Any?>,
    AppLovinSdk.SdkInitializationListener {

    /**
     * Case 15 forwards to VCCpt, and every other case treats obj as a PromoCardRecyclerView.
     */
    override fun a() {
        when (case) {
            15 -> VCCpt.g(obj as VCCpt)
            else -> PromoCardRecyclerView.a(obj as PromoCardRecyclerView)
        }
    }

    /**
     * For task completion, case 27 hands the task to PushService; any other case treats obj as the
     * review-request object and reports to RateUsService.
     */
    override fun onComplete(task: Task<Any?>) {
        when (case) {
            27 -> PushService.onResults(obj as PushService, task)
            else -> RateUsService.onReviewRequestComplete(obj as com.google.android.play.core.review.zzd, task)
        }
    }

    override fun a(value: c.a_2) {
        d.b(obj as d, value)
    }

    /**
     * For a permission result, case 25 routes granted to the contacts service and any other case
     * routes it to the location service.
     */
    override fun onComplete(granted: Boolean) {
        when (case) {
            25 -> AndroidContactsService.onResults(obj as AndroidContactsService, granted)
            else -> AndroidLocationService.onPermissionResult(obj as AndroidLocationService, granted)
        }
    }

    /**
     * Cases 16 to 18 choose both the ad class and the concrete type that result is cast to; the
     * else branch treats obj as a banner ad and casts result to hd, the same as case 17.
     */
    override fun a(result: x, info: s) {
        when (case) {
            16 -> (obj as BaseInterstitialAd).a(result as i9, info)
            17 -> (obj as NativeAd).a(result as hd, info)
            18 -> (obj as NativeAppwallAd).a(result as sd, info)
            else -> (obj as NativeBannerAd).a(result as hd, info)
        }
    }

    /**
     * The insets returned are whatever the chosen container helper returns, so consumption of the
     * insets is decided there, not here.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (case) {
            21 -> AndroidWebViewContainer.b(obj as AndroidWebViewContainer, view, insets)
            else -> WebView.a(obj as WebView, view, insets)
        }
    }

    /**
     * Case 0 expects a LocationManager input, case 6 a v4 input, and every other case a
     * SessionEvent, so input must match the case or the cast throws.
     */
    override fun apply(input: Any?): Any? {
        return when (case) {
            0 -> u.a(obj as u, input as LocationManager)
            6 -> com.applovin.impl.sdk.ad.b_2.z(obj as com.applovin.impl.sdk.ad.e, input as v4)
            else -> EventGDTLogger.a(obj as EventGDTLogger, input as SessionEvent)
        }
    }

    /**
     * Builds a new configuration from obj as a Context, copies fields b and c from the incoming
     * configuration, sets d and e to true, and opens the result with a fresh
     * FrameworkSQLiteOpenHelperFactory.
     */
    override fun b(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = obj as Context
        val builder = SupportSQLiteOpenHelper.Configuration.Companion.a(context)
        builder.b = configuration.b
        val callback = configuration.c
        builder.c = callback
        builder.d = true
        builder.e = true
        return FrameworkSQLiteOpenHelperFactory().b(builder.a())
    }

    /**
     * Posts the gzipped request body; connection failures are answered with 500,
     * encoding failures with 400.
     */
    @Throws(IOException::class)
    fun sendRequest(input: Any?): CctTransportBackend.HttpResponse {
        // input must be an HttpRequest, and obj must be the TransportBackend that supplies the
        // read timeout and the body encoder.
        val request = input as CctTransportBackend.HttpRequest
        val backend = obj as TransportBackend
        val url = request.url
        val tag = "TRuntime." + "CctTransportBackend"
        // Level 4 is Log.INFO, so the target URL is logged only when INFO logging is enabled for
        // this tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically; a 301, 302 or 307 is instead returned to the
        // caller with its Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is gzip-compressed below, so the request declares gzip content encoding and
        // also accepts a gzip reply.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Writing the body is where the connection is opened, so host and connect failures
            // surface here and are answered with 500. Encoder and other I/O failures are answered
            // with 400. Every failure response has no redirect and a next-request delay of 0.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        }
        // Reading responseCode completes the request and waits for the status line.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Any status that is neither a redirect nor 200 returns only its code; for example, a 503
        // becomes HttpResponse(503, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return CctTransportBackend.HttpResponse(responseCode, null, 0L)
            }
            // For a 200 reply, the body is decompressed only when the server labels it gzip. It is
            // then parsed for nextRequestMillis, which becomes the third field of the response.
            connection.inputStream.use { inputStream ->
                val contentStream: InputStream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                contentStream.use { stream ->
                    val nextRequestMillis =
                        LogResponse.parse(BufferedReader(InputStreamReader(stream))).nextRequestMillis
                    return CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        // Only 301, 302 and 307 reach this point. A missing or malformed Location header makes URL
        // throw MalformedURLException, an IOException that propagates out of this method.
        val location = connection.getHeaderField("Location")
        return CctTransportBackend.HttpResponse(responseCode, URL(location), 0L)
    }

    fun updateDisplayRefreshRate(display: Display?) {
        val helper = obj as VideoFrameReleaseHelper
        if (display != null) {
            // The vsync duration is one second in nanoseconds divided by the refresh rate; 60 Hz
            // gives 1e9 / 60 = 16,666,666 ns. The offset is 80 percent of that duration:
            // 16,666,666 * 80 / 100 = 13,333,332 ns.
            helper.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        } else {
            com.google.android.exoplayer2.util.Log.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // When there is no display, both fields are set to Long.MIN_VALUE + 1 instead of being
            // computed.
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Case 9 gives the provider to the native component proxy; any other case expects obj to be a
     * CrashlyticsRemoteConfigListener.
     */
    override fun handle(provider: Provider<Any?>) {
        when (case) {
            9 -> CrashlyticsNativeComponentDeferredProxy.b(obj as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(obj as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun onKeyboardHeightChanged(height: Float, previousHeight: Float, screenHeight: Float, density: Float) {
        CorePlayerActivity.onKeyboardHeightChanged(obj as CorePlayerActivity, height, previousHeight, screenHeight, density)
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFd1dSDK) {
        AFa1eSDK.a(obj as AFa1eSDK, sdk)
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AndroidAdsManager.onAppLovinInitialized(obj as AndroidAdsManager, configuration)
    }

    /**
     * result is cast to AppSetIdInfo, so this listener fits only tasks that produce that type.
     */
    override fun onSuccess(result: Any?) {
        AndroidPlatform.b(obj as AndroidPlatform, result as AppSetIdInfo)
    }

    /**
     * Case 11 expects a SessionReportingCoordinator, case 12 a CountDownLatch, and any other case
     * a SuccessContinuation; the continuation's result is whatever the chosen helper returns.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (case) {
            11 -> SessionReportingCoordinator.b(obj as SessionReportingCoordinator, task)
            12 -> Utils.a(obj as CountDownLatch, task)
            else -> CrashlyticsWorker.f(obj as SuccessContinuation<Any?, Any?>, task)
        }
    }

    /**
     * Converts microseconds to a sample index, clamped to 0 through totalSamples - 1. For example,
     * 500000 us at 44100 Hz gives 500000 * 44100 / 1000000 = 22050, and any time past the end
     * gives the last sample index.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = obj as FlacStreamMetadata
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }
}
