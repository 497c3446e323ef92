/*
 * Lists the zones where a sale can appear, with the names used as config keys.
 */
package drug.vokrug.sales.domain

enum class SalePlacement(val placementName: String) {
    BADGES("badges"),
    WALLET("wallet"),
    GIFTS("gifts"),
    EVENTS("events"),
    WALL("wall"),
    MENU("menu"),
    POPUP("popup"),
}
