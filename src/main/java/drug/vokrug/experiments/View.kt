/*
 * Holds one view's attributes as a flat record of raw strings, with no behaviour of its own; as a
 * data class it gets value-based equals, hashCode and copy.
 */
package drug.vokrug.experiments

/**
 * Only type, layout_width and layout_height must be non-null; every other attribute may be null.
 */
internal data class View(
        val id: String?,
        val type: String,
        val layout_width: String,
        val layout_height: String,
        val layout_toParent: String?,
        val layout_toRightOf: String?,
        val layout_toLeftOf: String?,
        val layout_toTopOf: String?,
        val layout_toBottomOf: String?,
        val layout_marginLeft: String?,
        val layout_marginTop: String?,
        val layout_marginRight: String?,
        val layout_marginBottom: String?,
        val text: String?,
        val textSize: String?,
        val textColor: String?,
        val src: String?,
        val bg: String?,
        val paddingLeft: String?,
        val paddingTop: String?,
        val paddingRight: String?,
        val paddingBottom: String?,
        val tint: String?
)
