/*
 * Dagger module whose generated subcomponent injects ProfileInterestsFragment, supplying its
 * @Inject navigator.
 */
package drug.vokrug.profile.presentation.interests.profile

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileInterestsFragmentModule {
    @ContributesAndroidInjector
    abstract fun getFragment(): ProfileInterestsFragment
}
