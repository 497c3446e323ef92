/*
 * Use-case layer over IConfigRepository that mostly forwards calls, adding blocking safe reads and
 * a JSON lookup that falls back to a default.
 */
package drug.vokrug.config

import drug.vokrug.annotations.ApplicationScope

import org.json.JSONObject

import io.reactivex.schedulers.Schedulers

import io.reactivex.Flowable

@ApplicationScope
class ConfigUseCases(
    private val repo: IConfigRepository
) : IConfigUseCases {
    //region Boolean
    override fun getBoolean(configKey: Config): Boolean = repo.getBoolean(configKey)

    override fun getBooleanFlow(configKey: Config): Flowable<Boolean> = repo.getBooleanFlow(configKey)
    //endregion

    //region Int
    override fun getInt(configKey: Config): Int = repo.getInt(configKey)

    override fun getIntFlow(configKey: Config): Flowable<Int> = repo.getIntFlow(configKey)
    //endregion

    //region JSON
    override fun getJson(configKey: Config): JSONObject? = repo.getJson(configKey)

    override fun getJsonFlow(configKey: Config): Flowable<JSONObject> = repo.getJsonFlow(configKey)

    /**
     * Subscribes on a new thread and blocks the caller until the first emission; with
     * ConfigRepository behind it, that emission is the current value, and a missing JSON rethrows
     * the flow's IllegalStateException instead of returning null.
     */
    override fun getSafeJson(configKey: Config): JSONObject {
        return getJsonFlow(configKey).subscribeOn(Schedulers.newThread()).blockingFirst()
    }

    override fun <T : IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T? = repo.getJson(configKey, clazz)

    /**
     * Uses the runtime class of default as the target type; when the repository returns null, the
     * given default object itself is returned.
     */
    override fun <T : IJsonConfig> getJson(configKey: Config, default: T): T = repo.getJson(configKey, default.javaClass) ?: default

    override fun <T : IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): Flowable<T> = repo.getJsonFlow(configKey, clazz)

    /**
     * Same blocking read as the untyped getSafeJson, failing rather than returning null when the
     * typed object cannot be produced.
     */
    override fun <T : IJsonConfig> getSafeJson(configKey: Config, clazz: Class<T>): T {
        return getJsonFlow(configKey, clazz).subscribeOn(Schedulers.newThread()).blockingFirst()
    }
    //endregion

    //region LIST
    override fun getList(configKey: Config): List<JSONObject> = repo.getList(configKey)

    override fun getListFlow(configKey: Config): Flowable<List<JSONObject>> = repo.getListFlow(configKey)
    //endregion

    //region Строка
    override fun getString(configKey: Config): String = repo.getString(configKey)

    override fun getStringFlow(configKey: Config): Flowable<String> = repo.getStringFlow(configKey)
    //endregion
}
