/*
 * Moderator version of the action-menu factory, which changes the parent's menu for some click
 * sources. It starts from the parent's result and calls `removeAction` for key 3; a returned
 * action marks the item as a photo. Complaints get a new menu with six fixed moderation actions
 * and return at once. Live chat items get delete and block entries and adjusted keys. In every
 * other case, a marked photo gets delete-photo and block-photo entries at keys 71 and 72.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import java.util.SortedMap;
import java.util.TreeMap;

class ModeratorActionItemFactory extends ActionItemFactory {

	@Override
	protected SortedMap<Integer, ActionItem> editPlaceSpecificActions(SortedMap<Integer, ActionItem> items, OrangeMenu.Identifiable place, ActionItemParam param, BaseViewHolder vh, @UnifyStatistics.Source String from) {

		Long uid = param.uid;
		String fromParam = param.from;
		FragmentActivity context = param.context;
		boolean isPhoto = false;

		items = super.editPlaceSpecificActions(items, place, param, vh, from);
		
		ActionItem photo = removeAction(items, 3L);
		if (photo != null) {
			isPhoto = true;
		}
		
		// The `LiveComplaint` check comes first, so that branch is taken whenever `place` is a
		// complaint.
		if (place instanceof LiveComplaint) {
			
			// complaints get a dedicated moderation menu instead of the regular one
			items = new TreeMap<Integer, ActionItem>();
			// The map built by the parent is discarded, so the complaint menu contains only the
			// entries added by `case4`.
			case4(items, uid, (LiveComplaint)place, context, fromParam, param, vh, from);
			return items;
			
		} else if (place instanceof LiveChatItem) {
			
			case5(items, place, uid, context, fromParam);
			
			replaceAction(items, 2L, 10);
			replaceAction(items, 1L, 20);
			removeAction(items, 4L);
			
			
			// Live chat already gets delete-photo and block-photo entries at keys 1 and 12 from
			// `case5`, so the entries at 71 and 72 are skipped here.
			isPhoto = false;
		} 
		
		if (isPhoto) {
			items.put(71, ActionItem.getDeletePhoto(uid, context, fromParam, true));
			items.put(72, ActionItem.getBlockPhoto(uid, true, context, fromParam));
		}
		
		return items;
	}

	/**
	 * Fills keys 0 to 5, and the sorted map shows them in that order: block photo, mark user, open
	 * profile, delete message, delete photo and block message.
	 */
	private void case4(SortedMap<Integer, ActionItem> items, Long uid,
			LiveComplaint complaint, FragmentActivity context, String from, ActionItemParam param, BaseViewHolder vh, @UnifyStatistics.Source String source) {
		items.put(0, ActionItem.getBlockPhoto(uid, false, context, from));
		items.put(1, ActionItem.getMarkUser(uid, context, from));
		items.put(2, new StartProfileAction(param, vh, source));
		items.put(3, ActionItem.getDeleteLiveChatMessage(uid, complaint, context, from));
		items.put(4, ActionItem.getDeletePhoto(uid, context, from, false));
		items.put(5, ActionItem.getBlockLiveChatMessage(uid, complaint, context, from));
	}
	
	/**
	 * Assumes `place` is a `LiveChatItem`; the caller checks this first. Keys 0, 1, 11 and 12 fall
	 * among the parent's entries by their numeric order.
	 */
	private void case5(SortedMap<Integer, ActionItem> items, OrangeMenu.Identifiable place, 
			Long uid, FragmentActivity context, String from) {
		LiveChatItem liveChatItem = (LiveChatItem)place;
		items.put(0, ActionItem.getDeleteLiveChatMessage(uid, liveChatItem, context, from));
		items.put(1, ActionItem.getDeletePhoto(uid, context, from, true));
		items.put(11, ActionItem.getBlockLiveChatMessage(uid, liveChatItem, context, from));
		items.put(12, ActionItem.getBlockPhoto(uid, true, context, from));
	}
	
}
