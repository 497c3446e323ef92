/*
 * Shows a bottom sheet about stream moderators for the stream id passed in its arguments. Dagger
 * sets the view model on attach. Each onStart fills the localized title and button, then reads the
 * maximum moderator count on the IO scheduler and writes the body text on the UI thread. The
 * subscription is dropped at onStop, so every onStart opens a new one.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.databinding.BsModeratorsInfoBinding
import drug.vokrug.subscribeDefault
import drug.vokrug.video.R
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

class ModeratorsInfoBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val BUNDLE_STREAM_ID = "stream_id"
    }

    private val binding: BsModeratorsInfoBinding by viewBinding(BsModeratorsInfoBinding::bind)

    lateinit var viewModel: IModeratorsInfoBsViewModel

    override fun getTheme(): Int = R.style.BSDialogFragment

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the lateinit view model is set before onStart reads it.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ModalSheetBottom)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The dialog opens fully expanded instead of at its collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(drug.vokrug.R.layout.bs_moderators_info, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Makes the default sheet container transparent, so only the inflated layout draws a
        // background.
        dialog?.findViewById<View>(drug.vokrug.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        with(binding.content) {
            title.setText(L10n.localize("moderators_info_title"))
            okButton.setText(L10n.localize("moderators_info_ok"))
            okButton.setOnClickListener { dismiss() }
        }
        // If the argument is missing, 0L is used and still passed to the view model.
        val streamId = requireArguments().getLong(BUNDLE_STREAM_ID, 0L)
        val subscription = IOScheduler.subscribeOnIO(viewModel.getMaxModeratorsCount(streamId))
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { max ->
                binding.content.text.text = if (max == 0) {
                    // A maximum of zero selects the viewer text.
                    L10n.localize("moderators_info_text_for_viewer")
                } else {
                    // Any other maximum selects the plural streamer text for that number; for
                    // example, 3 picks the form for 3.
                    L10n.localizePlural("moderators_info_text_for_streamer", max)
                }
            }
        // disposed together with the fragment's lifecycle
        subscription.disposeBy(lifecycle.disposers.onStop)
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the window animation after super, once the dialog and its window exist.
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
    }
}
