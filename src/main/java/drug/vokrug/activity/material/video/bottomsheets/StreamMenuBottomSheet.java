/*
 * Bottom sheet of actions on a user seen in a video stream, laid out either for the streamer or
 * for a commentator. initContent finds the views, routes their clicks to onClick and registers on
 * the event bus. It then fills in the avatar, nick and id and picks which actions are visible for
 * the Type. A UserInfoEvent for this user redraws the same parts, and realDismiss unregisters from
 * the bus, pairing with the registration. Clicks send a like, add a friend, toggle a subscription,
 * open a complaint sheet or ban a commentator.
 */
package drug.vokrug.activity.material.video.bottomsheets;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.video.StreamViewerActivity;
import drug.vokrug.activity.profile.ProfileUtils;
import drug.vokrug.bottomsheet.BottomSheet;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.commands.ManageVideoStreaming;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.views.DgvgButton;

class StreamMenuBottomSheet extends BottomSheet implements View.OnClickListener {
    private final UserInfo user;
    private final FragmentActivity fragmentActivity;
    /**
     * Chooses the branch in setActions and the meaning of the left-action and complaint clicks.
     */
    private final Type type;
    /**
     * Stream the sheet was opened from; it supplies the hoster id and stream id used for likes,
     * complaints and the ban command.
     */
    private final VideoStream stream;
    private ImageView avatarView;
    private TextView nick;
    private TextView userId;
    private ImageView actionLeft;
    private ImageView actionRight;
    private TextView subs;
    private DgvgButton subscribe;
    private TextView complaint;

    StreamMenuBottomSheet(FragmentActivity ctx, UserInfo user, Type type, VideoStream stream) {
        super(ctx);

        this.fragmentActivity = ctx;
        this.user = user;
        this.type = type;
        this.stream = stream;
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the layout into the base sheet's root and hands only its content view back to
        // the base class.
        View view = inflater.inflate(R.layout.stream_context_menu_layout, root);
        return view.findViewById(R.id.content);
    }

    @Override
    protected void initContent(View content) {
        avatarView = (ImageView) content.findViewById(R.id.avatar);
        userId = (TextView) findViewById(R.id.id);
        complaint = (TextView) findViewById(R.id.complaint);
        nick = (TextView) findViewById(R.id.nick);
        actionLeft = (ImageView) findViewById(R.id.action_left);
        actionRight = (ImageView) findViewById(R.id.action_right);
        subs = (TextView) findViewById(R.id.subs);
        subscribe = (DgvgButton) findViewById(R.id.subscribe_button);

        actionLeft.setOnClickListener(this);
        actionRight.setOnClickListener(this);
        complaint.setOnClickListener(this);
        subscribe.setOnClickListener(this);
        subs.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        // Pairs with the unregister in realDismiss; without it the bus would keep delivering
        // events to a dismissed sheet.
        EventBus.instance.register(this);

        boolean isFriend = UserInfoStorage.isFriend(user.getId());

        setUserData();
        setActions(isFriend);
    }

