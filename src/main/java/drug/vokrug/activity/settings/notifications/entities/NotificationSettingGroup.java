package drug.vokrug.activity.settings.notifications.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the notification settings screen: its L10n title key and the L10n keys of the
 * channel rows under it, in the order they were added.
 */
public class NotificationSettingGroup {

	private final String groupName;
	private final List<String> items = new ArrayList<>();

	public NotificationSettingGroup(final String groupName) {
		this.groupName = groupName;
	}

	public String getGroupName() {
		return groupName;
	}

	public List<String> getItems() {
		// The live list, not a copy; changes made through it show in the group.
		return items;
	}

	/**
	 * Returns this so rows can be chained; a duplicate key is kept as another row.
	 */
	public NotificationSettingGroup addItem(final String item) {
		items.add(item);
		return this;
	}
}
