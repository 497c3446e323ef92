/*
 * Fills a VoteViewHolder's image and send-time fields by id from the source view, casting them to
 * ImageView and MessageSendTimeView.
 */
package drug.vokrug.activity.profile;

import android.widget.ImageView;

import butterknife.Views$Finder;

import drug.vokrug.activity.profile.view.MessageSendTimeView;

public class ChatAdapter$VoteViewHolder$$ViewInjector {
	public static void inject(Views$Finder finder, ChatAdapter$VoteViewHolder target, Object source) {
		target.voteImageView = (ImageView) finder.findById(source, 2131296662);
		target.sendTimeView = (MessageSendTimeView) finder.findById(source, 2131296525);
	}
}
