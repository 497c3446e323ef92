/*
 * Dagger module that generates the Android injector AddToPhotoLineBottomSheetFragment needs for
 * the AndroidSupportInjection.inject call in its onAttach.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class AddToPhotoLineBottomSheetFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeAddToPhotoLineBottomSheetFragment(): AddToPhotoLineBottomSheetFragment

}
