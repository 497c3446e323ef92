/*
 * Shows a bottom sheet with a stream user's avatar, nick, city, id, and the actions that fit that
 * user's role. The role is either the stream's streamer or a commentator in it. After the views
 * are found and their listeners set, it registers on the event bus and draws the user data and
 * actions. Each UserInfoEvent about this user redraws the sheet the same way, until realDismiss
 * unregisters it. Clicks are sent by view id to one of three outcomes: a super like, adding a
 * friend, or a complaint or ban flow. The flow chosen depends on whether the viewer owns the
 * stream or is a moderator.
 */
package drug.vokrug.video.bottomsheets;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.squareup.otto.Subscribe;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.profile.ProfileUtils;
import drug.vokrug.bus.EventBus;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.bottomsheet.BottomSheet;
import drug.vokrug.utils.CurrentUserUtils;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.videostreams.IVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.views.DgvgButton;

public class StreamUserBottomSheet extends BottomSheet implements View.OnClickListener {

    /**
     * Set once in the constructor. streamerId is compared with the current user to decide whether
     * the viewer owns the stream.
     */
    private final FragmentActivity fragmentActivity;
    private final UserInfo user;
    private final Type type;
    private final Long streamId;
    private final Long streamerId;

    private ImageView avatarView;
    private TextView userId;
    private TextView complaint;
    private TextView nick;
    private TextView city;
    private ImageView actionLeft;
    private ImageView actionRight;
    private TextView subs;
    private DgvgButton subscribe;
    private Boolean showComplaint;

    /**
     * Only the complaint branch of onClick reads this field. The other click branches fetch a
     * navigator from Components, and in those branches a local variable hides this field.
     */
    private IVideoStreamNavigator navigator;

    StreamUserBottomSheet(FragmentActivity context, @NonNull UserInfo user, Type type, Long streamId, Long streamerId, IVideoStreamNavigator navigator, boolean showComplaint) {
        super(context);
        this.fragmentActivity = context;
        this.user = user;
        this.type = type;
        this.streamId = streamId;
        this.streamerId = streamerId;
        this.navigator = navigator;
        this.showComplaint = showComplaint;
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup group) {
        // Inflates the layout into root and returns only the inner R.id.content view, not the
        // inflated top-level view.
        final View content = inflater.inflate(R.layout.stream_context_menu_layout, root);
        return content.findViewById(R.id.content);
    }

    @Override
    protected void initContent(View content) {
        // The avatar is looked up on content, while the other views come from the dialog's own
        // findViewById.
        avatarView = (ImageView) content.findViewById(drug.vokrug.gifts.R.id.avatar);
        userId = (TextView) findViewById(R.id.id);
        complaint = (TextView) findViewById(R.id.complaint);
        nick = (TextView) findViewById(drug.vokrug.messaging.R.id.nick);
        city = (TextView) findViewById(R.id.city);
        actionLeft = (ImageView) findViewById(drug.vokrug.video.R.id.action_left);
        actionRight = (ImageView) findViewById(drug.vokrug.video.R.id.action_right);
        subs = (TextView) findViewById(R.id.subs);
        subscribe = (DgvgButton) findViewById(R.id.subscribe);

        // All six views share this listener, and onClick tells them apart by view id.
        actionLeft.setOnClickListener(this);
        actionRight.setOnClickListener(this);
        complaint.setOnClickListener(this);
        subscribe.setOnClickListener(this);
        subs.setOnClickListener(this);
        avatarView.setOnClickListener(this);

        // This registration is balanced by unregister in realDismiss. Without that call, the bus
        // would keep calling updateUserInfo on a sheet that has been dismissed.
        EventBus.instance.register(this);

        // Friend status is read here and read again on each matching event and subscribe click,
        // because setActions does not query it itself.
        boolean isFriend = Components.getUserStorageComponent().isFriend(user.getId());
        setUserData();
        setActions(isFriend);
    }

