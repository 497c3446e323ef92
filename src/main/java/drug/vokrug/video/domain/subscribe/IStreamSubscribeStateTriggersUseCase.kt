/*
 * Declares a stream of trigger events that may expand the subscribe button.
 */
package drug.vokrug.video.domain.subscribe

import io.reactivex.Flowable

interface IStreamSubscribeStateTriggersUseCase {

    val triggersFlow: Flowable<StreamSubscribeButtonExpandTrigger>
}
