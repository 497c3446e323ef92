package drug.vokrug.sharing.presentation.adapter

/**
 * Marker item for the empty state that compares by identity, not by content.
 */
class EmptyItem: ShareBsListItemBase(Type.EMPTY_ELEMENT)
