/*
 * Connects a mediation interstitial slot to the myTarget SDK's InterstitialAd. loadInterstitial
 * parses the extras into a slot id and creates a listener that passes SDK callbacks to the
 * mediation listener. It then applies privacy settings and custom request parameters, and starts
 * either a bid-based load or a plain load. The listener and the ad are shared state: isLoaded
 * reads the listener, showInterstitial uses the ad, and onInvalidate clears both.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.my.target.ads.InterstitialAd
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MyTargetBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.MyTargetPrivacyConfigurator
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParametersConfiguratorFactory

/**
 * My.Target interstitial adapter
 */
class MyTargetInterstitialAdapter
/**
 * Every dependency has a default, so Java callers get overloads down to a no-argument constructor.
 */
@JvmOverloads
constructor(
    private val myTargetAdapterErrorConverter: MyTargetAdapterErrorConverter = MyTargetAdapterErrorConverter(),
    private val myTargetPrivacyConfigurator: MyTargetPrivacyConfigurator = MyTargetPrivacyConfigurator(),
    private val adapterInfoProvider: MyTargetAdapterInfoProvider = MyTargetAdapterInfoProvider(),
    private val bidderTokenProvider: MyTargetBidderTokenLoader = MyTargetBidderTokenLoader(),
    private val dataParserFactory: MyTargetMediationDataParserFactory = MyTargetMediationDataParserFactory(),
    private val requestParametersConfiguratorFactory: MyTargetRequestParametersConfiguratorFactory =
        MyTargetRequestParametersConfiguratorFactory(),
    private val interstitialAdFactory: MyTargetInterstitialAdFactory = MyTargetInterstitialAdFactory(),
    private val interstitialAdListenerFactory: MyTargetInterstitialAdListenerFactory =
        MyTargetInterstitialAdListenerFactory(),
) : MediatedInterstitialAdapter(),
    MediatedBidderTokenLoader {

    // Stays null when the slot id is missing or when creating or configuring the ad throws.
    private var interstitialAd: InterstitialAd? = null
    // A new one is created on each load whose slot id is present, and isLoaded reports its state.
    private var interstitialAdListener: MyTargetInterstitialAdListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun isLoaded(): Boolean {
        // Returns false before any load and after onInvalidate, because the listener is null then.
        return interstitialAdListener?.isLoaded ?: false
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // The extras map is not forwarded, so the token depends only on the context and the
        // listener.
        bidderTokenProvider.loadBidderToken(context, listener)
    }

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            val slotId = dataParser.parseSlotId()
            // A null slot id means the required parameters are absent, so the call reports a
            // request error and never touches the SDK.
            if (slotId != null) {
                interstitialAdListener = interstitialAdListenerFactory.create(
                    mediatedInterstitialAdapterListener,
                    myTargetAdapterErrorConverter
                )
                // Runs before the ad is created, so the policies are already set when load is
                // called.
                myTargetPrivacyConfigurator.configureUserPolicies(dataParser)

                val requestParametersConfigurator =
                    requestParametersConfiguratorFactory.create(dataParser)

                val interstitialAd = interstitialAdFactory.create(slotId, context).apply {
                    useExoPlayer(false)
                    // The listener is attached before either load call, so callbacks from that
                    // load reach the mediation listener.
                    listener = interstitialAdListener
                    requestParametersConfigurator.configureRequestParameters(customParams)
                    // When parseBidId returns null, the elvis falls through to a plain load().
                    dataParser.parseBidId()?.let { bidId ->
                        loadFromBid(bidId)
                    } ?: load()
                }

                this.interstitialAd = interstitialAd
            } else {
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                    myTargetAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
            }
        } catch (throwable: Throwable) {
            // Any throwable from parsing, configuration or SDK calls becomes an internal error
            // carrying its message, which may be null.
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                myTargetAdapterErrorConverter.convertToInternalError(throwable.message)
            )
        }
    }

    override fun onInvalidate() {
        interstitialAdListener = null
        interstitialAd?.let {
            // The listener is detached before destroy, so no callbacks reach the mediation side
            // after invalidation.
            it.listener = null
            it.destroy()
        }
    }

    override fun showInterstitial(activity: Activity) {
        // Does nothing when no ad was created.
        interstitialAd?.show(activity)
    }
}
