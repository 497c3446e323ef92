/*
 * Models the choices a modal bottom sheet offers for one stream user; each subtype names an action
 * and carries the target user's id, so handlers can match on it exhaustively.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import drug.vokrug.uikit.modalactions.model.ModalAction

/**
 * Open so each data subclass overrides userId, bringing it into the generated equals, hashCode and
 * copy.
 */
sealed class StreamUserBSAction(open val userId: Long) : ModalAction {
    data class InviteToStream(override val userId: Long) : StreamUserBSAction(userId)
    data class ComplaintOnUser(override val userId: Long) : StreamUserBSAction(userId)
    data class SetModerator(override val userId: Long, val status: Boolean) : StreamUserBSAction(userId)
    data class SetCommentsLock(override val userId: Long, val status: Boolean) : StreamUserBSAction(userId)
    data class ShareProfile(override val userId: Long) : StreamUserBSAction(userId)
    data class BlockUser(override val userId: Long) : StreamUserBSAction(userId)
    data class KickFromStream(override val userId: Long) : StreamUserBSAction(userId)
    data class KickFromStreamAndRevokeModeration(override val userId: Long) : StreamUserBSAction(userId)
}
