/*
 * Models one paid rating row: a fixed user id with a place and a score that can change.
 */
package drug.vokrug.activity.rating

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PaidRatingItem(val userId: Long, var place: Long, var score: Long) {

    companion object {
        const val FIRST_PLACE = 1L
        const val ZERO_SCORE = 0L
    }

    /**
     * Equality uses userId alone, so two items for the same user with a different place or score
     * are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || PaidRatingItem::class.java != o.javaClass) {
            return false
        }
        val player = o as PaidRatingItem
        return userId == player.userId
    }

    fun hasFirstPlace(): Boolean {
        return FIRST_PLACE == place
    }

    /**
     * Only a score of exactly 0 counts as not ranked, whatever the place.
     */
    fun notInRanked(): Boolean {
        return ZERO_SCORE == score
    }
}