    /**
     * Sets the visibility of each action explicitly in both branches, so that calling it again
     * after an update fully overwrites the previous state.
     */
    private void setActions(boolean isFriend) {
        switch (type) {
            case STREAMER:
                actionLeft.setVisibility(View.VISIBLE);
                actionLeft.setImageResource(drug.vokrug.video.R.drawable.ic_vote_up_24dp);

                // A streamer who is already a friend gets no add-friend button. The left button
                // always means a super like in this mode.
                if (isFriend) {
                    actionRight.setVisibility(View.GONE);
                } else {
                    actionRight.setVisibility(View.VISIBLE);
                    actionRight.setImageResource(drug.vokrug.video.R.drawable.ic_person_add_white_24dp);
                }

                subs.setVisibility(View.VISIBLE);
                subs.setText(L10n.localizePlural("streaming_subscribers_count", (int) user.getSubscribersCount()));

                // FRIEND hides the subscribe button. UNSUBSCRIBED shows a filled button in the
                // main color, and SUBSCRIBED shows a white button with main-color text.
                switch (user.getSubscribeState()) {
                    case UNSUBSCRIBED:
                        subscribe.setVisibility(View.VISIBLE);
                        subscribe.setText(L10n.localize("streaming_subscribe"));
                        subscribe.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                        subscribe.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
                        break;
                    case SUBSCRIBED:
                        subscribe.setVisibility(View.VISIBLE);
                        subscribe.setText(L10n.localize("streaming_unsubscribe"));
                        subscribe.setTextColor(ContextCompat.getColor(context, R.color.dgvg_main));
                        subscribe.setBackgroundDrawable(
                                DrawableFactory.createButton(android.R.color.white, R.color.dgvg_main, getContext()));
                        break;
                    case FRIEND:
                        subscribe.setVisibility(View.GONE);
                        break;
                }

                complaint.setText(L10n.localize("dialog_action_complain"));
                complaint.setVisibility(showComplaint ? View.VISIBLE : View.GONE);

                break;
            case COMMENTATOR:
                UsersRepository userStorage = Components.getUserStorageComponent();
                // The add-friend button appears only for a commentator who is neither a friend nor
                // the current user.
                if (!isFriend && !userStorage.isCurrentUser(user)) {
                    actionLeft.setVisibility(View.VISIBLE);
                    actionLeft.setImageResource(drug.vokrug.video.R.drawable.ic_person_add_white_24dp);
                } else {
                    actionLeft.setVisibility(View.GONE);
                }

                actionRight.setVisibility(View.GONE);
                subs.setVisibility(View.GONE);
                subscribe.setVisibility(View.GONE);

                // When the viewer owns the stream, the complaint row becomes a comment-ban entry
                // and is shown whatever showComplaint says. onClick routes this row the same way.
                if (userStorage.isCurrentUser(streamerId)) {
                    complaint.setVisibility(View.VISIBLE);
                    complaint.setText(L10n.localize("streaming_ban_comment"));
                } else {
                    // no complaint on the current user's own comments
                    boolean isCurrentUser = userStorage.isCurrentUser(user.getUserId());
                    // The row is visible only when showComplaint is true and the commentator is
                    // not the current user.
                    complaint.setVisibility(showComplaint && !isCurrentUser ? View.VISIBLE : View.GONE);
                    complaint.setText(L10n.localize("dialog_action_complain"));
                }
                break;
        }

    }

