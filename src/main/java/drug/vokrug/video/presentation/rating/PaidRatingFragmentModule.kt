/*
 * Lets Dagger generate an Android injector for BestFansRatingFragment, so it can receive its
 * injected dependencies.
 */
package drug.vokrug.video.presentation.rating

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment

@Module
abstract class PaidRatingFragmentModule {
    @ContributesAndroidInjector
    abstract fun getBestFansFragment(): BestFansRatingFragment
}
