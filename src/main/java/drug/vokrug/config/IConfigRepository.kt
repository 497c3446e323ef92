/*
 * Declares typed reads of a Config key, each offered as a Flowable stream and as a one-off
 * synchronous value.
 */
package drug.vokrug.config

import org.json.JSONObject

import io.reactivex.Flowable

interface IConfigRepository {
    fun getBooleanFlow(configKey: Config): Flowable<Boolean>
    fun getIntFlow(configKey: Config): Flowable<Int>
    fun getStringFlow(configKey: Config): Flowable<String>
    fun getJsonFlow(configKey: Config): Flowable<JSONObject>
    fun getListFlow(configKey: Config): Flowable<List<JSONObject>>
    /**
     * clazz picks the IJsonConfig subtype that the JSON value is returned as.
     */
    fun <T: IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): Flowable<T>

    fun getBoolean(configKey: Config): Boolean
    fun getInt(configKey: Config): Int
    fun getString(configKey: Config): String
    /**
     * Only the JSON reads are nullable; boolean, int, string and list reads declare non-null
     * results.
     */
    fun getJson(configKey: Config): JSONObject?
    fun getList(configKey: Config): List<JSONObject>
    fun <T: IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T?
}
