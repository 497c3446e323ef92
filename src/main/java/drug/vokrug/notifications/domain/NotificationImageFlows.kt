/*
 * Holds two Flowable streams of image state; each defaults to emitting
 * NotificationImageState(null, false) once and then completing.
 */
package drug.vokrug.notifications.domain

import io.reactivex.Flowable

data class NotificationImageFlows(
    val imageFlow: Flowable<NotificationImageState> = Flowable.just(NotificationImageState(null, false)),
    val bigImageFlow: Flowable<NotificationImageState> = Flowable.just(NotificationImageState(null, false)),
)
