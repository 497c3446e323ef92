package drug.vokrug.uikit.swipetodismiss

/**
 * Which way a dismissed view was dragged.
 */
enum class DragDirection {
    /**
     * The drag ended above its starting point.
     */
    UP,
    DOWN
}
