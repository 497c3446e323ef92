package drug.vokrug.video.presentation.rating.bestfans.compose

import drug.vokrug.user.UserVipLevel

/**
 * Sample fan for the widget previews: an avatar link to a packaged picture (no server is asked) and
 * a VIP level.
 */
internal object BernardViewStateStub {
    /**
     * An android.resource link, so the picture comes from the app's own drawables.
     */
    const val avatar: String = "android.resource://drug.vokrug/drawable/ic_users"
    val vipLevel: UserVipLevel = UserVipLevel.LEVEL_5
}
