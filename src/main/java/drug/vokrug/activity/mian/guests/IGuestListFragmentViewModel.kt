/*
 * The rows stream, checkbox state and mark-as-old call used by the guests screen.
 */
package drug.vokrug.activity.mian.guests

import drug.vokrug.delegateadapter.IComparableItem
import io.reactivex.Flowable

interface IGuestListFragmentViewModel {
    fun markGuestsAsOld()
    val adapterListFlow: Flowable<List<IComparableItem>>
    val checkBoxesState: CheckBoxesState
}
