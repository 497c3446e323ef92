/*
 * Adapts the app's analytics calls to the AppsFlyer data source, supplying the app context from
 * the resources provider and converting the id and price types. The dev key and OneLink template
 * id come from config read lazily on the first startTracking.
 */
package com.lannetia.stat.data

import com.lannetia.stat.domain.AppsFlyerConfig
import com.lannetia.statistics.domain.IAppsFlyerRepository

import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.uikit.IResourcesProvider

@ApplicationScope
class AppsFlyerRepository(
    private val localDataSource: IAppsFlyerLocalDataSource,
    private val resourcesProvider: IResourcesProvider,
    configUseCases: IConfigUseCases
) : IAppsFlyerRepository {

    /**
     * Read once on first access and cached, so later config changes are not seen.
     */
    private val appsFlyerConfig : AppsFlyerConfig by lazy {
        configUseCases.getSafeJson(Config.APPSFLYER, AppsFlyerConfig::class.java)
    }

    override fun trackRegistration() {
        localDataSource.trackRegistration(resourcesProvider.getContext())
    }

    override fun setUserId(userId: Long) {
        localDataSource.setUserId(userId.toString(), resourcesProvider.getContext())
    }

    override fun trackPurchase(skuCode: String, usdPrice: Double) {
        // Narrowed to Float for the SDK, so for example 4.99 becomes the nearest float, about
        // 4.98999977.
        localDataSource.trackPurchase(resourcesProvider.getContext(), skuCode, usdPrice.toFloat())
    }

    override fun startTracking() {
        localDataSource.startTracking(appsFlyerConfig.devKey, appsFlyerConfig.oneLinkTemplateId, resourcesProvider.getContext())
    }
}
