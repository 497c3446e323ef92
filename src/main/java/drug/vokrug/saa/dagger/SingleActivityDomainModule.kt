/*
 * Declares a Dagger module that adds no bindings and includes no other modules.
 */
package drug.vokrug.saa.dagger

import dagger.Module

@Module
abstract class SingleActivityDomainModule {
}
