/*
 * Pairs a contest id with its tag, as carried in a post's contest list.
 */
package drug.vokrug.content

data class ContestReduced(val id: Long, val tag: String)
