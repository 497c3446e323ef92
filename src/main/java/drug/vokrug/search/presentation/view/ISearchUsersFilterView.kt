/*
 * View contract for the user search filter. It shows section headers and the chosen sex, place and
 * age range, toggles the apply button and closes.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.search.data.entity.SearchSex

interface ISearchUsersFilterView : CleanView {

    fun showApplyButton(should: Boolean)

    fun showHeaderChooseSexText(text: String)

    fun showSexSettings(sex: SearchSex)

    fun showHeaderWhereText(text: String)

    fun showPlace(place: String)

    fun showHeaderAgeIntervalText(text: String)

    fun showAgeRangeText(text: String)

    /**
     * Takes the range bounds, both thumb positions and a minValue in a single call.
     */
    fun showAgeRange(min: Int, max: Int, leftValue: Int, rightValue: Int, minValue: Int)

    fun close()

}
