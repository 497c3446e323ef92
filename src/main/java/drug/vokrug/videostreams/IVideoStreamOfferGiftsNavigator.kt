package drug.vokrug.videostreams

import androidx.fragment.app.FragmentActivity
import yl.m_2

interface IVideoStreamOfferGiftsNavigator {

    /**
     * Identifies the gift by offer place, the same key IStreamingGiftOffersUseCases uses.
     */
    fun sendOfferGift(activity: FragmentActivity, streamId: StreamId, offerPlace: StreamGiftOfferPlace): m_2
}
