/*
 * Shows a feed row saying a friend gave a gift. It has the friend's avatar, user info, time, the
 * gift image and a sex-specific text, plus controls to resend the gift and to open a chat. The
 * constructor registers this holder as click listener on the avatar, user info, resend button,
 * message icon and the row itself, and onClick picks the action by view id. onBind stores the gift
 * id in presentId, which the resend action later reads, so a row must be bound before its clicks
 * mean anything.
 */
package drug.vokrug.activity.mian.events.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.image.ImageUtils;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.system.events.PresentFriendEvent;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.image.AvaImageViewExtensionsKt;
import drug.vokrug.uikit.widget.image.AvatarSize;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.User;

public class PresentFriendEventViewHolder extends EventViewHolder implements View.OnClickListener {
    private final ImageView ava;
    private final TextView info;
    private final ImageView message;
    private final ImageView present;
    private final View presentBtn;
    /**
     * Not final: it is rewritten on every bind and read on click, so it always belongs to the
     * event bound last.
     */
    private long presentId;
    private final TextView time;
    private final UserInfoView userInfo;

    public PresentFriendEventViewHolder(View view, IEventViewHolderPresenter iEventViewHolderPresenter) {
        super(view, iEventViewHolderPresenter);
        this.ava = (ImageView) view.findViewById(R.id.avatar);
        this.ava.setOnClickListener(this);
        this.userInfo = (UserInfoView) view.findViewById(R.id.user_info);
        this.userInfo.setOnClickListener(this);
        this.time = (TextView) view.findViewById(R.id.time);
        this.info = (TextView) view.findViewById(R.id.info);
        this.present = (ImageView) view.findViewById(R.id.present);
        this.presentBtn = view.findViewById(R.id.present_btn);
        this.presentBtn.setOnClickListener(this);
        this.message = (ImageView) view.findViewById(R.id.message);
        ImageUtils.setTint(this.message.getDrawable(), -15876241);
        this.message.setOnClickListener(this);
        view.getRootView().setBackground(new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.elevation_01dp)));
        // Clicks on the row itself also reach onClick; any id other than the four handled ones
        // returns without doing anything.
        view.setOnClickListener(this);
    }

    @Override // drug.vokrug.activity.mian.events.holder.EventViewHolder
    public void onBind() {
        PresentFriendEvent presentFriendEvent = (PresentFriendEvent) getEvent();
        this.presentId = presentFriendEvent.getPresentId();
        User sharedUser = getPresenter().getUserUseCases().getSharedUser(getEvent().getUserId());
        AvaImageViewExtensionsKt.showUserAvatar(this.ava, sharedUser, ShapeProvider.CIRCLE, AvatarSize.Small);
        this.userInfo.setUser(sharedUser, getPresenter().getRichTextInteractor(), getPresenter().getUserUseCases(), "", "");
        setTimeStr(this.time);
        // The resend button is shown only when the event allows a resend, and it is removed from
        // the layout otherwise.
        this.presentBtn.setVisibility(presentFriendEvent.isAllowResend() ? View.VISIBLE : View.GONE);
        // The gift picture is loaded from the big image reference for presentId and keeps its
        // original shape.
        ImageHelperKt.showServerImage(this.present, ImageType.GIFT.getBigRef(this.presentId), ShapeProvider.ORIGINAL);
        // The text key is localized by the sender's sex, so the same key yields a different
        // wording for each sex.
        this.info.setText(L10n.localizeSex("event_present_friend", sharedUser.getSex()));
    }

    @Override // drug.vokrug.activity.mian.events.holder.EventViewHolder, android.view.View.OnClickListener
    public void onClick(View view) {
        Long userId = getEvent().getUserId();
        int id = view.getId();
        // Avatar and user info taps skip this block and end in showProfile. For example, a tap
        // with id R.id.avatar makes the condition false, so the code goes straight to
        // showProfile(userId, null).
        if (id != R.id.avatar && id != R.id.user_info) {
            if (id == R.id.present_btn) {
                UnifyStatistics.clientScreenSelectContact("sendGift", "present.resend.eventsCell");
                // The statistics event is logged before the gift is sent, and the resend always
                // passes false for the promo flag.
                sendDirectPresent(this.presentId, false);
                return;
            } else if (id == R.id.message) {
                // Opens a chat with the event's user, passing true as the second argument.
                startChat(userId, true);
                return;
            } else {
                return;
            }
        }
        showProfile(userId, null);
    }
}
