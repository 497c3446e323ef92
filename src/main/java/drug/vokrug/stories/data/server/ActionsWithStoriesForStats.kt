/*
 * Action kinds for reporting what users do with stories to statistics.
 */
package drug.vokrug.stories.data.server

enum class ActionsWithStoriesForStats {
    SHOW,
    SHOWN,
    SWIPE_NEXT,
    SWIPE_PREVIOUS,
    TAP_ON_CLOSE,
    TAP_ON_ACTION,
    HOLD_TAP_ON,
    HOLD_TAP_OFF,
    TIMER
}
