package drug.vokrug.ad

/**
 * showCount defaults to Long.MAX_VALUE; layoutJson is nullable but defaults to empty.
 *
 * The record stands in two versions of the server's inner-ads list: the older one (call to action,
 * icon id, url, weight, campaign, retarget packages, layout) that the ad holders read, and the
 * newer one (button text, image preview, order, deeplink, CPM, advertisers, icon) that
 * InnerAdsServerDataSourceImpl parses; each version leaves the other's fields at their defaults.
 */
data class InnerAdvertising(
    val title: String = "",
    val text: String = "",
    val callToAction: String = "",
    val needShowCallToActionAndTitle: Boolean = false,
    val iconId: Long = 0,
    val url: String = "",
    val weight: Long = 0,
    val showCount: Long = Long.MAX_VALUE,
    val campingId: Long = 0,
    val retargetPackages: List<String> = emptyList(),
    val layoutJson: String? = "",
    val textButton: String = "",
    val isImagePreview: Boolean = false,
    val order: Long = 0,
    val deeplink: String = "",
    val cpm: Long = 0,
    val cpmRevenue: Long = 0,
    val advertisers: List<String> = emptyList(),
    val icon: String = ""
)
