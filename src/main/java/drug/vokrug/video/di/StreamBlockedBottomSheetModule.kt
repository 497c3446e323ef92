/*
 * Registers StreamBlockedInfoBottomSheet with dagger.android, so a subcomponent is generated that
 * can inject that bottom sheet.
 */
package drug.vokrug.video.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet

@Module
abstract class StreamBlockedBottomSheetModule {

    @ContributesAndroidInjector
    abstract fun provideFragment(): StreamBlockedInfoBottomSheet
}
