/*
 * Gives the bubble, photo and vote holders a shared getter for their send-time view.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.activity.profile.view.MessageSendTimeView;

public interface ChatAdapter$MessageViewHolder {
	public MessageSendTimeView getSendTimeView();
}