    @SuppressWarnings("deprecation")
	private void setActions(boolean isFriend) {
        // Rerun after user updates and subscription toggles, so each branch sets the visibility of
        // the views it uses explicitly.
        switch (type) {
            case COMMENTATOR:
                UserStorageComponent users = UserStorageComponent.get();
                // No add-friend action for an existing friend or for the viewer themselves.
                if (isFriend || users.isCurrentUser(user)) {
                    actionLeft.setVisibility(View.GONE);
                } else {
                    actionLeft.setVisibility(View.VISIBLE);
                    actionLeft.setImageResource(R.drawable.ic_person_add_white_24dp);
                }
                actionRight.setVisibility(View.GONE);
                subs.setVisibility(View.GONE);
                subscribe.setVisibility(View.GONE);

                // Only the stream's hoster sees the complaint view, relabeled as a ban on this
                // commentator.
                if (users.isCurrentUser(stream.getHosterId())) {
                    complaint.setVisibility(View.VISIBLE);
                    complaint.setText(L10n.localize("streaming_ban_comment"));
                } else {
                    complaint.setVisibility(View.GONE);
                }
                break;
            case STREAMER:
                actionLeft.setVisibility(View.VISIBLE);
                actionLeft.setImageResource(R.drawable.ic_vote_up_24dp);
                // For a streamer, left is always the like action; right offers add-friend only to
                // non-friends.
                if (isFriend) {
                    actionRight.setVisibility(View.GONE);
                } else {
                    actionRight.setVisibility(View.VISIBLE);
                    actionRight.setImageResource(R.drawable.ic_person_add_white_24dp);
                }
                subs.setVisibility(View.VISIBLE);
                // The subscriber count is cast to int for the plural lookup.
                subs.setText(L10n.localizePlural("streaming_subscribers_count", (int) user.getSubscribersCount()));
                // FRIEND hides the button; SUBSCRIBED shows an outlined unsubscribe button;
                // UNSUBSCRIBED shows a filled subscribe button.
                switch (user.getSubscribeState()) {
                    case FRIEND:
                        subscribe.setVisibility(View.GONE);
                        break;
                    case SUBSCRIBED:
                        subscribe.setVisibility(View.VISIBLE);
                        subscribe.setText(L10n.localize("streaming_unsubscribe"));
                        subscribe.setTextColor(ContextCompat.getColor(context, R.color.dgvg_main));
                        subscribe.setBackgroundDrawable(DrawableFactory.createButton(android.R.color.white, R.color.dgvg_main, getContext()));
                        break;
                    case UNSUBSCRIBED:
                        subscribe.setVisibility(View.VISIBLE);
                        subscribe.setText(L10n.localize("streaming_subscribe"));
                        subscribe.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                        subscribe.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
                        break;
                }
                complaint.setText(L10n.localize("dialog_action_complain"));
                break;
        }
    }

    private void setUserData() {
        ProfileUtils.loadAva(user, avatarView, getContext());
        SpannableString nickText = MessageBuilder.build(getContext(), user.getNick(), MessageBuilder.BuildType.SMILES);
        // Falls back to "..." when the nick builds to null or empty text.
        if (TextUtils.isEmpty(nickText)) nickText = new SpannableString("...");
        nick.setText(nickText);
        String userIdText = L10n.localize("streaming_streamer_id", String.valueOf(user.getId()));
        userId.setText(userIdText);
    }

    @Subscribe
    public void updateUserInfo(UserInfoEvent event) {
        // Only events that include this user's id refresh the sheet, and friendship is re-read
        // from storage rather than reused.
        if (event.intersect(user.getId())) {
            setUserData();
            setActions(UserInfoStorage.isFriend(user.getId()));
        }
    }

    @Override
    protected void realDismiss() {
        super.realDismiss();
        EventBus.instance.unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subscribe_button:
                // The first argument is true unless the state is SUBSCRIBED, so each click flips
                // between the two states; setActions then redraws the button at once.
                user.setSubscribeState(user.getSubscribeState() != UserInfo.SubscriptionType.SUBSCRIBED, false);
                setActions(UserInfoStorage.isFriend(user.getId()));
                break;
            case R.id.action_left:
                // Same split as in setActions: the left icon is a like for a streamer and
                // add-friend for a commentator.
                if (type == Type.STREAMER) {
                    StreamViewerActivity.sendLike(fragmentActivity, stream);
                } else {
                    addFriend();
                }
                break;
            case R.id.action_right:
                addFriend();
                break;
            case R.id.complaint:
                switch (type) {
                    case STREAMER:
                        // A streamer complaint opens a separate sheet, keyed by the hoster id and
                        // the stream id.
                        StreamBottomSheetsFactory.showComplaintBottomSheet(context, stream.getHosterId(), stream.getId());
                        break;
                    case COMMENTATOR:
                        // manage type 3: ban the commentator
                        ManageVideoStreaming banCommand = new ManageVideoStreaming(stream, 3L);
                        // The commentator's id is the only parameter added to the ban command.
                        banCommand.addParam(user.getId());
                        banCommand.send();
                        DialogBuilder.showToast(L10n.localize("streaming_ban_comment_complete", user.getNick()));
                        break;
                }
                break;
        }
    }

    protected void addFriend() {
        // The toast is shown right after the request, without waiting for any result.
        UserActions.addFriend(user.getId(), false, null);
        DialogBuilder.showToast("toast_user_added");
    }

    enum Type {
        STREAMER,
        COMMENTATOR
    }

}
