package drug.vokrug.config

import org.json.JSONObject

import yl.h

interface IConfigRepository {
    /**
     * Each key has both a stream getter and a direct getter below.
     */
    fun getBooleanFlow(configKey: Config): h<Boolean>
    fun getIntFlow(configKey: Config): h<Int>
    fun getStringFlow(configKey: Config): h<String>
    fun getJsonFlow(configKey: Config): h<JSONObject>
    fun getListFlow(configKey: Config): h<List<JSONObject>>
    fun <T: IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): h<T>

    fun getBoolean(configKey: Config): Boolean
    fun getInt(configKey: Config): Int
    fun getString(configKey: Config): String
    /**
     * Only the JSON getters are nullable; the other getters always return a value.
     */
    fun getJson(configKey: Config): JSONObject?
    fun getList(configKey: Config): List<JSONObject>
    fun <T: IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T?
}
