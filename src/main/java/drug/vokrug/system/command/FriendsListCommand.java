/*
 * Fetches the friends list from the server in pages of LIMIT entries. Each answer updates the
 * cached user records and adds the friend ids to user storage. It then marks whether the list is
 * complete and hands a follow-up command, starting at the new offset, to reaskChunkForFullData.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.UserInfoFactory;

import java.util.Set;
import java.util.TreeSet;

public class FriendsListCommand extends Command {
    /**
     * Offset for the next page: starts at the requested offset and grows by one for each friend
     * entry parsed.
     */
    private int receivedCount;

    public FriendsListCommand() {
        this(Long.valueOf(LIMIT), 0L);
    }

    private FriendsListCommand(Long limit, Long offset) {
        super(17, Components.getCommandQueueComponent());
        // Both values are sent as one Long array parameter, limit first and then offset.
        addParam(new Long[] { limit, offset });
        this.receivedCount = offset.intValue();
    }

    @Override
	public void parseAnswer(long requestId, Object[] arr) {
        // arr[2] holds one collection per friend, read in order as id, online flag and options
        // bitmask; arr[1] holds the server's total friend count.
        final ICollection[] friendsIds = (ICollection[]) arr[2];

        final Long longFriendsCount = (Long) arr[1];
        final Set<Long> ids = new TreeSet<>();

        UserInfoFactory userInfoFactory = UserInfoFactory.getInstance();
        for (ICollection friendsId : friendsIds) {
            Iterator i = friendsId.iterator();
            UserInfo userInfo = userInfoFactory.getUser((Long) i.next());
            userInfo.setOnline((Boolean) i.next());
            userInfo.setOptionsBitmask((Long) i.next());
            ids.add(userInfo.getId());
            receivedCount++;
        }
        Components.getUserStorageComponent().addFriends(ids);

        // Example: total 120, offset 100 and 20 entries received give receivedCount 120, so the
        // list is complete. An empty page also counts as complete.
        final boolean noOtherData = receivedCount >= longFriendsCount || ids.size() == 0;
        Components.getUserStorageComponent().setCompleteFriendsList(noOtherData);

        // The next command starts where this page ended, for example at offset 50 after a first
        // page of 50 entries from offset 0.
        reaskChunkForFullData(new FriendsListCommand(Long.valueOf(LIMIT), (long) receivedCount), arr, (long) receivedCount);
    }
}
