/*
 * Opens a user's profile when an avatar is clicked: onClick goes to the parent view, reads the
 * BaseViewHolder tagged there, and if it has a user id starts a StartProfileAction labelled with
 * the source string.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.actionitem.StartProfileAction;

public class BaseClicker implements View.OnClickListener, ExpandableListView.OnChildClickListener {
	protected final String source;
	
	BaseClicker(String source) {
		this.source = source;
	}
	
	public void avaClick(View target) {
    	BaseViewHolder viewHolder = (BaseViewHolder) target.getTag();
		// Views without a tagged holder ignore the click.
		if (viewHolder==null) return;
		Context ctx = target.getContext();
		Long id = viewHolder.getUserId();
		if (id != null)  {
    		openProfile(ctx, id , viewHolder.icon);
		}
    }

	@Override
	public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
		// Returning false leaves child clicks unhandled, so the list keeps its default behaviour.
		return false;
	}

	protected void openProfile(Context ctx, Long id, View icon) {
		// The cast throws ClassCastException unless the view's context is a FragmentActivity.
		new StartProfileAction(new ActionItemParam(id, "ava_click", (FragmentActivity) ctx), this.source).onClick(icon);
	}

	/**
	 * Null means either no tagged holder or a holder without an id.
	 */
	public final Long getUserId(View v) {
		BaseViewHolder viewHolder = (BaseViewHolder) v.getTag();
		if (viewHolder == null) return null;
		return viewHolder.getUserId();
	}

	@Override
	public final void onClick(View view) {
		// the view holder is tagged on the parent of the clicked view
		avaClick((View) view.getParent());
	}
}
