/*
 * Opens an info dialog for a present tapped in the chat list. It reads the PresentMessage that
 * bindPresentMessage stored as the tapped view's tag, wraps its id, user id, name and server time
 * in an ExtendedPresentInfo, and shows PresentInfoDialog on the adapter's activity.
 */
package drug.vokrug.activity.profile;

import android.view.View;

import drug.vokrug.objects.business.ExtendedPresentInfo;
import drug.vokrug.objects.business.message.PresentMessage;
import drug.vokrug.utils.dialog.PresentInfoDialog;
import drug.vokrug.views.DelayedViewClickListener;

class ChatAdapter$1 extends DelayedViewClickListener {
	final ChatAdapter adapter;

	ChatAdapter$1(ChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void showPresentInfo(View v) {
		PresentMessage tag = (PresentMessage) v.getTag();
		ExtendedPresentInfo presentInfo = new ExtendedPresentInfo(
				tag.getPresentId(), tag.getUserId(), tag.getPresentName(),
				tag.getServerTime(), Long.valueOf(0L));
		PresentInfoDialog.show(presentInfo, adapter.activity);
	}
}
