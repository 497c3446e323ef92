/*
 * Lists the places a sale can appear, each with a lowercase name.
 */
package com.lannetia.billing.sales

enum class SalePlacement(val placementName: String) {
    BADGES("badges"),
    WALLET("wallet"),
    GIFTS("gifts"),
    EVENTS("events"),
    WALL("wall"),
    MENU("menu"),
    POPUP("popup")
}
