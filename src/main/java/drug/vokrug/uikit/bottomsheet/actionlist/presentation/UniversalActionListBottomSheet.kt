/*
 * Turns parcelled arguments into bottom-sheet rows. An item with a drawable id becomes an
 * icon-and-text row, and any other item becomes a plain text row. Each row's action carries the
 * item's list index, so a chosen action points back to its entry in args.items.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import androidx.appcompat.content.res.AppCompatResources

class UniversalActionListBottomSheet : CommandProcessorBasedActionListBottomSheet<UniversalBSAction, UniversalActionListBSArgs>() {
    override fun getCaption(args: UniversalActionListBSArgs?): String? = args?.caption

    override fun getItems(args: UniversalActionListBSArgs?): Array<BSActionItem<UniversalBSAction>> = buildList<BSActionItem<UniversalBSAction>> {
        // Null args yield an empty array, just as they yield a null caption.
        args?.items?.forEachIndexed { index, universalBSActionItem ->
            val drawableId = universalBSActionItem.drawableId
            this += if (drawableId != null) {
                IconTextBSActionItem(
                    action = UniversalBSAction(index),
                    mainText = universalBSActionItem.mainText,
                    itemActionIcon = AppCompatResources.getDrawable(requireContext(), drawableId)
                )
            } else {
                TextBSActionItem(
                    action = UniversalBSAction(index),
                    mainText = universalBSActionItem.mainText
                )
            }
        }
    }.toTypedArray()
}
