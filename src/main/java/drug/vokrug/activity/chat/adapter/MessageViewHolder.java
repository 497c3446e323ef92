/*
 * Base holder for message rows. It manages three parts common to every message type: the sender
 * avatar, the read/delivered status line and an optional top spacer. onBind refreshes all three
 * from a MessageChatItem. A tap toggles the status line for the bound message and schedules it to
 * hide after four seconds. extendedMessage records which message the user opened, so the status
 * stays only while that same message is bound, while alwaysExpanded keeps it shown in any case.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.MessageChatItem;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.Joiner;
import drug.vokrug.views.shape.AvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic message view for any type of message.
 * It stores avatar and read info about item
 */
public abstract class MessageViewHolder<M extends Message> extends ChatItemHolder implements View.OnClickListener {
    /**
     * Null when the layout has no avatar view; updateAvaState then leaves the avatar alone.
     */
    @Nullable
    protected AvatarView avatar;
    /**
     * Message whose status the user tapped open, compared by identity and reset whenever a
     * different message is bound.
     */
    private Message extendedMessage = null;
    /**
     * Last scheduled hide task, kept so a new tap can cancel it with removeCallbacks.
     */
    private Runnable hideAction;
    private final ReadInfoViewHolder readInfo;
    private View spacing;
    private boolean alwaysExpanded;
    private UserStorageComponent userStorage;

    MessageViewHolder(View itemView, Chat chat) {
        super(itemView, chat);

        avatar = (AvatarView)itemView.findViewById(R.id.avatar);
        spacing = itemView.findViewById(R.id.spacing);
        readInfo = new ReadInfoViewHolder(itemView.findViewById(R.id.read_mark));
        itemView.setOnClickListener(this);
        userStorage = Components.getUserStorageComponent();
    }

