/*
 * Shows a smile keyboard as a grid with one tab per smile group, and inserts picked smiles into
 * the message panel's input. onCreate builds the list adapter from two delegates: one for group
 * labels and one for smiles. onStart feeds every view-state list into that adapter and sends each
 * smile input string to changeInputText. onViewCreated builds the tabs and grid layout once, from
 * the first list, and links them through a tab mediator that onDestroyView detaches.
 */
package drug.vokrug.uikit.widget.keyboard.smiles

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.emoticon.SmileGroup
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.px
import drug.vokrug.stateAsFlowable
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.KeyboardSmilesFragmentBinding
import drug.vokrug.uikit.recycler.RecyclerTabLayoutMediator
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBaseFragment
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.smiles.delegates.SmileDelegate
import drug.vokrug.uikit.widget.keyboard.smiles.delegates.SmilesGroupLabelDelegate
import javax.inject.Inject
import kotlin.math.min

class KeyboardSmilesFragment : KeyboardOverlayBaseFragment(R.layout.keyboard_smiles_fragment) {

    companion object {

        private const val HEADER_SPAN = 1

        private const val SMILE_SIZE_DP = 46

        /**
         * The panel set here is what changeInputText edits and what gets its backspace shown; with
         * no panel, both do nothing.
         */
        fun create(mp: MessagePanel) =
                KeyboardSmilesFragment().apply {
                    messagePanel = mp
                }
    }

    private val binding by viewBinding(KeyboardSmilesFragmentBinding::bind)

    private var tabsMediator: RecyclerTabLayoutMediator? = null

    @Inject
    lateinit var viewModel: IKeyboardSmilesOverlayViewModel

    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is set before onCreate or onStart can
        // reach it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance and outlives view recreation. Each
        // delegate is added only when its conversion returns non-null.
        adapter = createDefaultCompositeListAdapter()
        SmilesGroupLabelDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        SmileDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator belongs to the destroyed view's list and tabs, so it is released here and
        // rebuilt with the next view.
        tabsMediator?.detach()
        tabsMediator = null
    }

    override fun onStart() {
        super.onStart()
        // Both subscriptions are made on every start and disposed on stop, so list updates and
        // text inserts only happen while the fragment is started.
        viewModel.viewStateFlow.subscribeOnIO().observeOn(UIScheduler.uiThread())
                .subscribeDefault(adapter::submitList)
                .disposeOnLifecycleStopped()

        viewModel.smilesInputFlow.subscribeOnIO().observeOn(UIScheduler.uiThread())
                .subscribeDefault(::changeInputText)
                .disposeOnLifecycleStopped()
    }

    /**
     * Replaces the current selection with the new text and puts the cursor after it. For example,
     * "abc" with selection 1..2 and input ":)" becomes "a:)c" with the cursor at min(1+2, 4) = 3.
     */
    fun changeInputText(newInput: String) {
        val mp = messagePanel
        val input = mp?.input
        val text = input?.text
        if (input != null && text != null) {
            val start = input.selectionStart
            val end = input.selectionEnd
            text.replace(start, end, newInput)
            input.setSelection(min(start + newInput.length, text.length))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Builds tabs and the grid once, on the first activity state at or after STARTED and
            // the view model's first list, whose group labels give the header positions. The
            // subscription is dropped if the fragment stops first.
            requireActivity().lifecycle.stateAsFlowable().observeOn(UIScheduler.uiThread())
                    .filter { it.isAtLeast(Lifecycle.State.STARTED) }
                    .firstElement()
                    .flatMap { viewModel.viewStateFlow.firstElement() }
                    .observeOn(UIScheduler.uiThread())
                    .subscribeWithLogError {
                        // Tabs are added as RECENT first, then each group in smileGroups order.
                        createTab(SmileGroup.RECENT)
                        viewModel.smileGroups.forEach { createTab(it) }
                        smilesList.layoutManager = GridLayoutManager(context, columns())
                                .apply {
                                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                        // A group label fills a whole row (all spanCount columns);
                                        // each smile takes one column.
                                        override fun getSpanSize(position: Int) =
                                                if (adapter.getItem(position) is SmilesGroupLabelViewState) spanCount else HEADER_SPAN
                                    }
                                }
                        smilesList.adapter = adapter
                        tabsMediator = RecyclerTabLayoutMediator(smilesList, tabs,
                                viewModel.headerViewIndicies).apply { attach() }
                    }.disposeOnLifecycleStopped()
        }
        // The smile overlay turns on the panel's backspace button.
        messagePanel?.setBackspaceVisibility(true)
    }

    private fun createTab(smileGroup: SmileGroup) {
        with(binding) {
            tabs.addTab(
                    tabs.newTab().setIcon(viewModel.getSmileGroupIcon(smileGroup)))
        }
    }

    // Number of smile columns that fit into the window width, at least one
    private fun columns(): Int {
        val screenWidth = requireActivity().window.decorView.width
        // For example, if 46 dp converts to 138 px, a 1080 px window gives 7 columns. A width of
        // 0, as before layout, gives 1.
        return (screenWidth / requireContext().px(SMILE_SIZE_DP)).let { if (it < 1) 1 else it }
    }
}
