/*
 * Ad placement kinds, each given one distinct bit, so that several kinds can share one Long mask.
 */
package drug.vokrug.ads.domain

enum class AdType(val offset: Long) {
    INTERSTITIAL_PROFILE( 1L shl 0),
    BANNER                (1L shl 1),
    NATIVE_SEARCH         (1L shl 2),
    NATIVE_WALL           (1L shl 3),
    NATIVE_EVENTS         (1L shl 4);
}
