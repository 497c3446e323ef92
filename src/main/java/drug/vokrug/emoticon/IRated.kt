/*
 * Items carrying a rating and an order, plus a shared comparator that sorts by them.
 */
package drug.vokrug.emoticon

import java.util.Comparator

interface IRated {
    val rating: Int
    val order: Int

    companion object {

        @get:JvmName("getCOMPARATOR")
        val COMPARATOR: Comparator<IRated> = Comparator { rated, otherRated -> compareRated(rated, otherRated) }

        private fun compareRated(rated: IRated, otherRated: IRated): Int {
            val rating = rated.rating
            val otherRating = otherRated.rating
            return when {
                // Higher rating sorts first: ratings 5 and 3 give 3 - 5 = -2, so the item rated 5
                // comes first. Equal ratings fall back to higher order first.
                rating != otherRating -> otherRating - rating
                else -> otherRated.order - rated.order
            }
        }
    }
}
