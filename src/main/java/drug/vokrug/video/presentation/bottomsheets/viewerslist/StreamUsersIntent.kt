package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.app.Activity

/**
 * What the viewers list, the mini profile and the user actions sheet ask of IStreamUsersViewModel.
 * Intents about one user carry that user's id; the others are objects.
 */
sealed class StreamUsersIntent {
    /**
     * Objects carry no data, so every send is the same instance.
     */
    object LoadNextViewersPage : StreamUsersIntent()
    object ShareStream : StreamUsersIntent()
    object ShowModeratorsInfoBS : StreamUsersIntent()
    data class BlockUser(val userId: Long) : StreamUsersIntent()
    data class ComplaintOnUser(val userId: Long) : StreamUsersIntent()
    data class InviteToStream(val userId: Long) : StreamUsersIntent()
    data class KickFromStream(val userId: Long) : StreamUsersIntent()
    data class KickFromStreamAndRevokeModeration(val userId: Long) : StreamUsersIntent()
    /**
     * status is the value to set: true allows comments or grants moderation, false takes it away.
     */
    data class SetCommentsAllowed(val userId: Long, val status: Boolean) : StreamUsersIntent()
    data class SetModeratorStatus(val userId: Long, val status: Boolean) : StreamUsersIntent()
    /**
     * Holds the Activity the share starts from. Being a data class, it compares by that Activity
     * too.
     */
    data class ShareProfile(val userId: Long, val activity: Activity) : StreamUsersIntent()
    data class ShowUserMiniProfile(val userId: Long) : StreamUsersIntent()
    data class ShowViewerOptionsBS(val userId: Long) : StreamUsersIntent()
}
