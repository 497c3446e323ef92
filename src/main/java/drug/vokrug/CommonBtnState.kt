/*
 * Immutable button state: center position, color, optional icon and text, size class, visible by
 * default.
 */
package drug.vokrug

data class CommonBtnState(val centerX: Int, val centerY: Int, val color: Int, val icon: Int?, val size: Size, val visible: Boolean = true, val text: String? = null, val textColor: Int? = null) {

    enum class Size {
        XS,
        S,
        M,
        L,
        XL
    }
}
