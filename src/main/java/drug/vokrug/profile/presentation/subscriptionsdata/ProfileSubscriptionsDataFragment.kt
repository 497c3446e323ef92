/*
 * Shows the profile counters screen in Compose. It subscribes to the view model's state stream and
 * sends each tapped intent back to the view model, together with the current activity.
 */
package drug.vokrug.profile.presentation.subscriptionsdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.platform.ComposeView
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.uikit.compose.createComposeView

class ProfileSubscriptionsDataFragment : DaggerBaseFragment<IProfileSubscriptionsDataFragmentViewModel>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView {
            // The default empty state is drawn until the Flowable emits its first value, and
            // subscribeAsState disposes the subscription when this composition leaves.
            val viewState = viewModel.viewStateFlow.subscribeAsState(ProfileSubscriptionsDataViewState())
            // The callback's second argument is ignored, and activity is read at tap time, so it
            // can be null if the fragment is detached.
            ProfileSubscriptionsDataScreen(viewState.value) { intent, _ ->
                viewModel.handleIntent(intent, activity)
            }
        }
    }
}
