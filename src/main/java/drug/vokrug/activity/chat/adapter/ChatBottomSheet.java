/*
 * Builds a bottom sheet of chat actions (close, pin or unpin, complain, leave), picking the
 * entries from the chat type and id, and draws each entry as a clickable row. The constructor
 * fixes the item array and one shared callback. inflateContent must run before initContent,
 * because initContent reuses the inflater that inflateContent stores. A tapped row hands its item
 * to the callback, which dispatches by id to a private action and records statistics under the
 * caller's prefix, and then the sheet is dismissed. hasFinishAction decides whether actions may
 * finish the host activity or be given it.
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
import drug.vokrug.app.Components;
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
import drug.vokrug.utils.dialog.ListDialog.DialogItem;
import drug.vokrug.utils.dialog.ListDialog.OnItemSelected;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChatBottomSheet extends BottomSheet {
    /**
     * Entries in display order, fixed in the constructor; initContent creates one row per element.
     */
    private final DialogItem[] items;
    private final OnItemSelected callback;

    /**
     * Item ids matched in the callback switch; they only need to be distinct from each other.
     */
    private static final int BOTTOM_SHEET_CLOSE = 0;
    private static final int BOTTOM_SHEET_COMPLAIN = 1;
    private static final int BOTTOM_SHEET_LEAVE = 2;
    private static final int BOTTOM_SHEET_PIN = 3;

    /**
     * When true, the close, complain and leave actions may finish the host activity or receive it;
     * when false they act only through storage or commands.
     */
    private boolean hasFinishAction;
    private String source;

    /**
     * Set by inflateContent and reused by initContent to inflate rows, so it stays null until
     * content has been inflated.
     */
    private LayoutInflater inflater;

    @NotNull
    public static ChatBottomSheet create(FragmentActivity activity, Chat chat, String statPrefix, boolean hasFinishAction, String source) {
        return new ChatBottomSheet(activity, chat, statPrefix, hasFinishAction, source);
    }

    private ChatBottomSheet(FragmentActivity activity, Chat chat, String statPrefix, boolean hasFinishAction, String source) {
        super(activity);

        // The close label differs between one-to-one dialogs and group chats.
        DialogItem closeItem = new DialogItem(BOTTOM_SHEET_CLOSE,
                L10n.localize(chat.isDialog() ? "chat_bottom_sheet_close" : "menu_chat_close"),
                activity.getResources().getDrawable(R.drawable.close_dark_grey));
        DialogItem complaintItem = new DialogItem(BOTTOM_SHEET_COMPLAIN,
                L10n.localize("chat_bottom_sheet_complaint_and_close"),
                activity.getResources().getDrawable(R.drawable.complaint_grey));

        DialogItem leaveItem = new DialogItem(BOTTOM_SHEET_LEAVE,
                L10n.localize("menu_chat_leave"),
                activity.getResources().getDrawable(R.drawable.group_exit));

        // Label and icon follow the current pin state, so the same id acts as a toggle: a pinned
        // chat shows unpin.
        DialogItem pinItem = new DialogItem(BOTTOM_SHEET_PIN, L10n.localize(chat.isPinned() ? "action_unpin" : "action_pin")
                , activity.getResources().getDrawable(chat.isPinned() ? R.drawable.ic_unpin : R.drawable.ic_pin));

        List<DialogItem> items = new ArrayList<>();

        // A dialog with the system user gets only the pin entry, and only when the chat id is
        // non-negative. Every other chat gets close, an optional pin, then complaint for dialogs
        // or leave for groups. Example: a group chat with id 12 yields close, pin, leave.
        if (chat.isDialog() && chat.getDialogOpponent().equals(Components.getUserStorageComponent().getSystemUserId())) {
            if(chat.getChatId() >= 0) {
                items.add(pinItem);
            }
        } else {
            items.add(closeItem);
            if(chat.getChatId() >= 0) {
                items.add(pinItem);
            }
            if (chat.isDialog()) {
                items.add(complaintItem);
            } else {
                items.add(leaveItem);
            }
        }

        // One callback serves every row; after the per-action event it also records a ".block"
        // action under statPrefix for each selection.
        callback = item -> {
            switch (item.getId()) {
                case BOTTOM_SHEET_CLOSE:
                    closeDialog(activity, chat);
                    Statistics.trackAction("user.action", statPrefix + (chat.isDialog() ? ".close_dialog" : ".close_chat"));
                    break;
                case BOTTOM_SHEET_COMPLAIN:
                    deleteAndBlock(activity, chat);
                    Statistics.trackAction("user.action",  statPrefix + ".complaint_dialog");
                    break;
                case BOTTOM_SHEET_LEAVE:
                    leaveChat(activity, chat);
                    Statistics.trackAction("user.action", statPrefix + ".leave_chat");
                    break;
                case BOTTOM_SHEET_PIN:
                    pinChat(activity, chat);
                    Statistics.trackAction("user.action", statPrefix + (chat.isPinned() ? ".pin_chat": ".unpin_chat"));
                    break;
            }
            Statistics.trackAction("user.action", statPrefix + ".block");
        };

        this.hasFinishAction = hasFinishAction;
        this.source = source;

        // Sized to the list so the array holds exactly the chosen entries for initContent.
        this.items = items.toArray(new DialogItem[items.size()]);
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        this.inflater = inflater;
        // The layout is attached to parent, and its root view is returned for initContent to fill
        // with rows.
        inflater.inflate(R.layout.bs_complaint_actions, parent, true);
        return parent.findViewById(R.id.root);
    }

    @Override
    protected void initContent(View content) {
        for (DialogItem item : items) {
            // attachToRoot is false so the row can be added explicitly and then given its text,
            // icon and listener.
            TextView tv = (TextView) inflater.inflate(R.layout.bs_action_list_item, (ViewGroup) content, false);
            ((ViewGroup) content).addView(tv);
            tv.setText(item.getMainText());

            Drawable icon = item.getImage();
            // setCompoundDrawables draws nothing without bounds, so the icon is given its
            // intrinsic size first.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            tv.setCompoundDrawables(icon, null, null, null);

            // The callback runs before dismiss, so actions start while the sheet is still shown.
            tv.setOnClickListener(v -> {
                callback.onItemSelected(item);
                dismiss();
            });
        }
    }

    private void leaveChat(FragmentActivity activity, Chat chat) {
        // Leaving needs confirmation: only the positive action sends the removal command for the
        // current user, and it finishes the activity only when hasFinishAction is set.
        new ConfirmDialog()
                .setText(L10n.localize("chat_leave_confirm_text"))
                .setPositiveText(L10n.localize("yes"))
                .setPositiveAction(() -> {
                    Long userId = Components.getUserStorageComponent().getAnyCurrentUserId();
                    new DeleteChatParticipantCommand(chat, new Long[]{userId}).send();

                    if (hasFinishAction) {
                        activity.finish();
                    }
                })
                .show(activity);
    }

    /**
     * With hasFinishAction the activity-aware UserActions path is used; otherwise the chat is
     * closed directly in message storage and the screen stays open.
     */
    private void closeDialog(FragmentActivity activity, Chat chat) {
        if (hasFinishAction) {
            UserActions.closeChat(chat, activity);
        } else {
            Components.getMessageStorageComponent().closeChat(chat);
        }
    }

    private void deleteAndBlock(FragmentActivity activity, Chat chat) {
        // The activity is passed only when hasFinishAction is set, null otherwise.
        UserActions.deleteChat(chat, false, hasFinishAction ? activity : null);

        // An automatic complaint is sent only when the config flag is on; peer ids are copied into
        // a primitive array for the command parameter.
        if (Config.REMOVE_CONVERSATION_AUTO_COMPLAINT.getBoolean()) {
            Long[] longs = chat.getPeerParam();
            long[] longs2 = new long[longs.length];
            int i = 0;
            for (Long l : longs) {
                longs2[i] = l;
                i++;
            }
            new ComplaintCommand(164)
                    .addReason(7L)
                    .addParam(longs2)
                    .send();

            Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_SHORT).show();
        }

        // Incoming photo messages are evicted from the photo image cache; outgoing ones and those
        // still in NO_DATA state are skipped.
        ImageLoader photosLoader = Components.getMessageStorageComponent().getPhotoMessageImageLoader();
        for (Message message : chat.getMessages()) {
            if (message instanceof PhotoMessage && !message.isOutcome()) {
                PhotoMessage photoMessage = (PhotoMessage) message;
                if (photoMessage.getState() == MediaMessage.State.NO_DATA) {
                    continue;
                }
                photosLoader.deleteFromCache(new ResourceRef(PhotoMessage.photoType, photoMessage.getMediaId()));
            }
        }
    }

    private void pinChat(FragmentActivity activity, Chat chat) {
        UserActions.pinChat(chat, activity);
    }
}
