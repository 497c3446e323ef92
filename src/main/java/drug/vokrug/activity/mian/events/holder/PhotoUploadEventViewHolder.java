/*
 * Shows a feed row for a photo that is being uploaded: the sender's avatar, user info and time, a
 * preview decoded from the event's URI, the upload progress, an optional caption and a cancel
 * control. The constructor looks up the views once. onBind refills them from whichever event is
 * currently bound and casts that event to PhotoUploadEvent, so the holder must only be bound to
 * such events. onStopUsing drops the preview bitmap when the row stops being used.
 */
package drug.vokrug.activity.mian.events.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import drug.vokrug.FilePickUtils;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.objects.system.events.PhotoUploadEvent;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.image.AvaImageViewExtensionsKt;
import drug.vokrug.uikit.widget.image.AvatarSize;
import drug.vokrug.uikit.widget.progressbar.CircleProgress;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.User;
import drug.vokrug.utils.MessageBuilder;

public class PhotoUploadEventViewHolder extends EventViewHolder implements View.OnClickListener {
    private final View actionCancel;
    private final ImageView pic;
    private final CircleProgress progress;
    private final TextView textContent;
    private final TextView time;
    private final UserInfoView userInfo;
    private final ImageView userPic;

    public PhotoUploadEventViewHolder(View view, IEventViewHolderPresenter iEventViewHolderPresenter) {
        super(view, iEventViewHolderPresenter);
        this.userPic = (ImageView) view.findViewById(R.id.avatar);
        this.userInfo = (UserInfoView) view.findViewById(R.id.user_info);
        this.time = (TextView) view.findViewById(R.id.time);
        this.pic = (ImageView) view.findViewById(R.id.image);
        this.actionCancel = view.findViewById(R.id.action_cancel);
        this.progress = (CircleProgress) view.findViewById(R.id.progress);
        this.textContent = (TextView) view.findViewById(R.id.text_content);
        // Each new holder sets a color background on the root view, read from the elevation color
        // resource.
        view.getRootView().setBackground(new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.elevation_01dp)));
    }

    /**
     * Goes through the event bound when the click happens, so a recycled row cancels the upload of
     * its current event and not an earlier one.
     */
    private void cancelUpload(View view) {
        ((PhotoUploadEvent) getEvent()).getUploader().cancelUpload();
    }

    @Override // drug.vokrug.activity.mian.events.holder.EventViewHolder
    public void onBind() {
        Long userId = getEvent().getUserId();
        Uri uri = ((PhotoUploadEvent) getEvent()).getUri();
        String caption = ((PhotoUploadEvent) getEvent()).getCaption();
        // The same shared User object feeds both the avatar and the user info view.
        User sharedUser = getPresenter().getUserUseCases().getSharedUser(userId);
        AvaImageViewExtensionsKt.showUserAvatar(this.userPic, sharedUser, ShapeProvider.CIRCLE, AvatarSize.Small);
        this.userInfo.setUser(sharedUser, getPresenter().getRichTextInteractor(), getPresenter().getUserUseCases(), "", "");
        setTimeStr(this.time);
        Bitmap bitmap = null;
        try {
            // Decodes the image on the calling thread, within 600 by 600 and following the EXIF
            // orientation. Any exception or OutOfMemoryError is logged and leaves bitmap null
            // instead of failing the bind.
            bitmap = FilePickUtils.readWithExifRespect(uri, 600, 600, getActivity());
        } catch (Exception | OutOfMemoryError e) {
            CrashCollector.logException(e);
        }
        if (bitmap != null) {
            this.pic.setImageBitmap(bitmap);
        }
        // The listener is set again on every bind, and the method reference reads getEvent when
        // clicked, so it always acts on the bound event.
        this.actionCancel.setOnClickListener(this::cancelUpload);
        // The progress is applied at once, without animation, from the value the event holds at
        // bind time.
        this.progress.setProgressWithoutAnimation(((PhotoUploadEvent) getEvent()).getProgress());
        // A null or empty caption hides the text view and ends the bind early. Otherwise the view
        // is made visible again, since a recycled row may have hidden it.
        if (TextUtils.isEmpty(caption)) {
            this.textContent.setVisibility(View.GONE);
            return;
        }
        this.textContent.setVisibility(View.VISIBLE);
        // The caption is rendered through MessageBuilder with the SMILES build type, not set as
        // plain text.
        this.textContent.setText(MessageBuilder.build(caption, IRichTextInteractor.BuildType.SMILES));
    }

    @Override // drug.vokrug.activity.mian.events.holder.EventViewHolder
    public void onClick(View view) {
    }

    @Override // drug.vokrug.activity.mian.events.holder.EventViewHolder
    public void onStopUsing() {
        // Clearing the bitmap drops the view's reference to the decoded preview while the row is
        // not in use.
        this.pic.setImageBitmap(null);
    }
}
