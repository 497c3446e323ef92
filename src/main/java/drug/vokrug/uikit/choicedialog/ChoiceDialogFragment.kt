/*
 * Base dialog that shows a title, two buttons and a content area filled by a subclass, and reports
 * the user's choice to a ModalActionsViewModel scoped to the activity. Callers pass the title and
 * button texts and the content data through show(), which stores them as parcelables in the
 * fragment arguments. They are read lazily on first use: data in onViewCreated, the texts in
 * onStart. A tap on the primary button, the secondary button or the background sends the matching
 * ChoiceDialogAction to the listener and then dismisses the dialog.
 */
package drug.vokrug.uikit.choicedialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.lannetia.viewBinding
import drug.vokrug.px
import drug.vokrug.setOnClickListener
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.DialogFragmentChoiceBinding
import drug.vokrug.uikit.modalactions.ModalActionListener
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

@StabilityInferred(parameters = 0)
abstract class ChoiceDialogFragment<DATA : ChoiceDialogData, PRIMARY_DATA : PrimaryActionData, SECONDARY_DATA : SecondaryActionData> : DialogFragment() {

    val binding: DialogFragmentChoiceBinding by viewBinding(DialogFragmentChoiceBinding::bind)

    /**
     * Read once from the arguments and then cached; it is null when show() got no args, which
     * leaves the title and both button texts null.
     */
    private val args by lazy { readArgsArgument() }

    private val data by lazy { readDataArgument() }

    lateinit var listener: ModalActionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The ViewModel belongs to the activity, so the choice outlives this dialog and reaches
        // subscribers from ChoiceDialogFragmentUtils. It is set here so it exists before any click
        // handler can run.
        listener = requireActivity().let { ViewModelProvider(it).get(ModalActionsViewModel::class.java) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                // A transparent window background means only the inflated layout is drawn; the
                // content frame also gets bottom padding.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.findViewById<FrameLayout>(android.R.id.content)?.setPadding(0, 0, 0, requireContext().px(24))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_choice, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to fill the screen each time the dialog starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.apply {
            title.text = args?.title
            primaryButton.text = args?.primaryButtonText
            secondaryButton.text = args?.secondaryButtonText
            primaryButton.setOnClickListener(::onPrimaryButtonClicked)
            secondaryButton.setOnClickListener(::onSecondaryButtonClicked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A tap on the root view counts as a dismissal; the subclass then adds its own content
        // into binding.container.
        binding.root.setOnClickListener(::onViewCreatedDismiss)
        inflateContent(binding.container, data)
    }

    abstract fun inflateContent(root: ViewGroup, data: DATA?)

    private fun readArgsArgument() = ARGS_PARCELABLE_KEY.let { key ->
        arguments?.run {
            getParcelable<ChoiceDialogArgs>(key)
        }
    }

    private fun readDataArgument(): DATA? = DATA_PARCELABLE_KEY.let { key ->
        arguments?.run {
            getParcelable<DATA>(key)
        }
    }

    abstract val primaryActionData: PRIMARY_DATA

    abstract val secondaryActionData: SECONDARY_DATA

    fun show(fragmentManager: FragmentManager, args: ChoiceDialogArgs? = null, data: ChoiceDialogData? = null) {
        arguments = Bundle().apply {
            args?.let {
                putParcelable(ARGS_PARCELABLE_KEY, it)
            }
            data?.let {
                putParcelable(DATA_PARCELABLE_KEY, it)
            }
        }
        //чтобы нельзя было открыть 2 диалога с одинаковым тэгом
        if (fragmentManager.findFragmentByTag(javaClass.name) == null) {
            super.show(fragmentManager, javaClass.name)
        }
    }

    private fun onViewCreatedDismiss(view: View) {
        listener.onActionSelected(ChoiceDialogAction.Dismiss)
        dismiss()
    }

    fun onPrimaryButtonClicked() {
        // Wraps the subclass's payload in PrimaryAction so subscribers can match it by type.
        listener.onActionSelected(ChoiceDialogAction.PrimaryAction(primaryActionData))
        dismiss()
    }

    fun onSecondaryButtonClicked() {
        listener.onActionSelected(ChoiceDialogAction.SecondaryAction(secondaryActionData))
        dismiss()
    }

    companion object {

        /**
         * These Bundle keys are shared by show() and the lazy readers, so changing only one side
         * loses the value.
         */
        const val ARGS_PARCELABLE_KEY = "args"
        const val DATA_PARCELABLE_KEY = "data"
    }
}
