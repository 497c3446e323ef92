/*
 * A single block rule that denies an ad request when its SDK, provider and, for zone checks, zone
 * are all listed.
 */
package drug.vokrug.system.component.ads.config

class BlockRule {
    lateinit var providers: List<String>
    lateinit var sdkList: List<Int>
    var zones: List<String>? = emptyList()

    fun deny(sdk: Int, provider: String) = sdkList.contains(sdk) && providers.contains(provider)

    fun deny(sdk: Int, zone: String, provider: String): Boolean {
        // If zones is null, this rule throws IllegalArgumentException instead of returning false,
        // so a zone check with it fails.
        val zones = zones ?: throw IllegalArgumentException("Wrong rule type")
        return sdkList.contains(sdk) && zones.contains(zone) && providers.contains(provider)
    }
}
