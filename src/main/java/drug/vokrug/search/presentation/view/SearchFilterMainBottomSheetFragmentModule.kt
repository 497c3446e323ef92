/*
 * Dagger module that generates the injector the bottom sheet's onAttach relies on for
 * AndroidSupportInjection.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchFilterMainBottomSheetFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeSearchFilterMainBottomSheetFragment() : SearchFilterMainBottomSheetFragment
}
