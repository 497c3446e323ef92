/*
 * Holds the text and send-time views of one plain message row, so ChatAdapter can rebind a reused
 * row without searching its view tree again; Views.inject fills the package-private fields.
 */
package drug.vokrug.activity.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.profile.view.MessageSendTimeView;

public class ChatAdapter$BubbleViewHolder implements ChatAdapter$MessageViewHolder {
	MessageSendTimeView sendTimeView;
	TextView textView;
	final ChatAdapter adapter;
	View itemView;

	public ChatAdapter$BubbleViewHolder(ChatAdapter adapter, View view) {
		this.adapter = adapter;
		itemView = view;
		Views.inject(this, view);
	}

	@Override
	public MessageSendTimeView getSendTimeView() {
		return sendTimeView;
	}
}
