/*
 * Registers VideoStreamCompetitionActivity with dagger.android, so a subcomponent is generated
 * that can inject it.
 */
package drug.vokrug.video.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity

@Module
abstract class VideoStreamCompetitionActivityModule() {

    @ContributesAndroidInjector()
    abstract fun contributeActivity(): VideoStreamCompetitionActivity
}
