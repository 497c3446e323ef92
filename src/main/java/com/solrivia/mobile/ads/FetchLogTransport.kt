/*
 * Sends log bodies as POST requests through the Fetch module, encoding the request description to
 * JSON before handing it over.
 */
package com.solrivia.mobile.ads

import com.solrivia.mobile.js.defaultJson
import com.solrivia.mobile.js.modules.Fetch
import com.solrivia.mobile.logger.LogTransport
import kotlinx.serialization.json.encodeToJsonElement

public class FetchLogTransport(private val fetch: Fetch) : LogTransport {
    override suspend fun post(url: String, headers: Map<String, String>, body: String) {
        // The gzip header replaces any Content-Encoding the caller passed, since the right-hand
        // pair wins in a map plus.
        val propsHeaders = headers + ("Content-Encoding" to "gzip")
        val payload = Fetch.FetchProps(
            resource = url,
            props = Fetch.FetchProps.Props(
                method = "POST",
                headers = propsHeaders,
                body = body,
                ktor = Fetch.FetchProps.Ktor(3_000, 3_000, 3_000, "log"),
            )
        )
        val jsonElement = defaultJson.encodeToJsonElement(payload)
        // The empty callback ignores the fetch result, so post reports no response status.
        fetch.fetch(jsonElement) { }
    }
}
