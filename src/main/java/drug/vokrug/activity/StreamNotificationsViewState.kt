package drug.vokrug.activity

import drug.vokrug.activity.profile.NotificationToggleViewState

/**
 * State of the profile's notification switches (posts, streams) as IProfileNotificationsViewModel
 * names it: the toggle state its implementation emits.
 */
typealias StreamNotificationsViewState = NotificationToggleViewState
