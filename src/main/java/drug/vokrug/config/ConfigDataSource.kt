/*
 * Turns Config keys into one-off reads and into Flowables that re-read a value each time Config
 * reports a change. One BehaviorProcessor per key is kept in a shared map. The Config listener
 * registered at construction pushes into it, and each flow maps every push to a fresh call of its
 * getter, so subscribers get the current value at once and again after each change.
 */
package drug.vokrug.config

import drug.vokrug.annotations.ApplicationScope

import org.json.JSONArray
import org.json.JSONObject

import io.reactivex.processors.BehaviorProcessor

import io.reactivex.Flowable

@ApplicationScope
class ConfigDataSource {
    /**
     * A processor is created on the first request for a key; the listener skips changes to keys
     * that were never requested, since they have no processor.
     */
    private val configProcessorHash: MutableMap<String, BehaviorProcessor<String>> = hashMapOf()

    init {
        Config.addListener(object : IConfigProvider.Listener {
            override fun valueChanged(key: String, value: String) {
                configProcessorHash[key]?.onNext(key)
            }
        })
    }

    private fun <T> getFlow(configKey: Config, valueGetter: (Config) -> T): Flowable<T> = configKey.let {
        // Seeded with the key itself so a new subscriber gets an emission right away; the map
        // ignores the emitted string and re-reads Config.
        val processor = configProcessorHash.getOrPut(it.getConfKey()) { BehaviorProcessor.createDefault(configKey.getConfKey()) }
        processor
            .map { valueGetter(configKey) }
    }

    //region Boolean
    fun getBoolean(configKey: Config): Boolean =
        configKey.getBoolean()

    fun getBooleanFlow(configKey: Config): Flowable<Boolean> = getFlow(configKey) { getBoolean(it) }
    //endregion

    //region Int
    fun getInt(configKey: Config): Int = configKey.getInt()

    fun getIntFlow(configKey: Config): Flowable<Int> = getFlow(configKey) { getInt(it) }
    //endregion

    //region JSON
    fun getJson(configKey: Config): JSONObject? = configKey.getJsonObject()

    fun getJsonFlow(configKey: Config): Flowable<JSONObject> = getFlow(configKey) {
        // A missing or unparsable JSON value ends the flow with an error rather than emitting
        // null.
        getJson(it) ?: throw IllegalStateException("Can't parse config ${configKey.name}")
    }

    fun <T : IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T? = configKey.objectFromJson(clazz)

    fun <T : IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): Flowable<T> = getFlow(configKey) {
        getJson(it, clazz) ?: throw IllegalStateException("Can't parse config ${configKey.name}")
    }
    //endregion

    //region LIST
    fun getList(configKey: Config): List<JSONObject> = with(configKey) {
        // An absent array yields an empty list; each element is cast to JSONObject, so a
        // non-object entry throws ClassCastException.
        val json: JSONArray = getJsonArray() ?: return emptyList()
        val list: MutableList<JSONObject> = ArrayList()
        var i = 0
        val len = json.length()
        while (i < len) {
            list.add(json[i] as JSONObject)
            i++
        }
        return list
    }

    fun getListFlow(configKey: Config): Flowable<List<JSONObject>> = getFlow(configKey) {
        getList(it)
    }
    //endregion

    //region Строка
    fun getString(configKey: Config): String = configKey.getString()

    fun getStringFlow(configKey: Config): Flowable<String> = getFlow(configKey) { getString(it) }
    //endregion
}
