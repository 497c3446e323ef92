/*
 * Appodeal native view holder kinds, each with a type name.
 */
package drug.vokrug.system.component.ads.appodeal

enum class AppodealViewHolderType(val type: String) {
    APP_WALL("NativeAdViewAppWall"),
    CONTENT_STREAM("NativeAdViewContentStream"),
    NEWS_FEED("NativeAdViewNewsFeed")
}
