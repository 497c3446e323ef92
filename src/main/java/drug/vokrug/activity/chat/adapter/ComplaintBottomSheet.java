/*
 * Builds a bottom sheet of chat actions. It always offers a close item, plus a complain item for
 * one-to-one dialogs or a leave item for group chats. The constructor prepares the item array and
 * a callback that dispatches by item id to closeDialog, deleteAndBlock or leaveChat and records
 * statistics under the given prefix. inflateContent keeps the inflater, and initContent then uses
 * it to add one row per item; tapping a row runs the callback and dismisses the sheet.
 * hasFinishAction decides whether the activity is passed to the chat actions and whether it is
 * finished after leaving.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.bottomsheet.BottomSheet;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.MediaMessage;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.chat.command.DeleteChatParticipantCommand;
import drug.vokrug.system.command.ComplaintCommand;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.dialog.ConfirmDialogMaterial;
import drug.vokrug.utils.dialog.ListDialog;
import drug.vokrug.utils.dialog.ListDialog.DialogItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ComplaintBottomSheet extends BottomSheet {
	/**
	 * Set in inflateContent and read in initContent, so inflateContent must run first or
	 * initContent fails on a null inflater.
	 */
	private LayoutInflater inflater;
	private boolean hasFinishAction;
	private final ListDialog.OnItemSelected callback;
	private final DialogItem[] items;
	
	/**
	 * Ids given to the DialogItems and matched in the callback's switch; they must stay distinct.
	 */
	private static final int BOTTOM_SHEET_CLOSE = 0;
    private static final int BOTTOM_SHEET_COMPLAIN = 1;
    private static final int BOTTOM_SHEET_LEAVE = 2;
	
	@NotNull
	public static ComplaintBottomSheet create(final FragmentActivity ctx, final Chat chat,
			final String statPrefix, boolean hasFinishAction) {
		return new ComplaintBottomSheet(ctx, chat, statPrefix, hasFinishAction);
	}
	
	private ComplaintBottomSheet(FragmentActivity ctx, final Chat chat, final String statPrefix, boolean hasFinishAction) {
		super(ctx);

		// All three items are built up front, but only close and one of the other two end up in
		// the sheet.
		final DialogItem close = new DialogItem(BOTTOM_SHEET_CLOSE,
				L10n.localize(chat.isDialog() ? "chat_bottom_sheet_close" : "menu_chat_close"),
				ctx.getResources().getDrawable(R.drawable.close_dark_grey));
		final DialogItem complain = new DialogItem(BOTTOM_SHEET_COMPLAIN,
				L10n.localize("chat_bottom_sheet_complaint_and_close"),
				ctx.getResources().getDrawable(R.drawable.complaint_grey));
        final DialogItem leaveChat = new DialogItem(BOTTOM_SHEET_LEAVE,
        		L10n.localize("menu_chat_leave"),
                ctx.getResources().getDrawable(R.drawable.group_exit));

		// Close always comes first, so rows show close, then complain or leave.
		final ArrayList<DialogItem> items = new ArrayList<>();
		items.add(close);

		if (chat.isDialog()) {
			items.add(complain);
		} else {
			items.add(leaveChat);
		}

		callback = new ListDialog.OnItemSelected() {
			@Override
			public void onItemSelected(DialogItem item) {
				switch (item.getId()) {
				case BOTTOM_SHEET_CLOSE:
					closeDialog(ctx, chat);
					Statistics.trackAction("user.action", statPrefix + (chat.isDialog() ? ".close_dialog" : ".close_chat"));
					break;
				case BOTTOM_SHEET_COMPLAIN:
					deleteAndBlock(ctx, chat);
					Statistics.trackAction("user.action", statPrefix + ".complaint_dialog");
					break;
				case BOTTOM_SHEET_LEAVE:
					leaveChat(ctx, chat);
					Statistics.trackAction("user.action", statPrefix + ".leave_chat");
					break;
				default:
					break;
				}
				// This runs after the switch, so every selection records a .block event in
				// addition to its own event.
				Statistics.trackAction("user.action", statPrefix + ".block");
			}
		};
		this.hasFinishAction = hasFinishAction;
		// Frozen into an array that initContent walks in the same order.
		this.items = items.toArray(new DialogItem[items.size()]);
	}

    private void leaveChat(final FragmentActivity ctx, final Chat groupChat) {
        // Nothing is sent until the user confirms; cancelling leaves the chat untouched.
        new ConfirmDialogMaterial()
				.setText("chat_leave_confirm_text")
				.setPositiveText("yes")
				.setOnConfirmed(new ConfirmDialog.OnConfirmed() {
					@Override
					public void run() {
						Long currentUserId = Components.getUserStorageComponent().getAnyCurrentUserId();
						// Removes only the current user from the group chat's participants.
						new DeleteChatParticipantCommand(groupChat, new Long[] {currentUserId}).send();
						if (hasFinishAction) {
							ctx.finish();
						}
					}
				})
				.show(ctx);
    }
	
	@Override
	protected View inflateContent(LayoutInflater inflater, ViewGroup container) {
		this.inflater = inflater;
		inflater.inflate(R.layout.bs_complaint_actions, container, true);
		// The returned root receives the item rows in initContent, which casts it to ViewGroup.
		return container.findViewById(R.id.root);
	}

	@Override
	protected void initContent(View root) {
		for (final DialogItem item : items) {
			// Inflated with attachToRoot false and added explicitly, so the returned view is the
			// row itself and can be cast to TextView.
			TextView itemView = (TextView) inflater.inflate(R.layout.bs_action_list_item, (ViewGroup) root, false);
			((ViewGroup) root).addView(itemView);
			itemView.setText(item.getMainText());
			Drawable drawable = item.getImage();
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
			itemView.setCompoundDrawables(drawable, null, null, null);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The callback runs before dismiss, so actions start while the sheet is still
					// showing.
					callback.onItemSelected(item);
					dismiss();
				}
			});
		}
	}
	
	
	private void closeDialog(FragmentActivity activity, Chat chat) {
		if (hasFinishAction) {
			UserActions.closeChat(chat, activity);
		} else {
			Components.getMessageStorageComponent().closeChat(chat);
		}
	}

	private void deleteAndBlock(FragmentActivity activity, Chat chat) {
		// The activity is passed only when hasFinishAction is set; otherwise null is passed.
		UserActions.deleteChat(chat, false, !hasFinishAction ? null : activity);
		// The automatic complaint is sent only when this config flag is on; deletion and cache
		// cleanup happen either way.
		if (Config.REMOVE_CONVERSATION_AUTO_COMPLAINT.getBoolean()) {
			Long[] peer = chat.getPeerParam();
			// Unboxes the peer ids into the primitive array that addParam takes.
			long[] peerArray = new long[peer.length];
			for (int i = 0; i < peer.length; i++) {
				peerArray[i] = peer[i];
			}
			new ComplaintCommand(164).addReason(7L).addParam(peerArray).send();
			Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_SHORT).show();
		}
		
		ImageLoader imageLoader = Components.getMessageStorageComponent().getPhotoMessageImageLoader();
		
		// drop cached images of incoming photo messages
		for (Message m : chat.getMessages()) {
			if (m instanceof PhotoMessage && !m.isOutcome()) {
				PhotoMessage photoMessage = (PhotoMessage) m;
				// Messages in NO_DATA state are skipped; the cache key is the photo type plus the
				// message's media id.
				if (photoMessage.getState() != MediaMessage.State.NO_DATA) {
					ResourceRef ref = new ResourceRef(PhotoMessage.photoType, photoMessage.getMediaId());
					imageLoader.deleteFromCache(ref);
				}
			}
		}
	}
}
