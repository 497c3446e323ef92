package drug.vokrug.video.domain

import yl.h

interface IVideoStreamGiftsListUseCases {
    /**
     * Each combination of the three flags yields its own flow.
     */
    fun getGiftStatesListFlow(showOnlyDiamondGifts: Boolean, receiverSexIsMale: Boolean,  vipGifts: Boolean): h<GiftsListState>
}
