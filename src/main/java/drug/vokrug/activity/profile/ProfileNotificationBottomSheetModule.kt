/*
 * Registers the notification bottom sheet with Dagger's Android injector, so the inject call in
 * its onAttach can fill its fields.
 */
package drug.vokrug.activity.profile

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileNotificationBottomSheetModule {

    @ContributesAndroidInjector
    abstract fun provideProfileNotificationBottomSheet(): ProfileNotificationBottomSheet
}
