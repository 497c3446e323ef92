package drug.vokrug.uikit.widget.shape

/**
 * Where one part sits in a split image: a whole half, or a quarter of one.
 */
enum class SplitGravity {
    SPLIT_LEFT,
    /**
     * The _TOP and _BOTTOM entries are the quarters of that half.
     */
    SPLIT_LEFT_TOP,
    SPLIT_LEFT_BOTTOM,
    SPLIT_RIGHT,
    SPLIT_RIGHT_TOP,
    SPLIT_RIGHT_BOTTOM
}
