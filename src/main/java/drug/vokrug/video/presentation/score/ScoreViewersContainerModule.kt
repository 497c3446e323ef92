/*
 * Registers a Dagger Android injector for the container fragment, with the view model module
 * installed.
 */
package drug.vokrug.video.presentation.score

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ScoreViewersContainerModule{

    @ContributesAndroidInjector(modules = [ScoreViewersContainerViewModelModule::class])
    abstract fun contributeScoreViewersContainerFragment() : ScoreViewersContainerFragment
}
