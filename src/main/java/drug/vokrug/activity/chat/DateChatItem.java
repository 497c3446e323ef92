/*
 * Chat list entry for a date divider that carries a local timestamp and a flag for also showing
 * the time; its view type is 8.
 */
package drug.vokrug.activity.chat;

public class DateChatItem extends ChatItem {

    public boolean showTime;
	public final Long localTime;

	public DateChatItem(Long localTime, boolean showTime, long stableId) {
		super(stableId);
		this.localTime = localTime;
		this.showTime = showTime;
	}

	@Override
	public int getViewType() {
		return 8;
	}
}
