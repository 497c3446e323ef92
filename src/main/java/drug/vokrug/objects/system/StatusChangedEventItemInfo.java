/*
 * List item for a status-change event; a long click on its data view copies the new status, server
 * time and user to the clipboard.
 */
package drug.vokrug.objects.system;

import android.app.Activity;

import drug.vokrug.utils.Utils;

public class StatusChangedEventItemInfo extends EventItemInfo {

	public StatusChangedEventItemInfo(StatusChangedEvent event) {
		super(event);
	}

	@Override
	public boolean doSpecialActionOnLongDataViewClick(Activity context) {
		StatusChangedEvent event = (StatusChangedEvent) getEvent();
		Utils.copyToClipboard(context, event.getNewStatus(), event.getServerEventTime(), getUser());
		return true;
	}
}
