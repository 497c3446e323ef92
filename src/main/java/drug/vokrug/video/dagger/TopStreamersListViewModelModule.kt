/*
 * Builds the top-streamers list fragment's graph: its view model comes from the fragment's
 * ViewModelProvider with a Dagger-backed factory, and three plain values come from bundles. The
 * daily flag is read from the fragment's own arguments, and the two ids from its parent fragment's
 * arguments.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.topstreamers.ITopStreamersListViewModel
import drug.vokrug.video.presentation.topstreamers.TopStreamersListFragment
import drug.vokrug.video.presentation.topstreamers.TopStreamersListViewModel

@Module
class TopStreamersListViewModelModule {
    /**
     * The fragment is the ViewModelStore owner, so every request made for the same fragment
     * instance gets the same stored view model.
     */
    @Provides
    fun provideViewModel(
        fragment: TopStreamersListFragment,
        factory: DaggerViewModelFactory<TopStreamersListViewModel>,
    ): ITopStreamersListViewModel =
        ViewModelProvider(fragment, factory)[TopStreamersListViewModel::class.java]

    /**
     * requireArguments throws if the fragment has no arguments bundle, and a missing key yields
     * false.
     */
    @Provides
    fun provideIsDaily(fragment: TopStreamersListFragment): Boolean =
        fragment.requireArguments().getBoolean("BundleIsDaily")

    /**
     * Yields 0 when there is no parent fragment or the key is missing; a parent without arguments
     * throws from requireArguments.
     */
    @Provides
    fun provideStreamId(fragment: TopStreamersListFragment): Long =
        fragment.parentFragment?.requireArguments()?.getLong("TopStreamersStreamId") ?: 0L

    /**
     * Same fallbacks as the stream id above.
     */
    @Provides
    fun provideStreamerId(fragment: TopStreamersListFragment): Long =
        fragment.parentFragment?.requireArguments()?.getLong("TopStreamersStreamerId") ?: 0L
}
