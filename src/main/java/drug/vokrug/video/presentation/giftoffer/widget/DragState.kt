package drug.vokrug.video.presentation.giftoffer.widget

/**
 * State of a DraggableArea: at rest, being dragged by the user, or dragged far enough to be dismissed.
 */
enum class DragState {
    /**
     * Dismissed is the state after a drag goes far enough.
     */
    Idle,
    Dragged,
    Dismissed,
}
