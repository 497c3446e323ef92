/*
 * Shows the event settings bottom sheet as a Compose view driven by a view model, and closes the
 * sheet once the view model signals it is finished. The create factory puts the event id, privacy
 * id and open source into the fragment arguments. The view model must be assigned before
 * onCreateView runs, since both the content and the finish subscription read it.
 */
package com.lannetia.contentpost.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.DaggerFloatingBSDialogFragment
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

class ContentPostEventSettingsBottomSheetFragment : DaggerFloatingBSDialogFragment() {
    /**
     * Accessing this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: IContentPostEventSettingsBottomSheetFragmentViewModel

    companion object {
        /**
         * Argument keys shared by create and whoever reads the arguments.
         */
        const val EVENT_ID_KEY = "EVENT_ID"
        const val EVENT_PRIVACY_ID_KEY = "EVENT_PRIVACY_ID"
        const val OPEN_SOURCE_KEY = "OPEN_SETTINGS_SOURCE"

        /**
         * The privacy type is stored as its numeric id, not as the enum.
         */
        fun create(
            eventId: Long,
            eventPrivacy: ContentPostPrivacyType,
            source: String
        ): ContentPostEventSettingsBottomSheetFragment {
            val fragment = ContentPostEventSettingsBottomSheetFragment()
            fragment.arguments = bundleOf(
                EVENT_ID_KEY to eventId,
                EVENT_PRIVACY_ID_KEY to eventPrivacy.id,
                OPEN_SOURCE_KEY to source
            )
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The frameless style is applied on each view creation, so it is in place before the
        // dialog is shown.
        this.setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree lifecycle is destroyed, not when the
            // view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContentPostEventSettingsBottomSheetContent(
                    viewModel = viewModel
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A subscription is made on every start, and each one lives until onDestroy. Results move
        // to the UI scheduler because dismiss must run on the main thread.
        IOScheduler.subscribeOnIO(viewModel.finishedMaybe)
            .observeOn(UIScheduler)
            .subscribeDefault {
                dismiss()
            }
            .disposeBy(lifecycle.disposers.onDestroy)
    }
}
