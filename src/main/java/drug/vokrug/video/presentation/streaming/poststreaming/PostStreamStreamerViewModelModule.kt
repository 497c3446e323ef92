/*
 * Supplies the post-stream fragment's dependencies from the fragment itself: its view model, the
 * stream id from its arguments, and the command navigator under two interfaces.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class PostStreamStreamerViewModelModule {
    @Provides
    fun provideViewModel(
        fragment: PostStreamStreamerFragment,
        factory: DaggerViewModelFactory<PostStreamStreamerViewModel>
    ): IPostStreamStreamerViewModel {
        // Scoped to the fragment, so the same PostStreamStreamerViewModel is returned for as long
        // as that fragment's ViewModelStore lives.
        return ViewModelProvider(fragment, factory).get(PostStreamStreamerViewModel::class.java)
    }

    @Provides
    fun provideStreamId(fragment: PostStreamStreamerFragment): Long {
        // With no arguments bundle this falls back to 0L, which is also what Bundle.getLong
        // returns for a missing key.
        return fragment.arguments?.getLong("stream_id") ?: 0L
    }

    @Provides
    fun provideCommandNavigator(
        fragment: PostStreamStreamerFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): ICommandNavigator {
        return provideCommandNavigatorViewModel(fragment, factory)
    }

    @Provides
    fun provideCommandsProvider(
        fragment: PostStreamStreamerFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): INavigationCommandProvider {
        return provideCommandNavigatorViewModel(fragment, factory)
    }

    /**
     * Scoped to the activity, so ICommandNavigator and INavigationCommandProvider resolve to one
     * shared CommandNavigatorViewModel; requireActivity throws if the fragment is detached.
     */
    private fun provideCommandNavigatorViewModel(
        fragment: PostStreamStreamerFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): CommandNavigatorViewModel = ViewModelProvider(fragment.requireActivity(), factory)
        .get(CommandNavigatorViewModel::class.java)
}
