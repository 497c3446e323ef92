/*
 * Requests the rating list and, on a successful answer, clears and rebuilds RatingStorage, then
 * posts a RatingEvent.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.RatingEvent;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.RatingStorage;
import drug.vokrug.system.UserInfoFactory;

public class RatingCommand extends Command {

	public RatingCommand() {
		super(26, Components.getCommandQueueComponent());
	}

	@Override
	public void parseAnswer(long id, Object[] result) {
		boolean success = (Boolean) result[0];

		if(!success) {
			return;
		}

		RatingStorage storage = RatingStorage.getInstance();
		storage.clear();

		final ICollection[] usersList = (ICollection[]) result[1];
		int rank = 0;
		// Each entry holds a user and a meeting count; rank 0 becomes the winner, and later
		// entries are stored under their position, so the third entry gets rank 2. Empty entries
		// still advance the rank.
		for(final ICollection users : usersList) {
			Iterator iterator = users.iterator();
			if(iterator.hasNext()) {
				Long uid = UserInfoFactory.getInstance().getUser(iterator.next()).getId();
				Long count = (Long) iterator.next();
				// A null count is treated as zero.
				count = count == null ? 0L : count;
				if(rank == 0) {
					storage.setWinnerUserId(uid);
					storage.setWinnerMeetingsCount(count.intValue());
				} else {
					storage.addRatingUser(rank, uid, count.intValue());
				}
			}
			rank++;
		}

		Long[] userData = (Long[]) result[2];
		// The third element holds the current user's meeting count, where null means zero,
		// followed by their rank.
		if(userData[0] == null) {
			storage.setCurrentUserMeetings(0);
		} else {
			storage.setCurrentUserMeetings(userData[0].intValue());
		}
		storage.setCurrentUserRank(userData[1]);

		eventBus.post(new RatingEvent());
	}


}
