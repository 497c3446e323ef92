/*
 * Contract for storing the server clock shift and reading time values derived from it.
 */
package drug.vokrug.datetime.domain

interface IDateTimeRepository {

    fun getServerTime(): Long

    fun setServerTime(serverTime: Long)

    fun getSessionStartTime(): Long

    fun getTimeShift(): Long

    fun getStatTimeShift(): Long
}
