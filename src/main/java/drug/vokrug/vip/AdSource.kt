/*
 * Lists the three ad placements that IVipNavigator.launchFromAdClose accepts as a source.
 */
package drug.vokrug.vip

enum class AdSource {
    WALL,
    SEARCH,
    EVENT
}
