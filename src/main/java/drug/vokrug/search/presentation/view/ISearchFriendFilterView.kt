/*
 * View contract for the friend filter: shows nick, name, surname and place texts, toggles the
 * apply button and closes.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

interface ISearchFriendFilterView : CleanView {

    fun showNickText(text: String)

    fun showNameText(text: String)

    fun showSurnameText(text: String)

    fun showPlace(place: String)

    fun showApplyButton(should: Boolean)

    fun close()

}
