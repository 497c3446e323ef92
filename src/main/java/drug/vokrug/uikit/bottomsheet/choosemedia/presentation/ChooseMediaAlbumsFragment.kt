/*
 * Lists the gallery's albums for the choose-media sheet. onCreateView inflates the binding and
 * routes an album tap, with the album's id and name, and the permission button to the presenter.
 * The presenter fills the list through setData and switches between the content and the stub.
 * Views are reached only through the nullable binding, so calls made before onCreateView or after
 * onDestroyView do nothing.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.Album
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter.AlbumAdapter
import drug.vokrug.uikit.databinding.BottomsheetChooseMediaAlbumsBinding
import io.reactivex.Flowable

/**
 * Implements IChooseMediaAlbumsView: the gallery's albums in a list, and the permission stub that
 * the presenter swaps with the content.
 */
class ChooseMediaAlbumsFragment : DaggerBaseCleanFragment<IChooseMediaAlbumsView, ChooseMediaAlbumsPresenter>(), IChooseMediaAlbumsView {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: BottomsheetChooseMediaAlbumsBinding? = null
    private var adapter: AlbumAdapter? = null

    /**
     * Before a presenter is attached this falls back to Flowable.empty().
     */
    override val screenActionFlow: Flowable<*>
        get() = (presenter as IChooseMediaAlbumsPresenter?)?.screenActionFlow ?: Flowable.empty<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = BottomsheetChooseMediaAlbumsBinding.inflate(inflater, container, false)
        binding = viewBinding
        // A tap passes the album's id and name; a tap made before a presenter is attached is
        // dropped.
        adapter = AlbumAdapter { id, name -> presenter?.onItemTap(id, name) }
        viewBinding.recycler.layoutManager = LinearLayoutManager(viewBinding.root.context)
        viewBinding.recycler.adapter = adapter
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

    /**
     * Null once the view is destroyed.
     */
    override fun getScrollingView(): View? = binding?.recycler

    /**
     * The albums list shows no selection, so the selection is not kept here.
     */
    override fun setSelectedItems(data: List<Uri>?) {}

    override fun setData(data: List<Album>) {
        // Dropped while the adapter does not exist yet.
        adapter?.submitList(data)
    }

    override fun showContent() {
        binding?.areaContent?.visibility = View.VISIBLE
        // The content area and the recycler are shown and hidden together.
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
}
