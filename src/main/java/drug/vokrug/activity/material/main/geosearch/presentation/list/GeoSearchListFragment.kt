/*
 * Shows geo search results in a paged, swipe-refreshable list, with separate panels for an empty
 * result and for missing permissions. User input from the menu, panel buttons, list scrolling,
 * pull-to-refresh and item clicks is turned into SearchListAction values and pushed through one
 * PublishProcessor, which a host reads via getActionsFlow. The host drives the screen back through
 * submitList and the show methods. Those methods use the view binding, so they must only be called
 * while the fragment's view exists, after onViewCreated.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.crash.catchThrowable
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.GeoSearchListFragmentLayoutBinding
import drug.vokrug.setVisibility
import drug.vokrug.utils.Utils
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

class GeoSearchListFragment : Fragment(R.layout.geo_search_list_fragment_layout) {

    /**
     * Single outlet for every user action. As a PublishProcessor it keeps no history, so actions
     * emitted before the host subscribes are lost.
     */
    private val actionsProcessor: PublishProcessor<SearchListAction> = PublishProcessor.create()
    private val messageBuilder: IRichTextInteractor = Components.getRichTetInteractor()
    private val binding by viewBinding(GeoSearchListFragmentLayoutBinding::bind)

    private lateinit var adapter: Adapter

    companion object {
        const val TAG = "GeoSearchListFragment"
    }

    fun getActionsFlow(): Flowable<SearchListAction> {
        return actionsProcessor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment instance, before any view exists, so
        // onViewCreated can attach it to each newly created list view.
        adapter = Adapter(messageBuilder) { id, isAvatarClick -> onItemClick(id, isAvatarClick) }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.geo_search, menu)
        Utils.localize(menu)
    }

    /**
     * Returns true only for the search parameters item, so any other menu item is left to other
     * handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            R.id.menu_material_search_parameters -> {
                actionsProcessor.onNext(SearchListAction(SearchListAction.Type.SHOW_SEARCH_PARAMS))
            }
            else -> {
                result = false
            }
        }
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context)
        binding.searchResultList.layoutManager = layoutManager
        binding.searchResultList.adapter = adapter
        // The waiting flag is switched off in onRequestMore and onRefreshSearch and switched back
        // on in submitList. This re-arms it each time new data arrives.
        binding.searchResultList.waitForLastItem()
        binding.searchResultList.setItemsCountBeforeRequest(10)
        binding.searchResultList.setEndlessListListener { onRequestMore() }
        binding.swipeContainer.setOnRefreshListener { onRefreshSearch() }
        binding.swipeContainer.setColorSchemeResources(R.color.tints_brand, R.color.tints_orange)

        setupEmptyState()
        setupPermissionsState()

        catchThrowable { binding.radioBg.setImageResource(R.drawable.ic_radio_by_layers) }
    }

    /**
     * Also clears the refresh spinner on every delivery. When second is true, the adapter first
     * gets null, emptying the shown list. For example, Pair(items, true) runs submitList(null)
     * then submitList(items), while Pair(items, false) submits items directly.
     */
    fun submitList(listAndRefreshInfo: Pair<List<GeoSearchViewItemBase>, Boolean>) {
        stopRefreshing()
        if (listAndRefreshInfo.second) {
            adapter.submitList(null)
        }
        adapter.submitList(listAndRefreshInfo.first)
        binding.searchResultList.waitForLastItem()
    }

    fun showList(isNeedToShow: Boolean) {
        setVisibility(binding.swipeContainer, isNeedToShow)
    }

    fun showEmptyStateView(isNeedToShow: Boolean) {
        setVisibility(binding.emptyState, isNeedToShow)
    }

    fun showNeedPermissionView(isNeedToShow: Boolean) {
        setVisibility(binding.permissionState, isNeedToShow)
    }

    /**
     * The empty panel starts hidden, and only showEmptyStateView reveals it later. Its button
     * sends the same action as the search parameters menu item.
     */
    private fun setupEmptyState() {
        val emptyViewMessage = L10n.localize("material_search_empty_view_hint")
        binding.textEmpty.text = messageBuilder.build(emptyViewMessage, IRichTextInteractor.BuildType.ALL)
        binding.searchParametersBtn.text = L10n.localize("material_search_empty_view_hint_btn")
        binding.searchParametersBtn.setOnClickListener { onSearchParamsClick() }
        val emptyStateLayout: View = binding.emptyState
        emptyStateLayout.visibility = View.GONE
    }

    /**
     * The permission panel also starts hidden until showNeedPermissionView is called. Its button
     * asks the host to request permissions.
     */
    private fun setupPermissionsState() {
        binding.permissionsText.text = L10n.localize("geo_search_change_permission_suggest")
        binding.permissionsButton.text = L10n.localize("geo_search_change_permission")
        binding.permissionsButton.setOnClickListener { onPermissionsClick() }
        val permissionStateLayout: View = binding.permissionState
        permissionStateLayout.visibility = View.GONE
    }

    private fun stopRefreshing() {
        binding.swipeContainer.isRefreshing = false
    }

    private fun onSearchParamsClick() {
        actionsProcessor.onNext(SearchListAction(SearchListAction.Type.SHOW_SEARCH_PARAMS))
    }

    private fun onPermissionsClick() {
        actionsProcessor.onNext(SearchListAction(SearchListAction.Type.REQUEST_PERMISSIONS))
    }

    private fun onRequestMore() {
        binding.searchResultList.doNotWaitForLastItem()
        actionsProcessor.onNext(SearchListAction(SearchListAction.Type.REQUEST_MORE))
    }

    private fun onRefreshSearch() {
        binding.searchResultList.doNotWaitForLastItem()
        actionsProcessor.onNext(SearchListAction(SearchListAction.Type.REFRESH_SEARCH))
    }

    /**
     * Avatar taps and taps elsewhere on an item map to different action types, and both carry the
     * clicked item's id.
     */
    private fun onItemClick(id: Long, isAvatarClick: Boolean) {
        if (isAvatarClick) {
            actionsProcessor.onNext(SearchListAction(SearchListAction.Type.CLICK_ON_ITEM_AVATAR, id))
        } else {
            actionsProcessor.onNext(SearchListAction(SearchListAction.Type.CLICK_ON_ITEM, id))
        }
    }
}
