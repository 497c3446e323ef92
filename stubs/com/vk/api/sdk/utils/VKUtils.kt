// Stand-in for com.vk.api.sdk.utils.VKUtils of the VK Android SDK (not served): the query-string
// parsing the sign-in answer goes through.
package com.vk.api.sdk.utils

import java.net.URLDecoder

object VKUtils {
    /** "a=1&b=2" as a map; null for null. Values are URL-decoded. */
    @JvmStatic
    fun explodeQueryString(queryString: String?): Map<String, String>? {
        if (queryString == null) return null
        val result = HashMap<String, String>()
        for (pair in queryString.split("&")) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            if (i < 0) result[pair] = "" else result[pair.substring(0, i)] = URLDecoder.decode(pair.substring(i + 1), "UTF-8")
        }
        return result
    }
}
