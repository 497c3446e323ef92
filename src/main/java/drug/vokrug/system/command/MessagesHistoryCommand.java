/*
 * Loads a page of the message history with one user and stores each message as already read. It
 * then records, per user, whether more history exists and where the next page starts.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.objects.business.Message;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.utils.UserInfoStorage;

public class MessagesHistoryCommand extends Command {

	private final Long uid;

	private final Integer offset;

	public MessagesHistoryCommand(Integer limit, Integer offset, Long uid) {
		super(12);
		// The casts unbox each Integer before widening it, so limit, offset and uid all fit in one
		// Long array.
		addParam(new Long[] { (long) (int) limit, (long) (int) offset, uid });
		this.uid = uid;
		this.offset = offset;
	}

	@Override
	protected Updates parseAnswer(long cid, Object[] data) {
		ICollection[] collections = (ICollection[]) data[1];
		for (ICollection coll : collections) {
			Message m = new Message(coll);
			m.markAsReaded();
			UserInfoStorage.getCurrentUser().addMessage(m);
		}
		Boolean[] bools = (Boolean[]) data[0];
		// The second flag of the first reply element tells whether more history remains.
		Boolean hasMore = bools[1];
		// The next offset is this page's offset plus the messages received, for example 20 + 15 =
		// 35.
		UserInfoStorage.getCurrentUser().putHistoryParams(uid, hasMore, offset + collections.length);
		return new Updates().addUpdate(uid, 64).addNonUserUpdate(32);
	}

}
