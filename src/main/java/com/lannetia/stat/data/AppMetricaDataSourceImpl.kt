/*
 * Sends analytics events and activity session tracking to the AppMetrica SDK, gated by a flag
 * decided once at construction from remote config. The init block activates the SDK only when that
 * flag is set, and every report method checks the same flag, so nothing reaches the SDK when it is
 * off.
 */
package com.lannetia.stat.data

import android.app.Application
import android.os.Build

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.uikit.IResourcesProvider

class AppMetricaDataSourceImpl(
    resourcesProvider: IResourcesProvider,
    private val configUseCases: IConfigUseCases
) : IAppMetricaDataSource {

    /**
     * Set once in init and never changed afterwards, so a later config change takes effect only on
     * a new instance.
     */
    private var yandexMetricaEnabled = true

    init {
        // Metrica stays off when disabled in config or when the current SDK level is filtered out
        yandexMetricaEnabled =
            config.enabled && !config.sdkFilter.contains(Build.VERSION.SDK_INT)
        if(yandexMetricaEnabled){
            YandexMetrica.activate(
                resourcesProvider.getContext(),
                YandexMetricaConfig.newConfigBuilder(config.apiKey).build())
        }
    }

    override val eventCount: MutableMap<String, Int> = mutableMapOf()

    /**
     * Computed on each read with no backing field, so init fetches the JSON twice; a missing
     * config yields the defaults.
     */
    private val config: YandexAppMetricaConfig get() = configUseCases.getJson(
        Config.YANDEX_METRICA, YandexAppMetricaConfig::class.java
    ) ?: YandexAppMetricaConfig()

    override fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        if (yandexMetricaEnabled) {
            YandexMetrica.reportEvent(eventName, attributes)
        }
    }

    override fun trackingSessions(application: Application) {
        if (yandexMetricaEnabled) {
            YandexMetrica.enableActivityAutoTracking(application)
        }
    }

    override fun reportEvent(eventName: String, value: String) {
        if (yandexMetricaEnabled) {
            YandexMetrica.reportEvent(eventName, value)
        }
    }
}
