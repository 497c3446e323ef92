/*
 * Serves fixed build values, so they change only when this source is edited.
 */
package drug.vokrug.buildconfig

import drug.vokrug.annotations.ApplicationScope

@ApplicationScope
class BuildInfoProviderImpl : IBuildInfoProvider {
    override fun provideBuildInfo(): BuildInfo {
        // Argument order must match BuildInfo's constructor.
        return BuildInfo(
            "drug.vokrug",
            "5.6.2",
            2207,
            "dgvg",
            "market"
        )
    }
}