    private void setUserData() {
        // Avatar loading is posted to the view's message queue, so it runs after the current setup
        // pass instead of inline.
        avatarView.post(() -> ProfileUtils.loadAva(user, avatarView, getContext()));

        SpannableString nickText = MessageBuilder.build(getContext(), user.getNick(), IRichTextInteractor.BuildType.SMILES);
        // If the nick is empty after smiley processing, "..." is shown instead.
        if (TextUtils.isEmpty(nickText)) {
            nickText = new SpannableString("...");
        }
        nick.setText(nickText);

        String cityText = user.getCity();
        // For example, city "X" is shown as "<region>, X". An empty city clears the line, and the
        // region is not shown on its own.
        if (TextUtils.isEmpty(cityText)) {
            city.setText(null);
        } else {
            cityText = user.getRegionName(true) + ", " + cityText;
            city.setText(cityText);
        }

        String userIdText = L10n.localize("streaming_streamer_id", String.valueOf(user.getId()));
        userId.setText(userIdText);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void updateUserInfo(UserInfoEvent event) {
        // Events about other users are ignored. Otherwise the sheet is redrawn in the same order
        // as in initContent: data first, then actions.
        if (!event.intersect(user.getId())) {
            return;
        }
        setUserData();
        boolean isFriend = Components.getUserStorageComponent().isFriend(user.getId());
        setActions(isFriend);
    }

    @Override
    protected void realDismiss() {
        super.realDismiss();
        // Unregistering after the base dismiss stops bus events from reaching views that are no
        // longer shown.
        EventBus.instance.unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case drug.vokrug.video.R.id.action_left:
                // For a streamer, the left button sends a super like tagged "short_profile", but
                // only when both the activity and the navigator from Components are available.
                // Otherwise the click does nothing. For a commentator, the left button adds a
                // friend.
                if (type == Type.STREAMER) {
                    if (fragmentActivity != null) {
                        IVideoStreamNavigator navigator = Components.getVideoStreamNavigator();
                        if (navigator != null) {
                            navigator.sendSuperLike(fragmentActivity, streamId, streamerId, "short_profile");
                        }
                    }
                } else {
                    addFriend();
                }
                break;
            case drug.vokrug.video.R.id.action_right:
                addFriend();
                break;
            case R.id.complaint:
                UsersRepository storage = Components.getUserStorageComponent();
                switch (type) {
                    case STREAMER:
                        // Streamer complaints: a moderator gets the ban-duration sheet, which also
                        // finishes the owner activity. Everyone else gets the complaint category
                        // sheet.
                        if (CurrentUserUtils.isModerator()) {
                            navigator.showModerBlockStreamerBottomSheet(context, getOwnerActivity(), streamerId, streamId);
                        } else {
                            navigator.showComplaintOnStreamerBottomSheet(context, streamerId, streamId);
                        }
                        break;
                    case COMMENTATOR:
                        // Commentator complaints are checked in this order: the stream owner
                        // first, then a moderator, then everyone else, whose complaint is sent
                        // right away.
                        if (storage.isCurrentUser(streamerId)) {
                            navigator.showBlockCommentatorByStreamerBottomSheet(context, user.getId());
                        } else if (CurrentUserUtils.isModerator()) {
                            navigator.showModerBlockCommentatorBottomSheet(context, user.getId());
                        } else {
                            IVideoStreamUseCases useCases = Components.getVideoStreamsUseCases();
                            if (useCases != null) {
                                useCases.sendComplaintOnCommentator(streamId, user.getId());
                            }
                            // The toast is shown even when the use-cases component is missing and
                            // nothing was sent.
                            Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show();
                        }
                        break;
                }
                break;
            case R.id.subscribe:
                IVideoStreamNavigator navigator = Components.getVideoStreamNavigator();
                if (navigator != null) {
                    // selected is true unless the state is SUBSCRIBED. So from UNSUBSCRIBED the
                    // navigator is asked to subscribe, and from SUBSCRIBED to unsubscribe.
                    boolean selected = user.getSubscribeState() != UserInfo.SubscriptionType.SUBSCRIBED;
                    navigator.showSubscribeOnUser(user.getId(), selected, "view_stream_bottom_sheet");
                }
                // The actions are redrawn at once from the user's current subscribe state, without
                // waiting for an event.
                boolean isFriend = Components.getUserStorageComponent().isFriend(user.getId());
                setActions(isFriend);
                break;
        }
    }

    protected void addFriend() {
        // The toast is shown right after the request, without waiting for any result.
        UserActions.addFriend(user.getId(), false, null, "orange_menu");
        DialogBuilder.showToastLong("toast_user_added");
    }

    /**
     * Selects which controls setActions shows and how onClick routes the left button and the
     * complaint row.
     */
    enum Type {
        STREAMER,
        COMMENTATOR
    }
}
