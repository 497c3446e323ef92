/*
 * Bottom sheet asking the user to allow storage access. Its allow button opens the storage access
 * dialog through AllowPermissionAccessNavigator. While resumed, the sheet listens on the
 * activity-scoped ModalActionsViewModel for choice-dialog results and opens the app's system
 * settings on the primary go-to-settings choice. Dependencies are injected in onAttach, before any
 * view or click handler uses them.
 */
package drug.vokrug.widget.chooseimages

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannetia.viewBinding

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.databinding.BottomSheetStorageAccessBinding
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.widget.chooseimages.ui.ChooseImagesGoToSettingsDialogFragment

import io.sellmair.disposer.disposeBy

import io.sellmair.disposer.disposers

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class StorageAccessBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var settingsNavigator: ISystemSettingsNavigator
    @Inject
    lateinit var allowAccessNavigator: AllowPermissionAccessNavigator

    private val binding by viewBinding(BottomSheetStorageAccessBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun getTheme() = R.style.BSDialogFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_storage_access, container, false)
    }

    /**
     * Texts come from L10n keys, so they are set each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        allowButton.text = L10n.localize("allow_storage_access_button")
        description.text = L10n.localize("allow_storage_access_description")
        allowButton.setOnClickListener { showProcessDialog(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The slide animation is applied only when a dialog with a window exists.
        dialog?.window?.let {
            val params = it.attributes
            params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the background of the Material sheet container; done in onStart, when the
        // dialog's views exist.
        dialog?.findViewById<View>(drug.vokrug.R.id.design_bottom_sheet)
          ?.setBackgroundResource(android.R.color.transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Opens fully expanded instead of at peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun showProcessDialog(from: View) {
        // Shown on the parent fragment manager, not as a child of this sheet.
        allowAccessNavigator.showAllowAccessDialog(parentFragmentManager, AllowPermissionAccessNavigator.AccessType.STORAGE_ACCESS)
    }

    override fun onResume() {
        super.onResume()
        // Subscribed on each resume and disposed on pause, so at most one listener runs while the
        // sheet is visible. The cast cannot check generic types at runtime, so the filter checks
        // the payload class. It keeps a primary action carrying GoToSettings, a secondary action
        // carrying NotNow, or any dismiss. A primary action carrying other data is dropped.
        val disposable = ViewModelProvider(requireActivity()).get(ModalActionsViewModel::class.java)
            .getActionFlowable(ChoiceDialogAction::class.java)
            .map { it as ChoiceDialogAction<ChooseImagesGoToSettingsDialogFragment.GoToSettings, ChooseImagesGoToSettingsDialogFragment.NotNow> }
            .filter {
                (it is ChoiceDialogAction.PrimaryAction && ChooseImagesGoToSettingsDialogFragment.GoToSettings::class.java.isInstance(it.data)) ||
                        (it is ChoiceDialogAction.SecondaryAction && ChooseImagesGoToSettingsDialogFragment.NotNow::class.java.isInstance(it.data)) ||
                        (it is ChoiceDialogAction.Dismiss)
            }
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribeDefault(this::processChoiceDialogAction)
        // disposed together with the fragment's lifecycle
        disposable.disposeBy(lifecycle.disposers.onPause)
    }

    /**
     * Secondary and dismiss actions pass the filter but end here with no effect.
     */
    private fun processChoiceDialogAction(action: ChoiceDialogAction<ChooseImagesGoToSettingsDialogFragment.GoToSettings, ChooseImagesGoToSettingsDialogFragment.NotNow>) {
        if (action is ChoiceDialogAction.PrimaryAction) {
            settingsNavigator.showApplicationSettings(requireActivity())
        }
    }
}
