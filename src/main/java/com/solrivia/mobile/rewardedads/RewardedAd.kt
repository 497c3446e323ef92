package com.solrivia.mobile.rewardedads

import android.content.Context
import com.solrivia.mobile.interstitialads.InterstitialAd

/**
 * A rewarded full-screen ad: loads and shows like [InterstitialAd], as the rewarded format, and
 * grants the reward ([onRewarded]) when the shown ad is closed (the close is reported once per
 * load, after display), before the publisher's close callback.
 */
class RewardedAd(context: Context) : InterstitialAd(context) {
    override val isRewarded: Boolean = true

    var onRewarded: (() -> Unit)? = null

    private var publisherOnClosed: (() -> Unit)? = null

    /**
     * Reading onClosed always gives a fresh wrapper that grants the reward, then runs the
     * publisher's callback. Assigning it only replaces the publisher's part.
     */
    override var onClosed: (() -> Unit)?
        get() = {
            onRewarded?.invoke()
            publisherOnClosed?.invoke()
        }
        set(value) {
            publisherOnClosed = value
        }
}
