/*
 * Loads one page of ignored users with command 78. It parses the returned users, appends them to
 * the list the caller supplied, and reports back through CallBack.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.activity.material.main.search.todo.UserDataParser;
import drug.vokrug.activity.material.main.search.todo.UserInfoCacheAdapter;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

import java.util.List;

public class IgnoredListCommand extends Command {
	private final Long limit;
	private final Long offset;
	/**
	 * Caller-owned list that accumulates across pages; this command only appends to it.
	 */
	final List<BaseUserData> blackListItems;
	private final CallBack callBack;
	final UserDataParser parser;

	public interface CallBack {
		void loaded(List<BaseUserData> items, Long offset, boolean start, boolean end);
	}

	public IgnoredListCommand(Long limit, Long offset, List<BaseUserData> blackListItems, CallBack callBack) {
		super(78, Components.getCommandQueueComponent());
		this.limit = limit;
		this.callBack = callBack;
		this.offset = offset;
		this.blackListItems = blackListItems;
		parser = new UserDataParser(new UserInfoCacheAdapter());
		addParam(new Long[]{limit, offset});
	}

	@Override
	public void parseAnswer(long position, Object[] answerData) {
		Boolean[] startend = (Boolean[]) answerData[0];
		ICollection[] items = (ICollection[]) answerData[1];
		// The two flags arrive in one array; loaded receives the first in its start position and
		// the second in its end position.
		boolean end = startend[0];
		boolean start = startend[1];
		List<? extends BaseUserData> data = parser.parseList(items, false);
		for (BaseUserData userData : data) {
			blackListItems.add(userData);
		}
		// The reported offset is where the next page begins, whatever number actually came back;
		// for example, limit 20 at offset 40 gives 60.
		callBack.loaded(blackListItems, limit + offset, end, start);
	}
}
