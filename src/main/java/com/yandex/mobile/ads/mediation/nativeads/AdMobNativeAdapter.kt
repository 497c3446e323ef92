/*
 * Loads native ads through Google's AdMob network for the mediation layer, reusing the generic
 * Google native adapter for everything except the network choice and request building. All
 * factories and helpers go to the parent class. The request-parameter configurator stays in this
 * class, and loadAd uses it to turn parsed mediation data into a request for the parent's loader.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

class AdMobNativeAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    mediatedAdAssetsCreator: GoogleMediatedAdAssetsCreator = GoogleMediatedAdAssetsCreator(),
    adListenerFactory: GoogleAdListenerFactory = GoogleAdListenerFactory(),
    adLoadedListenerFactory: GoogleAdLoadedListenerFactory = GoogleAdLoadedListenerFactory(),
    nativeAdOptionsFactory: GoogleNativeAdOptionsFactory = GoogleNativeAdOptionsFactory(),
    nativeAdLoaderFactory: GoogleNativeAdLoaderFactory = GoogleNativeAdLoaderFactory(),
    private val paramsConfigurator: AdMobRequestParametersConfigurator = AdMobRequestParametersConfigurator()
) : GoogleNativeAdapter(
    infoProvider,
    errorConverter,
    dataParserFactory,
    mediatedAdAssetsCreator,
    adListenerFactory,
    adLoadedListenerFactory,
    nativeAdOptionsFactory,
    nativeAdLoaderFactory
) {

    /**
     * Overrides the parent's network value so this adapter reports ADMOB.
     */
    override val googleMediationNetwork: GoogleMediationNetwork = GoogleMediationNetwork.ADMOB

    override fun loadAd(mediationDataParser: GoogleMediationDataParser) {
        // The request is always built, but because of the safe call, if getNativeAdLoader()
        // returns null it is dropped and no load starts.
        paramsConfigurator.configureRequestParameters(mediationDataParser).let { adRequest ->
            getNativeAdLoader()?.loadAd(adRequest)
        }
    }
}
