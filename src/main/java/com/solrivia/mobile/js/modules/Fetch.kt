/*
 * Runs HTTP requests described by a JSON object on a background coroutine scope and reports each
 * outcome to a callback as a JavaScript object literal string. fetch decodes the props, picks a
 * pooled client named by ktor.pool or the module's own client, applies optional timeouts, headers,
 * method and body, then formats the status, status text, URL and body. Failures other than
 * cancellation become an error literal sent to the same callback. close cancels the scope,
 * stopping requests in flight, and closes the module's client.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.defaultJson
import com.solrivia.mobile.js.escapeForJs
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.util.decodeBase64Bytes
import io.ktor.util.encodeBase64
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * The default scope uses a SupervisorJob, so one failed request does not cancel its siblings, and
 * runs on Dispatchers.IO for network work.
 */
class Fetch(
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + CoroutineName("SolriviaFetch") + SupervisorJob()),
    internal val httpClient: HttpClient = HttpClient { SharedHttpClients.applyConfig(this) },
) : ClosableModule {

    constructor() : this(httpClient = HttpClient { SharedHttpClients.applyConfig(this) })

    override fun close() {
        coroutineScope.cancel("Fetch closed")
        httpClient.close()
    }

    @Serializable
    data class FetchProps(
        val resource: String? = null,
        val props: Props,
    ) {
        @Serializable
        data class Props(
            val method: String = "GET",
            val headers: Map<String, String> = emptyMap(),
            val body: String? = null,
            val binary: Boolean = false,
            val ktor: Ktor? = null,
        )

        @Serializable
        data class Ktor(
            val connectTimeoutMillis: Long? = null,
            val requestTimeoutMillis: Long? = null,
            val socketTimeoutMillis: Long? = null,
            val pool: String? = null,
        )
    }

    // Returns the launched Job so a caller can cancel a single request.
    fun fetch(props: JsonElement?, onPayload: suspend (String) -> Unit): Job {
        return coroutineScope.launch {
            try {
                // A null props value leaves fetchProps null, so every setting below falls back to
                // its default: an empty URL and the GET method.
                val fetchProps = props?.let { defaultJson.decodeFromJsonElement<FetchProps?>(it) }
                val resource = fetchProps?.resource ?: ""
                val method = fetchProps?.props?.method ?: "GET"
                val headers = fetchProps?.props?.headers ?: emptyMap()
                val body = fetchProps?.props?.body
                val binary = fetchProps?.props?.binary ?: false
                val ktor = fetchProps?.props?.ktor
                // A pooled client is used only when pool is set and SharedHttpClients.get returns
                // non-null; otherwise the module's own client serves the request.
                val client = fetchProps?.props?.ktor?.pool?.let { SharedHttpClients.get(it) } ?: httpClient
                // The request body is gzipped when the caller declares gzip content encoding
                val gunzipOutput = headers["Content-Encoding"].equals("gzip", ignoreCase = true)

                val response = client.request {
                    url(resource)
                    // Timeouts are configured only when a ktor object is given.
                    ktor?.let {
                        timeout {
                            applyKtorTimeouts(it)
                        }
                    }
                    headers {
                        addHeaders(headers)
                    }
                    this.method = HttpMethod.parse(method)
                    if (body != null) {
                        // With binary set, the body string is read as Base64; otherwise its UTF-8
                        // bytes are sent.
                        val bytes = if (binary) body.decodeBase64Bytes() else body.toByteArray(Charsets.UTF_8)
                        setBody(if (gunzipOutput) bytes.gzip() else bytes)
                    }
                }

                // The same binary flag picks the response form: raw bytes are Base64-encoded, and
                // text is escaped for placement inside a backtick literal.
                val escapedBody = if(binary)
                    response.readRawBytes().encodeBase64()
                else
                    response.bodyAsText().escapeForJs()

                // For a 200 response from "/a" with body "hi", this builds
                // {status:200,statusText:`OK`,url:`/a`,body:`hi`}.
                val s = "{status:${response.status.value},statusText:`${response.status.description.escapeForJs()}`,url:`${resource.escapeForJs()}`,body:`$escapedBody`}"

                onPayload(s)
            } catch (t : CancellationException) {
                throw t
            } catch (t : Throwable) {
                // The error text falls back from the exception message to the class's simple name
                // and then to "error".
                onPayload("{ error: `${(t.message ?: t::class.simpleName ?: "error").escapeForJs()}` }")
            }
        }
    }
}

/**
 * All three limits are assigned, so a field left null in the props sets that limit to null.
 */
private fun HttpTimeoutConfig.applyKtorTimeouts(ktor: Fetch.FetchProps.Ktor) {
    connectTimeoutMillis = ktor.connectTimeoutMillis
    requestTimeoutMillis = ktor.requestTimeoutMillis
    socketTimeoutMillis = ktor.socketTimeoutMillis
}

private fun HeadersBuilder.addHeaders(headers: Map<String, String>) {
    // append adds each value alongside any existing values for the same header name.
    headers.forEach { (key, value) -> append(key, value) }
}
