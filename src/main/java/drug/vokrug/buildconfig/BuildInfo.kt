/*
 * Immutable bundle of a build's package, version and flavor values.
 */
package drug.vokrug.buildconfig

data class BuildInfo(
        val packageName: String,
        val versionName: String,
        val versionCode: Int,
        val flavorLang: String,
        val flavorDistr: String
)
