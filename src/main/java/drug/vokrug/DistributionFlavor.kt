/*
 * Lists the app's distribution channels, each with its lowercase flavor string.
 */
package drug.vokrug

enum class DistributionFlavor(val flavor: String) {
    MARKET("market"),
    DIRECT("direct"),
    HUAWEI("huawei"),
    XMSTORE("xmstore")
}
