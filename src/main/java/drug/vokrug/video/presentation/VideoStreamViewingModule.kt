/*
 * Supplies the viewing fragment's connection config, read from its arguments, and its view model,
 * built by the Dagger factory.
 */
package drug.vokrug.video.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.ConnectionConfig

@Module
class VideoStreamViewingModule {

    @Provides
    fun provideConnectionConfig(fragment: VideoStreamViewingFragment): ConnectionConfig? {
        // Yields null when the fragment has no arguments or no config under this key; the view
        // model then skips starting the controller.
        return fragment.arguments?.getParcelable("connectionConfig")
    }

    /**
     * Scoped to the fragment, the provider hands back the instance already held for that fragment
     * instead of building another.
     */
    @Provides
    fun provideViewModel(
        fragment: VideoStreamViewingFragment,
        factory: DaggerViewModelFactory<VideoStreamViewingViewModelImpl>
    ): IVideoStreamViewingViewModel = ViewModelProvider(fragment, factory)[VideoStreamViewingViewModelImpl::class.java]
}
