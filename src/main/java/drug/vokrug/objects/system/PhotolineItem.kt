/*
 * Pairs a user id with a date value and carries no behaviour of its own.
 */
package drug.vokrug.objects.system

data class PhotolineItem(
    val userId: Long,
    val date: Long,
)
