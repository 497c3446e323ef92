/*
 * Wraps one smile as a list item for the overlay adapter. The item's id is the smile id, its
 * content value is the smile's hash, and it holds a click callback.
 */
package drug.vokrug.uikit.widget.keyboard.smiles

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.emoticon.Smile

import kotlin.reflect.KClass

class SmileViewState(
    val smile: Smile,
    val onItemClick: (Smile) -> Unit
) : IComparableItem {

    override fun content(): Int {
        return smile.hashCode()
    }

    override fun type(): KClass<*> {
        return SmileViewState::class
    }

    override fun id(): Long {
        return smile.id
    }
}
