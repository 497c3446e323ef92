/*
 * Sends the user's like or ignore mark for an event. revertMark undoes a locally applied mark when
 * the server answers false or the request times out: a sent like becomes ignored with the counter
 * lowered, and any other mark becomes a like with the counter raised.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.server.data.Command;

public class SendEventLikeCommand extends Command {
	private final Long userMark;
	private final Event event;
	
	public SendEventLikeCommand(Event event, Long userMark) {
		super(182, Components.getCommandQueueComponent());
		addParam(new Long[] {event.getServerId(), userMark});
		this.event = event;
		this.userMark = userMark;
	}
	
	private void revertMark() {
		if(Event.MARK_LIKE.equals(userMark)) {
			event.decLikesCounter();
			event.setUserMark(Event.MARK_IGNORED);
		} else {
			event.incLikesCounter();
			event.setUserMark(Event.MARK_LIKE);
		}
	}
	
	@Override
	public void parseAnswer(long id, Object[] result) {
		super.parseAnswer(id, result);
		Boolean success = (Boolean) result[0];
		if (!success) {
			revertMark();
		}
	}
	
	@Override
	public void timeout() {
		revertMark();
	}

}
