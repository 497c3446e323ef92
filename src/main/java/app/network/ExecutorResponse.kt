/*
 * Bundles an optional JSON body, response headers and an optional access token.
 */
package app.network

import okhttp3.Headers
import org.json.JSONObject

data class ExecutorResponse(
    val responseBodyJson: JSONObject?,
    val headers: Headers,
    val executorRequestAccessToken: String?,
)
