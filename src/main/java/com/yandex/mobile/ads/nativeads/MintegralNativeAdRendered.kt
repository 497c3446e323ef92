/*
 * Binds a Mintegral campaign to a native ad layout and later undoes the binding. The render method
 * builds a media view and an ad-choice badge for the campaign and places both in the binder's
 * media container when there is one. It then registers the root view and the clickable views with
 * the common native ad. The clean method rebuilds the same clickable list from the binder,
 * unregisters it first and then removes the wrapped badge and media view, reversing render.
 */
package com.yandex.mobile.ads.nativeads

import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.widget.MBAdChoice
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAd
import com.yandex.mobile.ads.mediation.nativeads.wrapper.MintegralAdChoiceViewWrapper
import com.yandex.mobile.ads.mediation.nativeads.wrapper.MintegralMediaViewWrapper

internal class MintegralNativeAdRendered(
    private val mbCommonNativeAd: MBCommonNativeAd,
    private val campaign: Campaign,
    private val mintegralMediaViewWrapper: MintegralMediaViewWrapper = MintegralMediaViewWrapper(),
    private val mintegralAdChoiceViewWrapper: MintegralAdChoiceViewWrapper = MintegralAdChoiceViewWrapper(),
    private val clickableViewsProvider: MintegralClickableViewsProvider = MintegralClickableViewsProvider(),
) {

    fun render(viewBinder: NativeAdViewBinder) {
        val nativeAdView = viewBinder.nativeAdView

        val mediaView = MBMediaView(nativeAdView.context)
        mediaView.setNativeAd(campaign)

        // Without a media container, neither the media view nor the ad-choice badge is placed, but
        // the views are still registered.
        viewBinder.mediaView?.let { mediaViewContainer ->
            mintegralMediaViewWrapper.wrapMintegralMediaView(mediaView, targetLayout = mediaViewContainer)

            // The badge goes into the same container as the media view.
            val mbAdChoice = MBAdChoice(viewBinder.nativeAdView.context)
            mbAdChoice.setCampaign(campaign)

            mintegralAdChoiceViewWrapper.wrapMintegralAdChoiceView(
                mbAdChoiceTargetLayout = mediaViewContainer,
                mbAdChoice = mbAdChoice,
            )
        }

        val clickableViews = clickableViewsProvider.getClickableViews(viewBinder)
        mbCommonNativeAd.registerView(nativeAdView, clickableViews, campaign)
    }

    fun clean(viewBinder: NativeAdViewBinder) {
        val nativeAdView = viewBinder.nativeAdView

        val clickableViews = clickableViewsProvider.getClickableViews(viewBinder)
        // Unregistering happens before the wrapped views are taken out of the container, the
        // reverse of the order render uses.
        mbCommonNativeAd.unregisterView(nativeAdView, clickableViews, campaign)

        viewBinder.mediaView?.let { mediaViewContainer ->
            mintegralAdChoiceViewWrapper.unwrapMintegralAdChoiceView(mediaViewContainer)
            mintegralMediaViewWrapper.unwrapMintegralMediaView(mediaViewContainer)
        }
    }
}
