/*
 * Deletes a posted event on the server and receives the reply itself. On success it removes the
 * event from the events data provider and shows a confirmation toast. Error codes 4 and 5 show an
 * error toast, and any other error shows nothing.
 */
package drug.vokrug.system.command;

import com.ralvilin.net.client.IResponseListener;

import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.utils.DialogBuilder;

import java.util.Collections;

public class DeleteEventCommand extends Command implements IResponseListener {
	public static final int RESULT_OK = 1;

	private Event event;
	public DeleteEventCommand(Event event, boolean send_comments) {
		super(205, Components.getCommandQueueComponent());
		addParam(event.getServerId());
		addParam(send_comments);
		this.event = event;
	}
	
	@Override
	public void commandReceived(Long cid, Object[] receivedParams) {
		// Only a first parameter equal to 1 counts as deleted; any other value produces no visible
		// result.
		boolean res = (int) ((Long) receivedParams[0]).longValue() == RESULT_OK;
		if (res) {
			EventsComponent.get().getDataProvider().dataRemoved(Collections.singletonList(new ListWithAdsItem<>(event)));
			DialogBuilder.showToastShort("user_post_delete_confirmation");
		}
 	}
	@Override
	public void error(long code) {
		int event_error = (int) code;
		if (event_error == 4 || event_error == 5) {
			DialogBuilder.showToastShort("user_post_delete_error");
		}
	}
	
	@Override
	public void send() {
		// Passing itself as the listener routes the reply to commandReceived and error.
		super.send(this);
	}
	@Override
	public void timeout() {
	}

}
