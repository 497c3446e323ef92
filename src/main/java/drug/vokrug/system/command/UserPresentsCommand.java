/*
 * Requests one user's presents with command code 45 and stores them on that user's UserInfo,
 * created if absent. Each answer entry is a collection whose first item is a pair of Longs.
 * Entries with more items also carry a sender, a message and a time, and become
 * ExtendedPresentInfo. After setting the total count, the command posts itself on the UI bus, and
 * also posts an avatar event when the user is the current one.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.CurrentUserAvaEvent;
import drug.vokrug.events.IEvent;
import drug.vokrug.objects.business.ExtendedPresentInfo;
import drug.vokrug.objects.business.PresentInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;

import org.jetbrains.annotations.NotNull;

public class UserPresentsCommand extends Command implements IEvent {
	public final Long userId;

	public UserPresentsCommand(@NotNull Long forUserId, long stId, Integer startFrom) {
		super(45);
		// Sent as a pair of stId and start offset, followed by the user id.
		addParam(new Long[]{Long.valueOf(stId), Long.valueOf(startFrom.longValue())});
		addParam(forUserId);
		userId = forUserId;
	}

	public UserPresentsCommand(@NotNull Long forUserId, Integer stId) {
		// Starts from offset 0.
		this(forUserId, stId.intValue(), 0);
	}

	@Override
	protected void parseAnswer(long id, Object[] result) {
		UserInfo user = Components.getUserStorageComponent().getOrCreateUser(userId);

		ICollection[] presents = (ICollection[]) result[2];

		for (ICollection list : presents) {
			Iterator it = list.iterator();
			Long[] present = (Long[]) it.next();

			if (it.hasNext()) {
				UserInfo sender = UserInfoFactory.getInstance().getUser(it.next());
				String message = (String) it.next();
				Long time = (Long) it.next();
				user.addPresent(new ExtendedPresentInfo(present[0], sender.getId(), message, time, present[1]));
			} else {
				user.addPresent(new PresentInfo(present[0], present[1]));
			}
		}

		// result[0] tells whether result[1] holds a total; when it is false, the total is cleared
		// to null.
		if ((Boolean) result[0]) {
			user.setTotalPresentsCount((Long) result[1]);
		} else {
			user.setTotalPresentsCount(null);
		}

		eventBus.postUI(this);
		if (Components.getUserStorageComponent().isCurrentUser(userId)) {
			eventBus.postUI(new CurrentUserAvaEvent());
		}
	}
}
