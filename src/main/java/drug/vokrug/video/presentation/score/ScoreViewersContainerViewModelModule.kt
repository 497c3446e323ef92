/*
 * Builds the fragment's view model from the fragment itself. The two providers read back the ids
 * stored by create and fall back to 0 when a key is missing. provideViewModel exposes the
 * implementation as the interface.
 */
package drug.vokrug.video.presentation.score

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class ScoreViewersContainerViewModelModule {

    @Provides
    fun provideStreamerId(
        fragment: ScoreViewersContainerFragment
    ): Long = fragment.requireArguments().getLong(ScoreViewersContainerFragment.BUNDLE_STREAMER_ID, 0L)

    @Provides
    fun provideStreamId(
        fragment: ScoreViewersContainerFragment
    ): Long = fragment.requireArguments().getLong(ScoreViewersContainerFragment.BUNDLE_STREAM_ID, 0L)

    /**
     * The instance comes from the fragment's ViewModelStore, so it survives configuration changes
     * and the factory runs once per store.
     */
    @Provides
    fun provideViewModel(
        fragment: ScoreViewersContainerFragment,
        factory: DaggerViewModelFactory<ScoreViewersContainerViewModelImpl>
    ): IScoreViewersContainerViewModel =
        ViewModelProvider(fragment, factory)[ScoreViewersContainerViewModelImpl::class.java]
}
