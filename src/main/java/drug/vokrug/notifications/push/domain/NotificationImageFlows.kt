package drug.vokrug.notifications.push.domain

import yl.h

/**
 * Each image holder starts from a state with null image and false flag.
 */
data class NotificationImageFlows(
    val imageFlow: h<NotificationImageState> = h.I(NotificationImageState(null, false)),
    val bigImageFlow: h<NotificationImageState> = h.I(NotificationImageState(null, false)),
)
