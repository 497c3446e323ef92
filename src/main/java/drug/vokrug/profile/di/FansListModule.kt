/*
 * Registers Dagger subcomponents for the fans list page fragment and the fans list bottom sheet,
 * and gives each one its own view-model module.
 */
package drug.vokrug.profile.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.profile.presentation.fans.FansListBottomSheet
import drug.vokrug.profile.presentation.fans.FansListPageFragment

@Module
abstract class FansListModule {

    @ContributesAndroidInjector(modules = [FansListPageViewModelModule::class])
    abstract fun getFansListPageFragment(): FansListPageFragment

    @ContributesAndroidInjector(modules = [FansListViewModelModule::class])
    abstract fun getFansListBottomSheetFragment(): FansListBottomSheet
}
