/*
 * Fills a BubbleViewHolder's text and send-time fields by looking up each view by id in the source
 * and casting it to the field's type.
 */
package drug.vokrug.activity.profile;

import android.widget.TextView;

import butterknife.Views$Finder;

import drug.vokrug.activity.profile.view.MessageSendTimeView;

public class ChatAdapter$BubbleViewHolder$$ViewInjector {
	public static void inject(Views$Finder finder, ChatAdapter$BubbleViewHolder target, Object source) {
		target.textView = (TextView) finder.findById(source, 2131296392);
		target.sendTimeView = (MessageSendTimeView) finder.findById(source, 2131296525);
	}
}
