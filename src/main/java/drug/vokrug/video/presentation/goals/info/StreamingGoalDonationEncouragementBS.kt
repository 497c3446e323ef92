/*
 * Bottom sheet fragment that asks the user to donate toward a streaming goal. create packs the
 * user id, stream id, sex flag and nickname into the arguments. onViewCreated reads them back and
 * fills the layout, while the view model turns the nickname into smiley text and opens the stream.
 * A zero stream id switches the sheet to a short text with only a close button.
 */
package drug.vokrug.video.presentation.goals.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.uikit.R
import drug.vokrug.video.databinding.StreamingGoalDonationEncouragementBsBinding

class StreamingGoalDonationEncouragementBS : DaggerBottomSheetDialogFragment<IStreamingGoalDonationEncouragementViewModel>(){
    private val binding: StreamingGoalDonationEncouragementBsBinding by viewBinding(StreamingGoalDonationEncouragementBsBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The style is set before inflation so the dialog is built frameless; the binding delegate
        // binds to the view returned here.
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(drug.vokrug.video.R.layout.streaming_goal_donation_encouragement_bs, container, false)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's bottom-sheet container exists by then.
        // Clearing its background leaves only the inflated layout's own drawing visible.
        val bottomSheet = dialog?.findViewById<View>(drug.vokrug.video.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The elvis defaults apply only when there are no arguments at all. A missing key
            // already reads as 0, false or null from the Bundle, so the sex default of true needs
            // a null bundle.
            val streamId = arguments?.getLong(BUNDLE_STREAM_ID) ?: 0L
            val userSex = arguments?.getBoolean(BUNDLE_USER_SEX) ?: true
            val userNick = arguments?.getString(BUNDLE_USER_NICK).orEmpty()
            val userId = arguments?.getLong(BUNDLE_USER_ID) ?: 0L
            titleText.text = L10n.localize("donation_encouragement_bs_title")
            // Example: a streamId of 0 picks the short description key, and 42 picks the full one,
            // with the parsed nickname passed as the argument.
            infoText.text = L10n.localizeSex(
                    if (streamId == 0L) "donation_encouragement_bs_description_short" else "donation_encouragement_bs_description",
                    userSex,
                    viewModel.parseNickSmiles(userNick)
            )
            btnOpenStream.text = L10n.localize("donation_encouragement_bs_btn_action")
            btnOpenStream.setOnClickListener {
                viewModel.openStream(requireActivity(), streamId, userId)
                dismiss()
            }
            // The buttons exclude each other: a nonzero id shows only the open button, and zero
            // shows only close. Setting isVisible to false makes the view GONE.
            btnOpenStream.isVisible = streamId != 0L
            btnClose.text = L10n.localize("donation_encouragement_bs_btn_close")
            btnClose.setOnClickListener { dismiss() }
            btnClose.isVisible = streamId == 0L
        }
    }

    companion object {

        private const val BUNDLE_STREAM_ID = "StreamId"
        private const val BUNDLE_USER_ID = "UserId"
        private const val BUNDLE_USER_SEX = "UserSex"
        private const val BUNDLE_USER_NICK = "UserNick"

        /**
         * These keys must match the ones read in onViewCreated.
         */
        fun create(userId: Long, streamId: Long, userSex: Boolean, userNick: String) =
                StreamingGoalDonationEncouragementBS().apply {
                    arguments = bundleOf(
                        BUNDLE_USER_ID to userId,
                        BUNDLE_STREAM_ID to streamId,
                        BUNDLE_USER_SEX to userSex,
                        BUNDLE_USER_NICK to userNick
                    )
                }
    }
}
