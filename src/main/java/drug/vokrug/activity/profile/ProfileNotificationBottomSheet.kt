/*
 * Shows a bottom sheet with two switches that turn a given user's post and stream notifications on
 * or off. The caller hands over the user id and statistics source through show(); onAttach then
 * injects the view model and passes it that id. onStart binds the switches to the view model's
 * combined state, and user taps go back to the view model and to statistics. The applyingViewState
 * flag is shared by the subscriber and both listeners, so that state pushed into the switches is
 * not treated as a tap.
 */
package drug.vokrug.activity.profile

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.databinding.BsProfileNotificationsBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToLifecycle
import drug.vokrug.subscribeWithLogError
import javax.inject.Inject

class ProfileNotificationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach and null before that, so the listeners and
     * onStart use safe calls or return early.
     */
    @set:Inject
    var viewModel: IProfileNotificationsViewModel? = null

    /**
     * Set only by show(); if it is still null at attach time, onAttach pushes no user to the view
     * model.
     */
    private var userId: Long? = null
    private var statSource: String? = null

    private val binding by viewBinding(BsProfileNotificationsBinding::bind)

    /**
     * True only while onStart's subscriber writes isChecked, so each listener returns before
     * sending statistics or calling the view model; without it every state update would come back
     * as a toggle.
     */
    private var applyingViewState = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BSDialogFragment)
        binding.titleNotifications.text = L10n.localize("preference_screen_push")
        binding.publicationTitle.text = L10n.localize("publications_title")
        binding.streamsTitle.text = L10n.localize("streaming_page_title")
        binding.publicationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (applyingViewState) return@setOnCheckedChangeListener
            sendCheckToggleStat(isChecked, "userEvents")
            // requireActivity() is passed as the context; the view model uses it only when turning
            // stream notifications on.
            viewModel?.setPostsNotificationsEnabled(isChecked, requireActivity())
        }
        binding.streamsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (applyingViewState) return@setOnCheckedChangeListener
            sendCheckToggleStat(isChecked, "streams")
            viewModel?.setStreamsNotificationsEnabled(isChecked, requireActivity())
        }
    }

    private fun sendCheckToggleStat(isChecked: Boolean, eventName: String) {
        // No statistic is sent when no source was supplied; a null userId still sends, because
        // toString() turns it into the text "null".
        val sendSource = statSource ?: return
        // For example, unchecking the streams switch sends ("streams", "muted").
        val enabled = if(isChecked) "enabled" else "muted"
        UnifyStatistics.clientTapToggleUserNotifications(userId.toString(), eventName, enabled, sendSource)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // Opens fully expanded rather than at the partial peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bs_profile_notifications, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Makes the material sheet container's own background transparent.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.run {
            setBackgroundResource(android.R.color.transparent)
        }
        // Without an injected view model nothing is subscribed and the switches keep their current
        // state.
        val viewModel = this.viewModel ?: return
        viewModel.streamNotificationsViewState
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { (posts, streams) ->
                applyingViewState = true
                // The finally clears the flag even if a write throws, so later taps are not
                // ignored.
                try {
                    binding.publicationSwitch.isChecked = posts
                    binding.streamsSwitch.isChecked = streams
                } finally {
                    applyingViewState = false
                }
            }
            .storeToLifecycle(lifecycle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.apply { windowAnimations = R.style.Animation_Design_BottomSheetDialog}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        // show() sets userId before super.show attaches the fragment, so the view model starts
        // loading that user here.
        userId?.let { viewModel?.updateUser(it) }
    }

    /**
     * Both fields are assigned before super.show so they are in place by onAttach; tag is this
     * fragment's current tag, which is null for an instance not yet added.
     */
    fun show(fragmentManager: FragmentManager, user: Long, statSource : String) {
        userId = user
        this.statSource = statSource
        super.show(fragmentManager, tag)
    }

    /**
     * onCreateDialog also reads this through theme, so the dialog is built with the same style.
     */
    override fun getTheme(): Int {
        return R.style.BSDialogFragment
    }
}
