/*
 * Acts as a one-argument function whose behavior is fixed by the constructor that built it. The
 * client constructor stores ClientInfo, MediationInfo and AppInfo, and invoke then writes the
 * common Moloco headers and an app bundle header into a HeadersBuilder. The call constructor
 * stores the coroutine context, request data and request time, and invoke turns a finished
 * HttpURLConnection into HttpResponseData with status, lowercased headers and a body channel. The
 * three shared fields are cast back by kind in invoke, so each must hold the type its constructor
 * stored.
 */
package com.moloco.sdk.internal.services.init

import channels.SourceByteReadChannel
import com.moloco.sdk.internal.services.AppInfo
import com.moloco.sdk.internal.services.ClientInfo
import com.moloco.sdk.publisher.MediationInfo
import com.safedk.android.internal.partials.MolocoAdsNetworkBridge
import io.ktor.http.content.OutgoingContent
import kotlin.coroutines.CoroutineContext
import io.ktor.util.date.GMTDate
import kotlin.jvm.functions.Function1
import io.ktor.http.HeadersImpl
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpStatusCode
import io.ktor.http.HttpProtocolVersion
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import network.MolocoHeaders
import request.RequestAttributes
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import okio.InputStreamSource

// Kind 0 adds the Moloco request headers; kind 1 builds the response data of a finished connection.
class HttpCallHandler : Function1<Any?, Any?> {
    /**
     * Set to 0 or 1 by the constructor; invoke treats every value other than 0 as the response
     * case.
     */
    @JvmField
    val kind: Int

    @JvmField
    val clientInfoOrCallContext: Any

    @JvmField
    val mediationInfoOrRequestData: Any

    @JvmField
    val appInfoOrRequestTime: Any

    /**
     * Stores the call context, request data and request time for building the response.
     */
    constructor(callContext: CoroutineContext, requestData: HttpRequestData, content: OutgoingContent, requestTime: GMTDate) {
        kind = 1
        clientInfoOrCallContext = callContext
        mediationInfoOrRequestData = requestData
        appInfoOrRequestTime = requestTime
    }

    /**
     * Stores client, mediation and app info for writing headers.
     */
    constructor(initService: InitService, clientInfo: ClientInfo, mediationInfo: MediationInfo, appInfo: AppInfo) {
        kind = 0
        clientInfoOrCallContext = clientInfo
        mediationInfoOrRequestData = mediationInfo
        appInfoOrRequestTime = appInfo
    }

    /**
     * The argument must be a HeadersBuilder for kind 0, returning Unit, or an HttpURLConnection
     * otherwise, returning HttpResponseData; any other type fails its cast with
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = o as HeadersBuilder
                MolocoHeaders.applyCommonHeaders(
                    builder,
                    (clientInfoOrCallContext as ClientInfo).version,
                    mediationInfoOrRequestData as MediationInfo
                )
                val packageName = (appInfoOrRequestTime as AppInfo).packageName
                // Only the package name com.example.demo2 is sent as com.example.publisherapp;
                // every other name is sent unchanged.
                val headerBundleId = if (packageName == "com.example.demo2") {
                    "com.example.publisherapp"
                } else {
                    packageName
                }
                builder.append("X-Moloco-App-Bundle", headerBundleId)
                Unit
            }
            else -> {
                val connection = o as HttpURLConnection
                val statusCode = MolocoAdsNetworkBridge.httpUrlConnectionGetResponseCode(connection)
                val responseMessage: String? = connection.responseMessage
                val status = if (responseMessage != null) {
                    HttpStatusCode(statusCode, responseMessage)
                } else {
                    // With no response message, a known code takes its standard status (200 gives
                    // OK); an unlisted code such as 599 gets the text "Unknown Status Code".
                    HttpStatusCode.byValue[statusCode] ?: HttpStatusCode(statusCode, "Unknown Status Code")
                }
                val callContext = clientInfoOrCallContext as CoroutineContext
                // For 304 and 204 responses no stream is opened and the body is the same value
                // used when no stream exists.
                val body = if (statusCode in listOf(HttpStatusCode.notModified.value, HttpStatusCode.noContent.value)) {
                    io.ktor.utils.io.s_2.b
                } else {
                    // The error stream carries the body when the input stream cannot be opened.
                    val stream: BufferedInputStream? = try {
                        MolocoAdsNetworkBridge.urlConnectionGetInputStream(connection)?.buffered()
                    } catch (e: IOException) {
                        connection.errorStream?.buffered()
                    }
                    if (stream != null) {
                        SourceByteReadChannel(InputStreamSource(stream), callContext)
                    } else {
                        io.ktor.utils.io.s_2.b
                    }
                }
                // Names are lowercased with the default locale; a null key becomes "" and the
                // blank filter then drops it.
                val headerFields: Map<String, List<String>> = connection.headerFields
                    .mapKeys { it.key?.lowercase(Locale.getDefault()) ?: "" }
                    .filter { it.key.isNotBlank() }
                // The protocol version is always HTTP/1.1, whatever the connection used.
                val version = HttpProtocolVersion.http11
                val headers = HeadersImpl(headerFields)
                // Any value stored under this attribute is rejected.
                if ((mediationInfoOrRequestData as HttpRequestData).attributes.getOrNull(RequestAttributes.adapterKey) != null) {
                    throw ClassCastException()
                }
                // Uses the time stored when the handler was built as the request time of the
                // response.
                val requestTime = appInfoOrRequestTime as GMTDate
                HttpResponseData(status, requestTime, headers, version, body, callContext)
            }
        }
    }
}
