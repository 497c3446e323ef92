/*
 * Dagger module that declares an abstract method from DynamicFeatureInstallerImpl to
 * IDynamicFeatureInstaller.
 */
package drug.vokrug.dfm

import dagger.Module

@Module
abstract class DynamicFeatureInstallerModule {

    abstract fun bindDynamicFeatureInstaller(dynamicFeatureInstallerImpl: DynamicFeatureInstallerImpl): IDynamicFeatureInstaller
}
