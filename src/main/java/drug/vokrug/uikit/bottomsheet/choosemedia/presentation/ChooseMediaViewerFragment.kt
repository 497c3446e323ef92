/*
 * Shows a swipeable row of media Uris with their selection state, or a permissions stub in place
 * of that content. This fragment is the passive view of ChooseMediaViewerPresenter. Page changes,
 * item taps and permission-button taps go to the presenter. The presenter calls back the
 * show/hide, setTitle, setData, setPosition and updateSelection methods. The create method packs
 * the title, items, starting item and selection into the arguments Bundle, and the presenter reads
 * them from there.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.px
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter.MediaPagerAdapter
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import io.reactivex.Flowable

class ChooseMediaViewerFragment : DaggerBaseCleanFragment<IChooseMediaViewerView, ChooseMediaViewerPresenter>(), IChooseMediaViewerView {

    override fun getScrollingView(): View? = null

    private var title: AppCompatTextView? = null
    private var areaContent: View? = null
    private var pager: ViewPager? = null
    private var areaPermissions: View? = null
    private var btnRequestPermissions: AppCompatButton? = null

    /**
     * Before a presenter is attached this falls back to Flowable.empty(), so reading it never needs a
     * null check.
     */
    override val screenActionFlow: Flowable<Any>
        get() = presenter?.screenActionFlow ?: Flowable.empty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottomsheet_choose_media_viewer, container, false)
        title = root?.findViewById(R.id.title)
        areaContent = root?.findViewById<FrameLayout>(R.id.area_content)
        // Side padding of px(24) with clipToPadding off lets the neighbouring pages show inside
        // the padding, and the page gap is half of that. For example, if px(24) yields 72, the gap
        // is 36.
        pager = root.findViewById<ViewPager>(R.id.pager)?.apply {
            val margin = root.context.px(24)
            val pageMargin = margin / 2
            clipToPadding = false
            setPageMargin(pageMargin)
            setPadding(margin, 0, margin, 0)
            // Only page selection matters here. The presenter keeps the index so that a later
            // setupView, such as after a permission result, returns the pager to the same page.
            addOnPageChangeListener(object : OptionalPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    presenter?.onPositionChanged(position)
                }
            })
        }
        areaPermissions = root.findViewById(R.id.area_permissions_stub)
        btnRequestPermissions = root.findViewById<AppCompatButton>(R.id.btn_request_permissions)?.apply {
            setOnClickListener { presenter?.onRequestPermissionsTap() }
        }
        return root
    }

    override fun showPermissionsStub() {
        areaPermissions?.visibility = View.VISIBLE
    }

    override fun hidePermissionsStub() {
        areaPermissions?.visibility = View.GONE
    }

    override fun showContent() {
        areaContent?.visibility = View.VISIBLE
    }

    override fun hideContent() {
        areaContent?.visibility = View.GONE
    }

    override fun setTitle(text: String) {
        title?.text = text
    }

    /**
     * Each call builds a new adapter, so every page is bound again from the given lists. The tap
     * callback is null when no presenter is attached.
     */
    override fun setData(data: List<Uri>, selection: List<Uri>) {
        pager?.adapter = MediaPagerAdapter(
            data,
            selection,
            presenter?.let { it::onItemTap }
        )
    }

    /**
     * The presenter stores the list and then calls updateSelection back on this view.
     */
    override fun setSelectedItems(data: List<Uri>?) {
        presenter?.setSelectedItems(data)
    }

    override fun setPosition(position: Int) {
        pager?.currentItem = position
    }

    /**
     * Redraws only the pages whose position in the selection changed. Each page is compared by its
     * index in the old and the new selection lists. For example, going from [a, b] to [b] moves a
     * from 0 to -1 and b from 1 to 0, so both are redrawn. An unselected c stays at -1 and is
     * skipped. The page view is found by a tag equal to its position as a string.
     */
    override fun updateSelection(selection: List<Uri>) {
        pager?.let { viewPager ->
            (viewPager.adapter as MediaPagerAdapter?)?.let { adapter ->
                adapter.getData().forEach { uri ->
                    val oldIndex = adapter.selection.indexOf(uri)
                    val newIndex = selection.indexOf(uri)
                    if (oldIndex != newIndex) {
                        adapter.setupUriSelection(viewPager.findViewWithTag(adapter.getData().indexOf(uri).toString()), newIndex)
                    }
                }
                // Saved after the loop so that the next call compares against this selection.
                adapter.selection = selection
            }
        }
    }

    companion object {
        const val BUNDLE_TITLE = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_TITLE"
        const val BUNDLE_ITEMS = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_ITEMS"
        const val BUNDLE_CURRENT_ITEM = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_CURRENT_ITEM"
        const val BUNDLE_SELECT = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_SELECT"

        /**
         * The keys below must match the ones the presenter reads in its constructor.
         */
        @JvmStatic
        fun create(
            title: String,
            items: ArrayList<Uri>,
            currentItem: Uri,
            select: ArrayList<Uri>
        ): ChooseMediaViewerFragment {
            return ChooseMediaViewerFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_TITLE, title)
                    putParcelableArrayList(BUNDLE_ITEMS, items)
                    putParcelable(BUNDLE_CURRENT_ITEM, currentItem)
                    putParcelableArrayList(BUNDLE_SELECT, select)
                }
            }
        }
    }
}
