/*
 * Loads the current user's familiar list page by page with command 104. Each answer files every
 * link as either familiar or fresh familiar. A follow-up command starting at the running count is
 * then handed to reaskChunkForFullData together with the answer.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.UserInfoFactory;

public class FamiliarListCommand extends Command {

	private final boolean relogin;
	/**
	 * Total number of links received across all pages so far; it is carried into each follow-up
	 * command so the offsets keep growing.
	 */
	private long receivedCount;

	public FamiliarListCommand(boolean relogin) {
		// The first page starts at offset 0 with nothing received yet.
		this(LIMIT, 0, relogin, 0);
	}

	@Override
	public void parseAnswer(long position, Object[] answerData) {

		ICollection[] links = (ICollection[]) answerData[2];
		CurrentUserInfo currentUser = Components.getCurrentUser();
		for (ICollection ics : links) {

			Iterator iter = ics.iterator();
			UserInfo user = UserInfoFactory.getInstance().getUser(iter.next());
			boolean viewed = (Boolean) iter.next();
			// Viewed links go to the familiar list, unviewed ones to the fresh list.
			if (viewed) {
				currentUser.addFamiliar(user.getId());
			} else {
				currentUser.addFreshFamiliar(user.getId());
			}
			receivedCount++;
		}
		// If LIMIT were 50, two full pages would leave receivedCount at 100, so the next request
		// would ask from offset 100.
		reaskChunkForFullData(new FamiliarListCommand(LIMIT, (int) receivedCount, relogin, receivedCount), answerData, receivedCount);
	}

	private FamiliarListCommand(long limit, int offset, boolean relogin, long receivedCount) {
		super(104, Components.getCommandQueueComponent());
		this.relogin = relogin;
		this.receivedCount = receivedCount;
		addParam(new Long[]{limit, (long) offset});
	}
}
