/*
 * Shows a searchable list of geo records and sends user actions to a presenter, which pushes state
 * back through the view-interface setters. The adapter is built once in onCreate, while the view
 * binding lives only from onViewCreated to onDestroyView. Setters reach the binding through safe
 * calls, so they do nothing while no view exists. Focus on and typing in the search field trigger
 * presenter queries, and both geo buttons call turnOnGeo.
 */
package drug.vokrug.geofilter.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.crash.catchThrowable
import drug.vokrug.databinding.FragmentCityGeoRecordInfoBinding
import drug.vokrug.geofilter.presentation.adapter.GeoFilterAdapter
import drug.vokrug.setVisibility

class GeoFilterFragment : DaggerBaseCleanFragment<IGeoFilterCleanView, GeoFilterPresenter>(), IGeoFilterCleanView {

    enum class GeoFilterType(val value: Int) {
        PROFILE(0), SEARCH(1)
    }

    companion object {
        const val TAG = "geo_record_info_choose"
    }

    /**
     * Created in onCreate rather than with the view, so the same adapter is reattached when the
     * view is recreated, and setData needs no binding.
     */
    private lateinit var adapter: GeoFilterAdapter
    private var binding: FragmentCityGeoRecordInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clicks are dropped when no presenter is attached.
        adapter = GeoFilterAdapter {
            presenter?.itemClicked(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_city_geo_record_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field keeps a destroyed view from being held, and turns later setter calls
        // into no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The local val shadows the nullable field, so the listeners below capture a non-null
        // binding.
        val binding = FragmentCityGeoRecordInfoBinding.bind(view).also { this.binding = it }
        binding.geoButton.setOnClickListener {
            presenter?.turnOnGeo()
        }
        binding.geoRecordInfoView.emptyButton.setOnClickListener {
            presenter?.turnOnGeo()
        }

        binding.geoRecordInfoView.cityList.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        binding.geoRecordInfoView.cityList.layoutManager = layoutManager

        // Falls back to an empty hint if no presenter is attached yet.
        binding.searchInput.hint = presenter?.queryHint ?: ""
        // Only gaining focus requests default data; losing focus is ignored.
        binding.searchInput.onFocusChangeListener = View.OnFocusChangeListener { _, focus ->
            if (focus) presenter?.requestDefaultData()
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the field's full current text rather than the changed range.
                if (s != null) presenter?.onQueryTextChange(binding.searchInput.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        catchThrowable {
            binding.geoRecordInfoView.searchEmpty.setImageResource(R.drawable.search_empty)
        }
    }

    override fun setData(list: List<ViewGeoRecordInfo>) {
        adapter.submitList(list)
    }

    override fun setEmptyStateButtonText(text: String) {
        // The SPANNABLE buffer type keeps the stored text as a Spannable.
        binding?.geoRecordInfoView?.emptyButton?.setText(text, TextView.BufferType.SPANNABLE)
    }

    override fun setEmptyStateText(text: String) {
        binding?.geoRecordInfoView?.emptyText?.text = text
    }

    override fun setSearchInput(currentCityName: String) {
        // setText fires the TextWatcher above, so the presenter also gets onQueryTextChange with
        // this city name.
        binding?.searchInput?.setText(currentCityName)
    }

    override fun setVisibleDetectGeoButton(visible: Boolean) {
        binding?.geoButton?.setVisibility(visible)
    }

    override fun setVisibleEmptyState(visible: Boolean) {
        binding?.geoRecordInfoView?.empty?.setVisibility(visible)
    }

    override fun setVisibleLoader(visible: Boolean) {
        binding?.geoRecordInfoView?.loader?.setVisibility(visible)
    }

}
