/*
 * Ties a sticker id to the id of the category holding it.
 */
package drug.vokrug.sticker

data class Sticker(
    val id: Long,
    val categoryId: Long
)
