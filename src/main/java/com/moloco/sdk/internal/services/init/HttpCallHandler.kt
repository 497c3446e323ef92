package com.moloco.sdk.internal.services.init

import channels.SourceByteReadChannel
import com.moloco.sdk.internal.services.AppInfo
import com.moloco.sdk.internal.services.ClientInfo
import com.moloco.sdk.publisher.MediationInfo
import com.safedk.android.internal.partials.MolocoAdsNetworkBridge
import content.ContentBase
import context.CallContext
import date.Timestamp
import functions.ValueCallback2
import http.HeadersMap
import http.HttpHeadersBuilder
import http.HttpStatus
import http.ProtocolVersion
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import network.MolocoHeaders
import request.RequestAttributes
import request.RequestData
import request.ResponseData
import streams.InputStreamSource

// Kind 0 adds the Moloco request headers; kind 1 builds the response data of a finished connection.
class HttpCallHandler : ValueCallback2 {
    /**
     * Selects the branch in invoke. Each constructor sets it together with the matching types in
     * the three shared fields.
     */
    @JvmField
    val kind: Int

    @JvmField
    val clientInfoOrCallContext: Any

    @JvmField
    val mediationInfoOrRequestData: Any

    @JvmField
    val appInfoOrRequestTime: Any

    constructor(callContext: CallContext, requestData: RequestData, content: ContentBase, requestTime: Timestamp) {
        kind = 1
        clientInfoOrCallContext = callContext
        mediationInfoOrRequestData = requestData
        appInfoOrRequestTime = requestTime
    }

    constructor(initService: InitService, clientInfo: ClientInfo, mediationInfo: MediationInfo, appInfo: AppInfo) {
        kind = 0
        clientInfoOrCallContext = clientInfo
        mediationInfoOrRequestData = mediationInfo
        appInfoOrRequestTime = appInfo
    }

    /**
     * Casts o and the stored fields to the types of the constructor that set kind, so a mismatch
     * throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = o as HttpHeadersBuilder
                MolocoHeaders.applyCommonHeaders(
                    builder,
                    (clientInfoOrCallContext as ClientInfo).version,
                    mediationInfoOrRequestData as MediationInfo
                )
                val packageName = (appInfoOrRequestTime as AppInfo).packageName
                // Package com.example.demo2 is sent as com.example.publisherapp. Any other package
                // name is sent unchanged.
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
                // Uses the server's reason phrase when present, then the known status for the
                // code, and otherwise a generic label.
                val status = if (responseMessage != null) {
                    HttpStatus(statusCode, responseMessage)
                } else {
                    HttpStatus.byValue[statusCode] ?: HttpStatus(statusCode, "Unknown Status Code")
                }
                val callContext = clientInfoOrCallContext as CallContext
                // 304 and 204 responses carry no body, so no stream is opened for them.
                val body = if (statusCode in listOf(HttpStatus.notModified.value, HttpStatus.noContent.value)) {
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
                // Header names are lowercased. The null key, which holds the status line, becomes
                // an empty string and is dropped by the blank filter.
                val headerFields: Map<String, List<String>> = connection.headerFields
                    .mapKeys { it.key?.lowercase(Locale.getDefault()) ?: "" }
                    .filter { it.key.isNotBlank() }
                // Always reported as HTTP/1.1, whatever protocol the connection actually used.
                val version = ProtocolVersion.http11
                val headers = HeadersMap(headerFields)
                // Any value stored under this attribute is rejected.
                if ((mediationInfoOrRequestData as RequestData).attributes.getOrNull(RequestAttributes.adapterKey) != null) {
                    throw ClassCastException()
                }
                val requestTime = appInfoOrRequestTime as Timestamp
                ResponseData(status, requestTime, headers, version, body, callContext)
            }
        }
    }
}
