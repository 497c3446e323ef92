package drug.vokrug.uikit.widget.keyboard.smiles

import drug.vokrug.emoticon.SmileGroup
import io.reactivex.Flowable

/**
 * KeyboardSmilesOverlayViewModel is handed out through this interface by the view-model module.
 */
interface IKeyboardSmilesOverlayViewModel {

    fun getViewStateFlow() : Flowable
    fun getSmilesInputFlow() : Flowable
    fun getSmileGroups() : List<SmileGroup>
    // Индексы вью в пейджере, где находятся заголовки групп смайлов.
    fun getHeaderViewIndicies() : List<Int>
    fun getSmileGroupIcon(group : SmileGroup) : Int
}
