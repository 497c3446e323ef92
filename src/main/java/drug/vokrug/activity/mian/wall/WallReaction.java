/*
 * Handles vote-count pushes, where result[0] is a flat Long array of triples: id, up votes and
 * down votes. Each message found in the storage gets its counts overwritten and its row refreshed.
 */
package drug.vokrug.activity.mian.wall;

import android.util.Log;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.WallMessagesStorage;

import java.util.Arrays;

public class WallReaction implements ICommandListener {

	@Override
	public void commandReceived(Long commandId, Object[] result) {

		WallMessagesStorage wallMessagesStorage = Components.getWallMessagesStorage();

		Long[] longs = (Long[]) result[0];
		Log.e("WallVotes", "Push: " + Arrays.toString(longs));
		for (int i = 0; i < longs.length; i += 3) {
			Long id = longs[i];
			Long up = longs[i+1];
			Long downs = longs[i+2];

			// Ids not found in the storage are skipped, and the stride of three requires the array
			// length to be a multiple of three.
			LiveChatItem item = wallMessagesStorage.getMessageWithId(id);
			if(item != null){
				item.setVotesUp(up);
				item.setVotesDown(downs);
				WallReactionSelf.updateItemView(item);
			}
		}
	}

	@Override
	public void timeout() {	}



}