    void updateSpacingState() {
        // Layouts without a spacer, and items that are not messages, are left unchanged.
        if(spacing == null) return;
        if(!(bindedItem instanceof MessageChatItem)) return;
        MessageChatItem item = (MessageChatItem)bindedItem;
        spacing.setVisibility(item.addTopSpacing ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates the read/delivered info view
     * if this actions requires (i.e. for current item)
     */
    void updateReadState() {
        // Does nothing when read_mark is not a ViewGroup, since ReadInfoViewHolder then has no
        // root.
        if(readInfo.root == null) return;

        // Если экстенд сообщение уже не является тем, на которое тапнул пользователь -- скрываем
        if(extendedMessage != getMessage()) extendedMessage = null;
        // Или выросли до полной версии
        boolean needToShow = alwaysExpanded || extendedMessage != null;

        // Example: if message A was tapped open and the holder is rebound to message B,
        // extendedMessage is cleared, and unless B is alwaysExpanded the status is hidden.
        if(!needToShow) {
            readInfo.root.setVisibility(View.GONE);
            return;
        } else {
            readInfo.root.setVisibility(View.VISIBLE);
            readInfo.updateViewsForItem((MessageChatItem) bindedItem);
        }
    }

    /**
     * Called from onBind
     */
    void updateAvaState() {
        M message = getMessage();

        if(avatar == null) return;
        final Long senderId = message.getSenderId();
        // Show it only for messages with senders;
        boolean showAva = senderId != null;

        // Items that are not messages keep only the sender check.
        if(bindedItem instanceof MessageChatItem) {
            // If ava needs to be shown for this item
            boolean showAnotherIsOk = ((MessageChatItem)bindedItem).showAva;
            showAva &= showAnotherIsOk;
        }

        int visibility = View.VISIBLE;
        // Photo messages always keep the ava;
        // for others it is removed in dialogs and hidden when not needed
        if(!(message instanceof PhotoMessage)) {
            // Example: a text message in a group with showAva false becomes INVISIBLE and keeps
            // its space in the layout; the same message in a dialog becomes GONE.
            if (chat.isDialog()) {
                visibility = View.GONE;
            } else if(!showAva) {
                visibility = View.INVISIBLE;
            }
        }

        avatar.setVisibility(visibility);
        // The user is loaded only for a visible avatar with a known sender.
        if(visibility == View.VISIBLE && senderId != null) {
            avatar.showUser(senderId);

            // Dialogs no needs to go to profile
            if(!chat.isDialog()) {
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProfileActivity.startProfile(getActivity(), senderId, "Chat");
                    }
                });
            }
        }
    }

    /**
     * @return message or null, if not set
     */
    public M getMessage() {
        // Unchecked cast: the message type M is assumed from the holder type, so a mismatch shows
        // up only where the result is used.
        if(bindedItem == null) return null;
        else return (M)((MessageChatItem)bindedItem).message;
    }

    @Override
    protected void onBind(ChatItem item) {
        if(!(item instanceof MessageChatItem)) {
            // Not a message item (loading header, etc.)
            return;
        }

        MessageChatItem msg = (MessageChatItem)item;

        // An opened status survives a rebind only of the same message instance; alwaysExpanded is
        // taken fresh from each item.
        if(extendedMessage != msg.message) extendedMessage = null;
        alwaysExpanded = msg.alwaysExpanded;

        // updateReadState depends on extendedMessage having been reset just above.
        updateAvaState();
        updateReadState();
        updateSpacingState();
    }

    /**
     * Show extended info
     * @param item item which check for equality to already binded item
     * @param view view where message is posted. Used for delayed task.
     * @return true if extended info was shown, false if was shown already
     */
    public boolean showInfoForItem(ChatItem item, View view) {
        if(!(item instanceof MessageChatItem)) return false;
        MessageChatItem messageItem = (MessageChatItem)item;

        // Returning false lets onClick treat a second tap on the same message as a request to
        // hide.
        if(extendedMessage == messageItem.message) return false;

        extendedMessage = messageItem.message;
        // Cancels the previous hide task so it cannot collapse the newly opened status early.
        view.removeCallbacks(hideAction);
        updateReadState();
        return true;
    }

    public void hideInfoForItem(ChatItem item) {
        boolean notMessage = !(item instanceof MessageChatItem);
        if(notMessage) return;
        MessageChatItem messageItem = (MessageChatItem)item;

        // Clears only when the opened message is the one given.
        if(notMessage & extendedMessage != messageItem.message) return;
        extendedMessage = null;
        updateReadState();
    }

    @Override
    public void onClick(View view) {
        // The first tap shows the status and schedules hiding; a tap while it is already shown
        // hides it at once.
        if(!showInfoForItem(bindedItem, view)) {
            hideInfoForItem(bindedItem);
        } else {
            // If item was clicked -- hide it after 4 seconds
            final ChatItem hideForItem = bindedItem;
            hideAction = new Runnable() {
                @Override
                public void run() {
                    if(hideForItem == bindedItem) {
                        MessageViewHolder.this.hideInfoForItem(bindedItem);
                    }
                }
            };
            // Posted on the clicked view, the same view passed to showInfoForItem, which removes
            // it there.
            view.postDelayed(hideAction, 4000);
        }
    }

    /**
     * Inner class so it can reach the outer chat, getMessage and userStorage.
     */
    class ReadInfoViewHolder {
        private final ViewGroup root;
        TextView text;

        public ReadInfoViewHolder(View itemView) {
            // Only a ViewGroup becomes root; otherwise updateReadState never shows the status.
            root = itemView instanceof ViewGroup ? (ViewGroup)itemView : null;
            text = (TextView)itemView.findViewById(mvp.R.id.text);
        }

        public void updateViewsForItem(MessageChatItem item) {
            // Status order: sending, then read or sent for dialogs, then loading for groups
            // without full data, then group read counts.
            if(!getMessage().isMessageSent()) {
                text.setText(L10n.localize("chat_message_status_sending"));
            } else if(chat.isDialog()) {
                String key = item.readUsers.size() > 0 ? "chat_message_status_read" : "chat_message_status_sent";
                text.setText(L10n.localize(key));
            } else if(!chat.isFullData()) {
                text.setText(L10n.localize("chat_group_message_status_loading"));
            } else {
                // The number of readers needed excludes the current user when they take part.
                // Example: with 5 active participants including the user, 4 readers give "read
                // all", 0 gives "read none", and 2 list their names.
                boolean isAllRead = item.readUsers.size() == chat.getActiveParticipants() - (chat.isParticipant() ? 1 : 0);
                if(isAllRead) {
                    text.setText(L10n.localize("chat_group_message_status_read_all"));
                } else if(item.readUsers.size() == 0) {
                    text.setText(L10n.localize("chat_group_message_status_read_none"));
                } else {
                    List<String> nicksList = new ArrayList<>();
                    // Each reader adds a nick, or the name if there is no nick; readers with
                    // neither are left out of the joined list.
                    for(Long id : item.readUsers) {
                        UserInfo user = userStorage.getUser(id);
                        String nick = user.getNick();
                        if(!TextUtils.isEmpty(nick)) {
                            nicksList.add(nick);
                        } else if(!TextUtils.isEmpty(user.getName())) {
                            nicksList.add(user.getName());
                        }
                    }
                    String nicks = Joiner.on(", ").join(nicksList);
                    text.setText(L10n.localize("chat_group_message_status_read_some", nicks));
                }
            }
        }
    }
}
