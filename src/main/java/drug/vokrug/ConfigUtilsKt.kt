/*
 * Converts a value to another type by writing it to JSON with Gson and reading it back; a
 * JsonSyntaxException is logged to CrashCollector and gives null or an empty map.
 */
package drug.vokrug

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import drug.vokrug.crash.CrashCollector

inline fun <I, reified O: Any?> I.convert(): O? {
    val gson = Gson()
    val json = gson.toJson(this)
    try {
        // Because O is reified, the anonymous TypeToken captures the full generic target type.
        return gson.fromJson(json, object : TypeToken<O>() {}.type)
    } catch (t: JsonSyntaxException) {
        CrashCollector.logException(t)
        return null
    }

}

fun <T> T.serializeToMap(): Map<String, String> {
    val gson = Gson()
    var result: Map<String, String>? = null
    try {
        result = gson.fromJson(gson.toJson(this), object : TypeToken<Map<String, String>>() {}.type)
    } catch (t: JsonSyntaxException) {
        CrashCollector.logException(t)
    }

    return result ?: mapOf()
}
