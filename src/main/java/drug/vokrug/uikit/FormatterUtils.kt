package drug.vokrug.uikit

import drug.vokrug.L10n
import kotlin.math.roundToInt

object FormatterUtils {

	private const val KILOMETER = 1000
	private const val ROUND_PRECISION = 100.0

	@JvmStatic
	fun getDistanceText(distance: Long?): String {
		if (distance == null) {
			// An unknown distance is shown as "???".
			return "???"
		}
		return if (distance <= KILOMETER) {
			L10n.localize("search_user_distance_m", distance)
		} else {
			val km = distance / KILOMETER
			// For 2345 this gives km 2 and passes 345 / 100.0 = 3.45 to roundToInt.
			val distanceText = km.toString() + "." + ((distance - km * KILOMETER) / ROUND_PRECISION).roundToInt()
			L10n.localize("search_user_distance_km", distanceText)
		}
	}
}
