/*
 * Dagger module; its ContributesAndroidInjector method makes dagger.android generate the injector
 * used to inject StreamerFansListBottomSheet.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
@StabilityInferred(parameters = 1)
abstract class StreamerFansListBottomSheetModule  {

    @ContributesAndroidInjector
    abstract fun contributeBottomSheet(): StreamerFansListBottomSheet
}
