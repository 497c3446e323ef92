/*
 * Contract for the smiles keyboard view model: reactive streams of display items and chosen smile
 * text, plus group data for building tabs and locating headers.
 */
package drug.vokrug.uikit.widget.keyboard.smiles

import drug.vokrug.emoticon.SmileGroup
import drug.vokrug.delegateadapter.IComparableItem
import io.reactivex.Flowable

interface IKeyboardSmilesOverlayViewModel {

    val viewStateFlow : Flowable<List<IComparableItem>>
    val smilesInputFlow : Flowable<String>
    val smileGroups : List<SmileGroup>
    // Индексы вью в пейджере, где находятся заголовки групп смайлов.
    val headerViewIndicies : List<Int>
    fun getSmileGroupIcon(group : SmileGroup) : Int
}
