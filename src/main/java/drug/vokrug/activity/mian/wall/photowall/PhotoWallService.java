/*
 * Pages older messages for a fixed set of walls. requestPortion builds one LiveListCommand per
 * wall not marked exhausted, starting from that wall's earliest stored message id, and sends them
 * all at once. Every response, error or timeout removes its command from the shared list, and the
 * last one posts finishRequest, which clears the requesting flag. Walls whose response says there
 * is nothing more are recorded in noMoreByWall and skipped on later calls.
 */
package drug.vokrug.activity.mian.wall.photowall;

import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.LiveListCommand;
import drug.vokrug.utils.ThreadingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * Requests older photo wall messages in portions.
 */
public class PhotoWallService {
	/**
	 * Number of messages asked for per wall in each portion.
	 */
	private final int portionSize = 25;

	private final WallMessagesStorage messagesStorage;
	private final List<String> wallIds;

	/*package*/ final Map<String, Boolean> noMoreByWall = new ConcurrentHashMap<>();
	/**
	 * True from the start of requestPortion until every sent command has finished.
	 */
	private boolean requesting = false;

	public PhotoWallService(WallMessagesStorage messagesStorage, List<String> wallIds) {
		this.messagesStorage = messagesStorage;
		this.wallIds = wallIds;
	}

	public boolean isRequesting() {
		return requesting;
	}

	public boolean requestPortion() {
		// Set before checking walls; cleared below when no command is sent.
		requesting = true;
		final List<LiveListCommand> list = new ArrayList<>();
		for (String wallId : wallIds) {
			Boolean noMore = noMoreByWall.get(wallId);
			if (noMore != null && noMore) continue;
			// Paging continues from the oldest message the storage already holds for this wall.
			Long lastId = messagesStorage.getEarliestMessageId(wallId);
			LiveListCommand command = new LiveListCommand(portionSize, wallId, lastId);
			list.add(command);
		}

		for (final LiveListCommand command : list) {
			command.send(new Command.OnParseFinished() {
				@Override
				public void onParseFinished(long cmdId, Object[] result) {
					// the second flag of the first result element is stored inverted per wall
					Boolean[] data = (Boolean[]) result[0];
					boolean hasMore = data[1];
					noMoreByWall.put(command.wallId, !hasMore);
					onCommandDone(list, command);
				}

				@Override
				public void onError() {
					// An error stores no flag, so this wall is asked again on the next portion.
					onCommandDone(list, command);
				}

				@Override
				public void onTimeout(long cmdId) {
					onCommandDone(list, command);
				}
			});
		}
		// False only when every wall is already exhausted; the fragment then hides its footer.
		final boolean requesting = list.size() > 0;
		Timber.d("request portion=%b", requesting);
		if (!requesting) finishRequest();
		return requesting;
	}

	/*package*/ void onCommandDone(List<LiveListCommand> list, LiveListCommand command) {
		list.remove(command);
		// Only the last finishing command clears the flag, so isRequesting stays true while any
		// wall is still loading.
		if (list.isEmpty()) {
			ThreadingUtils.post(new Runnable() {
				@Override
				public void run() {
					finishRequest();
				}
			});
		}
	}

	/*package*/ void finishRequest() {
		requesting = false;
	}
}
