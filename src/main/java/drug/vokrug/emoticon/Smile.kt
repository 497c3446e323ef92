/*
 * A smile with its image, codes and group. Its mutable rating, raised by increaseRating, decides
 * its place under the IRated comparator.
 */
package drug.vokrug.emoticon

import android.graphics.drawable.BitmapDrawable

class Smile(
    val id: Long,
    val smileDrawable: BitmapDrawable?,
    override val order: Int,
    override var rating: Int,
    val codes: List<String>,
    val smileGroup: SmileGroup
) : IRated {

    fun increaseRating(): Int {
        // The rating stops at Int.MAX_VALUE, so repeated increments never wrap around to a
        // negative value.
        if (rating != MAX_RATING) {
            ++rating
        }
        return rating
    }

    override fun toString(): String {
        return "Smile $id"
    }

    companion object {
        private const val MAX_RATING = Int.MAX_VALUE
    }
}
