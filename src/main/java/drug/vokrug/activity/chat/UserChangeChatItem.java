/*
 * Chat list entry that records a user id with an out flag under a given stable id; its view type
 * is 14.
 */
package drug.vokrug.activity.chat;

public class UserChangeChatItem extends ChatItem {

	public final long userId;
	public final boolean out;

	public UserChangeChatItem(long userId, long stableId, boolean out) {
		super(stableId);
		this.userId = userId;
		this.out = out;
	}

	@Override
	public int getViewType() {
		return 14;
	}
}
