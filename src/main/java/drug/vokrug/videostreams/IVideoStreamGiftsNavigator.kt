/*
 * Declares gift-sending flows that return Maybe<StreamGiftSendResult>: either a given gift is
 * sent, or the user chooses one first.
 */
package drug.vokrug.videostreams

import androidx.fragment.app.FragmentActivity
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.gift.StreamShowGiftsBadge
import io.reactivex.Maybe

interface IVideoStreamGiftsNavigator {

    fun sendGiftWithResult(activity: FragmentActivity, streamId: Long, gift: StreamAvailableGift, statSource: StreamGiftsStatSource): Maybe<StreamGiftSendResult>

    /**
     * The defaults are badge None and onlyDiamondGifts false.
     */
    fun chooseAndSendGiftWithResult(activity: FragmentActivity, streamId: Long, userId: Long, statSource: StreamGiftsStatSource, badge: StreamShowGiftsBadge = StreamShowGiftsBadge.None, onlyDiamondGifts: Boolean = false): Maybe<StreamGiftSendResult>
}
