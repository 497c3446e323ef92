/*
 * Registers SingleActivity with dagger.android, so that an injector subcomponent that includes the
 * support injection module is generated for it.
 */
package drug.vokrug.saa.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import drug.vokrug.saa.presentation.SingleActivity

@Module
abstract class SingleActivityModule {

    @ContributesAndroidInjector(modules = [AndroidSupportInjectionModule::class])
    abstract fun contibuteSingleActivityModule(): SingleActivity
}
