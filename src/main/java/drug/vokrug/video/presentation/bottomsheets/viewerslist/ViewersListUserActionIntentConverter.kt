package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.app.Activity

/**
 * Конвертирует действие с пользователем из bottom sheet во внешнее представление для передачи на верхний уровень
 */
object ViewersListUserActionIntentConverter {

    /**
     * Конвертирует события с действиями c bottom sheet в намерения для внешних MVIEntity.
     */
    fun convert(action : StreamUserBSAction, activity: Activity): StreamUsersIntent = action.run {
        // The when is the return value and has no else branch, so every StreamUserBSAction subtype
        // needs a case here. Only ShareProfile uses the Activity. SetCommentsLock becomes
        // SetCommentsAllowed with the same status value, so both sides must read status the same
        // way.
        when(this) {
            is StreamUserBSAction.SetModerator -> StreamUsersIntent.SetModeratorStatus(userId,status)
            is StreamUserBSAction.BlockUser -> StreamUsersIntent.BlockUser(userId)
            is StreamUserBSAction.KickFromStream -> StreamUsersIntent.KickFromStream(userId)
            is StreamUserBSAction.SetCommentsLock -> StreamUsersIntent.SetCommentsAllowed(userId,status)
            is StreamUserBSAction.ComplaintOnUser -> StreamUsersIntent.ComplaintOnUser(userId)
            is StreamUserBSAction.InviteToStream -> StreamUsersIntent.InviteToStream(userId)
            is StreamUserBSAction.KickFromStreamAndRevokeModeration -> StreamUsersIntent.KickFromStreamAndRevokeModeration(userId)
            is StreamUserBSAction.ShareProfile -> StreamUsersIntent.ShareProfile(userId, activity)
        }
    }
}
