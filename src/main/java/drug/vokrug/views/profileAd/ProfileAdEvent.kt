/*
 * Lists the events ProfileAd emits; only a root click exists.
 */
package drug.vokrug.views.profileAd

enum class ProfileAdEvent {
    CLICK_ROOT
}
