/*
 * Dagger module that lets dagger.android generate an injector subcomponent for TextEditBottomSheet
 * fragments.
 */
package drug.vokrug.uikit.bottomsheet.edittext

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class TextEditBottomSheetModule {
    @ContributesAndroidInjector
    abstract fun contributeTextEditBottomSheet(): TextEditBottomSheet
}
