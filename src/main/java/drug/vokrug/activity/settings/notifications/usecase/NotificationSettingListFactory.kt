/*
 * Builds the grouped list for the notification settings screen. It reads every notification
 * setting from the app-scope use cases and skips some types. Each remaining setting's channel
 * localization key is added as an item to one of three fixed groups. The group is chosen by
 * comparing a SettingsGroups enum name with the setting's group string. A setting whose group
 * string matches no enum, or matches an enum with no prepared group, is dropped.
 */
package drug.vokrug.activity.settings.notifications.usecase

import drug.vokrug.activity.settings.notifications.entities.NotificationSettingGroup
import drug.vokrug.dagger.Components
import drug.vokrug.notifications.push.domain.NotificationSystemSettings
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.SettingsGroups

object NotificationSettingListFactory {
    @JvmStatic
    fun getSettingList(): Collection<NotificationSettingGroup> {
        val settings = Components.getNotificationsAppScopeUseCases().getSettings()
        // mutableMapOf keeps insertion order, so the returned values always come out as messages,
        // friends, events, even if a group gets no items.
        val settingGroupsMap = mutableMapOf<SettingsGroups, NotificationSettingGroup>().also { map ->
            map[SettingsGroups.MESSAGES] = NotificationSettingGroup("preference_push_details_category_messages")
            map[SettingsGroups.FRIENDS] = NotificationSettingGroup("preference_push_details_category_friends")
            map[SettingsGroups.EVENTS] = NotificationSettingGroup("preference_push_details_category_events")
        }
        val groups = SettingsGroups.values()
        settings.forEach { (type: NotificationTypes, settingsData: NotificationSystemSettings, _) ->
            if (type == NotificationTypes.USER_NEARBY) return@forEach
            // A null games use case counts as unavailable, so casino invites are then hidden.
            val gamesAvailable = Components.getGamesUseCases()?.isGamesAvailable() == true
            if (type == NotificationTypes.CASINO_INVITE && !gamesAvailable) return@forEach
            // The match is by exact enum name, e.g. settingGroup "FRIENDS" selects
            // SettingsGroups.FRIENDS.
            val group = groups.find { g -> g.name == settingsData.settingGroup }
            if (group != null && settingGroupsMap.containsKey(group)) {
                settingGroupsMap[group]?.addItem(settingsData.channelSettingsLocalizationKey)
            }
        }
        return settingGroupsMap.values
    }
}
