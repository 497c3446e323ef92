/*
 * Static helpers that run chat-level operations behind confirmation dialogs. Close, delete and
 * clear act through the message storage component only after the user confirms. Close and delete
 * then finish the activity, setting resultCode first when one is given so the caller receives it.
 * addParticipants collects the current participant ids and passes them to a multi-select chooser.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.activity.share.ChooserActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.chat.command.CloseChatCommand;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.uikit.dialog.ConfirmDialogWithOptionalAction;

import java.util.Collection;

import org.jetbrains.annotations.Nullable;

public class ChatActions {
    public static void closeChat(Chat chat, FragmentActivity activity, @Nullable Integer resultCode) {
        new ConfirmDialog().setText(L10n.localize("chat_close_confirm_text"))
                .setPositiveText(L10n.localize("yes"))
                .setPositiveAction(() -> {
                    Components.getMessageStorageComponent().closeChat(chat);
                    // A null resultCode finishes the activity without setting a result.
                    if(resultCode != null) {
                        activity.setResult(resultCode);
                    }
                    activity.finish();
                }).show(activity);
    }

    public static void deleteChat(Chat chat, FragmentActivity activity, @Nullable Integer resultCode) {
        new ConfirmDialog().setText(L10n.localize("delete_all_messages_confirm_text"))
                .setPositiveText(L10n.localize("yes"))
                .setPositiveAction(() -> {
                    Components.getMessageStorageComponent().deleteChat(chat);
                    // Unlike close, delete also sends a close command for the chat id after
                    // removing the local data.
                    new CloseChatCommand(chat.getChatId()).send();
                    if(resultCode != null) {
                        activity.setResult(resultCode);
                    }
                    activity.finish();
                }).show(activity);
    }

    public static void clearChatHistory(Chat chat, FragmentActivity activity, Integer resultCode) {
        // Two outcomes: the positive button only erases the history and leaves the screen open,
        // while the optional action removes the whole chat from the list and finishes the
        // activity.
        new ConfirmDialogWithOptionalAction()
                .setOptionalAction(() -> {
                    Components.getMessageStorageComponent().deleteChat(chat);
                    if(resultCode != null) {
                        activity.setResult(resultCode);
                    }
                    activity.finish();
                }).setOptionalText(L10n.localize("chat_delete_from_list"))
                .setCaption(L10n.localize("delete_all_messages_confirm_text"))
                .setPositiveText(L10n.localize("yes"))
                .setPositiveAction(() -> Components.getMessageStorageComponent().deleteChatHistory(chat))
                .show(activity);
    }

    public static void addParticipants(Chat chat, FragmentActivity activity, int requestCode) {
        Collection<ChatParticipant> chatParticipants = chat.getParticipants();
        // Sized to the collection and filled in iteration order, so each slot holds one
        // participant's user id.
        long[] participants = new long[chatParticipants.size()];
        int index = 0;
        for (ChatParticipant monoChatParticipant : chatParticipants) {
            participants[index] = monoChatParticipant.getUserId();
            index++;
        }
        // The chooser's result comes back to activity under requestCode.
        ChooserActivity.chooseMultipleItems(activity, requestCode, false, "chat_settings_adding_title", "chat_settings_header", "chat_settings_adding_btn",
                ChooserActivity.Filter.NO_CHATS_AND_SYS_USER, participants, 3, Config.CHAT_MAX_PARTICIPANTS.getInt());
    }
}
