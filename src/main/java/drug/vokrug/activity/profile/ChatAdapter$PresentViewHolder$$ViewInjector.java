/*
 * Fills a PresentViewHolder's container, new-badge, caption and present views by id from the
 * source view, casting the caption to TextView and the present to PresentView.
 */
package drug.vokrug.activity.profile;

import android.widget.TextView;

import butterknife.Views$Finder;

import drug.vokrug.views.PresentView;

public class ChatAdapter$PresentViewHolder$$ViewInjector {
	public static void inject(Views$Finder finder, ChatAdapter$PresentViewHolder target, Object source) {
		target.container = finder.findById(source, 2131296660);
		target.newBadgeView = finder.findById(source, 2131296659);
		target.captionView = (TextView) finder.findById(source, 2131296378);
		target.presentView = (PresentView) finder.findById(source, 2131296310);
	}
}
