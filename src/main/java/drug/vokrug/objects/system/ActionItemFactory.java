/*
 * Builds the ordered menu of actions offered for a user, a chat item or a Bluetooth device.
 * Actions go into a SortedMap whose integer keys set their display order, and the keys are spaced
 * so that relation-specific and place-specific actions fall between the shared ones. getActions
 * picks a fixed set for the system user, a single profile action for the current user, or a
 * relation-dependent set for anyone else; editPlaceSpecificActions then adds items based on the
 * selected object's type. The singleton is a ModeratorActionItemFactory when the current user is a
 * moderator at first access, and subclasses can rearrange entries with removeAction and
 * replaceAction.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.actionitem.AskForFriendshipAction;
import drug.vokrug.objects.system.actionitem.StartChatAction;
import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.objects.system.actionitem.VoteAction;
import drug.vokrug.system.chat.Message;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.jetbrains.annotations.Nullable;

public class ActionItemFactory {
    
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built factory to
     * other threads.
     */
    private static volatile ActionItemFactory instance;
    private static final Object lock = new Object();
    
    protected ActionItemFactory(){}
    
    public static ActionItemFactory getInstance() {
        if(instance == null) {
            synchronized(lock) {
                if(instance == null) {
                    // The factory type is settled on the first call: if no current user exists
                    // yet, the plain factory is kept, and later moderator changes do not swap the
                    // instance.
                    CurrentUserInfo cui = Components.getCurrentUser();
                    if(cui == null)
                        instance = new ActionItemFactory();
                    else if(cui.isModerator())
                        instance = new ModeratorActionItemFactory();
                    else
                        instance = new ActionItemFactory();
                }
            }
        }
        return instance;
    }

	public SortedMap<Integer, ActionItem> getActions(final Long uid, final FragmentActivity context, @Nullable final OrangeMenu.Identifiable selectedObject, final String from, @UnifyStatistics.Source String source) {
        // Same as the full overload, with no view holder.
        return getActions(uid, context, selectedObject, from, null, source);
    }

    public SortedMap<Integer, ActionItem> getActions(final Long uid, final FragmentActivity context, @Nullable final OrangeMenu.Identifiable selectedObject, final String from, BaseViewHolder baseViewHolder, @UnifyStatistics.Source String source) {
        ActionItemParam actionItemParam = new ActionItemParam(uid, from, context);
        // The system user id is boxed before comparing with uid; a null uid fails the match and
        // takes the relation-based branch.
        if (Long.valueOf(Components.getUserStorageComponent().getSystemUserId()).equals(uid)) {
            SortedMap<Integer, ActionItem> actions = new TreeMap<>();
            actions.put(0, new StartChatAction(actionItemParam, baseViewHolder, source));
            actions.put(1, new StartProfileAction(actionItemParam, baseViewHolder, source));
            actions.put(2, ActionItem.getPresentAction(uid, context, from));
            actions.put(3, new VoteAction(actionItemParam, true));
            actions.put(4, new VoteAction(actionItemParam, false));
            // The system user gets keys 0 to 4: chat, profile, present and two VoteAction entries,
            // with no relation or complaint actions.
            return editPlaceSpecificActions(actions, selectedObject, actionItemParam, baseViewHolder, source);
        } else {
            return getActions(selectedObject, UserActions.getUserRelations(uid), actionItemParam, baseViewHolder, source);
        }
    }

	private SortedMap<Integer, ActionItem> getActions(final OrangeMenu.Identifiable selectedObject, final UserActions.UserRelations userRelations, ActionItemParam param, BaseViewHolder baseViewHolder, @UnifyStatistics.Source String source) {
        Long uid = param.uid;
        String from = param.from;
        FragmentActivity context = param.context;
        SortedMap<Integer, ActionItem> actions;

        CurrentUserInfo currentUser = Components.getCurrentUser();
        actions = new TreeMap<>();
        // Viewing oneself yields only the profile action, and the place-specific edits are
        // skipped.
        if (currentUser != null && currentUser.getId().equals(uid)) {
            actions.put(0, new StartProfileAction(param, baseViewHolder, source));
            return actions;
        }

        StartChatAction chatAction = new StartChatAction(param, baseViewHolder, source);
        actions.put(20, new StartProfileAction(param, baseViewHolder, source));
        actions.put(30, ActionItem.getPresentAction(uid, context, from));
        actions.put(40, new VoteAction(param, true));
        actions.put(50, new VoteAction(param, false));
        actions.put(70, ActionItem.getComplaintOnPhoto(uid, context, from));

        // Relation actions slot around the shared keys; for FRESH_FAMILIAR the order becomes chat
        // 10, friendship 19, profile 20, remove 21, present 30, votes 40 and 50, photo complaint
        // 70.
        switch (userRelations) {
            case FRIEND:
                actions.put(10, chatAction);
                actions.put(69, ActionItem.getRemoveFromFriendsAction(uid, context, from));
                break;
            case FRESH_FAMILIAR:
                actions.put(10, chatAction);
                actions.put(19, ActionItem.getSendFriendshipToFreshFamiliarAction(uid, context, from));
                actions.put(21, ActionItem.getRemoveFromFreshFamiliarAction(uid, context, from));
                break;
            case FAMILIAR:
                actions.put(10, chatAction);
                actions.put(21, ActionItem.getRemoveFromFamiliars(uid, context, from));
                break;
            // An incoming request puts accept at 19 and decline at 21, moving chat down to 22
            // after them.
            case INCOME_REQUEST:
                actions.put(19, ActionItem.getAgreeForFriendshipAction(uid, context, from));
                actions.put(21, ActionItem.getDisagreeForFriendshipAction(uid, context, from));
                actions.put(22, chatAction);
                break;
            // Any other relation offers chat plus a friendship request at 21.
            default:
                actions.put(10, chatAction);
                actions.put(21, new AskForFriendshipAction(param));
                break;
        }
        return editPlaceSpecificActions(actions, selectedObject, param, baseViewHolder, source);
    }

    protected SortedMap<Integer, ActionItem> editPlaceSpecificActions(SortedMap<Integer, ActionItem> actions, final OrangeMenu.Identifiable selectedObject, ActionItemParam param, BaseViewHolder baseViewHolder, @UnifyStatistics.Source String source) {
        Long uid = param.uid;
        String from = param.from;
        FragmentActivity context = param.context;
        // With nothing selected the list is returned unchanged.
        if (selectedObject == null) {
            return actions;
        }

        // for Message
        if (selectedObject instanceof Message) {
            if (!Components.getUserStorageComponent().isCurrentUser(uid)) {
                // Key 69 is also the remove-from-friends slot, so for a friend picked from a
                // Message the ignore action takes its place.
                actions.put(69, ActionItem.getIgnore(uid, context, from));
            }
        }

        // for LiveChatItem
        if(selectedObject instanceof LiveChatItem) {
            ActionItem action = ActionItem.getComplaintOnLiveChatMessage(uid, (LiveChatItem)selectedObject, context, from);
            // Key 71 places the chat-message complaint right after the photo complaint at 70.
            actions.put(71, action);
        }
        return actions;
    }

	public SortedMap<Integer, ActionItem> getBlueToothDeviceActions(BTDeviceInfo deviceItemInfo, Activity context) {
		SortedMap<Integer, ActionItem> actions = new TreeMap<Integer, ActionItem>();
		// The device's Bluetooth address is passed where other actions take a user id.
		String uid = deviceItemInfo.getDeviceAddress();
		actions.put(1, ActionItem.getShowNotes(uid, context, "user menu"));
		actions.put(2, ActionItem.getShowDeviceMeetings(uid, context, "user menu"));
		
		return actions;
	}
        
    /**
     * Scans in key order and removes the first entry whose ActionItem id matches, returning it, or
     * null when none matches. Returning straight after the removal keeps the iterator from being
     * used once the map has changed.
     */
    protected ActionItem removeAction(SortedMap<Integer, ActionItem> actions, long id) {
        Iterator<Map.Entry<Integer, ActionItem>> iterator = actions.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, ActionItem> entry = iterator.next();
            if (entry.getValue().getId() == id) {
                ActionItem action = entry.getValue();
                actions.remove(entry.getKey());
                return action;
            }
        }
        return null;
    }
    
    /**
     * Moves the action to newKey, overwriting whatever was stored there; does nothing when id is
     * absent.
     */
    protected void replaceAction(SortedMap<Integer, ActionItem> actions, long id, int newKey) {
        ActionItem action = removeAction(actions, id);
        if (action != null) {
            actions.put(newKey, action);
        }     
    }
    
}
