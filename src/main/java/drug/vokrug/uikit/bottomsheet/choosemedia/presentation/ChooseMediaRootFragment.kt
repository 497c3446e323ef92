/*
 * Shows the gallery's media for the choose-media sheet, with a camera tile. onCreateView inflates
 * the binding and routes camera taps, item taps, long taps, the albums button and the permission
 * button to the presenter. The presenter fills the grid through setData and switches the albums
 * button, the content and the stub. Views are reached only through the nullable binding, so calls
 * made outside the view's lifetime do nothing. create stores the current selection as an argument.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter.MediaAdapter
import drug.vokrug.uikit.databinding.BottomsheetChooseMediaRootBinding
import io.reactivex.Flowable
import java.util.ArrayList
import javax.inject.Inject

/**
 * Implements IChooseMediaRootView: the camera tile and the gallery's media in a grid, the albums
 * button, and the permission stub that the presenter swaps with the content.
 */
class ChooseMediaRootFragment : DaggerBaseCleanFragment<IChooseMediaRootView, ChooseMediaRootPresenter>(), IChooseMediaRootView {

    @Inject
    lateinit var textUseCases: ITextUseCases

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: BottomsheetChooseMediaRootBinding? = null
    private var adapter: MediaAdapter? = null

    /**
     * Before a presenter is attached this falls back to Flowable.empty().
     */
    override val screenActionFlow: Flowable<*>
        get() = (presenter as IChooseMediaRootPresenter?)?.screenActionFlow ?: Flowable.empty<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = BottomsheetChooseMediaRootBinding.inflate(inflater, container, false)
        binding = viewBinding
        // Unlike the album screen, here the camera callback reaches the presenter. Taps made
        // before a presenter is attached are dropped.
        adapter = MediaAdapter(
            { presenter?.onCameraTap() },
            { uri -> presenter?.onItemTap(uri) },
            { uri -> presenter?.onItemLongTap(uri) }
        )
        viewBinding.recycler.layoutManager = GridLayoutManager(viewBinding.root.context, GRID_COLUMNS)
        viewBinding.recycler.adapter = adapter
        viewBinding.btnAlbums.setOnClickListener { presenter?.onAlbumsBtnTap() }
        // No listener is set if the stub lacks this button.
        viewBinding.areaPermissionsStub.findViewById<View>(R.id.btn_request_permissions)
            ?.setOnClickListener { presenter?.onRequestPermissionsTap() }
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter from the recycler before the binding is dropped.
        binding?.recycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun getScrollingView(): View? = binding?.recycler

    /**
     * The selection goes to the presenter rather than being drawn here.
     */
    override fun setSelectedItems(data: List<Uri>?) {
        presenter?.setSelectedItems(data)
    }

    override fun setData(data: List<MediaListItem>) {
        // Dropped while the adapter does not exist.
        adapter?.submitList(data)
    }

    override fun showBtnAlbums() {
        binding?.btnAlbums?.visibility = View.VISIBLE
    }

    override fun hideBtnAlbums() {
        binding?.btnAlbums?.visibility = View.GONE
    }

    override fun showContent() {
        binding?.areaContent?.visibility = View.VISIBLE
        binding?.recycler?.visibility = View.VISIBLE
    }

    override fun hideContent() {
        binding?.areaContent?.visibility = View.GONE
        binding?.recycler?.visibility = View.GONE
    }

    override fun showPermissionsStub() {
        binding?.areaPermissionsStub?.visibility = View.VISIBLE
    }

    override fun hidePermissionsStub() {
        binding?.areaPermissionsStub?.visibility = View.GONE
    }

    companion object {
        private const val GRID_COLUMNS = 4

        /**
         * The presenter reads the selection back under BUNDLE_SELECT.
         */
        @JvmStatic
        fun create(select: ArrayList<Uri>): ChooseMediaRootFragment =
            ChooseMediaRootFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the viewer fragment's key, the same key that
                    // ChooseMediaAlbumFragment.create uses.
                    putParcelableArrayList(ChooseMediaViewerFragment.BUNDLE_SELECT, select)
                }
            }
    }
}
