/*
 * Lets Dagger generate an Android injector for FansRatingFragment, so its injected fields get
 * filled.
 */
package drug.vokrug.video.presentation.rating

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FansRatingFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeFragment(): FansRatingFragment

}
