/*
 * Adapts a native ad SDK to the mediation interfaces. loadAd turns the local and server extras
 * into a parser, and only a parsed slot id leads to an ad being built, configured and requested.
 * Load results flow back through a listener that wraps the mediated listener. Bidder tokens take a
 * separate path that hands straight to the token loader. Any throwable raised while setting up or
 * starting the load is reported to the caller as an internal error instead of propagating.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MyTargetBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.MyTargetPrivacyConfigurator
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParametersConfiguratorFactory

class MyTargetNativeAdapter @JvmOverloads constructor(
    private val myTargetAdapterErrorConverter: MyTargetAdapterErrorConverter = MyTargetAdapterErrorConverter(),
    private val myTargetPrivacyConfigurator: MyTargetPrivacyConfigurator = MyTargetPrivacyConfigurator(),
    private val adapterInfoProvider: MyTargetAdapterInfoProvider = MyTargetAdapterInfoProvider(),
    private val bidderTokenProvider: MyTargetBidderTokenLoader = MyTargetBidderTokenLoader(),
    private val dataParserFactory: MyTargetMediationDataParserFactory = MyTargetMediationDataParserFactory(),
    private val requestParametersConfiguratorFactory: MyTargetRequestParametersConfiguratorFactory = MyTargetRequestParametersConfiguratorFactory(),
    private val nativeAdFactory: MyTargetNativeAdFactory = MyTargetNativeAdFactory(),
    private val nativeAdListenerFactory: MyTargetAdListenerFactory = MyTargetAdListenerFactory(),
    private val nativeAdAssetsCreatorFactory: MyTargetAdAssetsCreatorFactory = MyTargetAdAssetsCreatorFactory(),
) : MediatedNativeAdapter(), MediatedBidderTokenLoader {

    override val adapterInfo: MediatedAdapterInfo
        get() = adapterInfoProvider.adapterInfo

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            // A null slot id skips all setup and reports a request error with the fixed message
            // below, so no ad object is created.
            dataParser.parseSlotId()?.let { slotId ->
                myTargetPrivacyConfigurator.configureUserPolicies(dataParser)
                val nativeAdAssetsCreator = nativeAdAssetsCreatorFactory.create(context)
                val requestParametersConfigurator = requestParametersConfiguratorFactory.create(dataParser)
                val nativeAd = nativeAdFactory.create(slotId, context)
                // The listener is attached before either load call, so load callbacks pass through
                // the assets creator and error converter and reach the mediated listener.
                nativeAd.listener = nativeAdListenerFactory.create(
                    nativeAdAssetsCreator,
                    myTargetAdapterErrorConverter,
                    mediatedNativeAdapterListener,
                )
                nativeAd.cachePolicy = 1
                nativeAd.useExoPlayer(false)
                // Request parameters are written into the ad's own custom parameter object before
                // the request starts.
                requestParametersConfigurator.configureRequestParameters(nativeAd.customParams)
                // A parsed bid id selects the bidding load; otherwise a plain load by slot id
                // runs.
                dataParser.parseBidId()?.let { bidId ->
                    nativeAd.loadFromBid(bidId)
                } ?: nativeAd.load()
            } ?: mediatedNativeAdapterListener.onAdFailedToLoad(
                myTargetAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
            )
        } catch (throwable: Throwable) {
            // Catching Throwable covers errors as well as exceptions, and a null message is passed
            // to the converter as is.
            mediatedNativeAdapterListener.onAdFailedToLoad(
                myTargetAdapterErrorConverter.convertToInternalError(throwable.message)
            )
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // The extras map is not used here; only the context and listener are passed on.
        return bidderTokenProvider.loadBidderToken(context, listener)
    }
}
