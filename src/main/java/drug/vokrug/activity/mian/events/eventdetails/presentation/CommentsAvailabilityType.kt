/*
 * Three comment access states, with ordinals DISABLED 0, RESTRICTED 1 and ENABLED 2.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation

enum class CommentsAvailabilityType {
    DISABLED, RESTRICTED, ENABLED
}
