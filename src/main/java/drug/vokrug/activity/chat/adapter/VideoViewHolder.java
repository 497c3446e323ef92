/*
 * Base class for video message rows, and the image-loader callback for their preview. onBind
 * stores the message in a field read by subclasses, callbacks and clicks. loadPreview requests the
 * preview by media id with this holder as callback. beforeTaskStarted shows the message's local
 * preview; onTaskComplete replaces it with the loaded bitmap and clears the local one. onClick
 * opens the gallery or an info dialog depending on the message state.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.MessageChatItem;
import drug.vokrug.activity.profile.view.CircleProgress;
import drug.vokrug.app.Components;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.system.chat.AudioMessage;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.VideoMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.dialog.MediaGalleryDialog;
import drug.vokrug.views.shape.ImageShapedView;

import mvp.R;

public abstract class VideoViewHolder extends MessageViewHolder<VideoMessage> implements Callback {

    /**
     * Set in onBind; loadPreview, the loader callbacks and onClick all read it, so onBind must run
     * first.
     */
    VideoMessage message;
    CircleProgress progress;
    ImageShapedView image;
    private TextView time;
    private TextView info;

    VideoViewHolder(View root, Chat chat) {
        super(root, chat);
        image = (ImageShapedView) root.findViewById(R.id.image);
        time = (TextView) root.findViewById(drug.vokrug.R.id.time);
        info = (TextView) root.findViewById(drug.vokrug.R.id.info);
        progress = (CircleProgress) root.findViewById(drug.vokrug.R.id.progress);
    }

    void loadPreview() {
        MessageStorageComponent messageStorageComponent = Components.getMessageStorageComponent();
        // Without a storage component no request is made, no callback fires and the image stays as
        // it was.
        if (messageStorageComponent != null) {
            messageStorageComponent.getVideoPreviewImageLoader()
                    .load(new ResourceRef(VideoMessage.previewType, message.getMediaId()), this);
        }
        Log.e("VideoPreview", "requested: " + message.getMediaId());
    }

	@Override
	public void onTaskComplete(Bitmap bitmap, ResourceRef resourceRef, boolean fromCache) {
        // Once the loaded preview is shown, the message's in-memory preview is cleared, so a later
        // beforeTaskStarted draws a BitmapDrawable built from null.
        message.setPreview(null);
		image.setContentDrawable(new BitmapDrawable(bitmap));
		Log.e("VideoPreview", "onComplete: " + message.getMediaId());
    }

    @Override
    public void onTaskFail(ResourceRef resourceRef) {
        Log.e("VideoPreview", "onFail: " + message.getMediaId());
    }

    @Override
    public void beforeTaskStarted(ResourceRef resourceRef) {
        // Shows the message's local bitmap while loading; it may be null.
        Bitmap preview = message.getPreview();
        image.setContentDrawable(new BitmapDrawable(preview));
    }

    @Override
    protected void onBind(ChatItem chatItem) {
        super.onBind(chatItem);
        message = (VideoMessage) ((MessageChatItem) chatItem).message;
        time.setText(StringUtils.getTime(message.getServerTime(), true));
        // The duration label reuses the audio message formatter.
        info.setText(AudioMessage.getDurationText(message.getDuration()));
    }

    @Override
    public void onClick(View v) {
        // UPLOAD_PAUSED has no case, so tapping a paused upload does nothing here.
        switch (message.getState()) {
            case CASUAL:
                MediaGalleryDialog dlg = new MediaGalleryDialog();
                dlg.setImageProvider(chat, message.getMediaId());
                dlg.show(getActivity().getSupportFragmentManager(), "photo_gallery");
                break;
            case INIT:
            case PROCEED:
            case UPLOADING:
                ConfirmDialog.showTextWithOkButton(getActivity(), L10n.localize("photo_message_uploading"));
                break;
            case NO_DATA:
                ConfirmDialog.showTextWithOkButton(getActivity(), L10n.localize("photo_message_unavailable"));
                break;
        }
    }
}
