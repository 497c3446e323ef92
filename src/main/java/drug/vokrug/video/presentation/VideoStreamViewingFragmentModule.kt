/*
 * Declares the injector for the viewing fragment; its subcomponent installs
 * VideoStreamViewingModule so those providers can receive the fragment.
 */
package drug.vokrug.video.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VideoStreamViewingFragmentModule {

    @ContributesAndroidInjector(modules = [
        VideoStreamViewingModule::class
    ])
    abstract fun contributeFragment(): VideoStreamViewingFragment

}
