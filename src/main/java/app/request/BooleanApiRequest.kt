/*
 * Ignores the response JSON entirely and parses every reply as true.
 */
package app.request

import org.json.JSONObject

class BooleanApiRequest(method: String, path: String?) : ApiRequest(method, path) {
    override fun parseResponse(responseJson: JSONObject): Any? {
        return true
    }
}
