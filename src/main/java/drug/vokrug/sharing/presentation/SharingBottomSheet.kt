/*
 * Shows a bottom-sheet dialog where the user picks elements from a grid of candidates, with the
 * chosen ones in a horizontal strip above it. The chosen list goes back to the caller through the
 * result Maybe. show() packs the options into fragment arguments, and initPresenter unpacks them
 * into a SharingBSPresenter. The presenter then drives the sheet through the SharingBSCleanView
 * setters and calls emitResult or finish when done. The confirm button is a separate layout,
 * inflated in onStart and attached to the dialog's coordinator layout rather than to the
 * fragment's own view.
 */
package drug.vokrug.sharing.presentation

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import drug.vokrug.R
import drug.vokrug.SelectElement
import drug.vokrug.SelectionMode
import drug.vokrug.UIScheduler
import drug.vokrug.px
import drug.vokrug.setVisibility
import drug.vokrug.setVisibleWithSlide
import drug.vokrug.clean.base.presentation.BaseCleanCustomBottomSheetFragment
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetDialog
import drug.vokrug.databinding.SharingBottomSheetLayoutBinding
import drug.vokrug.sharing.presentation.adapter.Adapter
import drug.vokrug.sharing.presentation.adapter.ShareBsListItemBase
import drug.vokrug.uikit.bottomsheet.addViewToCoordinatorLayout
import drug.vokrug.uikit.bottomsheet.coordinatorLayout
import drug.vokrug.uikit.bottomsheet.expand
import drug.vokrug.uikit.bottomsheet.setNestedScrollingChildRef
import drug.vokrug.uikit.bottomsheet.setPeekHeight

import io.reactivex.processors.PublishProcessor

import io.reactivex.Maybe

/**
 * Acts both as the fragment and as the clean view its presenter talks to, so every override below
 * is a presenter callback or a lifecycle hook.
 */
class SharingBottomSheet : BaseCleanCustomBottomSheetFragment<SharingBSCleanView, SharingBSPresenter>(), SharingBSCleanView {

    /**
     * A PublishProcessor does not replay values, so a caller must subscribe to result before
     * emitResult runs. A subscriber arriving after completion only gets the completion, so its
     * Maybe ends empty.
     */
    private val resultProcessor: PublishProcessor<List<SelectElement>> = PublishProcessor.create()
    // Emits the first selection result, or completes empty when the sheet goes away
    val result: Maybe<List<SelectElement>> get() = resultProcessor.firstElement()
    /**
     * Backs the four-column grid of all candidates; created in onCreate, so it must not be touched
     * before then.
     */
    private lateinit var adapter: Adapter
    /**
     * Backs the horizontal strip of selected items; it shares the presenter and icon with adapter.
     */
    private lateinit var adapterSelected: Adapter
    /**
     * These confirm-button views come from the layout inflated in onStart and stay null until
     * then, so their setters are no-ops before the sheet starts.
     */
    private var areaConfirmButton: ConstraintLayout? = null
    private var confirmButton: FloatingActionButton? = null
    private var confirmButtonContainer: FrameLayout? = null
    private var btnConfirmCounter: AppCompatTextView? = null
    private var btnConfirmCounterContainer: View? = null
    /**
     * Set at the end of onViewCreated and cleared in onDestroyView; presenter calls outside that
     * window are dropped by the safe calls.
     */
    private var binding: SharingBottomSheetLayoutBinding? = null

