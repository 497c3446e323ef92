/*
 * Dagger module that generates the Android injector used by FeatureProfileBottomSheetFragment's
 * AndroidSupportInjection.inject call in onAttach.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class FeatureProfileBottomSheetFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeFeatureProfileBottomSheetFragment(): FeatureProfileBottomSheetFragment

}
