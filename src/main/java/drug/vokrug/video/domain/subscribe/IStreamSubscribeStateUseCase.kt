package drug.vokrug.video.domain.subscribe

import yl.h

interface IStreamSubscribeStateUseCase {

    /**
     * Snapshot read of the same state buttonExpandedStateFlow emits.
     */
    val buttonExpandedState: Boolean

    val buttonExpandedStateFlow: h<Boolean>

    fun setCanExpand(canExpand: Boolean)
}
