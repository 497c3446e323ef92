/*
 * Serializable arguments naming the user and stream a mini-profile sheet opens for.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import java.io.Serializable

data class StreamUserBSArgs(
    val userId: Long,
    val streamId: Long,
    val forceSubscribeButton: Boolean,
) : Serializable
