package drug.vokrug.uikit.swipetodismiss

/**
 * Told when a SwipeToDismissLayout was dragged far enough to close.
 */
interface OnDragDismissedListener {
    /**
     * Called on release. The layout stays where it was dragged; moving it away is up to the
     * listener.
     */
    fun onDismissed(dragDirection: DragDirection)
}