    companion object {
        /**
         * The grid has four columns; a USER_ELEMENT item takes one cell and any other item type
         * takes the whole row.
         */
        private const val SPAN_COUNT = 4
        /**
         * Passed through context.px before being used as the peek height.
         */
        private const val PEEK_HEIGHT = 480
        private const val TAG_CONFIRM_BUTTON = "TAG_CONFIRM_BUTTON"

        /**
         * Argument keys, read back in initPresenter, onStart, onViewCreated, setTitle and
         * onShareOutClick.
         */
        private const val BUNDLE_TITLE = "drug.vokrug.sharing.presentation.BUNDLE_TITLE"
        private const val BUNDLE_SUBTITLE = "drug.vokrug.sharing.presentation.BUNDLE_SUBTITLE"
        private const val BUNDLE_BUTTON_ICON = "drug.vokrug.sharing.presentation.BUNDLE_BUTTON_ICON"
        private const val BUNDLE_FILTER = "drug.vokrug.sharing.presentation.BUNDLE_FILTER"
        private const val BUNDLE_SELECTION_MODE = "drug.vokrug.sharing.presentation.BUNDLE_SELECTION_MODE"
        private const val BUNDLE_MIN = "drug.vokrug.sharing.presentation.BUNDLE_MIN"
        private const val BUNDLE_MAX = "drug.vokrug.sharing.presentation.BUNDLE_MAX"
        private const val BUNDLE_PRESELECTED = "drug.vokrug.sharing.presentation.BUNDLE_PRESELECTED"
        private const val BUNDLE_FILTER_ELEMENTS = "drug.vokrug.sharing.presentation.BUNDLE_FILTER_ELEMENTS"
        private const val BUNDLE_HIDE_ON_PAUSE = "drug.vokrug.sharing.presentation.BUNDLE_HIDE_ON_PAUSE"
        private const val BUNDLE_SHOW_NEW_HEADER = "drug.vokrug.sharing.presentation.BUNDLE_SHOW_NEW_HEADER"
        private const val BUNDLE_HOST_USER_ID = "drug.vokrug.sharing.presentation.BUNDLE_HOST_USER_ID"

        /**
         * Builds the sheet, stores every option in its arguments, shows it and returns it so the
         * caller can subscribe to result. A null hostUserId is stored as 0L, and onShareOutClick
         * also falls back to 0L, so null and 0 arrive the same. hiddenElements travels under
         * BUNDLE_FILTER_ELEMENTS.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            tag: String,
            title: String,
            subtitle: String,
            @DrawableRes buttonIcon: Int = R.drawable.ic_arrow_forward_white_24dp,
            selectionFilters: Int,
            selectionMode: SelectionMode,
            min: Int = 1,
            max: Int = 1,
            preselectedElements: List<SelectElement> = emptyList(),
            hiddenElements: Set<SelectElement> = emptySet(),
            hideOnPause: Boolean = true,
            showNewHeader: Boolean = false,
            hostUserId: Long? = null
        ): SharingBottomSheet {
            return SharingBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_TITLE, title)
                    putString(BUNDLE_SUBTITLE, subtitle)
                    putInt(BUNDLE_BUTTON_ICON, buttonIcon)
                    putInt(BUNDLE_FILTER, selectionFilters)
                    putSerializable(BUNDLE_SELECTION_MODE, selectionMode)
                    putInt(BUNDLE_MIN, min)
                    putInt(BUNDLE_MAX, max)
                    // putParcelableArrayList needs an ArrayList, so both collections are copied;
                    // initPresenter turns them back into a LinkedHashSet and a Set.
                    putParcelableArrayList(BUNDLE_PRESELECTED, ArrayList(preselectedElements))
                    putParcelableArrayList(BUNDLE_FILTER_ELEMENTS, ArrayList(hiddenElements))
                    putBoolean(BUNDLE_HIDE_ON_PAUSE, hideOnPause)
                    putBoolean(BUNDLE_SHOW_NEW_HEADER, showNewHeader)
                    putLong(BUNDLE_HOST_USER_ID, hostUserId ?: 0L)
                }
                show(fragmentManager, tag)
            }
        }

        /**
         * Does nothing if the presenter is null; the clicked view is not used.
         */
        private fun onConfirmButtonClick(sharingBottomSheet: SharingBottomSheet, view: View) {
            sharingBottomSheet.presenter?.confirmButtonClicked()
        }

        /**
         * Shares with the stored host id and then dismisses the sheet, whether or not a presenter
         * was present.
         */
        private fun onShareOutClick(sharingBottomSheet: SharingBottomSheet, view: View) {
            val hostUserId = sharingBottomSheet.arguments?.getLong(BUNDLE_HOST_USER_ID) ?: 0L
            sharingBottomSheet.presenter?.shareStream(hostUserId)
            sharingBottomSheet.dismiss()
        }
    }

    /**
     * Emits the list and completes at once, so the first call decides the result; later calls
     * reach a completed processor and are ignored.
     */
    override fun emitResult(result: List<SelectElement>) {
        resultProcessor.onNext(result)
        resultProcessor.onComplete()
    }

