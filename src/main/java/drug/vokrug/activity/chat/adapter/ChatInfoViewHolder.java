/*
 * Shows a system row in a chat saying that a user joined or left, with that user's avatar and a
 * text that matches the user's sex; tapping the row opens the user's profile. Binding goes through
 * ChatItemHolder, which keeps the item that onClick later reads.
 */
package drug.vokrug.activity.chat.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.UserChangeChatItem;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.views.shape.AvatarView;

import mvp.R;

public class ChatInfoViewHolder extends ChatItemHolder implements View.OnClickListener {
    TextView text;
    AvatarView avatarView;
    private final UserStorageComponent users;

    public ChatInfoViewHolder(View itemView, Chat chat) {
        super(itemView, chat);
        text = (TextView)itemView.findViewById(R.id.text);
        avatarView = (AvatarView)itemView.findViewById(R.id.avatar);
        users = Components.getUserStorageComponent();
        itemView.setOnClickListener(this);
    }

    @Override
    protected void onBind(ChatItem item) {
        // Only UserChangeChatItem is expected here; any other item type throws ClassCastException.
        UserChangeChatItem ci = (UserChangeChatItem)item;
        UserInfo user = users.getUser(ci.userId);

        avatarView.showUser(user);
        // out selects the leave text and otherwise the add text; localizeSex then picks the
        // variant by the user's sex.
        String stringId = ci.out ? "chat_participant_leave_sex" : "chat_participant_add_sex";
        text.setText(L10n.localizeSex(stringId, user.isMale()));
    }

    @Override
    public void onClick(View view) {
        // Click on item -- go to profile
        if(bindedItem != null) {
            UserChangeChatItem ci = (UserChangeChatItem)bindedItem;
            ProfileActivity.startProfile((Activity)view.getContext(), ci.userId, "Chat");
        }
    }
}
