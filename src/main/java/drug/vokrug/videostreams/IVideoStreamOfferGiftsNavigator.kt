/*
 * Sends the gift offered at offerPlace in a stream, with a Maybe<Boolean> result.
 */
package drug.vokrug.videostreams

import androidx.fragment.app.FragmentActivity
import io.reactivex.Maybe

interface IVideoStreamOfferGiftsNavigator {

    fun sendOfferGift(activity: FragmentActivity, streamId: Long, offerPlace: StreamGiftOfferPlace): Maybe<Boolean>
}
