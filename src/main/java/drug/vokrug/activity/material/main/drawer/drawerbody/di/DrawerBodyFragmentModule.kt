package drug.vokrug.activity.material.main.drawer.drawerbody.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment

/**
 * The included module provides IDrawerBodyViewModel, which DrawerBodyFragment receives on
 * injection.
 */
@Module(includes = [DrawerBodyViewModelModule::class])
abstract class DrawerBodyFragmentModule {

    /**
     * Creates a subcomponent that injects DrawerBodyFragment with the included module's bindings.
     */
    @ContributesAndroidInjector
    abstract fun getFragment(): DrawerBodyFragment
}
