/*
 * Registers ChooseMediaAlbumsFragment with dagger-android so that an injector is generated for it.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseMediaAlbumsFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeChooseMediaAlbumsFragment(): ChooseMediaAlbumsFragment

}
