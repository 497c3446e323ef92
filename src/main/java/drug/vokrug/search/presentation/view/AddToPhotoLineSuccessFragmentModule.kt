/*
 * Dagger module that generates the Android injector for AddToPhotoLineSuccessFragment, which its
 * onAttach needs.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class AddToPhotoLineSuccessFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeAddToPhotoLineSuccessFragmentModule(): AddToPhotoLineSuccessFragment

}
