/*
 * Uploads one image chunk for an event post and reports progress to the uploader's chunk listener.
 * Direct answers with code 0 or 1 mean the chunk was accepted, while 4, 8 and 11 report an
 * unsupported file. A later unsolicited message with code 3 means the upload finished and turns
 * the pending PhotoUploadEvent for that id into an event post, while code 6 shows a failure toast.
 */
package drug.vokrug.system.command;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.events.PhotoUploadEvent;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.image.IFileUploader;

public class UploadEventContentCommand extends CommandListener {
    private IFileUploader.IChunkCommandListener chunkListener;
    private long privacyId;
    private long commentsPrivacyId;

	public UploadEventContentCommand(long uploadId, long privacyId, long commentsPrivacyId,
									boolean isPublished, byte[] imageData, IFileUploader.IChunkCommandListener listener) {
		super(203);
		this.chunkListener = listener;
		this.privacyId = privacyId;
		this.commentsPrivacyId = commentsPrivacyId;
        addParam(Long.valueOf(uploadId));
		addParam(isPublished);
		addParam(imageData);
    }

    public UploadEventContentCommand() {
        super(203);
    }

	@Override
	public void parseAnswer(long requestId, Object[] params) {
        Long chunkNo = (Long) params[0];
        int code = ((Long)params[1]).intValue();

        switch (code) {
            case 0:
            case 1:
                chunkListener.onChunkSendSuccessfully();
                break;
            case 4:
            case 8:
            case 11:
                chunkListener.onUnsupportedFile();
                break;
        }
	}

    @Override
    public void unexpectedCommandReceived(Object[] result) {
        Long id = (Long) result[0];
        int code = ((Long)result[1]).intValue();

        switch (code) {
            case 3:
                // publish the uploaded photo as an event post
				PhotoUploadEvent event = EventsComponent.get().getPhotoUploadEvent(id.longValue());
				if(event != null) {
					// The post carries the uploaded id as its only content item, plus the caption
					// and the two privacy bitmasks from the pending event; if no pending event
					// exists for the id, nothing is posted.
					CreateEventPostCommand command = new CreateEventPostCommand(2L, event.getCaption(), new Long[]{id}, event.getPrivacy().getBitmask(), event.getCommentsPrivacy().getBitmask());
					command.send(new CreateEventPostAnswerListener(this));
				}

                break;
            case 6:
                showFailedToast();
                break;
        }
    }

    public void showFailedToast() {
        DialogBuilder.showToastLong(L10n.localize("user_post_error_general"));
    }
}
