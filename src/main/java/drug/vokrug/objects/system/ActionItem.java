/*
 * Models one entry of a user action menu: a localized title, an icon, an enabled flag and an
 * optional id, with clicks forwarded to a listener that can be replaced. The static factories
 * build the concrete entries. Most of them go through create, which wraps the given action so that
 * a click first records statName plus from through Statistics and then runs the action on the user
 * id, activity or device address captured in the lambda. Present and photo complaint entries come
 * from their own subclasses, which receive an ActionItemParam. Any activity that reaches
 * fragmentActivity must be a FragmentActivity, or the cast throws ClassCastException when the item
 * is built or clicked.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.DeviceNotesActivity;
import drug.vokrug.activity.MeetingsOfDeviceActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.OpenChatSource;
import drug.vokrug.objects.system.actionitem.ComplaintPhotoAction;
import drug.vokrug.objects.system.actionitem.SendPresentActionItem;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.system.command.ComplaintLiveChatCommand;
import drug.vokrug.system.command.DeleteLiveChatMessageCommand;
import drug.vokrug.utils.ActivityLauncher;
import drug.vokrug.utils.DialogBuilder;

public class ActionItem implements View.OnClickListener {

	/**
	 * A from value. create joins prefix and from with no separator, so LIST_MENU_ACTION_MESSAGE
	 * with this value gives "message.fast menu".
	 */
	public static final String FROM_FAST_MENU    = "fast menu";
    /**
     * Stat prefixes end with a dot because create appends from directly after them.
     */
    public static final String LIST_MENU_ACTION_MESSAGE = "message.";
    public static final String LIST_MENU_ACTION_PROFILE = "profile.";
    public static final String LIST_MENU_ACTION_UNIGNORE = "unignore.";

    /**
     * Source tag passed to UserActions by every friend add or remove entry built here.
     */
    private static final String ORANGE_MENU = "orange_menu";

    private int iconId;
	private boolean enabled = true;
	/**
	 * Null unless a constructor supplies it; getId then falls back to the identity hash.
	 */
	private final Long id;
	private final String title;
	/**
	 * Target of onClick. It stays null until setOnClickListener is called, and clicks before that
	 * do nothing.
	 */
	private View.OnClickListener listener;

	public ActionItem(String title, int iconId) {
		this (title, iconId, null);
	}

	public ActionItem(String title, int iconId, Long id) {
		this.iconId = iconId;
		this.title = title;
		this.id = id;
	}

	/**
	 * Get icon id
	 * @return	icon id
	 */
    public int getIcon() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
	/**
	 * Get action id
	 * @return	action id
	 */
	public long getId() {
		// A given id is unboxed. With none, ActionItem does not override hashCode, so the identity
		// hash is widened to long; different items usually differ, but identity hashes may
		// collide.
		return id == null ? hashCode() : id;
	}

	/**
	 * Get title
	 * @return	action title
	 */
	public String getTitle() {
		return title;
	}

    public View.OnClickListener getListener() {
        // Returns the item itself rather than the stored listener. A click then goes through
        // onClick and reaches whichever listener is set at click time, even one set after this
        // call.
        return this;
    }

	@Override
	public void onClick(View v) {
		if (listener != null) listener.onClick(v);
	}

	/**
	 * Set on click listener
	 * @param listener on click listener
	 */
	public void setOnClickListener(View.OnClickListener listener) {
		// Replaces any earlier listener. For items from create this also drops the statistics
		// wrapper.
		this.listener = listener;
	}

	/**
	 * An item that counts statName + from as a user action and then runs the action, as
	 * BaseActionItem does for the menu items of their own class.
	 */
	private static ActionItem create(String titleKey, int iconId, final String statName, final String from, final View.OnClickListener action) {
		// The title is localized once, when the item is built, not on each display.
		ActionItem item = new ActionItem(L10n.localize(titleKey), iconId);
		item.setOnClickListener(v -> {
			// The stat is recorded before the action runs, so it is counted even if the action
			// throws.
			Statistics.userAction(statName + from);
			action.onClick(v);
		});
		return item;
	}

	private static FragmentActivity fragmentActivity(Activity activity) {
		// Unchecked cast: a plain Activity here throws ClassCastException.
		return (FragmentActivity) activity;
	}

	public static ActionItem getSendMessageAction(final Long uid, final Activity activity, String from, int iconId) {
		// Unlike the other factories, the icon comes from the caller. The chat opens with the true
		// flag and the Contacts source, and from is also handed to the navigator.
		return create("action_button_send_message", iconId, LIST_MENU_ACTION_MESSAGE, from,
				v -> Components.getProfileActivityNavigator().startChat(activity, uid, true, OpenChatSource.Contacts.INSTANCE, from));
	}

	public static ActionItem getPresentAction(Long uid, Activity activity, String from) {
		// The cast runs here, when the item is built, not when it is clicked.
		return new SendPresentActionItem(new ActionItemParam(uid, from, fragmentActivity(activity)));
	}

	public static ActionItem getComplaintOnPhoto(Long uid, Activity activity, String from) {
		return new ComplaintPhotoAction(new ActionItemParam(uid, from, fragmentActivity(activity)));
	}

	public static ActionItem getIgnore(final Long uid, final Activity activity, String from) {
		return create("action_button_ignore", R.drawable.ic_om_ignore, "ignore.", from,
				v -> UserActions.ignore(uid, true, fragmentActivity(activity)));
	}

	public static ActionItem getRemoveFromFriendsAction(final Long uid, final Activity activity, String from) {
		// This entry and the two familiar removals below make the same UserActions call with the
		// same flag and source; they differ only in title key or stat prefix.
		return create("action_button_remove_from_friends", R.drawable.ic_om_remove_friend, "friends remove.", from,
				v -> UserActions.removeFriend(uid, true, fragmentActivity(activity), ORANGE_MENU));
	}

	public static ActionItem getSendFriendshipToFreshFamiliarAction(final Long uid, final Activity activity, String from) {
		// Makes the same addFriend call as getAgreeForFriendshipAction; only the title key and the
		// stat prefix differ.
		return create("action_button_add", R.drawable.ic_om_add_friend, "friends request.", from,
				v -> UserActions.addFriend(uid, false, fragmentActivity(activity), ORANGE_MENU));
	}

	public static ActionItem getRemoveFromFreshFamiliarAction(final Long uid, final Activity activity, String from) {
		return create("action_button_remove_from_familiars", R.drawable.ic_om_remove_friend, "fresh familiar remove.", from,
				v -> UserActions.removeFriend(uid, true, fragmentActivity(activity), ORANGE_MENU));
	}

	public static ActionItem getRemoveFromFamiliars(final Long uid, final Activity activity, String from) {
		return create("action_button_remove_from_familiars", R.drawable.ic_om_remove_friend, "familiar remove.", from,
				v -> UserActions.removeFriend(uid, true, fragmentActivity(activity), ORANGE_MENU));
	}

	/**
	 * Accepts the incoming request at once; addFriend takes the accepting branch for INCOME_REQUEST.
	 */
	public static ActionItem getAgreeForFriendshipAction(final Long uid, final Activity activity, String from) {
		return create("action_button_take", R.drawable.ic_om_add_friend, "friends agree.", from,
				v -> UserActions.addFriend(uid, false, fragmentActivity(activity), ORANGE_MENU));
	}

	/**
	 * Declines the incoming request at once; removeFriend takes the declining branch for
	 * INCOME_REQUEST.
	 */
	public static ActionItem getDisagreeForFriendshipAction(final Long uid, final Activity activity, String from) {
		return create("action_button_refuse", R.drawable.ic_om_remove_friend, "friends disagree.", from,
				v -> UserActions.removeFriend(uid, false, fragmentActivity(activity), ORANGE_MENU));
	}

	public static ActionItem getMarkUser(final Long uid, Activity activity, String from) {
		return create("action_button_mark", R.drawable.ic_mark, "mark.", from,
				v -> UserActions.markUser(uid));
	}

	public static ActionItem getBlockPhoto(final Long uid, final boolean ask, final Activity activity, String from) {
		return create("action_button_block", R.drawable.ic_block_photo, "block photo.", from,
				v -> UserActions.blockPhoto(uid, ask, fragmentActivity(activity)));
	}

	/**
	 * The grid row of a photo complaint asks before blocking.
	 */
	public static ActionItem getBlockPhoto(Long uid, Activity activity, PhotoComplaintItemInfo item, String from) {
		return getBlockPhoto(uid, true, activity, from);
	}

	public static ActionItem getDeletePhoto(final Long uid, final Activity activity, String from, final boolean ask) {
		// ask is passed straight through to UserActions.deletePhoto.
		return create("delete", R.drawable.ic_om_delete_photo, "delete photo.", from,
				v -> UserActions.deletePhoto(uid, ask, fragmentActivity(activity)));
	}

	public static ActionItem getComplaintOnLiveChatMessage(Long uid, final LiveChatItem item, Activity activity, String from) {
		return create("action_button_complaint_on_live_chat_message", R.drawable.ic_om_sux_photo, "complaint live.", from, v -> {
			new ComplaintLiveChatCommand(item.getMessageId()).send();
			// The toast is shown as soon as send() returns.
			DialogBuilder.showToastLong(L10n.localize("photos_complaint_sent"));
		});
	}

	/**
	 * Moderator's removal of a live chat message; the complaint about it is closed.
	 */
	private static ActionItem deleteLiveChatMessage(final Long messageId, String from) {
		return create("delete", R.drawable.ic_om_delete_message, "delete live.", from, v -> {
			// The delete command is sent before the local complaint is marked considered.
			new DeleteLiveChatMessageCommand(messageId).send();
			ComplaintStorage.getInstance().markLiveComplaintAsConsidered(messageId);
		});
	}

	public static ActionItem getDeleteLiveChatMessage(Long uid, LiveChatItem item, Activity activity, String from) {
		// Both overloads reduce to the message id, so a wall item and a complaint row build the
		// same delete entry.
		return deleteLiveChatMessage(item.getMessageId(), from);
	}

	public static ActionItem getDeleteLiveChatMessage(Long uid, LiveComplaint complaint, Activity activity, String from) {
		return deleteLiveChatMessage(complaint.getMessageId(), from);
	}

	/**
	 * Moderator's verdict on a live chat message: the complaint outcome (code 84) goes to the
	 * server and the complaint is closed. A shown item is blocked at once.
	 */
	private static ActionItem blockLiveChatMessage(final Long messageId, final LiveChatItem shownItem, String from) {
		return create("action_button_block", R.drawable.ic_om_block_message, "block live.", from, v -> {
			new ComplaintLiveChatCommand(messageId).send();
			ComplaintStorage.getInstance().markLiveComplaintAsConsidered(messageId);
			// Only the LiveChatItem overload passes an item. The complaint-based overloads pass
			// null, so nothing is blocked locally.
			if (shownItem != null) {
				shownItem.block();
			}
		});
	}

	public static ActionItem getBlockLiveChatMessage(Long uid, LiveChatItem item, Activity activity, String from) {
		return blockLiveChatMessage(item.getMessageId(), item, from);
	}

	public static ActionItem getBlockLiveChatMessage(Long uid, LiveComplaint complaint, Activity activity, String from) {
		return blockLiveChatMessage(complaint.getMessageId(), null, from);
	}

	public static ActionItem getBlockLiveChatMessage(Long uid, LiveComplaintItemInfo itemInfo, Activity activity, String from) {
		return blockLiveChatMessage(itemInfo.getMessageId(), null, from);
	}

	public static ActionItem getShowStickers(final String deviceAddress, final Activity activity, String from) {
		// The device address is the only data the stickers screen receives from here.
		return create("action_button_stickers", R.drawable.ic_om_stickers, "stickers.", from,
				v -> ActivityLauncher.openStickers(deviceAddress, activity));
	}

	public static ActionItem getShowDeviceMeetings(final String deviceAddress, final Activity activity, String from) {
		return create("action_button_device_meetings", R.drawable.ic_om_meetings, "device meetings.", from,
				v -> MeetingsOfDeviceActivity.launch(activity, deviceAddress));
	}

	public static ActionItem getShowNotes(final String deviceAddress, final Activity activity, String from) {
		return create("action_button_device_notes", R.drawable.ic_om_notes, "device notes.", from, v -> {
			Intent intent = new Intent(activity, DeviceNotesActivity.class);
			// The notes screen reads the device address from BT_ADDRESS_EXTRA.
			intent.putExtra(DeviceNotesActivity.BT_ADDRESS_EXTRA, deviceAddress);
			activity.startActivity(intent);
		});
	}

	@Override
	public String toString() {
		// Prints the raw id field, which may be null, not the fallback that getId returns.
		return "ActionItem{" +
				"id=" + id +
				", title='" + title + '\'' +
				'}';
	}
}
