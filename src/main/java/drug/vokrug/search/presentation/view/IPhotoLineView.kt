/*
 * View contract for the photo line: toggling its visibility, replacing its items and scrolling it
 * to a position.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.search.data.entity.PhotoLineItemViewModel

interface IPhotoLineView : CleanView {

    fun showPhotoLine(show: Boolean)

    fun updatePhotoLineData(topPersons: List<PhotoLineItemViewModel>)

    fun scrollPhotoLineTo(position: Int)

}
