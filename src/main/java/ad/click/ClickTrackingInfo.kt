/*
 * Holds an ad's click URL and its tracker URLs. One constructor takes the tracker URLs as a list
 * and the other as a map.
 */
package ad.click

internal class ClickTrackingInfo {
    val url: String?
    val clickTrackerUrls: Any?

    constructor(url: String, clickTrackerUrls: List<String>) {
        this.url = url
        this.clickTrackerUrls = clickTrackerUrls
    }

    constructor(
        url: String?,
        clickTrackerUrls: Map<*, *>?
    ) {
        this.url = url
        this.clickTrackerUrls = clickTrackerUrls
    }
}
