/*
 * Shows a profile card for a user seen in a video stream, either the streamer or a commentator,
 * with avatar, nick, region and city, id, and action buttons that depend on the type. initContent
 * binds the views, registers the sheet on the event bus and renders the data; realDismiss
 * unregisters it, so a shown sheet stays subscribed until it is dismissed. While the card is open,
 * user-info events for this user redraw it together with the friend state. Clicks are dispatched
 * by view id. For the complaint row they also depend on the type and on whether the current user
 * hosts the stream or is a moderator, and lead to the menus of StreamBottomSheetsFactory or to
 * direct commands.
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
import android.widget.Toast;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.video.StreamViewerActivity;
import drug.vokrug.activity.profile.ProfileUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.bottomsheet.BottomSheet;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.command.SimpleActionCommand;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.views.DgvgButton;

class StreamUserBottomSheet extends BottomSheet implements View.OnClickListener {

    /**
     * Fixed at construction; decides both what setActions shows and what onClick does with the
     * same views.
     */
    private final Type type;
    private final UserInfo user;
    /**
     * Kept as a FragmentActivity so that a like can be sent from the streamer card.
     */
    private final FragmentActivity fragmentActivity;
    private final VideoStream stream;

    private ImageView actionLeft;
    private ImageView actionRight;
    private TextView complaint;
    private TextView city;
    private TextView nick;
    private TextView userId;
    private TextView subs;
    private DgvgButton subscribe;
    private ImageView avatarView;

    /**
     * Only stores the arguments; the views are looked up later, in initContent.
     */
    StreamUserBottomSheet(FragmentActivity fragmentActivity, UserInfo user, Type type, VideoStream stream) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
        this.user = user;
        this.type = type;
        this.stream = stream;
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup group) {
        // Inflates the card layout and returns only the view with id content.
        return inflater.inflate(R.layout.stream_context_menu_layout, root).findViewById(R.id.content);
    }

    @Override
    protected void initContent(View v) {
        avatarView = (ImageView) v.findViewById(R.id.avatar);
        // The avatar is looked up in the passed view, the other views through the sheet's own
        // findViewById.
        userId = (TextView) findViewById(R.id.id);
        complaint = (TextView) findViewById(R.id.complaint);
        nick = (TextView) findViewById(R.id.nick);
        city = (TextView) findViewById(R.id.city);

        actionLeft = (ImageView) findViewById(R.id.action_left);
        actionRight = (ImageView) findViewById(R.id.action_right);
        subs = (TextView) findViewById(R.id.subs);
        subscribe = (DgvgButton) findViewById(R.id.subscribe_button);

        // All six clickable views share this listener; onClick tells them apart by id.
        actionLeft.setOnClickListener(this);
        actionRight.setOnClickListener(this);
        complaint.setOnClickListener(this);
        subscribe.setOnClickListener(this);
        subs.setOnClickListener(this);
        avatarView.setOnClickListener(this);

        // This registration is matched by the unregister in realDismiss; without that, the bus
        // would go on delivering UserInfoEvent to a closed sheet.
        EventBus.instance.register(this);

        boolean friend = Components.getFriendsUseCases().isFriend(user.getId());

        setUserData();
        setActions(friend);
    }

    private void setActions(boolean friend) {

        // Sets the buttons' state for the current type. Calling it again after a change overwrites
        // the state set before.
        switch (type) {
            case STREAMER:

                actionLeft.setVisibility(View.VISIBLE);
                actionLeft.setImageResource(R.drawable.ic_vote_up_24dp);

                // Add-friend is hidden for friends.
                if (friend) {
                    actionRight.setVisibility(View.GONE);
                } else {
                    actionRight.setVisibility(View.VISIBLE);
                    actionRight.setImageResource(R.drawable.ic_person_add_white_24dp);
                }

                subs.setVisibility(View.VISIBLE);
                // The count is cast to int for the plural form.
                subs.setText(L10n.localizePlural("streaming_subscribers_count", (int) user.getSubscribersCount()));

                // A FRIEND state hides the subscribe button, SUBSCRIBED shows an outlined
                // unsubscribe button, and UNSUBSCRIBED shows a filled subscribe button.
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
            case COMMENTATOR:

                UsersRepository userStorageComponent = Components.getUserStorageComponent();
                // For commentators the add-friend icon moves to the left slot. It is hidden for
                // friends and on the viewer's own card.
                if (!friend && !userStorageComponent.isCurrentUser(user)) {
                    actionLeft.setVisibility(View.VISIBLE);
                    actionLeft.setImageResource(R.drawable.ic_person_add_white_24dp);
                } else {
                    actionLeft.setVisibility(View.GONE);
                }
                actionRight.setVisibility(View.GONE);
                subs.setVisibility(View.GONE);
                subscribe.setVisibility(View.GONE);

                // When the viewer hosts the stream, the row becomes a comment ban; otherwise it is
                // a complaint, hidden on the viewer's own card. Example: a host who taps a
                // commentator gets the ban label, while a plain viewer who taps his own entry sees
                // no row.
                if (userStorageComponent.isCurrentUser(stream.getHosterId())) {
                    complaint.setVisibility(View.VISIBLE);
                    complaint.setText(L10n.localize("streaming_ban_comment"));
                } else {
                    complaint.setVisibility(!userStorageComponent.isCurrentUser(user.getUserId().longValue()) ? View.VISIBLE : View.GONE);
                    complaint.setText(L10n.localize("dialog_action_complain"));
                }

                break;
        }
    }


    private void setUserData() {
        ProfileUtils.loadAva(user, avatarView, getContext());

        // The nick is rendered with smiles; if the result is empty, "..." is shown instead.
        SpannableString nick = MessageBuilder.build(getContext(), user.getNick(), MessageBuilder.BuildType.SMILES);
        nick = TextUtils.isEmpty(nick) ? new SpannableString("...") : nick;
        this.nick.setText(nick);

        String city = user.getCity();
        if (TextUtils.isEmpty(city)) {
            this.city.setText(null);
        } else {
            // Shown as region, comma, city. When the city is empty the line is cleared, even if a
            // region exists.
            this.city.setText(user.getRegionName(true) + ", " + city);
        }

        String idText = L10n.localize("streaming_streamer_id", String.valueOf(user.getId()));
        this.userId.setText(idText);
    }


    /**
     * Ignores events that do not include this user's id. Otherwise it redraws the data and the
     * actions with a fresh friend check.
     */
    @Subscribe
    public void updateUserInfo(UserInfoEvent e) {
        if (!e.intersect(user.getId())) return;
        setUserData();
        setActions(Components.getFriendsUseCases().isFriend(user.getId()));
    }

    @Override
    protected void realDismiss() {
        super.realDismiss();

        EventBus.instance.unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_left:
                switch (type) {
                    case STREAMER:
                        // On the streamer card the left icon sends a like for the stream, not a
                        // friend request.
                        StreamViewerActivity.sendLike(fragmentActivity, stream);
                        break;
                    case COMMENTATOR:
                        addFriend();
                        break;
                }
                break;
            case R.id.action_right:
                addFriend();
                break;
            case R.id.complaint:

                UsersRepository userStorageComponent = Components.getUserStorageComponent();

                switch (type) {
                    case STREAMER:

                        // Moderators get the ban menu; everyone else gets the complaint categories
                        // for the host's stream.
                        if (Components.getCurrentUser().isModerator()) {
                            StreamBottomSheetsFactory.showModerBlockStreamerBottomSheet(context, getOwnerActivity(), stream);
                        } else {
                            StreamBottomSheetsFactory.showComplaintOnStreamerBottomSheet(context, stream.getHosterId(), stream.getId());
                        }

                        break;
                    case COMMENTATOR:

                        // Checks run in this order: host, then moderator, then plain viewer. So a
                        // host who is also a moderator gets the host's comment-ban menu.
                        if (userStorageComponent.isCurrentUser(stream.getHosterId())) {
                            StreamBottomSheetsFactory.showBlockCommentatorByStreamerBottomSheet(context, user, stream);
                        } else {

                            if (userStorageComponent.getCurrentUser().isModerator()) {
                                StreamBottomSheetsFactory.showModerBlockCommentatorBottomSheet(context, user);
                            } else {
                                // complaint about the commentator
                                new SimpleActionCommand(234, user.getUserId()).send();
                                Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show();
                            }

                        }

                        break;
                }

                break;
            case R.id.subscribe_button:

                // Any state other than SUBSCRIBED, including FRIEND, leads to subscribing;
                // SUBSCRIBED leads to unsubscribing. The card is redrawn right away from the
                // updated user object.
                boolean subscribe = user.getSubscribeState() != UserInfo.SubscriptionType.SUBSCRIBED;
                user.setSubscribeState(subscribe, false);
                setActions(Components.getFriendsUseCases().isFriend(user.getId()));

                break;
        }
    }

    /**
     * Sends a friend request tagged with the menu's source string, then shows a confirmation
     * toast.
     */
    protected void addFriend() {
        UserActions.addFriend(user.getId(), false, null, "orange_menu");
        DialogBuilder.showToastLong(L10n.localize("toast_user_added"));
    }

    /**
     * The kind of user the card shows.
     */
    enum Type {
        STREAMER, COMMENTATOR,
    }

}
