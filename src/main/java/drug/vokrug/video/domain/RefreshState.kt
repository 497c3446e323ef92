package drug.vokrug.video.domain

/**
 * State held by StreamListsRefreshUseCase: whether the stream lists need a refresh, and whether
 * the user is inside a stream at the moment.
 */
data class RefreshState(
    val needRefresh: Boolean,
    val isInStream: Boolean
)
