package drug.vokrug.uikit

import drug.vokrug.L10n
import vn.c_2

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
			// For 2345 this gives km 2 and passes 345 / 100.0 = 3.45 to c_2.c.
			val distanceText = km.toString() + "." + c_2.c((distance - km * KILOMETER) / ROUND_PRECISION)
			L10n.localize("search_user_distance_km", distanceText)
		}
	}
}
