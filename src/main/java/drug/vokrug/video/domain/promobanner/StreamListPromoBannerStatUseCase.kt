/*
 * Sends promo banner show, tap and close events to UnifyStatistics. Each event carries the banner
 * id and a label for the stream list that held the banner.
 */
package drug.vokrug.video.domain.promobanner

import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.videostreams.StreamListType

class StreamListPromoBannerStatUseCase {

    /**
     * The when covers all four StreamListType values with no else branch, so a new value needs a
     * branch here; NONE yields an empty label.
     */
    private fun toStatType(streamListType: StreamListType) =
            when (streamListType) {
                StreamListType.SUBSCRIPTIONS -> "subscriptionStreamList"
                StreamListType.REGION -> "regionStreamList"
                StreamListType.TOP -> "topStreamList"
                StreamListType.NONE -> ""
            }


    fun trackBannerShown(bannerId: String, placement: StreamListType) =
            UnifyStatistics.clientFeaturePromoBanner("show", bannerId, toStatType(placement))

    fun trackBannerTapped(bannerId: String, placement: StreamListType) =
            UnifyStatistics.clientFeaturePromoBanner("tap", bannerId, toStatType(placement))

    fun trackBannerClosed(bannerId: String, placement: StreamListType) =
            UnifyStatistics.clientFeaturePromoBanner("close", bannerId, toStatType(placement))
}
