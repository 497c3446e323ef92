package drug.vokrug.video.presentation.rating

import yl.h

interface IStreamerFansViewModel {

    val streamId: Long

    /**
     * Emits list, stub or loader visibility, with exactly one shown.
     */
    fun getFansViewStateFlow(): h<FansViewState>
}
