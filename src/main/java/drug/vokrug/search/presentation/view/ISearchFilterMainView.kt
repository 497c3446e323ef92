/*
 * View contract whose only addition to CleanView is closing itself.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

interface ISearchFilterMainView : CleanView {

    fun close()
}
