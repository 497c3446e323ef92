package drug.vokrug.content

/**
 * Enumerates content placement zones, each paired with a distinct lowercase snake_case string in
 * placementName.
 */
enum class ContentPlacementZone(val placementName: String) {
    UNKNOWN("unknown"),
    SEARCH_USER("search_user"),
    FEED_INTEREST("feed_interest"),
    FEED_SUBSCRIPTION("feed_subscription"),
    NOTIFICATION_CENTER("notification_center"),
    NOTIFICATION_LIST("notification_list"),
    BROADCAST("broadcast")
}
