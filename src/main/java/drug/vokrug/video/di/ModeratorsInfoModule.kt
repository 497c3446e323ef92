/*
 * Registers ModeratorsInfoBottomSheet with dagger.android, so a subcomponent is generated that can
 * inject that bottom sheet.
 */
package drug.vokrug.video.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet

@Module
abstract class ModeratorsInfoModule {

    @ContributesAndroidInjector
    abstract fun provideFragment(): ModeratorsInfoBottomSheet
}
