/*
 * Hosts a horizontal list of photo line items and a button for adding oneself to it. User actions
 * go to a PhotoLinePresenter, and the presenter's results come back through the IPhotoLineView
 * methods. The simpleView flag goes from create() into the arguments bundle and then into the
 * presenter in onCreate; showPhotoLine reads it back to decide whether the add button may appear.
 * The adapter is built in onCreate and attached to the RecyclerView in onViewCreated.
 * onViewCreated then asks the presenter for the photo line status.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.lannetia.viewBinding

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.search.R
import drug.vokrug.search.data.entity.PhotoLineItemViewModel
import drug.vokrug.search.databinding.FragmentPhotoLineBinding
import drug.vokrug.search.domain.IPhotoLineUseCases
import drug.vokrug.search.presentation.presenter.PhotoLinePresenter
import drug.vokrug.search.presentation.view.delegateadapter.PhotoLineItemDelegate
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [PhotoLineFragment.create] factory method to
 * create an instance of this fragment.
 */
class PhotoLineFragment : BaseCleanFragment<IPhotoLineView, PhotoLinePresenter>(), IPhotoLineView {

    /**
     * Bound from the already inflated layout through FragmentPhotoLineBinding::bind, so it can
     * only be used while a view exists.
     */
    private val binding: FragmentPhotoLineBinding by viewBinding(FragmentPhotoLineBinding::bind)

    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    @Inject
    lateinit var photoLineUseCases: IPhotoLineUseCases
    @Inject
    lateinit var userUseCases: IUserUseCases

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before the base class
        // attach logic and initPresenter need photoLineUseCases.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getBoolean(SIMPLE_VIEW).let {
                // If no presenter exists yet at this point, the flag is silently not applied.
                presenter?.simpleView = it
            }
        }
        adapter = createDefaultCompositeListAdapter()
        // Registers the only item delegate; if the conversion yields null, no delegate is added.
        PhotoLineItemDelegate(requireActivity()).toComparableItemDelegate()?.let { adapter.add(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_photo_line, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is cleared after the base class teardown has run.
        presenter?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            recyclerTopPerson.apply {
                layoutManager = LinearLayoutManager(recyclerTopPerson.context, LinearLayoutManager.HORIZONTAL, false)
                // The listener is tied to the view lifecycle; at either edge it asks the presenter
                // for more items, passing true for the top edge and false for the bottom edge.
                val scrollListener = object : EndlessRecyclerViewScrollListener(lifecycleOwner = viewLifecycleOwner) {
                    override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {

                    }

                    override fun onLoadMoreBottom() {
                        presenter?.loadData(false)
                    }

                    override fun onLoadMoreTop() {
                        presenter?.loadData(true)
                    }
                }
                addOnScrollListener(scrollListener)
                // The label is required because inside this apply a bare adapter refers to the
                // RecyclerView's own property, not the fragment field.
                adapter = this@PhotoLineFragment.adapter
            }
            buttonAddTopPerson.setOnClickListener { onAddTopPersonClick(it) }
        }
        // The status is requested last, after the list and button are wired, so any view calls
        // from the presenter find them ready.
        presenter?.requestPhotoLineStatus()
    }

    override fun scrollPhotoLineTo(position: Int) {
        binding.apply {
            recyclerTopPerson.smoothScrollToPosition(position)
        }
    }

    override fun showPhotoLine(show: Boolean) {
        binding.apply {
            // The button is visible only when the line is shown and simpleView is false; a missing
            // presenter counts as simpleView. For example, show=true with simpleView=false gives
            // VISIBLE, and show=true with no presenter gives GONE.
            buttonAddTopPerson.visibility = if (!(presenter?.simpleView ?: true) && show) View.VISIBLE else View.GONE
            recyclerTopPerson.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun updatePhotoLineData(data: List<PhotoLineItemViewModel>) {
        // Replaces the adapter's items with the given list.
        adapter.submitList(data)
    }

    /**
     * Depends on photoLineUseCases, which is only set once onAttach has injected it.
     */
    override fun initPresenter() = PhotoLinePresenter(photoLineUseCases)

    private fun onAddTopPersonClick(view: View) {
        presenter?.onClickAddToPhotoLine()
    }

    companion object {
        @JvmStatic
        val TAG: String = PhotoLineFragment::class.java.simpleName

        private const val SIMPLE_VIEW = "simple_view"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param simpleView If TRUE add person button is unavailable.
         * @return A new instance of fragment PhotoLineFragment.
         */
        fun create(simpleView: Boolean) = PhotoLineFragment().apply {
            // The flag is read back from these arguments in onCreate.
            arguments = bundleOf(SIMPLE_VIEW to simpleView)
        }
    }
}
