/*
 * One page of the search parameters screen, built around the view strategy the subclass passes in.
 * onCreate gives the strategy a SearchManager for the current user. onViewCreated inflates the
 * strategy's layout, fills it from the parameters the launching intent carried, sets up the region
 * picker and the geo clicks, and then calls the subclass's setUpForm. Running the search, from the
 * menu item or the keyboard action, lets the strategy store the page's StoreData. The resulting
 * parameters go back to the launcher as JSON, and then the activity finishes.
 */
package drug.vokrug.activity.material.main.search.params

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.subscribeWithLogError
import drug.vokrug.widget.BaseFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * One page of the search parameters screen. The page's view strategy gives the layout, keeps the
 * geo record and turns the form values into SearchParameters; the search goes back to the screen
 * that opened the parameters as "searchParams" JSON with RESULT_OK.
 */
abstract class SearchParamsStrategyFragment(
    protected val strategy: ISearchViewStrategy
) : BaseFragment(), ISearchParamsView {

    /**
     * Null when onCreate found no current user. In that case the strategy gets no manager and
     * onViewCreated skips setupRegion.
     */
    protected var searchManager: SearchManager? = null
    /**
     * Holds the city chooser subscriptions. They are cleared with the view, so a result that
     * arrives later is not passed to the strategy of a destroyed view.
     */
    private val subscriptions = CompositeDisposable()

    /** The form values of this page. */
    protected abstract fun getStoreData(): StoreData

    /** Fills the page's own fields once the strategy has its views. */
    protected abstract fun setUpForm(root: View, savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Without a current user there are no stored search preferences to read or write.
        Components.getCurrentUser()?.let { user ->
            val manager = SearchManager(requireContext(), user.isMale, user.regionId)
            searchManager = manager
            strategy.setSearchManager(manager)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(strategy.getResourceId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The strategy's views must exist before the city from the intent is set, so setUpView
        // comes first.
        strategy.setUpView(view)
        strategy.setupCity(getCurrentSearchParameters())
        if (searchManager != null) {
            strategy.setupRegion(activity, this)
        }
        val chooseGeo = View.OnClickListener { chooseGeo() }
        view.findViewById<View>(R.id.new_search_region)?.setOnClickListener(chooseGeo)
        view.findViewById<View>(R.id.geo_location)?.setOnClickListener(chooseGeo)
        // Called last, so the subclass sees the strategy's views already set up.
        setUpForm(view, savedInstanceState)
    }

    override fun onDestroyView() {
        subscriptions.clear()
        strategy.clear()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(Menu.NONE, R.id.search, Menu.NONE, L10n.localize("search"))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            performSearch()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getSupportFragmentManager(): FragmentManager? = fragmentManager

    override fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo) {
        strategy.setGeoRecordInfo(geoRecordInfo)
    }

    /** The keyboard's search action on a text field runs the search. */
    protected val searchOnImeAction = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            true
        } else {
            false
        }
    }

    /**
     * Blank or whitespace-only text becomes null: "  ab " gives "ab", and "   " gives null.
     */
    protected fun textOf(view: TextView): String? = view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * The chosen city reaches the strategy through setGeoRecordInfo. Nothing happens while the
     * fragment has no activity.
     */
    private fun chooseGeo() {
        val activity = activity ?: return
        subscriptions.add(
            Components.getGeoFilterNavigator()
                .chooseCityInSearch(activity)
                .subscribeWithLogError { setGeoRecordInfo(it) }
        )
    }

    /**
     * Null when there is no activity or the intent has no "searchParams" extra.
     */
    private fun getCurrentSearchParameters(): SearchParameters? =
        activity?.intent?.getStringExtra(SearchParameters.SEARCH_PARAMS)?.let {
            Gson().fromJson(it, SearchParameters::class.java)
        }

    private fun performSearch() {
        val activity = activity ?: return
        // The strategy stores the form values before the parameters are returned.
        val params = strategy.storeAndGetSearchParams(getStoreData())
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(SearchParameters.SEARCH_PARAMS, Gson().toJson(params))
        )
        activity.finish()
    }
}
