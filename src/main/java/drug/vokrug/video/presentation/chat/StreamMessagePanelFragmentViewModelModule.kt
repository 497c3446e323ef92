/*
 * Supplies per-fragment dependencies for StreamMessagePanelFragment: a stream id read from its
 * arguments, its view model, and two navigation interfaces. The view model is scoped to the
 * fragment itself. Both navigation interfaces resolve to the same activity-scoped
 * CommandNavigatorViewModel instance.
 */
package drug.vokrug.video.presentation.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

class StreamMessagePanelFragmentViewModelModule {

    /**
     * Returns 0 when the fragment has no arguments bundle or the key is absent.
     */
    fun provideStreamId(fragment: StreamMessagePanelFragment): Long =
        fragment.arguments?.getLong("BUNDLE_STREAM_ID", 0L) ?: 0L

    /**
     * ViewModelProvider returns the instance already stored for this fragment if there is one, so
     * the view model survives configuration changes; the factory is used only to create a new one.
     */
    fun provideViewModelInterface(
        fragment: StreamMessagePanelFragment,
        factory: DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl>
    ): IStreamMessagePanelFragmentViewModel =
        ViewModelProvider(fragment, factory).get(StreamMessagePanelFragmentViewModelImpl::class.java)

    /**
     * Must be called while the fragment is attached, since requireActivity throws otherwise.
     */
    fun provideCommandNavigator(fragment: StreamMessagePanelFragment): ICommandNavigator =
        getCommandNavigatorViewModel(fragment)

    /**
     * Returns the same object as provideCommandNavigator for the same activity.
     */
    fun provideNavigationCommandProvider(fragment: StreamMessagePanelFragment): INavigationCommandProvider =
        getCommandNavigatorViewModel(fragment)

    // Shared with the hosting activity so all fragments use the same navigator
    private fun getCommandNavigatorViewModel(fragment: Fragment): CommandNavigatorViewModel =
        ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
}
