/*
 * Dagger module that requests a generated Android injector so PostStreamFragment instances receive
 * injection.
 */
package drug.vokrug.video

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PostStreamingFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributePostStreamingFragment(): PostStreamFragment
}
