/*
 * Shows the action row for a streamer: a left icon that adds the user as a friend, a main button
 * that either subscribes or opens a chat, and a right icon whose click handler the owner supplies.
 * setUser must run before any click, because the click handlers and the button setup all read the
 * stored user. initActionsButtons copies the user's subscription state into subscriptionType, and
 * that cached value then decides which icons show and how the main button is labelled. A
 * main-button click while unsubscribed changes the user's state and re-reads it, so the row
 * updates in place.
 */
package drug.vokrug.activity.material.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.views.DgvgButton;

import org.jetbrains.annotations.Nullable;

public class StreamActionsView extends RelativeLayout implements View.OnClickListener {

    private ImageView actionLeft;
    private DgvgButton mainActionButton;
    private ImageView actionRight;
    private UserInfo user;
    /**
     * Cached copy of the user's state, refreshed only by initActionsButtons; it stays UNSUBSCRIBED
     * until setUser is called.
     */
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
     * The user is stored before the buttons are rebuilt because initActionsButtons reads it.
     */
    public void setUser(@Nullable UserInfo user) {
        this.user = user;
        initActionsButtons();
    }

    /**
     * The right icon gets no listener of its own; onClick ignores its id, so this is its only
     * click handler.
     */
    public void setRightActionClickListener(OnClickListener actionClickListener) {
        actionRight.setOnClickListener(actionClickListener);
    }

    private void setUpViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.stream_actions_layout, this);

        actionLeft = (ImageView) findViewById(R.id.action_left);
        mainActionButton = (DgvgButton) findViewById(R.id.main_action_button);
        actionRight = (ImageView) findViewById(R.id.action_right);

        // Only the left icon and the main button are routed through onClick.
        actionLeft.setOnClickListener(this);
        mainActionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_left:
                UserActions.addFriend(user.getUserId(), false, null, "orange_menu");
                DialogBuilder.showToastLong("toast_user_added");
                break;
            case R.id.main_action_button:
                onMainActionButtonClick();
                break;
            default:
                break;
        }

    }

    private void onMainActionButtonClick() {
        switch (subscriptionType) {
            case UNSUBSCRIBED:
                // initActionsButtons then re-reads getSubscribeState, so the cached type and the
                // button follow whatever state the user now reports.
                user.setSubscribeState(true, false);
                initActionsButtons();
                break;
            case SUBSCRIBED:
            case FRIEND:
                // Subscribed users and friends both get the chat action, which matches the shared
                // label in setMainActionButtonStyle.
                ProfileActivity.startChat(getContext(), user.getUserId(), false, "PostStreaming");
                break;
            default:
                break;
        }
    }

    private void initActionsButtons() {
        subscriptionType = user.getSubscribeState();
        boolean isFriend = subscriptionType == UserInfo.SubscriptionType.FRIEND;

        // Example: FRIEND hides both icons; SUBSCRIBED shows the left one and makes the right one
        // INVISIBLE, which keeps its space in the layout; UNSUBSCRIBED shows both.
        actionLeft.setVisibility(isFriend ? GONE : VISIBLE);
        actionRight.setVisibility(isFriend ? GONE : VISIBLE);
        if (!isFriend && subscriptionType == UserInfo.SubscriptionType.SUBSCRIBED) {
            actionRight.setVisibility(View.INVISIBLE);
        }

        setMainActionButtonStyle();
    }

    /**
     * Only the three handled states restyle the button; any other value leaves its earlier text
     * and background.
     */
    private void setMainActionButtonStyle() {
        switch (subscriptionType) {
            case UNSUBSCRIBED:
                mainActionButton.setText(L10n.localize("streaming_subscribe"));
                mainActionButton.setTextColor(getResources().getColor(android.R.color.white));
                mainActionButton.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
                break;
            case FRIEND:
            case SUBSCRIBED:
                mainActionButton.setText(L10n.localize("wall_new_message_tab"));
                mainActionButton.setTextColor(getResources().getColor(android.R.color.white));
                mainActionButton.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
                break;
            default:
                break;
        }
    }
}
