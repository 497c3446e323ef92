/*
 * Holds minimum, default and maximum height values, each zero unless given.
 */
package drug.vokrug.user

data class ProfileHeightParams(
    val minHeight: Int = 0,
    val defaultHeight: Int = 0,
    val maxHeight: Int = 0
)
