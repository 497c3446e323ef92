/*
 * Gives the app's build metadata as a BuildInfo.
 */
package drug.vokrug.buildconfig

interface IBuildInfoProvider {
    fun provideBuildInfo(): BuildInfo
}
