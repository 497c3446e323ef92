/*
 * Lets Dagger generate an Android injector that supplies VideoFragment's dependencies.
 */
package drug.vokrug.utils.dialog.videodialog

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VideoFragmentModule {
    @ContributesAndroidInjector
    abstract fun getDialog(): VideoFragment
}
