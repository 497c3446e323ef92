/*
 * Exposes the button's expanded state, as a current value and as a stream, and a switch for
 * whether it may expand.
 */
package drug.vokrug.video.domain.subscribe

import io.reactivex.Flowable

interface IStreamSubscribeStateUseCase {

    val buttonExpandedState: Boolean

    val buttonExpandedStateFlow: Flowable<Boolean>

    fun setCanExpand(canExpand: Boolean)
}
