/*
 * Immutable value holding a media upload's state, percent and pause flag, plus a nullable final
 * message and media id.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.SendingMediaState

data class UploadingState(val state: SendingMediaState.State, val percent: Int, val finalMessage: IMediaMessage?, val mediaId: Long?, val pausable: Boolean)
