/*
 * Dagger module giving VideoStreamingControlsFragment its navigation command provider.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class CommandNavigationModule {

    /**
     * Takes CommandNavigatorViewModel from the host activity's ViewModelProvider, so every
     * fragment of that activity that asks for it gets the same instance.
     */
    @Provides
    fun provideCommandProvider(fragment: VideoStreamingControlsFragment): INavigationCommandProvider {
        // ViewModel is scoped to the activity
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }
}
