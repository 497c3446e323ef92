/*
 * Shows a floating bottom-sheet dialog whose Compose content is built from the view model's
 * current `viewState`, and closes itself when the view model signals dismissal. `create` packs the
 * stat source into the fragment arguments. `viewModel` must be assigned before the view is created
 * and before `onStart`, because both read it.
 */
package drug.vokrug.video.presentation.goals.addgoal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.DaggerFloatingBSDialogFragment
import drug.vokrug.uikit.compose.createComposeView
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

class AddStreamGoalBsFragment : DaggerFloatingBSDialogFragment() {

    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`, so it has
     * to be set before `onCreateView` runs.
     */
    lateinit var viewModel: IAddStreamGoalBsViewModel

    override fun onStart() {
        super.onStart()

        // The subscription is disposed at `onStop` and made again on each `onStart`. A dismissal
        // signal sent while the fragment is stopped is therefore not seen here.
        IOScheduler.subscribeOnIO(viewModel.isDismissedFlow())
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { dismiss() }
            .disposeBy(lifecycle.onStop)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView(isBottomSheet = true) {
            // Reading the `MutableState` value inside the composable lambda makes the sheet
            // recompose on each state update.
            AddStreamGoalBottomSheetContent(viewModel.viewState.value)
        }.also {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BSDialogFragment)
        }
    }

    companion object {

        const val BUNDLE_STAT_SOURCE = "BundleStatSource"

        fun create(statSource: String): AddStreamGoalBsFragment {
            return AddStreamGoalBsFragment().apply {
                arguments = bundleOf(BUNDLE_STAT_SOURCE to statSource)
            }
        }
    }
}
