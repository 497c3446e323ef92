/*
 * Fragment for the user-search filter: sex buttons, place and geolocation buttons, an age range
 * bar and an apply button. Clicks and range changes go to SearchUsersFilterPresenter, which sets
 * the headers, texts, selected sex and age scale through the ISearchUsersFilterView show methods.
 * close dismisses the hosting dialog.
 */
package drug.vokrug.search.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.lannetia.viewBinding

import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.search.R
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.databinding.FragmentSearchFilterUsersBinding
import drug.vokrug.search.presentation.presenter.SearchUsersFilterPresenter
import drug.vokrug.uikit.widget.rangebar.RangeBar

class SearchUsersFilterFragment : DaggerBaseCleanFragment<ISearchUsersFilterView, SearchUsersFilterPresenter>(), ISearchUsersFilterView {
    private val binding by viewBinding(FragmentSearchFilterUsersBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_filter_users, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        binding.buttonChooseSexMale.setOnClickListener { onClickChooseSex(SearchSex.MALE) }
        binding.buttonChooseSexFemale.setOnClickListener { onClickChooseSex(SearchSex.FEMALE) }
        binding.buttonChooseSexAny.setOnClickListener { onClickChooseSex(SearchSex.ANY) }
        binding.buttonWhere.setOnClickListener { presenter?.chooseWhere() }
        binding.geoLocation.setOnClickListener { presenter?.chooseGeoLocation() }
        binding.buttonApply.setOnClickListener { presenter?.applySearchUserFilter() }
        // Only range changes are forwarded, as pin indices rather than pin value strings; touch
        // start and end are ignored.
        binding.ageInterval.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onRangeChangeListener(rangeBar: RangeBar?, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String?, rightPinValue: String?) {
                presenter?.onAgeRangeChange(leftPinIndex, rightPinIndex)
            }

            override fun onTouchStarted(rangeBar: RangeBar?) { }

            override fun onTouchEnded(rangeBar: RangeBar?) { }
        })
    }

    /**
     * All three sex buttons share this path and differ only in the SearchSex value they pass.
     */
    private fun onClickChooseSex(sex: SearchSex) {
        presenter?.chooseSex(sex)
    }

    override fun showApplyButton(show: Boolean) {
        // GONE rather than INVISIBLE, so no space is kept for the hidden button.
        binding.buttonApply.setVisibility( if (show) View.VISIBLE else View.GONE)
    }

    override fun showHeaderChooseSexText(text: String) {
        binding.headerChooseSex.text = text
    }

    override fun showPlace(place: String) {
        binding.buttonWhere.text = place
    }

    override fun showHeaderWhereText(text: String) {
        binding.headerWhere.text = text
    }

    override fun showHeaderAgeIntervalText(text: String) {
        binding.headerAgeInterval.text = text
    }

    /**
     * Each button is activated only when it matches the given sex, so at most one is highlighted.
     */
    override fun showSexSettings(sex: SearchSex) {
        binding.buttonChooseSexMale.isActivated = sex == SearchSex.MALE
        binding.buttonChooseSexFemale.isActivated = sex == SearchSex.FEMALE
        binding.buttonChooseSexAny.isActivated = sex == SearchSex.ANY
    }

    /**
     * Sets the tick bounds and the minimal index gap first, then places the pins by index on that
     * scale.
     */
    override fun showAgeRange(min: Int, max: Int, leftIndex: Int, rightIndex: Int, minAgeDiapason: Int) {
        binding.ageInterval.apply {
            setTickEnd(max)
            setTickStart(min)
            setIndexDiapasonMinimal(minAgeDiapason)
            setRangePinsByIndices(leftIndex, rightIndex)
        }
    }

    override fun showAgeRangeText(text: String) {
        binding.textAgeInterval.text = text
    }

    /**
     * Does nothing unless the parent fragment is a DialogFragment.
     */
    override fun close() {
        (parentFragment as? DialogFragment)?.dismiss()
    }
}
