package drug.vokrug.uikit.widget

/**
 * The size variants of [FanRatingView], by the value of its fan_view_style attribute.
 */
enum class FanViewStyle(val value: Int) {
    /**
     * Each value must match the fan_view_style attribute's value for that style.
     */
    NORMAL(0),
    SMALL(1),
    BIG(2)
}
