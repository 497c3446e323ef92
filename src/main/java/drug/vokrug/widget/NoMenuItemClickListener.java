/*
 * Routes taps on list rows to user actions: an avatar tap opens that user's profile, and a
 * child-row tap in an expandable list opens a chat with the user, or their profile when the row is
 * the current user's own. Both paths read the row's holder from the view tag and do nothing when
 * the holder or its user id is null.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.actionitem.StartChatAction;
import drug.vokrug.objects.system.actionitem.StartProfileAction;

public class NoMenuItemClickListener extends BaseClicker {

	public NoMenuItemClickListener(String source) {
		super(source);
	}

	@Override
	public void avaClick(View view) {
		tryShowProfile(view);
	}

	private void tryShowProfile(View view) {
		// The tag is cast unchecked, so a view tagged with anything other than a BaseViewHolder
		// throws ClassCastException here.
		BaseViewHolder vh = (BaseViewHolder) view.getTag();
		if (vh == null) {
			return;
		}
		Context context = view.getContext();
		Long userId = vh.getUserId();
		if (userId != null) {
			openProfile(context, userId, vh.icon);
		}
	}

	@Override
	public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition, final long id) {
		tryShowChat(v);
		// Returning false reports the child click as unhandled to the ExpandableListView.
		return false;
	}

	private void tryShowChat(View view) {
		BaseViewHolder vh = (BaseViewHolder) view.getTag();
		if (vh == null) {
			return;
		}
		Context context = view.getContext();
		Long userId = vh.getUserId();
		if (userId != null) {
			// Clicking on the current user's own item opens the profile instead of a chat
			if (Components.getUserStorageComponent().isCurrentUser(userId.longValue())) {
				// Both branches cast the view's context to FragmentActivity, so the list must be
				// hosted directly by one.
				new StartProfileAction(new ActionItemParam(userId, "list_item_click", (FragmentActivity) context), vh, source).onClick(view);
			} else {
				new StartChatAction(new ActionItemParam(userId, "list_item_click", (FragmentActivity) context), vh, source).onClick(view);
			}
		}
	}

}
