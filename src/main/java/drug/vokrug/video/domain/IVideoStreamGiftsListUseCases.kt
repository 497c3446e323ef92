/*
 * Contract supplying gift states as a Flowable, filtered by diamond-only, receiver sex and VIP
 * flags.
 */
package drug.vokrug.video.domain

import drug.vokrug.video.domain.gifts.StreamGiftState
import io.reactivex.Flowable

interface IVideoStreamGiftsListUseCases {
    /**
     * All three flags are required, so callers must choose every filter explicitly.
     */
    fun getGiftStatesListFlow(showOnlyDiamondGifts: Boolean, receiverSexIsMale: Boolean,  vipGifts: Boolean): Flowable<List<StreamGiftState>>
}
