/*
 * Serializable wish record: location, a day range in seconds, a time code, a participant limit, a
 * creator and the participant list. isJoinable reads these fields to decide whether the current
 * user may join. The companion packs an hour and minute into a time code offset by ADD_TIME_VAL
 * and unpacks it again, so codes 0 to 3 stay free for the fixed day periods.
 */
package drug.vokrug.wish.data.entity

import android.util.Pair

import drug.vokrug.user.User

import java.io.Serializable
import java.util.ArrayList

class Wish : Serializable {
    var wishId: Long = 0
    var wishTypeId: Long = 0
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()

    /**
     * дата в секундах
     */
    var startDay: Long = 0
    /**
     * дата в секундах
     */
    var endDay: Long = 0
    /**
     * @see TIME_CODE_ANY
     * @see TIME_CODE_MORNING
     * @see TIME_CODE_DAY
     * @see TIME_CODE_EVENING
     * либо время в минутах + @link{ADD_TIME_VAL} (convertTimeToLong)
     */
    var timeCode: Long = 0
    var maxParticipants: Long = 0
    var creator: User? = null
    var isCurrentUserJoined: Boolean = false
    var participants: ArrayList<Participant>? = null

    /**
     * Returns false if the user has already joined, the creator is null, or a positive limit is
     * reached; maxParticipants of 0 means no limit.
     */
    fun isJoinable(): Boolean {
        if (isCurrentUserJoined) return false

        if (creator == null) return false

        if (maxParticipants > 0) {
            if (participants != null && participants!!.size >= maxParticipants) return false
        }

        return true
    }

    companion object {

        /**
         * шаг времени = единица
         * @see TIME_CODE_ANY
         * дальше идут стандартные времена дня:
         * @see TIME_CODE_MORNING
         * @see TIME_CODE_DAY
         * @see TIME_CODE_EVENING
         * дальше время
         */
        var TIME_CODE_ANY: Long = 0
        var TIME_CODE_MORNING: Long = 1
        var TIME_CODE_DAY: Long = 2
        var TIME_CODE_EVENING: Long = 3

        var ADD_TIME_VAL = 100
            private set

        private const val MIN_IN_HOUR = 60

        fun convertTimeToLong(hours: Int, minutes: Int): Long {

            // Example: 9:30 gives 9*60+30+100 = 670.
            return hours * MIN_IN_HOUR + minutes + ADD_TIME_VAL.toLong()
        }

        fun convertLongToTimePair(timeCode: Long): Pair<Int, Int> {

            // Codes at or below ADD_TIME_VAL, including 0 to 3, give (0, 0); 670 gives (9, 30).
            if (timeCode > ADD_TIME_VAL) {
                val hours = (timeCode - ADD_TIME_VAL).toInt() / MIN_IN_HOUR
                val minutes = (timeCode - ADD_TIME_VAL).toInt() % MIN_IN_HOUR
                return Pair(hours, minutes)
            }
            return Pair(0, 0)

        }
    }
}
