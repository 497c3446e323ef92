/*
 * Registers StreamViewerActivity with dagger.android, so a subcomponent is generated that injects
 * it.
 */
package drug.vokrug.video.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.StreamViewerActivity

@Module
abstract class StreamViewerActivityModule() {

    @ContributesAndroidInjector()
    abstract fun contributeActivity(): StreamViewerActivity
}
