/*
 * Pairs an optional bitmap with a flag marking it a stub.
 */
package drug.vokrug.notifications.domain

import android.graphics.Bitmap

data class NotificationImageState(
    val image: Bitmap?,
    val isStub: Boolean
)
