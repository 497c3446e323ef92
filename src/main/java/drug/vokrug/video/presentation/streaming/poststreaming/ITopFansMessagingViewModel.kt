package drug.vokrug.video.presentation.streaming.poststreaming

import yl.h

interface ITopFansMessagingViewModel {
    /**
     * Emitted values are nullable, so collectors must handle null.
     */
    val viewStateFlow: h<ViewState?>

    fun updateBottomSheetShownPrefCount()
}
