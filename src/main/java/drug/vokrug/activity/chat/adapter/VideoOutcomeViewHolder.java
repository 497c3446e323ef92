/*
 * Shows a sent video message through its upload lifecycle. onBind first hides every control, then
 * shows the ones that fit the message state. The listeners drive the message's uploader; pause and
 * resume also change the message state and rebind so the controls redraw.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.system.chat.Chat;

public class VideoOutcomeViewHolder extends VideoViewHolder {
    /**
     * The order is pause the uploader, set the state, then rebind, so onBind sees the paused state
     * and shows resume and cancel.
     */
    private View.OnClickListener pauseUploadingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            message.getUploader().pause();
            message.setUploadPausedState();
            rebind();
        }
    };
    private View.OnClickListener resumeUploadingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            message.getUploader().resume();
            message.setUploadingState();
            rebind();
        }
    };
    /**
     * Cancel neither changes the state nor rebinds here.
     */
    private View.OnClickListener cancelUploadingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            message.getUploader().cancelUpload();
        }
    };
    private View playBtn;
    private View action1, action2;

    VideoOutcomeViewHolder(View root, Chat chat) {
        super(root, chat);
        action1 = root.findViewById(R.id.action_left);
        action2 = root.findViewById(R.id.action_right);
        // The left action is always resume; it is visible only in UPLOAD_PAUSED.
        action1.setOnClickListener(resumeUploadingListener);
        playBtn = root.findViewById(R.id.action);
    }

    @Override
    public void onBind(ChatItem chatItem) {
        super.onBind(chatItem);
        // Every control is reset first because the holder is recycled across messages and states.
        progress.setVisibility(View.GONE);
        action1.setVisibility(View.GONE);
        action2.setVisibility(View.GONE);
        playBtn.setVisibility(View.GONE);
        Log.e("Chat", "binding video message view with state: " + message.getState());
        switch (message.getState()) {
            case CASUAL:
                playBtn.setVisibility(View.VISIBLE);
                loadPreview();
                break;
            case INIT:
            case PROCEED:
                // Before the upload runs, the local preview bitmap held on the message is shown.
                image.setContentDrawable(new BitmapDrawable(message.getPreview()));
                break;
            case UPLOADING:
                image.setContentDrawable(new BitmapDrawable(message.getPreview()));
                progress.setVisibility(View.VISIBLE);
                action2.setVisibility(View.VISIBLE);
                // The right action's listener is reassigned on each bind: pause while uploading,
                // cancel while paused.
                action2.setOnClickListener(pauseUploadingListener);
                progress.setProgress(message.getUploadingProgress());
                break;
            case UPLOAD_PAUSED:
                image.setContentDrawable(new BitmapDrawable(message.getPreview()));
                action1.setVisibility(View.VISIBLE);
                action2.setVisibility(View.VISIBLE);
                action2.setOnClickListener(cancelUploadingListener);
                break;
            // A state with no case leaves every control hidden and the image untouched.
            case NO_DATA:
                image.setContentDrawable(null);
                break;
        }
    }

}
