/*
 * Dagger module that gives the streams-list screen its fragment arguments and a view model, built
 * by the injected factory and scoped to the fragment through ViewModelProvider.
 */
package drug.vokrug.video.presentation.streamslist

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class StreamsListViewModelModule {

    @Provides
    fun provideBundle(fragment: StreamsListFragment): Bundle {
        // Falls back to an empty Bundle when no arguments were set.
        return fragment.arguments ?: Bundle()
    }

    @Provides
    fun provideViewModelInterface(
        fragment: StreamsListFragment,
        factory: DaggerViewModelFactory<StreamsListViewModelImpl>
    ): IStreamsListViewModel = ViewModelProvider(fragment, factory)[StreamsListViewModelImpl::class.java]

}
