/*
 * Formats a meter distance as localized text: meters up to 1000, otherwise kilometers with one
 * decimal, or a placeholder for null.
 */
package drug.vokrug.uikit

import drug.vokrug.L10n
import kotlin.math.roundToInt
import kotlin.math.roundToLong

object FormatterUtils {

	private const val KILOMETER = 1000
	private const val ROUND_PRECISION = 100.0

	@JvmStatic
	fun getDistanceText(distance: Long?): String {
		if (distance == null) {
			return "???"
		}
		return if (distance <= KILOMETER) {
			L10n.localize("search_user_distance_m", distance)
		} else {
			// Rounds to whole tenths of a kilometer before splitting, so 1950 becomes 20 tenths,
			// shown as 2.0.
			val tenths = (distance / ROUND_PRECISION).roundToLong()
			val km = tenths / 10
			// For 2345 this gives 2345 / 100.0 = 23.45, rounded to 23 tenths: km 2 and fraction 3.
			val distanceText = km.toString() + "." + (tenths % 10)
			L10n.localize("search_user_distance_km", distanceText)
		}
	}
}
