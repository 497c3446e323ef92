/*
 * Lists the binder's asset views together with the root native ad view. This list is what gets
 * registered as clickable with the Mintegral native ad.
 */
package com.yandex.mobile.ads.nativeads

import android.view.View

internal class MintegralClickableViewsProvider {

    fun getClickableViews(viewBinder: NativeAdViewBinder): List<View> {
        return listOf(
            viewBinder.bodyView,
            viewBinder.callToActionView,
            viewBinder.domainView,
            viewBinder.iconView,
            viewBinder.mediaView,
            viewBinder.reviewCountView,
            viewBinder.titleView,
            viewBinder.nativeAdView,
        )
    }
}
