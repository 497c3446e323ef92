/*
 * Header in a one-to-one chat that offers to add the opponent as a friend or to open the
 * block/complaint sheet. The constructor decides visibility once. For anything other than a real
 * dialog with a known user the view is hidden and no listeners are attached, so onClick runs only
 * in the visible case. bind does nothing because the content is fixed at construction.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.stats.Statistics;

public class NotFriendViewHolder extends HeaderFooterViewHolder implements View.OnClickListener {
    private static final String STAT_PREFIX = "profile.chat.no_friend_action";

    private final FragmentActivity activity;
    private final Chat chat;
    /**
     * Zero when the header is hidden; it is read only by click handlers, which are attached only
     * when the header is visible.
     */
    private final long userId;
    LinearLayout root;
    TextView text;
    private ImageButton actionBlock;
    private TextView actionFriend;

    NotFriendViewHolder(View view, Chat chat, UserInfo userInfo, FragmentActivity activity) {
        super(view);
        this.chat = chat;
        this.activity = activity;

        // Works only for real chats, to do not break groups and stubs
        boolean visible = chat.isReal() && chat.isDialog() && userInfo != null && userInfo.getUserId() != null;

        if (!visible) {
            view.setVisibility(View.GONE);
            userId = 0L;
        } else {
            View container = view.findViewById(R.id.root);

            text = container.findViewById(mvp.R.id.text);
            actionBlock = container.findViewById(R.id.btn_block);
            actionFriend = container.findViewById(R.id.btn_friend);
            userId = userInfo.getUserId();

            text.setText(L10n.localizeSex("chat_not_friend_text", userInfo.isMale(), userInfo.getNick()));
            actionBlock.setOnClickListener(this);
            actionFriend.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons share this listener and are told apart by view id.
            case R.id.btn_block:
                showBottomSheet(v);
                break;
            case R.id.btn_friend:
                // The toast depends on whether the opponent had sent an incoming request, checked
                // before addFriend is called.
                if (UserActions.getUserRelations(userId) == UserActions.UserRelations.INCOME_REQUEST) {
                    DialogBuilder.showToastLong("frinedship_event_description");
                } else {
                    DialogBuilder.showToastLong("toast_user_added");
                }
                if(root != null) {
                    root.setVisibility(View.GONE);
                }
                UserActions.addFriend(userId, false, null, "chat.view.not_friend");
                Statistics.trackAction("user.action", STAT_PREFIX + ".add_friend");
                break;
        }
    }

    private void showBottomSheet(View v) {
        // Opens the chat action sheet with hasFinishAction true, so closing, complaining or
        // leaving may finish this activity.
        ChatBottomSheet.create(activity, chat, STAT_PREFIX, true, "Chat").show();
    }

    @Override
    public void bind() {
        // Nothing to do with object
    }
}
