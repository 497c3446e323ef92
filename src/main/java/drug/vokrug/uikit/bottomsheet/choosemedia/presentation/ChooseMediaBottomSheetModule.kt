/*
 * Dagger module that generates an Android injector for ChooseMediaBottomSheet, so the sheet gets
 * its dependencies through dagger.android.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@StabilityInferred(parameters = 1)
abstract class ChooseMediaBottomSheetModule {

    @ContributesAndroidInjector
    abstract fun contributeChooseMediaBottomSheet(): ChooseMediaBottomSheet

}
