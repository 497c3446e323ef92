/*
 * Holds the image and send-time views of one sticker or vote row. It also keeps the row root in
 * itemView, because bindVoteMessage resizes that root through its layout params.
 */
package drug.vokrug.activity.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import drug.vokrug.activity.profile.view.MessageSendTimeView;

public class ChatAdapter$VoteViewHolder implements ChatAdapter$MessageViewHolder {
	ImageView voteImageView;
	MessageSendTimeView sendTimeView;

	final ChatAdapter adapter;
	View itemView;

	public ChatAdapter$VoteViewHolder(ChatAdapter adapter, View view) {
		this.adapter = adapter;
		itemView = view;
		Views.inject(this, view);
	}

	@Override
	public MessageSendTimeView getSendTimeView() {
		return sendTimeView;
	}
}
