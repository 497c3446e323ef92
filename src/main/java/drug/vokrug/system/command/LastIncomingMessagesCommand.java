/*
 * Loads incoming messages page by page and adds each one to the current user. The first request
 * starts at offset 0 with page size LIMIT. Each reply moves the offset forward by the number of
 * messages parsed. It then passes a command for the next page, together with the reply, to
 * reaskChunkForFullData.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.objects.business.Message;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.List;

public class LastIncomingMessagesCommand extends Command {

	private int offset = 0;

	private LastIncomingMessagesCommand(long limit, Integer offset) {
		super(10);
		// The page size and start offset go as one Long array. The true flag is what sets this
		// request apart from LastOutcomingMessagesCommand, which sends false.
		addParam(new Long[] { limit, (long) offset });
		addParam(true);
		this.offset = offset;
	}

	public LastIncomingMessagesCommand() {
		this(LIMIT, 0);
	}

	@Override
	protected Updates parseAnswer(long cid, Object[] data) {
		// For example, starting at 0 with 20 messages received, the next page is requested from
		// 20.
		offset += parseMessages(data[1]);
		reaskChunkForFullData(new LastIncomingMessagesCommand(LIMIT, offset), data);
		return new Updates().addNonUserUpdate(32).addNonUserUpdate(4096);
	}

	public static int parseMessages(Object collections) {
		int result = 0;
		ICollection[] list = (ICollection[]) collections;
		List<Long> userIds = new ArrayList<Long>();
		for (int i = 0; i < list.length; i++) {
			Message m = new Message(list[i]);
			UserInfoStorage.getCurrentUser().addMessage(m);
			result++;
			// Each unknown sender is collected once, so a single UserSmallInfoCommand covers them
			// all. None is sent when every sender is already known.
			if (!UserInfoStorage.hasUser(m.getUserId()) && !userIds.contains(m.getUserId())) {
				userIds.add(m.getUserId());
			}
		}
		if(!userIds.isEmpty()) {
			new UserSmallInfoCommand(userIds.toArray(new Long[0])).send();
		}
		return result;
	}

}
