/*
 * Holds integer measurements for a sized element; radius defaults to half the height, using
 * integer division.
 */
package drug.vokrug.uikit

abstract class SizeSpec(
    val height: Int,
    val iconSize: Int,
    val iconLeftRightPadding: Int,
    val textSize: Int,
    val textRightPadding: Int,
    val strokeWidth: Int,
    val badgeRadius: Int,
    val badgeTextSize: Int,
    val radius: Int = height / 2
)
