/*
 * Shows one gallery album for the choose-media sheet. onCreateView inflates the binding and routes
 * grid taps and the permission button to the presenter. The presenter then drives the screen
 * through setData, setAlbumName and the show and hide calls. Every view access goes through the
 * nullable binding and every presenter call through presenter?., so calls made before onCreateView
 * or after onDestroyView do nothing. create stores the album id, its name and the current
 * selection as arguments.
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
import drug.vokrug.uikit.databinding.BottomsheetChooseMediaAlbumBinding
import io.reactivex.Flowable
import java.util.ArrayList
import javax.inject.Inject

/**
 * Implements IChooseMediaAlbumView: one album's media in a grid under the album name, and the
 * permission stub that the presenter swaps with the content.
 */
class ChooseMediaAlbumFragment : DaggerBaseCleanFragment<IChooseMediaAlbumView, ChooseMediaAlbumPresenter>(), IChooseMediaAlbumView {

    @Inject
    lateinit var textUseCases: ITextUseCases

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: BottomsheetChooseMediaAlbumBinding? = null
    private var adapter: MediaAdapter? = null

    /**
     * Before a presenter is attached this falls back to Flowable.empty().
     */
    override val screenActionFlow: Flowable<*>
        get() = (presenter as IChooseMediaAlbumPresenter?)?.screenActionFlow ?: Flowable.empty<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = BottomsheetChooseMediaAlbumBinding.inflate(inflater, container, false)
        binding = viewBinding
        // An album holds no camera tile, so the camera callback does nothing here.
        adapter = MediaAdapter(
            { },
            { uri -> presenter?.onItemTap(uri) },
            { uri -> presenter?.onItemLongTap(uri) }
        )
        viewBinding.recycler.layoutManager = GridLayoutManager(viewBinding.root.context, GRID_COLUMNS)
        viewBinding.recycler.adapter = adapter
        // If the stub has no such button, findViewById gives null and no listener is set.
        viewBinding.areaPermissionsStub.findViewById<View>(R.id.btn_request_permissions)
            ?.setOnClickListener { presenter?.onRequestPermissionsTap() }
        return viewBinding.root
    }

    override fun onDestroyView() {
        // The adapter is detached from the recycler before the binding reference is dropped.
        binding?.recycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun getScrollingView(): View? = binding?.recycler

    /**
     * The selection is handed to the presenter, not drawn here.
     */
    override fun setSelectedItems(data: List<Uri>?) {
        presenter?.setSelectedItems(data)
    }

    override fun setData(data: List<MediaListItem>) {
        // Before onCreateView the adapter is null, and the list is dropped.
        adapter?.submitList(data)
    }

    override fun setAlbumName(name: String) {
        binding?.labelAlbumName?.text = name
    }

    override fun showContent() {
        // The content area and the recycler are shown and hidden together.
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
         * The keys carry the full package name so they do not clash with other argument keys.
         */
        const val BUNDLE_ALBUM_ID = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_ALBUM_ID"
        const val BUNDLE_ALBUM_NAME = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_ALBUM_NAME"

        /**
         * The presenter reads these arguments back under the same keys.
         */
        @JvmStatic
        fun create(id: Int, name: String, select: ArrayList<Uri>): ChooseMediaAlbumFragment =
            ChooseMediaAlbumFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_ALBUM_ID, id)
                    putString(BUNDLE_ALBUM_NAME, name)
                    // The selection goes under the viewer fragment's key, the same key that
                    // ChooseMediaRootFragment.create uses.
                    putParcelableArrayList(ChooseMediaViewerFragment.BUNDLE_SELECT, select)
                }
            }
    }
}