    /**
     * Dismissal eventually reaches onDestroy, which completes result; if nothing was emitted,
     * subscribers see an empty Maybe.
     */
    override fun finish() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ModalSheetBottom)

        // Decodes the icon once and shares it between both adapters. The presenter!! and icon!!
        // calls throw if the base class has not created the presenter yet or the decode returns
        // null.
        val icon = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_chat)
        adapter = Adapter(presenter!!, icon!!)
        adapterSelected = Adapter(presenter!!, icon)
            .apply {
                // Keep a newly added first item in view
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    // Only a single item inserted at position 0 scrolls the strip back to the
                    // start. For example, one newly selected element prepended triggers the
                    // scroll, while a batch of three does not.
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        if (itemCount == 1 && positionStart == 0) {
                            binding?.recyclerSelected?.scrollToPosition(0)
                        }
                    }
                })
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go through finish, so they follow the same dismiss path as the presenter.
        return object : CustomBottomSheetDialog(activity as Context, theme) {
            override fun onBackPressed() {
                finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's view is discarded and the sheet's own layout is inflated instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.sharing_bottom_sheet_layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completes result so a waiting subscriber finishes even if the user never confirmed;
        // after emitResult this call has no effect.
        resultProcessor.onComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The presenter holds hideOnPause, which defaults to true in show() but to false in
        // initPresenter when the argument is missing.
        if (presenter?.getHideOnPause() == true) {
            finish()
        }
    }

    /**
     * Runs on every start, so a fresh confirm view is inflated each time and the fields above are
     * re-pointed to it.
     */
    override fun onStart() {
        super.onStart()
        context?.let { context ->
            val confirmButtonView = LayoutInflater.from(context).inflate(R.layout.sharing_bottom_sheet_confirm_button, coordinatorLayout(), false)?.also { view ->
                areaConfirmButton = view.findViewById(R.id.confirm_button_constraint)
                confirmButtonContainer = view.findViewById(R.id.area_btn_confirm)
                confirmButton = view.findViewById<FloatingActionButton>(R.id.confirm_button)?.also {
                    // Falls back to the arrow icon when no icon was passed, matching the default
                    // in show().
                    val buttonIcon = arguments?.getInt(BUNDLE_BUTTON_ICON, R.drawable.ic_arrow_forward_white_24dp) ?: R.drawable.ic_arrow_forward_white_24dp
                    it.setImageDrawable(AppCompatResources.getDrawable(it.context, buttonIcon))
                    it.setOnClickListener { clicked -> onConfirmButtonClick(this, clicked) }
                }
                btnConfirmCounterContainer = view.findViewById(R.id.btn_confirm_counter_container)
                btnConfirmCounter = view.findViewById(R.id.btn_confirm_counter)
            }
            // Added to the dialog's coordinator layout under TAG_CONFIRM_BUTTON, outside the
            // fragment's inflated layout.
            addViewToCoordinatorLayout(confirmButtonView!!, TAG_CONFIRM_BUTTON)
            setPeekHeight(context.px(PEEK_HEIGHT))
        }
        // In landscape the sheet opens fully expanded instead of stopping at the peek height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            expand()
        }
        // onViewCreated runs before onStart, so binding is normally set here and the grid becomes
        // the sheet's nested scrolling child.
        setNestedScrollingChildRef(binding?.recycler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SharingBottomSheetLayoutBinding.bind(view)
        binding.recyclerSelected.let { rv ->
            rv.adapter = adapterSelected
            rv.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Dragging the strip reports false and any other state, such as idle or
                    // settling, reports true, so the presenter learns when a horizontal drag is in
                    // progress.
                    presenter?.verticalScrollEnabled(newState != RecyclerView.SCROLL_STATE_DRAGGING)
                }
            })
        }
        binding.recycler.let { rv ->
            rv.adapter = adapter
            val layoutManager = GridLayoutManager(context, SPAN_COUNT)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // For example, four USER_ELEMENT items fill one row, while a header-type item
                // takes all four spans.
                override fun getSpanSize(position: Int) =
                    if (adapter.getItemViewType(position) == ShareBsListItemBase.Type.USER_ELEMENT.ordinal) 1
                    else layoutManager.spanCount
            }
            rv.layoutManager = layoutManager
        }

        // The new header replaces the old title and subtitle area; the two are never shown
        // together here.
        val showNewHeader = arguments?.getBoolean(BUNDLE_SHOW_NEW_HEADER) ?: false
        binding.newHeader.isVisible = showNewHeader
        binding.title.isVisible = !showNewHeader
        binding.subtitleArea.isVisible = !showNewHeader

        if (showNewHeader) {
            // The share-out button is only wired when the new header is shown.
            binding.shareOut.setOnClickListener { onShareOutClick(this, it) }
        }
        // The field is assigned last, so binding-based setters see either null or a fully
        // configured binding.
        this.binding = binding
    }

    override fun setEnableConfirmButton(enable: Boolean) {
        // Slides the inner confirm area in or out, separately from the container visibility
        // controlled by setVisibleConfirmButton.
        areaConfirmButton?.setVisibleWithSlide(R.id.area_btn_confirm, enable)
    }

    override fun setSelectCounter(value: Int) {
        // A count of 0 hides the badge and clears its text; a count of 3 shows "3".
        btnConfirmCounterContainer?.isVisible = value != 0
        btnConfirmCounter?.text = when (value) {
            0 -> ""
            else -> value.toString()
        }
    }

    override fun setSubtitle(text: String) {
        // An empty text hides the subtitle area; any non-empty text makes it visible.
        binding?.subtitleArea?.isVisible = text.isNotEmpty()
        binding?.subtitle?.text = text
    }

    override fun setSubtitleCounter(text: String) {
        binding?.subtitleCounter?.isVisible = text.isNotEmpty()
        binding?.subtitleCounter?.text = text
    }

    override fun setTitle(text: String) {
        // In new-header mode the title text goes into inviteSubtitle, since the plain title view
        // is hidden there.
        if (arguments?.getBoolean(BUNDLE_SHOW_NEW_HEADER) == true) {
            binding?.inviteSubtitle?.text = text
        } else {
            binding?.title?.text = text
        }
    }

    override fun setVisibleAreaSelection(visible: Boolean) {
        // The selected strip and the invite subtitle are always shown or hidden together.
        binding?.recyclerSelected?.setVisibility(visible)
        binding?.inviteSubtitle?.setVisibility(visible)
    }

    override fun setVisibleConfirmButton(visible: Boolean) {
        confirmButtonContainer?.setVisibility(visible)
    }

    override fun submitList(list: List<ShareBsListItemBase>) {
        adapter.submitList(list)
    }

    override fun submitSelectedList(list: List<ShareBsListItemBase>) {
        adapterSelected.submitList(list)
    }

    override fun verticalScrollEnabled(enabled: Boolean) {
        // Turns nested scrolling of the grid on or off, so it does not scroll the sheet while the
        // strip is being dragged.
        binding?.recycler?.isNestedScrollingEnabled = enabled
    }

    /**
     * Reads each argument with a fallback: empty title and subtitle, filter 0, HERE_AND_NOW mode,
     * min and max of 1, and empty collections. The preselected list goes into a LinkedHashSet,
     * which keeps its order and drops duplicates.
     */
    override fun initPresenter(): SharingBSPresenter {
        val uiScheduler = UIScheduler.uiThread()
        val title = arguments?.getString(BUNDLE_TITLE, "") ?: ""
        val subtitle = arguments?.getString(BUNDLE_SUBTITLE, "") ?: ""
        val filter = arguments?.getInt(BUNDLE_FILTER, 0) ?: 0
        val selectionMode = arguments?.getSerializable(BUNDLE_SELECTION_MODE) as SelectionMode? ?: SelectionMode.HERE_AND_NOW
        val min = arguments?.getInt(BUNDLE_MIN, 1) ?: 1
        val max = arguments?.getInt(BUNDLE_MAX, 1) ?: 1
        val preselected = arguments?.getParcelableArrayList<SelectElement>(BUNDLE_PRESELECTED) ?: ArrayList<SelectElement>()
        val filterElements = arguments?.getParcelableArrayList<SelectElement>(BUNDLE_FILTER_ELEMENTS)?.toSet() ?: emptySet<SelectElement>()
        val hideOnPause = arguments?.getBoolean(BUNDLE_HIDE_ON_PAUSE, false) ?: false
        val showNewHeader = arguments?.getBoolean(BUNDLE_SHOW_NEW_HEADER, false) ?: false
        return SharingBSPresenter(uiScheduler, title, subtitle, filter, selectionMode, min, max, LinkedHashSet(preselected), filterElements, hideOnPause, showNewHeader)
    }
}
