/*
 * Base for rows that carry a selection flag, which the adapter's diff reads.
 */
package drug.vokrug.sharing.presentation.adapter

abstract class SelectableItem(type: ShareBsListItemBase.Type) : ShareBsListItemBase(type) {
    abstract val selected: Boolean
}
