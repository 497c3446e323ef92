/*
 * Declares an abstract mapping from the concrete dynamic feature installer to its interface type.
 */
package drug.vokrug.system.games.di

import drug.vokrug.dfm.DynamicFeatureInstallerImpl
import drug.vokrug.dfm.IDynamicFeatureInstaller

abstract class DynamicFeatureInstallerModule {

    abstract fun bindDynamicFeatureInstaller(dynamicFeatureInstallerImpl: DynamicFeatureInstallerImpl): IDynamicFeatureInstaller

}
