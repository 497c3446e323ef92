/*
 * Shows the stream-goals profile field as a Compose view. The user id goes into the arguments
 * bundle under BUNDLE_USER_ID. From onStart, the view model's state stream is subscribed on the IO
 * scheduler. Each emission is written on the UI thread into viewState, which the widget reads and
 * redraws from.
 */
package drug.vokrug.profile.presentation.streamgoals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf

import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.compose.createComposeView

class ProfileStreamGoalsFragment : DaggerBaseFragment<IProfileStreamGoalsViewModel>() {
    companion object {

        fun create(userId: Long): ProfileStreamGoalsFragment {
            return ProfileStreamGoalsFragment()
                .apply {
                    arguments = bundleOf(
                        BUNDLE_USER_ID to userId
                    )
                }
        }

        const val BUNDLE_USER_ID = "BundleUserId"
    }

    /**
     * Begins at the default, so the widget can draw before the first emission arrives.
     */
    val viewState: MutableState<ProfileStreamGoalsFieldWidgetViewState> =
        mutableStateOf(
            ProfileStreamGoalsFieldWidgetViewState.default
        )

    override fun onStart() {
        super.onStart()
        // The subscription handle is added to onStartSubscription rather than being held by this
        // fragment.
        IOScheduler.subscribeOnIO(viewModel.getViewStateFlow())
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { viewState.value = it }
            .apply { onStartSubscription.add(this) }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView {
            ProfileStreamGoalsFieldWidget(state = viewState)
        }
    }
}
