/*
 * Day buckets chosen by the view model for group headers.
 */
package drug.vokrug.activity.mian.guests

enum class GuestListGroupItemTimeType {TODAY, YESTERDAY, OTHER}
