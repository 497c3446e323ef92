/*
 * Shows a floating bottom sheet about the first stream goal. A Compose area draws the withdrawal
 * icon, and an optional button starts adding a goal. create packs the button flag and stat source
 * into the arguments. The layout is inflated in onCreateView, and onViewCreated then fills the
 * Compose content and wires the clicks. Each action goes through the injected viewModel, which
 * must be assigned before the view is created.
 */
package drug.vokrug.video.presentation.goals.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.DaggerFloatingBSDialogFragment
import drug.vokrug.video.databinding.FirstGoalInfoBsBinding

class FirstGoalInfoBottomSheetFragment : DaggerFloatingBSDialogFragment() {

    companion object {
        /**
         * This key is public, unlike the button key, and this fragment never reads it back.
         */
        const val BUNDLE_FIRST_GOAL_INFO_STAT_SOURCE = "BundleStatSource"
        private const val BUNDLE_SHOW_BTN = "ShowBtn"

        fun create(showButton: Boolean, statSource: String): FirstGoalInfoBottomSheetFragment {
            return FirstGoalInfoBottomSheetFragment().apply {
                arguments = bundleOf(
                    BUNDLE_SHOW_BTN to showButton,
                    BUNDLE_FIRST_GOAL_INFO_STAT_SOURCE to statSource
                )
            }
        }
    }

    private val binding: FirstGoalInfoBsBinding by viewBinding(FirstGoalInfoBsBinding::bind)
    /**
     * If the fragment has no arguments, the button is shown.
     */
    private val showButton: Boolean by lazy { arguments?.getBoolean(BUNDLE_SHOW_BTN) ?: true }

    /**
     * This is read in the click handler and in the Compose content, so reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: IFirstGoalInfoBottomSheetViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(drug.vokrug.video.R.layout.first_goal_info_bs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBSContent()
        with(binding) {
            // Tapping anywhere on the sheet's root closes it.
            root.setOnClickListener { dismiss() }
            btnContainer.isVisible = showButton
            addGoalBtn.text = L10n.localize("first_stream_goal_bs_btn")
            addGoalBtn.setOnClickListener {
                // The activity is taken before dismiss, while the fragment is still attached,
                // because requireActivity throws once it is detached.
                viewModel.onButtonClick(requireActivity())
                dismiss()
            }
        }
    }

    private fun setupBSContent(): ComposeView {
        return binding.composeView.apply {
            setContent {
                // The getter builds a new ImageSource on each read, so remember keeps the first
                // one across recompositions.
                val goalIconImageSource = remember {
                    viewModel.withdrawalIconImageRef
                }

                FirstStreamingGoalBottomSheet(
                    withdrawalIconImageRef = goalIconImageSource
                )
            }
        }
    }
}
