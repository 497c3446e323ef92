/*
 * Repository layer for configuration that forwards every call unchanged to ConfigDataSource, so
 * plain getters read the current Config value and Flow variants emit the current value, then a
 * re-read after each change.
 */
package drug.vokrug.config

import drug.vokrug.annotations.ApplicationScope

import org.json.JSONObject

import io.reactivex.Flowable

@ApplicationScope
class ConfigRepository(
    private val dataSource: ConfigDataSource
) : IConfigRepository {
    //region Boolean
    override fun getBoolean(configKey: Config): Boolean =
        dataSource.getBoolean(configKey)

    override fun getBooleanFlow(configKey: Config): Flowable<Boolean> = dataSource.getBooleanFlow(configKey)
    //endregion

    //region Int
    override fun getInt(configKey: Config): Int = dataSource.getInt(configKey)

    override fun getIntFlow(configKey: Config): Flowable<Int> = dataSource.getIntFlow(configKey)
    //endregion

    //region JSON
    override fun getJson(configKey: Config): JSONObject? = dataSource.getJson(configKey)

    /**
     * Behaves like the data source's flow: it fails with IllegalStateException when the JSON is
     * missing or cannot be parsed.
     */
    override fun getJsonFlow(configKey: Config): Flowable<JSONObject> = dataSource.getJsonFlow(configKey)

    override fun <T : IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T? = dataSource.getJson(configKey, clazz)

    override fun <T : IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): Flowable<T> = dataSource.getJsonFlow(configKey, clazz)
    //endregion

    //region LIST
    override fun getList(configKey: Config): List<JSONObject> = dataSource.getList(configKey)

    /**
     * Emits an empty list whenever the key holds no array.
     */
    override fun getListFlow(configKey: Config): Flowable<List<JSONObject>> = dataSource.getListFlow(configKey)
    //endregion

    //region Строка
    override fun getString(configKey: Config): String = dataSource.getString(configKey)

    override fun getStringFlow(configKey: Config): Flowable<String> = dataSource.getStringFlow(configKey)
    //endregion
}
