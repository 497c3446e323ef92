/*
 * Groups the two image-state Flowables that go alongside notification data.
 */
package drug.vokrug.notifications.push.domain

import io.reactivex.Flowable

/**
 * Each flow left unset emits one NotificationImageState(null, false) and then completes.
 */
data class NotificationImageFlows(
    val imageFlow: Flowable<NotificationImageState> = Flowable.just(NotificationImageState(null, false)),
    val bigImageFlow: Flowable<NotificationImageState> = Flowable.just(NotificationImageState(null, false)),
)
