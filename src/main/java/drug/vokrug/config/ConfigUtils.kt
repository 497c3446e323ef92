/*
 * Gson-based helpers that parse config objects and check them with validate().
 */
package drug.vokrug.config

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object ConfigUtils {
    @Throws(JsonSyntaxException::class)
    fun <T : IJsonConfig> objectFromJson(cls: Class<out T>?, string: String?): T? {
        val gson = Gson()
        val result: T? = gson.fromJson(string, cls)
        // A null parse result and an object failing validate() both give null.
        return if (result == null || !result.validate()) {
            null
        } else result
    }

    /**
     * A null list gives false; an empty list gives true, as it does in the Collection overload
     * below.
     */
    fun validate(cs: List<IJsonConfig>?): Boolean {
        if (cs == null) {
            return false
        }

        for (config in cs) {
            if (!config.validate()) {
                return false
            }
        }
        return true
    }

    fun validate(values: Collection<IJsonConfig>): Boolean {
        return values.all { it.validate() }
    }
}
