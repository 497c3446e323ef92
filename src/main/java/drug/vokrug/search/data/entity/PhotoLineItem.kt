/*
 * Pairs a user id with a date value as one photo line entry.
 */
package drug.vokrug.search.data.entity

data class PhotoLineItem(val userId: Long, val date: Long)
