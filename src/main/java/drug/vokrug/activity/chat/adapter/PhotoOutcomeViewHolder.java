/*
 * Shows an outgoing photo message and its upload controls. onBind first hides the progress ring
 * and both action buttons, then shows what the message state calls for. That is a local thumbnail
 * while processing or uploading, the server image through the image loader once CASUAL, or a
 * no-photo placeholder. The left action always resumes. The right one is rewired on each bind, to
 * pause while UPLOADING or to cancel while UPLOAD_PAUSED.
 */
package drug.vokrug.activity.chat.adapter;

import android.util.Log;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.profile.view.CircleProgress;
import drug.vokrug.app.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class PhotoOutcomeViewHolder extends PhotoViewHolder {
	/**
	 * Pauses the uploader, moves the message to the paused state and calls rebind() so the resume
	 * and cancel buttons appear.
	 */
	View.OnClickListener pauseUploadingListener = new View.OnClickListener() { 
		public void onClick(View v) {
			message.getUploader().pause();
			message.setUploadPausedState();
			rebind();
		};
	};

	View.OnClickListener resumeUploadingListener = new View.OnClickListener() {
		public void onClick(View v) {
			message.getUploader().resume();
			message.setUploadingState();
            rebind();
		};
	};

	View.OnClickListener cancelUploadingListener = new View.OnClickListener() {
		public void onClick(View v) {
			message.getUploader().cancelUpload();
		};
	};
	
	CircleProgress progress;
	View action1;
	View action2;

	public PhotoOutcomeViewHolder(View view, Chat chat) {
		super(view, chat);
		progress = (CircleProgress) view.findViewById(R.id.progress);
        action1 = view.findViewById(R.id.action_left);
		action2 = view.findViewById(R.id.action_right);
		// Bound once here because the left button only ever resumes; it is made visible only in
		// UPLOAD_PAUSED.
		action1.setOnClickListener(resumeUploadingListener);
	}

    @Override
    public void onBind(ChatItem item) {
    	super.onBind(item);
    	
		Long mediaId = message.getMediaId();
		
		// Reset first, so controls from the previous state do not stay visible after a state
		// change.
		progress.setVisibility(View.GONE);
		action1.setVisibility(View.GONE);
		action2.setVisibility(View.GONE);

		photo.setPhotoRatio(message.getPhotoRatio());
		photo.setNoPhoto(false);

		Log.e("Chat", "binding photo message view with state: " + message.getState());

		switch (message.getState()) {
		case INIT: {
			photo.setImageBitmap(null);
			loader.disappear();
			break;
		}
		case PROCEED: {
			photo.setImageBitmap(message.getLocalThumbnail());
			loader.disappear();
			break;
		}
		case CASUAL: {
			if (Components.getCurrentUser() != null) {
				// Loads the server image, which reports back through the Callback methods of
				// PhotoViewHolder.
				Components.getMessageStorageComponent().getPhotoMessageImageLoader().load(new ResourceRef(PhotoMessage.photoType, mediaId), this);
			}
			break;
		}
		case UPLOADING: {
			photo.setImageBitmap(message.getLocalThumbnail());
			loader.disappear();
			
			progress.setVisibility(View.VISIBLE);
			action2.setVisibility(View.VISIBLE);
			
			action2.setOnClickListener(pauseUploadingListener);
			progress.setProgress(message.getUploadingProgress());
			break;
		}
		case UPLOAD_PAUSED: {
			photo.setImageBitmap(message.getLocalThumbnail());
			action1.setVisibility(View.VISIBLE);
			action2.setVisibility(View.VISIBLE);
			
			action2.setOnClickListener(cancelUploadingListener);
			break;
		}
		case NO_DATA: {
			photo.setNoPhoto(true);
			loader.disappear();
			break;
		}
		default:
			break;
		}
	}
}
