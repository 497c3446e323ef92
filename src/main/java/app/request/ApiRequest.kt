/*
 * Holds one API call's method name, optional path, request type and headers; parseResponse returns
 * the JSON unchanged unless a subclass overrides it.
 */
package app.request

import protocol.RequestType
import org.json.JSONObject

open class ApiRequest(
    @JvmField val method: String,
    @JvmField val path: String?,
) {
    @JvmField
    @Volatile
    var httpMethod: RequestType = RequestType.METHOD
    @JvmField
    val headers: LinkedHashMap<String, String> = LinkedHashMap()

    open fun parseResponse(responseJson: JSONObject): Any? {
        return responseJson
    }
}
