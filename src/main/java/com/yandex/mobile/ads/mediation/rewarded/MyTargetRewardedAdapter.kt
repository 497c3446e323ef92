/*
 * Connects a myTarget rewarded ad to the mediation rewarded-adapter contract. loadRewardedAd
 * parses the extras into a slot id, creates a listener, applies privacy and request parameters,
 * then creates and loads a RewardedAd, storing the listener and the ad in fields. isLoaded reads
 * the stored listener, showRewardedAd uses the stored ad, and onInvalidate detaches and destroys
 * it. Load failures, whether from a missing slot id or a thrown exception, go to the mediation
 * listener instead of propagating, and bidder tokens come from a separate loader.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.my.target.ads.RewardedAd
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MyTargetBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.MyTargetPrivacyConfigurator
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParametersConfiguratorFactory

internal class MyTargetRewardedAdapter @JvmOverloads constructor(
    private val myTargetAdapterErrorConverter: MyTargetAdapterErrorConverter = MyTargetAdapterErrorConverter(),
    private val myTargetPrivacyConfigurator: MyTargetPrivacyConfigurator = MyTargetPrivacyConfigurator(),
    private val adapterInfoProvider: MyTargetAdapterInfoProvider = MyTargetAdapterInfoProvider(),
    private val bidderTokenProvider: MyTargetBidderTokenLoader = MyTargetBidderTokenLoader(),
    private val dataParserFactory: MyTargetMediationDataParserFactory = MyTargetMediationDataParserFactory(),
    private val requestParametersConfiguratorFactory: MyTargetRequestParametersConfiguratorFactory = MyTargetRequestParametersConfiguratorFactory(),
    private val rewardedAdFactory: MyTargetRewardedAdFactory = MyTargetRewardedAdFactory(),
    private val rewardedAdListenerFactory: MyTargetRewardedAdListenerFactory = MyTargetRewardedAdListenerFactory(),
) : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    /**
     * Stays null until a load passes the slot id check and the load call returns without throwing.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Set once the slot id is found, before the ad is created; onInvalidate resets it to null.
     */
    private var rewardedAdListener: MyTargetRewardedAdListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    override fun isLoaded(): Boolean {
        // Returns false when no load has set a listener or after onInvalidate has cleared it.
        return rewardedAdListener?.isLoaded() ?: false
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // The extras are ignored; only the context and listener are passed on.
        bidderTokenProvider.loadBidderToken(context, listener)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val parser = dataParserFactory.create(localExtras, serverExtras)
            val slotId = parser.parseSlotId()
            // Without a slot id, a request error is reported and no listener or ad is created.
            if (slotId != null) {
                // Created first so it can be attached to the ad before load or loadFromBid starts.
                rewardedAdListener = rewardedAdListenerFactory.create(
                    listenerDelegate = mediatedRewardedAdapterListener,
                    errorConverter = myTargetAdapterErrorConverter
                )

                // Privacy policies are applied before the ad is created and loaded.
                myTargetPrivacyConfigurator.configureUserPolicies(parser)

                val configurator = requestParametersConfiguratorFactory.create(parser)

                val ad: RewardedAd = rewardedAdFactory.create(slotId = slotId, context = context).apply {
                    useExoPlayer(false)
                    listener = rewardedAdListener
                    // The configurator fills the ad's custom params before either load call runs.
                    customParams.apply {
                        configurator.configureRequestParameters(this)
                    }
                    // Load from the bid when one is given, otherwise do a regular load
                    parser.parseBidId()?.apply {
                        // apply returns the non-null bid id, so the elvis branch calls load() only
                        // when parseBidId returns null.
                        loadFromBid(this)
                    } ?: load()
                }

                // Assigned only after the load call returns; if creation or loading throws, the
                // field keeps its earlier value.
                rewardedAd = ad
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    myTargetAdapterErrorConverter.convertToRequestError(
                        "Invalid ad request parameters"
                    )
                )
            }
        } catch (e: Throwable) {
            // Any Throwable from parsing, configuring, creating or loading becomes an internal
            // error carrying the exception's message, which may be null.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                myTargetAdapterErrorConverter.convertToInternalError(e.message)
            )
        }
    }

    override fun onInvalidate() {
        rewardedAdListener = null
        rewardedAd?.apply {
            // The ad's listener is cleared before destroy() is called.
            listener = null
            destroy()
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // Does nothing when no ad has been stored.
        rewardedAd?.show(activity)
    }
}
