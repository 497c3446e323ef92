/*
 * Handles vote pushes that carry voter lists. Counts are added to the stored ones instead of
 * replacing them, the voters are attached to the message, and both the row and the item's listener
 * are notified.
 */
package drug.vokrug.activity.mian.wall;

import android.util.Log;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.utils.ThreadingUtils;

import java.util.Arrays;

public class WallReactionSelf implements ICommandListener {

	@Override
	public void commandReceived(Long commandId, Object[] result) {
		WallMessagesStorage mws = Components.getWallMessagesStorage();
		UserInfoFactory uif = UserInfoFactory.getInstance();

		Long[] longs = (Long[]) result[0];
		Log.e("WallVotes", "SelfPush: " + Arrays.toString(longs));

		ICollection[] users = (ICollection[]) result[1];
		// The user records in result[1] are parsed before any message is updated.
		uif.parseUsers(users);

		// Each record is id, up and down, followed by up voter ids. For example, [10, 2, 0, 100,
		// 101, 11, 1, 1, 200] gives message 10 two up votes from 100 and 101. It gives message 11
		// one up and one down vote, with voter 200.
		for (int i = 0; i < longs.length; ) {
			Long id = longs[i++];
			Long up = longs[i++];
			Long downs = longs[i++];

			LiveChatItem item = mws.getMessageWithId(id);

			if(item == null){
				i+= up;
				continue;
			}

			item.setVotesUp(item.getVotesUp() + up);
			item.setVotesDown(item.getVotesDown() + downs);
			item.addVoters(Arrays.asList(longs).subList(i, (int) (i + up)), true);
			// Advances past the voter ids, like the skip for unknown messages.
			i += up;

			updateItemView(item);
			item.notifyListener();

		}
	}

	static void updateItemView(final LiveChatItem item) {
		// Only the first presenter showing the item's region is refreshed, and the refresh is
		// posted to the UI thread.
		for (WallPresenter p : DVApplication.get().getPresenterManager().getPresenterByClass(WallPresenter.class)) {
			if (p.getRegionId().equals(item.getRegionId())) {
				ThreadingUtils.runOnUIThread(() -> p.updateItemView(item));
				break;
			}
		}

	}

	@Override
	public void timeout() {	}

}
