/*
 * Wraps a group title as a header item in the smiles list. Both its id and its content value come
 * from the group id, so a change to the title alone does not count as a content change.
 */
package drug.vokrug.uikit.widget.keyboard.smiles

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.emoticon.SmileGroup

import kotlin.reflect.KClass

class SmilesGroupLabelViewState(
    val title: String,
    val smileGroup: SmileGroup
) : IComparableItem {

    override fun content(): Int {
        return smileGroup.id.toInt()
    }

    override fun type(): KClass<*> {
        return SmilesGroupLabelViewState::class
    }

    override fun id(): Long {
        return smileGroup.id
    }
}
