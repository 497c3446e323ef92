/*
 * Declares the same typed Flowable and synchronous reads by Config key as IConfigRepository, plus
 * JSON reads whose results are non-null.
 */
package drug.vokrug.config

import org.json.JSONObject

import io.reactivex.Flowable

interface IConfigUseCases {
    fun getBooleanFlow(configKey: Config): Flowable<Boolean>
    fun getIntFlow(configKey: Config): Flowable<Int>
    fun getStringFlow(configKey: Config): Flowable<String>
    fun getJsonFlow(configKey: Config): Flowable<JSONObject>
    fun getListFlow(configKey: Config): Flowable<List<JSONObject>>
    fun <T: IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): Flowable<T>

    fun getBoolean(configKey: Config): Boolean
    fun getInt(configKey: Config): Int
    fun getString(configKey: Config): String
    fun getJson(configKey: Config): JSONObject?
    fun getList(configKey: Config): List<JSONObject>
    fun <T: IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T?

    fun <T: IJsonConfig> getSafeJson(configKey: Config, clazz: Class<T>): T
    /**
     * Unlike getJson, the safe variants declare a non-null result, so callers need no null check.
     */
    fun getSafeJson(configKey: Config): JSONObject
    /**
     * The caller supplies defaultValue, and the declared return type is non-null T.
     */
    fun <T: IJsonConfig> getJson(configKey: Config, defaultValue: T): T
}
