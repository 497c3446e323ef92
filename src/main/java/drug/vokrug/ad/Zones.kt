/*
 * Exposes the four banner zone names as a read-only list.
 */
package drug.vokrug.ad

object Zones {
    private val bannerZones = listOf(
        MAIN_PAGE, GUESTS_PAGE, FRIENDS_PAGE, CHAT_PAGE
    )

    val BANNER_ZONES: List<String> get() = bannerZones
}
