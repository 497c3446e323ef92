/*
 * Fills a PhotoViewHolder's six view fields by id from the source view. uploadingView,
 * progressContainer and placeholderView stay plain Views; the other three are cast to their own
 * types. The holder's constructor uses loaderView and placeholderView right after this runs.
 */
package drug.vokrug.activity.profile;

import butterknife.Views$Finder;

import drug.vokrug.activity.profile.view.LoaderView;
import drug.vokrug.activity.profile.view.MessageSendTimeView;
import drug.vokrug.activity.profile.view.PhotoMessageView;

public class ChatAdapter$PhotoViewHolder$$ViewInjector {
	public static void inject(Views$Finder finder, ChatAdapter$PhotoViewHolder target, Object source) {
		target.uploadingView = finder.findById(source, 2131296657);
		target.photoView = (PhotoMessageView) finder.findById(source, 2131296390);
		target.sendTimeView = (MessageSendTimeView) finder.findById(source, 2131296525);
		target.loaderView = (LoaderView) finder.findById(source, 2131296486);
		target.progressContainer = finder.findById(source, 2131296658);
		target.placeholderView = finder.findById(source, 2131296656);
	}
}
