/*
 * Shows a fragment-based action-list sheet whose caption and rows a subclass derives from
 * Parcelable ARGS. show stores the args in the fragment arguments and returns early when a
 * fragment tagged with this class name already exists. onAttach reads the args back and takes the
 * activity-scoped ModalActionsViewModel as listener. onViewCreated binds the view, sets or hides
 * the title and adds each item's row. A tap reports the row's action to that view model and
 * dismisses.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.BottomsheetActionListCommandBasedBinding
import drug.vokrug.uikit.modalactions.ModalActionListener
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.uikit.modalactions.model.ModalAction

abstract class CommandProcessorBasedActionListBottomSheet<ACTION : ModalAction, ARGS : BSArgs> : FloatingBSDialogFragment() {

    /**
     * Restored from arguments in onAttach, so the args survive fragment recreation; they may be
     * null, and the abstract getters must accept that.
     */
    private var args: ARGS? = null
    /**
     * Scoped to the activity, so every fragment of that activity asking for ModalActionsViewModel
     * gets this same instance.
     */
    private var listener: ModalActionListener? = null

    private var binding: BottomsheetActionListCommandBasedBinding? = null

    abstract fun getCaption(args: ARGS?): String?

    abstract fun getItems(args: ARGS?): Array<BSActionItem<ACTION>>

    private fun applyTitle() {
        val caption = getCaption(args)
        val hasTitle = !caption.isNullOrEmpty()
        when {
            hasTitle -> binding?.actionListContent?.title?.text = caption
            !hasTitle -> {
                binding?.actionListContent?.title?.visibility = View.GONE
            }
        }
    }

    private fun populateItems(populationRoot: ViewGroup) {
        getItems(args).forEach { item ->
            item.inflateView(populationRoot).apply {
                populationRoot.addView(this)

                setOnClickListener {
                    this@CommandProcessorBasedActionListBottomSheet.listener?.onActionSelected(item.action)
                    this@CommandProcessorBasedActionListBottomSheet.dismiss()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Null when the sheet was not started through show or show got null args.
        arguments?.getParcelable<ARGS>(ARGS_PARCELABE_KEY).also {
            this@CommandProcessorBasedActionListBottomSheet.args = it
        }

        requireActivity().also {
            this@CommandProcessorBasedActionListBottomSheet.listener =
                    ViewModelProvider(it).get(ModalActionsViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(R.layout.bottomsheet_action_list_command_based, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = BottomsheetActionListCommandBasedBinding.bind(view)

        applyTitle()
        binding?.actionListContent?.root?.also { populationRoot ->
            populateItems(populationRoot)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    fun show(fragmentManager: FragmentManager, args: ARGS?) {
        // Runs before the tag check, so this instance's arguments change even when the sheet is
        // not shown.
        arguments = Bundle().apply {
            putParcelable(ARGS_PARCELABE_KEY, args)
        }
        // The tag is the concrete class name, so a second show of the same subclass returns
        // silently while the first is still in this FragmentManager.
        fragmentManager.findFragmentByTag(this.javaClass.name)?.also {
            return
        }

        super.show(fragmentManager, this.javaClass.name)
    }

    companion object {
        /**
         * Bundle key under which show stores the args and onAttach reads them.
         */
        const val ARGS_PARCELABE_KEY = "args"
    }
}
