/*
 * Registers a Dagger Android injector for VideoStreamDiamondPaidFragment whose subcomponent also
 * installs the view-model module.
 */
package drug.vokrug.video.presentation.paid

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DiamondPaidsFragmentModule {

    @ContributesAndroidInjector(modules = [DiamondPaidsFragmentViewModelModule::class])
    abstract fun getFragment(): VideoStreamDiamondPaidFragment

}
