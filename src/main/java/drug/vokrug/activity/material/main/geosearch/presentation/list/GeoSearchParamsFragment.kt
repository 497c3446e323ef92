/*
 * Shows a form of geo-search filters (sex, marital status, age range) and passes each user edit to
 * GeoSearchParamsPresenter. The presenter keeps the current GeoSearchParams and calls back into
 * this view to set the spinners and the age label. Both spinner adapters are built in onCreate, so
 * they exist when onViewCreated attaches them and installs listeners. Age is picked in an
 * EditIntRangeDialog whose result goes to presenter.setAge, and the search button makes the
 * presenter emit the params on onPositiveFlow.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.compose.runtime.internal.StabilityInferred

import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UserInfoResources
import drug.vokrug.activity.material.main.SpinnerAdapter
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.activity.material.main.search.params.MaritalStatusAdapter
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.databinding.FragmentGeoSearchParamsBinding
import drug.vokrug.uikit.dialog.EditIntRangeDialog

@StabilityInferred(parameters = 0)
class GeoSearchParamsFragment :
    BaseCleanFragment<IContract.IParamsView, GeoSearchParamsPresenter>(),
    IContract.IParamsView {

    private val binding by viewBinding(FragmentGeoSearchParamsBinding::bind)

    private lateinit var sexAdapter: ArrayAdapter<SearchSex>
    private lateinit var maritalStatusAdapter: MaritalStatusAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sexAdapter = SpinnerAdapter(activity, SearchSex.values())
        sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item)
        maritalStatusAdapter = MaritalStatusAdapter(activity)
        maritalStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_geo_search_params, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.newSearchSex.adapter = sexAdapter
        binding.newSearchMaritalStatus.adapter = maritalStatusAdapter
        binding.newSearchSex.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Reads the spinner's current item, not the callback position; onNothingSelected
                // does the same, so ANY is sent whenever getItem yields null.
                presenter?.setSex(sexSelection)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                presenter?.setSex(sexSelection)
            }
        }
        binding.newSearchMaritalStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Same pattern as sex: the current item or -1 is pushed to the presenter.
                presenter?.setMaritalStatus(maritalSelection)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                presenter?.setMaritalStatus(maritalSelection)
            }
        }
        binding.searchBtn.positive.text = L10n.localize("search")
        binding.searchBtn.positive.setOnClickListener {
            presenter?.onPositiveClicked()
        }
        binding.newSearchAge.setOnClickListener {
            presenter?.onAgeClicked()
        }
    }

    /**
     * Null while no presenter is attached; otherwise a stream that emits the params each time the
     * search button is pressed.
     */
    val onPositiveFlow
        get() = presenter?.onPositiveFlow()

    override fun setSearchParams(params: GeoSearchParams) {
        presenter?.setSearchParams(params)
    }

    override fun setupMaritalStatus(params: GeoSearchParams) {
        // Starts from the spinner's current item, so the user's pick survives a sex change unless
        // params carries a non-negative status, which wins.
        var maritalStatus = -1
        if (binding.newSearchMaritalStatus.selectedItemPosition >= 0) {
            maritalStatus = maritalStatusAdapter.getItem(binding.newSearchMaritalStatus.selectedItemPosition) ?: -1
        }
        if (params.maritalStatus >= 0) {
            maritalStatus = params.maritalStatus
        }
        // Reloads the list for the new sex before looking up a position, because the set of
        // statuses, and so each position, can depend on sex.
        maritalStatusAdapter.setNewSex(params.sex)
        // Lookup falls back in steps: the raw value, then its UserInfoResources.newMaritalStatus
        // mapping, then the -1 entry. For example, if the spinner shows 3 and params has -1, 3 is
        // kept if the new list still holds it.
        var position = maritalStatusAdapter.getPosition(maritalStatus)
        if (position < 0) {
            position = maritalStatusAdapter.getPosition(UserInfoResources.newMaritalStatus(maritalStatus))
        }
        if (position < 0) {
            position = maritalStatusAdapter.getPosition(-1)
        }
        binding.newSearchMaritalStatus.setSelection(position)
    }

    override fun setupSex(params: GeoSearchParams) {
        // Selects the entry equal to params.sex in the SearchSex list that the adapter was built
        // from.
        val position = sexAdapter.getPosition(params.sex)
        binding.newSearchSex.setSelection(position)
    }


    override fun showAgeDialog(params: GeoSearchParams) {
        // A negative bound means no range is set, so the dialog then opens at the default range.
        var from = params.ageSince
        var to = params.ageTo
        if (from < 0 || to < 0) {
            from = params.defaultAgeSince
            to = params.defaultAgeTo
        }
        // Both ends are limited to defaultAgeSince..defaultAgeTo. The negative button sends (null,
        // null), which the presenter stores as -1 for any age.
        EditIntRangeDialog()
            .setCaption(L10n.localize("user_profile_age"))
            .setPositiveText(L10n.localize("ok"))
            .setNegativeText(L10n.localize("any"))
            .setMinValueFrom(params.defaultAgeSince)
            .setMinValueTo(params.defaultAgeSince)
            .setMaxValueFrom(params.defaultAgeTo)
            .setMaxValueTo(params.defaultAgeTo)
            .setInitValueFrom(from)
            .setInitValueTo(to)
            .setOnRangeEdited(object : EditIntRangeDialog.OnRangeEdited {
                override fun onRangeEdited(from: Int?, to: Int?) {
                    handleAgeSelection(from, to)
                }
            })
            .setNegativeAction { handleAgeSelection(null, null) }
            .show(activity)
    }

    override fun updateAgeLabel(params: GeoSearchParams) {
        val ageLabel = if (isAnyAge(params)) {
            L10n.localize("search_any")
        } else {
            L10n.localize("search_from_to", params.ageSince, params.ageTo)
        }
        binding.newSearchAge.text = ageLabel
    }

    override fun initPresenter(): GeoSearchParamsPresenter {
        return GeoSearchParamsPresenter()
    }

    private fun handleAgeSelection(valFrom: Int?, valTo: Int?) {
        presenter?.setAge(valFrom, valTo)
    }

    /**
     * Falls back to SearchSex.ANY when the adapter has no item at the selected position.
     */
    private val sexSelection: SearchSex
        get() {
            return sexAdapter.getItem(binding.newSearchSex.selectedItemPosition) ?: SearchSex.ANY
        }

    private val maritalSelection: Int
        get() {
            return maritalStatusAdapter.getItem(binding.newSearchMaritalStatus.selectedItemPosition) ?: -1
        }

    /**
     * An unset bound, or a range equal to the defaults, counts as any age. For example, with
     * defaults 18..80, params 18..80 show "search_any", while 20..80 show the from–to label.
     */
    private fun isAnyAge(params: GeoSearchParams): Boolean {
        return (params.ageSince < 0 ||
            params.ageTo < 0 ||
            (params.ageSince == params.defaultAgeSince &&
                params.ageTo == params.defaultAgeTo))
    }

    companion object {
        const val TAG = "GeoSearchParamsFragment"
    }
}
