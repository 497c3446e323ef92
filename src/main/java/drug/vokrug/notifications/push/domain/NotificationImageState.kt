/*
 * Pairs an optional bitmap with a stub flag; serialization keeps only isStub, and a decoded state
 * has a null image.
 */
package drug.vokrug.notifications.push.domain

import android.graphics.Bitmap
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NotificationImageState(
    @Transient val image: Bitmap? = null,
    val isStub: Boolean
)
