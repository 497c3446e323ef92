/*
 * Compound view with a left add-friend icon, a main button and a right icon whose visibility,
 * label and action follow the subscription state of the user passed to setUser. setUpViews
 * inflates the layout and routes clicks on the left icon and the main button to onClick. The right
 * icon gets its listener only from outside, through setRightActionClickListener. setUser copies
 * the user's state into subscriptionType, which both setMainActionButtonStyle and
 * onMainActionButtonClick switch on. The click paths read user directly, so setUser must be called
 * before any button is clicked.
 */
package drug.vokrug.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.profile.ProfileActivityNavigator;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.OpenChatSource;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.hacks.DgvgButton;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.video.domain.IVideoStreamRepository;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

public class StreamActionsView extends RelativeLayout implements View.OnClickListener {

    @NonNull
    private ImageView actionLeft;
    @NonNull
    private DgvgButton mainActionButton;
    @NonNull
    private ImageView actionRight;

    @Nullable
    private UserInfo user;
    /**
     * Starts as UNSUBSCRIBED until setUser copies the real state; the styling and the click
     * handling both read this cached value rather than the user.
     */
    @NonNull
    private UserInfo.SubscriptionType subscriptionType = UserInfo.SubscriptionType.UNSUBSCRIBED;

    public StreamActionsView(Context context) {
        super(context);
        setUpViews(context);
    }

    public StreamActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews(context);
    }

    public StreamActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews(context);
    }

    /**
     * FRIEND hides both side icons, SUBSCRIBED keeps the left icon and hides the right one, and
     * UNSUBSCRIBED shows both.
     */
    private void initActionsButtons() {
        subscriptionType = user.getSubscribeState();
        final boolean isFriend = subscriptionType == UserInfo.SubscriptionType.FRIEND;
        actionLeft.setVisibility(isFriend ? GONE : VISIBLE);
        actionRight.setVisibility(isFriend ? GONE : VISIBLE);

        // INVISIBLE, unlike GONE, keeps the right icon's space in the layout.
        if(!isFriend && subscriptionType == UserInfo.SubscriptionType.SUBSCRIBED) {
            actionRight.setVisibility(INVISIBLE);
        }

        setMainActionButtonStyle();
    }


    /**
     * SUBSCRIBED and FRIEND open a chat with the user; UNSUBSCRIBED opens the subscribe flow for
     * the stream currently being viewed.
     */
    private void onMainActionButtonClick() {
        switch (subscriptionType) {
            case SUBSCRIBED:
            case FRIEND: {
                final ProfileActivityNavigator profileActivityNavigator = Components.getProfileActivityNavigator();
                final Long userId = user.getUserId();
                // When either the navigator or the user id is null, nothing happens on click.
                if(profileActivityNavigator != null && userId != null) {
                    profileActivityNavigator.startChat(getContext(), userId, false, OpenChatSource.PostStream.INSTANCE,"PostStreaming");
                }
                break;
            }
            case UNSUBSCRIBED: {
                final IVideoStreamNavigator videoStreamNavigator = Components.getVideoStreamNavigator();
                final IVideoStreamRepository repository = Components.getStreamsRepository();
                if(videoStreamNavigator != null && repository != null) {
                    // The stream id comes from the current value of the viewing-info flow at click
                    // time.
                    videoStreamNavigator.showSubscribeOnUser(repository.getStreamViewingInfoFlow().getValue().getStreamId(), user.getId(), true, "post_streaming");
                }
                // Re-reads the subscription state from the user and reapplies the icon visibility
                // and the button style.
                initActionsButtons();
            }
            break;
        }
    }

    /**
     * Both known states use white text on a dgvg_main button and differ only in the localized
     * label. Any other state leaves the button as it was.
     */
    private void setMainActionButtonStyle() {
        switch (subscriptionType) {
            case SUBSCRIBED:
            case FRIEND: {
                mainActionButton.setText(L10n.localize("wall_new_message_tab"));
                mainActionButton.setTextColor(getResources().getColor(android.R.color.white));
                mainActionButton.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
                break;
            }
            case UNSUBSCRIBED: {
                mainActionButton.setText(L10n.localize("streaming_subscribe"));
                mainActionButton.setTextColor(getResources().getColor(android.R.color.white));
                mainActionButton.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
                break;
            }
        }
    }

    private void setUpViews(Context context) {
        // Inflates straight into this view. The side icon ids come from the video module's R, and
        // the main button's id from the app R.
        LayoutInflater.from(context).inflate(R.layout.stream_actions_layout, this);
        actionLeft = findViewById(drug.vokrug.video.R.id.action_left);
        mainActionButton = findViewById(R.id.main_action_button);
        actionRight = findViewById(drug.vokrug.video.R.id.action_right);
        actionLeft.setOnClickListener(this);
        mainActionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == drug.vokrug.video.R.id.action_left) {
            // Stays false when the friends use cases are unavailable, which leads to the "user
            // added" toast.
            boolean isFriendRequestSent = false;
            final IFriendsUseCases useCase = Components.getFriendsUseCases();
            if(useCase != null) {
                isFriendRequestSent = useCase.isFriendshipRequestSent(user.getUserId());
            }

            if(isFriendRequestSent) {
                DialogBuilder.showToastShort("contact_friendship_request_sent");
            } else {
                DialogBuilder.showToastShort("toast_user_added");
            }
            // The add-friend request is sent whichever toast was shown, including when a request
            // is already pending.
            UserActions.addFriend(user.getUserId(), false, null, "orange_menu");
        } else if (id == R.id.main_action_button) {
            onMainActionButtonClick();
        }
    }

    public void setRightActionClickListener(OnClickListener listener) {
        actionRight.setOnClickListener(listener);
    }

    /**
     * initActionsButtons reads the user's state right away, so a non-null user is needed here.
     */
    public void setUser(@Nullable UserInfo user) {
        this.user = user;
        initActionsButtons();
    }
}
