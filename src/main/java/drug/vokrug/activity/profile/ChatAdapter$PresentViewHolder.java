/*
 * Holds the views of one present row and sets the present view to the big size once, right after
 * injection. Unlike the other holders it has no send-time view.
 */
package drug.vokrug.activity.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.views.PresentView;
import drug.vokrug.views.PresentView$PresentSize;

public class ChatAdapter$PresentViewHolder {
	View container;
	View newBadgeView;
	TextView captionView;
	PresentView presentView;
	final ChatAdapter adapter;
	View itemView;

	public ChatAdapter$PresentViewHolder(ChatAdapter adapter, View view) {
		this.adapter = adapter;
		this.itemView = view;
		Views.inject(this, view);
		presentView.setPresentSize(PresentView$PresentSize.big);
	}
}
